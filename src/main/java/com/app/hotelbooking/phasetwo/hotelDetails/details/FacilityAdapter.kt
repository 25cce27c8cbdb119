/*
 * Shows a list of facility names, one row of inflate_facility_item per string, in the same order
 * as the list. The adapter keeps a reference to the given list rather than a copy. If that list
 * changes later, the RecyclerView shows the change only after the adapter is notified.
 */
package com.app.hotelbooking.phasetwo.hotelDetails.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.hotelbooking.R
import com.app.hotelbooking.databinding.InflateFacilityItemBinding

class FacilityAdapter(private val facilityList: MutableList<String>) :
    RecyclerView.Adapter<FacilityAdapter.FacilityViewHolder>() {

    inner class FacilityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is built once per holder, so rebinding a recycled row only sets the text.
         */
        private val binding = InflateFacilityItemBinding.bind(itemView)
        fun onBindTo(result: String) {
            binding.tvName.text = result
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacilityViewHolder {
        return FacilityViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.inflate_facility_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: FacilityViewHolder, position: Int) {
        // The position is always within 0 until getItemCount(), so the index is in range.
        holder.onBindTo(facilityList[position])
    }

    override fun getItemCount(): Int {
        return facilityList.size
    }
}
