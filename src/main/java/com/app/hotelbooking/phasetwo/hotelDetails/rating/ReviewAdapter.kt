/*
 * Shows review quotes, one row of inflate_review_item per Quote, with only the quote text bound.
 * RatingFragment creates it from reviews.quotes. It keeps the given list as is, so row order and
 * count follow the list exactly.
 */
package com.app.hotelbooking.phasetwo.hotelDetails.rating

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.hotelbooking.R
import com.app.hotelbooking.databinding.InflateReviewItemBinding
import com.app.hotelbooking.phasetwo.models.hotelDetails.Quote

class ReviewAdapter(private val reviewList: List<Quote>) :
    RecyclerView.Adapter<ReviewAdapter.ReviewViewHolder>() {

    inner class ReviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is created once per holder, not on each bind.
         */
        private val binding = InflateReviewItemBinding.bind(itemView)
        fun onBindTo(result: Quote) {
            // toString() turns text into a String whatever its declared type is, so the TextView
            // always gets a plain string.
            binding.quotesText.text = result.text.toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        return ReviewViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.inflate_review_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        holder.onBindTo(reviewList[position])
    }

    override fun getItemCount(): Int {
        return reviewList.size
    }
}
