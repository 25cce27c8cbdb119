/*
 * Feeds ChildAge items into a spinner, showing each item's ageString in the inflate_age_spinner
 * layout and attaching the item to its view as the tag.
 */
package com.app.hotelbooking.phasetwo.guestSelection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatTextView
import com.app.hotelbooking.R
import com.app.hotelbooking.phasetwo.models.room.ChildAge

/** Adaptor Class For Filling spinner **/

class SpinnerAgeAdaptor(
    context: Context, resource: Int, objects: List<ChildAge>
) :
    ArrayAdapter<Any>(
        context, resource, objects
    ) {

    /**
     * Kept alongside the list given to the super constructor so that getItem can return ChildAge
     * entries.
     */
    var ageList: List<ChildAge> = objects

    override fun getItem(position: Int): Any {
        return ageList[position]
    }

    override fun setDropDownViewResource(resource: Int) {

        super.setDropDownViewResource(resource);
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val inflater =
            parent.context.let { LayoutInflater.from(it) }

        // A new row is inflated on every call, and convertView is not reused.
        val view: View = inflater.inflate(R.layout.inflate_age_spinner, parent, false)

        val name: AppCompatTextView = view.findViewById<View>(R.id.spinner_state_text) as AppCompatTextView

        try {
            val item: ChildAge = getItem(position) as ChildAge

            name.text = item.ageString
            // The tag lets code that holds the view read back the ChildAge it shows.
            view.tag = item

        } catch (e: Exception) {
            // If the cast fails, the text stays as inflated and the view is still returned.
            e.printStackTrace()
        }
        return view
    }

}
