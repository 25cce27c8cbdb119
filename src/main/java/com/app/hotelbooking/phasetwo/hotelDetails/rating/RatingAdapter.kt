/*
 * Shows guest rating categories, one row of inflate_rating_item per GuestRating. The adapter is
 * created by RatingFragment. The holder turns each rating value into a progress bar level and
 * shows the value as text next to the category name in key.
 */
package com.app.hotelbooking.phasetwo.hotelDetails.rating

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.hotelbooking.R
import com.app.hotelbooking.databinding.InflateRatingItemBinding
import com.app.hotelbooking.phasetwo.models.hotelDetails.GuestRating

class RatingAdapter(private val ratingList: List<GuestRating>) :
    RecyclerView.Adapter<RatingAdapter.RatingViewHolder>() {

    inner class RatingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = InflateRatingItemBinding.bind(itemView)
        fun onBindTo(result: GuestRating) {
            // The progress bar takes an Int, so the value is scaled by ten and truncated. For
            // example, 4.25 gives 42.5, which becomes 42.
            val progressValue = (result.value * 10).toInt()
            binding.progressBar.progress = progressValue
            // The label shows the raw value, so it can show more precision than the bar.
            binding.progressValue.text = result.value.toString()
            binding.progressTitle.text = result.key
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingViewHolder {
        return RatingViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.inflate_rating_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RatingViewHolder, position: Int) {
        holder.onBindTo(ratingList[position])
    }

    override fun getItemCount(): Int {
        return ratingList.size
    }
}
