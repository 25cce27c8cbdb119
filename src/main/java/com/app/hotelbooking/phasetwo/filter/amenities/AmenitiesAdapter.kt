/*
 * Shows a list of JsonFacility rows, each with a name and a ticked or unticked icon, and flips an
 * item's isSelected flag when its row is tapped. The flags are changed on the list passed in, and
 * getAdapterList returns that same list, so the caller reads the user's ticks from it.
 */
package com.app.hotelbooking.phasetwo.filter.amenities

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.hotelbooking.R
import com.app.hotelbooking.appconfig.AppController
import com.app.hotelbooking.databinding.InflateAmenityItemBinding
import com.app.hotelbooking.phasetwo.models.facility.JsonFacility
import com.bumptech.glide.Glide

class AmenitiesAdapter(private val facilityList: List<JsonFacility>) : RecyclerView.Adapter<AmenitiesAdapter.AmenityViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmenityViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.inflate_amenity_item, parent, false)
        return AmenityViewHolder(view)
    }

    override fun onBindViewHolder(holder: AmenityViewHolder, position: Int) {
        holder.onBindTo(facilityList[position])
    }

    override fun getItemCount(): Int {
        return facilityList.size
    }

    inner class AmenityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Binds to the already inflated row view, so each holder creates its binding once.
         */
        private val binding: InflateAmenityItemBinding = InflateAmenityItemBinding.bind(itemView)
        fun onBindTo(result: JsonFacility) {

            binding.tvName.text = result.name
            if (result.isSelected) {
                // The icon is chosen from isSelected on every bind, so a recycled row always
                // matches the item now bound to it.
                Glide.with(AppController.getInstance()).load(R.drawable.ic_selection_filter).into(binding.selectedImage)
            } else {
                Glide.with(AppController.getInstance()).load(R.drawable.ic_un_select_filter).into(binding.selectedImage)
            }
            // The listener is replaced on each bind, so a tap toggles the item currently shown in
            // that row.
            binding.root.setOnClickListener {
                updateAdapter(result)
            }
        }
    }

    /**
     * Flips the flag on the item itself, then redraws every row because no position is tracked.
     * For example, tapping a ticked row sets isSelected to false, and on rebind that row loads the
     * unselect icon.
     */
    fun updateAdapter(tag: JsonFacility) {
        tag.isSelected = !tag.isSelected
        notifyDataSetChanged()
    }

    /**
     * Returns the list reference the adapter holds, so flag changes made by taps are visible to
     * the caller.
     */
    fun getAdapterList():List<JsonFacility>{
        return facilityList
    }
}
