/*
 * Lists the children of a room, one row each, with the child's name and an age spinner. Every
 * bound row gets a new spinner adapter over the shared age labels. Picking an entry writes its
 * position straight into the bound ChildRM's age, so the ChildRM objects passed in hold the chosen
 * ages for any code that reads them later.
 */
package com.app.hotelbooking.phasetwo.guestSelection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.app.hotelbooking.R
import com.app.hotelbooking.databinding.InflateChildItemSpinnerBinding
import com.app.hotelbooking.phasetwo.models.room.ChildRM
import com.app.hotelbooking.phasetwo.spinner.SpinnerStringAdaptor

class ChildAdapter(
    private val childList: List<ChildRM>, val activity: FragmentActivity?
) :
    RecyclerView.Adapter<ChildAdapter.ChildViewHolder>() {

    /**
     * Age labels indexed by age, from position 0 for age 0 to position 17 for age 17, which is why
     * a spinner position can be stored as the age itself.
     */
    var ageList = mutableListOf<String>()

    init {

        ageList = ArrayList()

        val year = activity?.getString(R.string.year)
        val years = activity?.getString(R.string.years)

        // Ages 0 and 1 use the singular year string, and ages 2 to 17 use the plural one.
        ageList.add("0 $year")
        ageList.add("1 $year")
        ageList.add("2 $years")
        ageList.add("3 $years")
        ageList.add("4 $years")
        ageList.add("5 $years")
        ageList.add("6 $years")
        ageList.add("7 $years")
        ageList.add("8 $years")
        ageList.add("9 $years")
        ageList.add("10 $years")
        ageList.add("11 $years")
        ageList.add("12 $years")
        ageList.add("13 $years")
        ageList.add("14 $years")
        ageList.add("15 $years")
        ageList.add("16 $years")
        ageList.add("17 $years")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder = ChildViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.inflate_child_item_spinner, parent, false
        )
    )

    override fun onBindViewHolder(holder: ChildViewHolder, position: Int) =
        holder.onBindTo(childList[position])

    override fun getItemCount(): Int = childList.size

    /**
     * ViewHolder Class
     */
    inner class ChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding: InflateChildItemSpinnerBinding =
            InflateChildItemSpinnerBinding.bind(itemView)

        fun onBindTo(result: ChildRM) {

            binding.childName.text = result.name
            // activity is asserted non-null here, so rows can only be bound when the adapter was
            // created with an activity.
            val ageAdaptor = SpinnerStringAdaptor(
                activity!!.applicationContext, R.layout.inflate_spinner, ageList
            )

            ageAdaptor.setDropDownViewResource(R.layout.inflate_state_drop_down)

            binding.spinnerChildAge.adapter = ageAdaptor

            // The listener captures this row's result, so when a recycled holder is rebound to
            // another child, the listener is replaced and the previous child stops being updated.
            binding.spinnerChildAge.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        result.age = position
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }

            // Restores the stored age as the spinner position, so age 4 selects "4 years".
            // Selection callbacks then pass that same position back into result.age.
            binding.spinnerChildAge.setSelection(result.age)

        }

    }
}
