/*
 * Shows guest rating categories using the same inflate_rating_item layout and binding steps as
 * RatingAdapter. Each value is scaled into a progress bar level and also shown as text beside its
 * key. It takes the same List of GuestRating, so the two adapters give identical rows for
 * identical data.
 */
package com.app.hotelbooking.phasetwo.hotelDetails.rating

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.hotelbooking.R
import com.app.hotelbooking.databinding.InflateRatingItemBinding
import com.app.hotelbooking.phasetwo.models.hotelDetails.GuestRating

class StayAdapter(private val ratingList: List<GuestRating>) :
    RecyclerView.Adapter<StayAdapter.StayViewHolder>() {

    inner class StayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = InflateRatingItemBinding.bind(itemView)
        fun onBindTo(result: GuestRating) {
            // The value is scaled by ten and truncated to an Int for the bar. For example, 3.0
            // gives 30 and 3.99 gives 39.
            val progressValue = (result.value * 10).toInt()
            binding.progressBar.progress = progressValue
            // The text keeps the raw value, so the label and the bar can differ by the truncated
            // fraction.
            binding.progressValue.text = result.value.toString()
            binding.progressTitle.text = result.key
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StayViewHolder {
        return StayViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.inflate_rating_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: StayViewHolder, position: Int) {
        holder.onBindTo(ratingList[position])
    }

    override fun getItemCount(): Int {
        return ratingList.size
    }
}
