/*
 * Shows hotel results in a RecyclerView, one card per Result. The adapter holds the very
 * MutableList it was given, so clearList and addUpdateData change the caller's list and then
 * redraw every row; getAdapterList returns that same list. Each holder fills in the name, the
 * price with the currency symbol from Util, the stars, a guest-rating label and the first image.
 * On a tap it copies the shown fields into a HotelDetailRM and passes it to the OnHotelListener.
 */
package com.app.hotelbooking.phasetwo.map

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.hotelbooking.R
import com.app.hotelbooking.databinding.InflateHotelDetailsItemBinding
import com.app.hotelbooking.phasetwo.home.DashboardActivity
import com.app.hotelbooking.phasetwo.interface_.OnHotelListener
import com.app.hotelbooking.phasetwo.models.Result
import com.app.hotelbooking.phasetwo.models.hotelDetails.HotelDetailRM
import com.app.hotelbooking.phasetwo.util.Util
import com.squareup.picasso.Picasso

/**
 * homeActivity is used only to look up the string resources for the rating labels.
 */
class HotelDetailsAdapter(
    val homeActivity: DashboardActivity,
    val list: MutableList<Result>,
    val listener: OnHotelListener
) :
    RecyclerView.Adapter<HotelDetailsAdapter.HotelViewHolder>() {

    /**
     * function to create view holder and inflate view
     * */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotelViewHolder {

        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the row its layout params.
        val v =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.inflate_hotel_details_item, parent, false)

        return HotelViewHolder(v)
    }

    /**
     * function to bind view holder
     * */
    override fun onBindViewHolder(holder: HotelViewHolder, position: Int) {
        // position always falls inside list, because getItemCount reports list.size.
        holder.onBindTo(list[position])
    }

    /**
     * function to get size of list
     * */
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * function to clear list of adapter
     * */
    fun clearList() {
        try {
            // Clearing empties the list object passed to the constructor, not a copy, so any other
            // holder of that list sees it empty too.
            this.list.clear()
            // No changed range is tracked, so every visible row is rebound.
            notifyDataSetChanged()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * function to add list to adapter
     * */
    fun addUpdateData(results: List<Result>) {
        try {
            // New results are added after the existing ones; to replace the results, clearList has
            // to be called first.
            this.list.addAll(results)
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Changes made through the returned list reach the adapter's data without any notify call, so
     * the caller must notify afterwards.
     */
    fun getAdapterList(): MutableList<Result> {
        return this.list
    }

    /**
     * view holder for a hotel item
     * */
    inner class HotelViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * The row is bound once per holder and reused each time onBindTo runs for a new position.
         */
        private val binding = InflateHotelDetailsItemBinding.bind(itemView)

        fun onBindTo(result: Result) {

            /**setting text and details to inflate views*/
            binding.hotelName.text = result.name
            // The symbol is joined directly to lowestRate's text, for example the symbol followed
            // by 120.5, with no space and no number formatting.
            binding.hotelPrice.text = Util.currencySymbol + result.lowestRate.toString()
            // starRating is turned into a Float because RatingBar takes a float rating.
            binding.ratingBar.rating = result.starRating.toFloat()

            // The bounds are strict, so a rating exactly on a threshold falls to the lower label:
            // 9.0 gives very_good, 8.5 gives very_good, and 5.0 gives average.
            when {
                result.guestRating > 9.0 -> {
                    binding.guestRating.text = result.guestRating.toString().trim()
                    // two_string is filled with a space and the label text. Every branch sets both
                    // fields, so a recycled row never keeps an earlier hotel's label.
                    binding.guestRatingValue.text =
                        String.format(
                            homeActivity.getString(R.string.two_string), " "
                            , homeActivity.getString(R.string.superb)
                        )
                }
                result.guestRating > 8.0 -> {
                    binding.guestRating.text = result.guestRating.toString().trim()
                    binding.guestRatingValue.text =
                        String.format(
                            homeActivity.getString(R.string.two_string), " "
                            , homeActivity.getString(R.string.very_good)
                        )
                }
                result.guestRating > 7.0 -> {
                    binding.guestRating.text = result.guestRating.toString().trim()
                    binding.guestRatingValue.text =
                        String.format(
                            homeActivity.getString(R.string.two_string), " "
                            , homeActivity.getString(R.string.good)
                        )
                }
                result.guestRating > 5.0 -> {
                    binding.guestRating.text = result.guestRating.toString().trim()
                    binding.guestRatingValue.text =
                        String.format(
                            homeActivity.getString(R.string.two_string), " "
                            , homeActivity.getString(R.string.medium)
                        )
                }
                else -> {
                    binding.guestRating.text = result.guestRating.toString().trim()
                    binding.guestRatingValue.text =
                        String.format(
                            homeActivity.getString(R.string.two_string), " "
                            , homeActivity.getString(R.string.average)
                        )
                }
            }

            try {
                // Only the first image is shown. The same one is passed on in the click model. With
                // no images nothing is loaded and the placeholder replaces an earlier hotel's image.
                Picasso.get().load(result.images.firstOrNull()?.large)
                    .placeholder(R.drawable.ic_placeholder).into(binding.imageBg)
            } catch (e: Exception) {

            }


            binding.rootView.setOnClickListener {

                // This writes back into the Result held in the list, so a tap changes the
                // adapter's data as well as building the model.
                result.guestRatingString = binding.guestRating.text.toString().trim()

                val hotelDetailRM = HotelDetailRM()

                hotelDetailRM.id = result.id
                hotelDetailRM.name = result.name
                // The rating is taken from the TextView, so the model carries exactly the text the
                // card showed.
                hotelDetailRM.guestRatingString = binding.guestRating.text.toString().trim()
                hotelDetailRM.guestRating = result.guestRating

                hotelDetailRM.imageUrl =
                    if (result.images.isNotEmpty()) result.images[0].large else ""

                hotelDetailRM.bookUrl = result.href
                // The rate is sent without the currency symbol, unlike the price shown on the
                // card.
                hotelDetailRM.rate = result.lowestRate.toString()
                hotelDetailRM.starRating = result.starRating.toFloat()

                listener.onHotelItemClick(
                    hotelDetailRM
                )
            }

        }
    }
}
