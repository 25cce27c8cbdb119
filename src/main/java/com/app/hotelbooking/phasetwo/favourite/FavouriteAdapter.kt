/*
 * Binds a mutable list of saved favourite hotels into RecyclerView rows and sends row taps to
 * three callbacks. The four-argument constructor supplies the list, the host activity and the two
 * listeners. The adapter keeps the same list reference, so adapterList and deleteItem both read
 * and change the caller's list. On tap, each row builds a HotelDetailRM for onHotelItemClick,
 * passes the booking URL and id to onBookHotelDealClick, or hands the item to
 * onFavouriteAddItemClick. Removing a row goes through deleteItem, which redraws the whole list.
 */
package com.app.hotelbooking.phasetwo.favourite

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.hotelbooking.R
import com.app.hotelbooking.databinding.HotelFavItemBinding
import com.app.hotelbooking.phasetwo.home.DashboardActivity
import com.app.hotelbooking.phasetwo.interface_.OnBookHotel
import com.app.hotelbooking.phasetwo.interface_.OnHotelListener
import com.app.hotelbooking.phasetwo.models.favourite.FavouriteRM
import com.app.hotelbooking.phasetwo.models.hotelDetails.HotelDetailRM
import com.app.hotelbooking.phasetwo.util.Util
import com.squareup.picasso.Picasso

class FavouriteAdapter() :
    RecyclerView.Adapter<FavouriteAdapter.FavouriteViewHolder>() {
    /**
     * Only the secondary constructor assigns these, and binding any row reads them, so the
     * no-argument constructor on its own leaves them unset.
     */
    private lateinit var bookHotel: OnBookHotel
    private lateinit var listener: OnHotelListener
    private lateinit var activity: DashboardActivity
    private lateinit var savedFavList: MutableList<FavouriteRM>
    /**
     * Gives read-only access to the same list object the adapter binds from, not a copy, so it
     * shows removals made through deleteItem.
     */
    val adapterList: List<FavouriteRM>
        get() = savedFavList

    constructor(
        homeActivity: DashboardActivity,
        list: MutableList<FavouriteRM>,
        bookHotel: OnBookHotel,
        listener: OnHotelListener
    ) : this() {
        savedFavList = list
        this.bookHotel = bookHotel
        activity = homeActivity
        this.listener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FavouriteViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.hotel_fav_item, parent, false)
        return FavouriteViewHolder(view)
    }

    override fun onBindViewHolder(holder: FavouriteViewHolder, position: Int) {
        holder.onBindTo(savedFavList[position])
    }

    override fun getItemCount(): Int {
        return savedFavList.size
    }

    /**
     * Inner, so rows can reach the adapter's activity and listeners when they bind and when they
     * are clicked.
     */
    inner class FavouriteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: HotelFavItemBinding

        init {
            binding = HotelFavItemBinding.bind(itemView)
        }

        fun onBindTo(result: FavouriteRM) {
            binding.hotelName.setText(result.name)
            // Every row in this list is a saved favourite, so the heart is set checked on each
            // bind, whatever a recycled view showed before.
            binding.btnFav.setChecked(true)
            binding.tvProviderName.setText(result.providerName)
            binding.ratingBar.setRating(result.starRating.toFloat())
            // The currency symbol is joined to the price as plain text, with no formatting or
            // separator.
            binding.price.setText(Util.currencySymbol + result.price)
            if (result.canPayLater) binding.payLaterContainer.setVisibility(View.VISIBLE)
            else binding.payLaterContainer.setVisibility(View.GONE)

            if (result.hasFreeCancellation) binding.cancelContainer.setVisibility(View.VISIBLE)
            else binding.cancelContainer.setVisibility(View.GONE)

            // The thresholds are strict and checked from the top. For example, 9.5 gives superb,
            // 9.0 fails the first test and gives very good, 8.0 gives good, and 5.0 or below gives
            // average. Each label is joined with the number through the two_string format.
            if (result.guestRating > 9) binding.guestRating.setText(
                String.format(
                    activity.getString(R.string.two_string),
                    result.guestRating.toString().trim(),
                    activity.getString(R.string.superb)
                )
            )
            else if (result.guestRating > 8) binding.guestRating.setText(
                String.format(
                    activity.getString(R.string.two_string),
                    result.guestRating.toString().trim(),
                    activity.getString(R.string.very_good)
                )
            )
            else if (result.guestRating > 7) binding.guestRating.setText(
                String.format(
                    activity.getString(R.string.two_string),
                    result.guestRating.toString().trim(),
                    activity.getString(R.string.good)
                )
            )
            else if (result.guestRating > 5) binding.guestRating.setText(
                String.format(
                    activity.getString(R.string.two_string),
                    result.guestRating.toString().trim(),
                    activity.getString(R.string.medium)
                )
            )
            else binding.guestRating.setText(
                String.format(
                    activity.getString(R.string.two_string),
                    result.guestRating.toString().trim(),
                    activity.getString(R.string.average)
                )
            )

            // Exceptions thrown while starting the load are dropped, so one bad image URL does not
            // stop the rest of the row from binding; the row then shows the placeholder.
            try {
                Picasso.get().load(result.imageUrl)
                    .placeholder(R.drawable.ic_placeholder)
                    .into(binding.imageBg)
            } catch (e: Exception) {
                Picasso.get().cancelRequest(binding.imageBg)
                binding.imageBg.setImageResource(R.drawable.ic_placeholder)
            }

            binding.distance.setText(Util.convertMeterToKm(activity, result.distance))

            // The detail model copies the rating label from the displayed text and isFavSelected
            // from the current toggle, so the detail screen matches what the row shows at tap
            // time.
            binding.rootView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // A new detail model is built on each tap, so later changes to the row do not
                    // alter one already handed to the listener.
                    val rm = HotelDetailRM()
                    rm.guestRatingString =
                        binding.guestRating.text.toString().trim()
                    rm.id = result.id
                    rm.name = result.name
                    rm.isFavSelected = binding.btnFav.isChecked
                    rm.providerName =
                        binding.tvProviderName.text.toString().trim()
                    rm.guestRatingString =
                        binding.guestRating.text.toString().trim()
                    rm.guestRating = result.guestRating
                    rm.imageUrl = result.imageUrl
                    rm.bookUrl = result.detailsUrl
                    rm.rate = result.price
                    rm.dealUrl = result.bookUrl
                    rm.starRating = result.starRating.toFloat()
                    rm.canPayLater = result.canPayLater
                    rm.hasFreeCancellation = result.hasFreeCancellation
                    rm.distance = result.distance
                    listener.onHotelItemClick(rm)
                }
            })

            // Only the booking URL and the id, as a string, are passed on, and the listener
            // decides what to open.
            binding.btnViewDeal.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    bookHotel.onBookHotelDealClick(result.bookUrl, result.id.toString())
                }
            })

            binding.btnFav.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The whole FavouriteRM is handed over, and any removal from this list is left
                    // to a later deleteItem call.
                    listener.onFavouriteAddItemClick(result)
                }
            })
        }
    }

    /**
     * Removes the first element equal to result. If none matches, the list is unchanged, but the
     * full redraw still runs.
     */
    fun deleteItem(result: FavouriteRM) {
        savedFavList.remove(result)
        notifyDataSetChanged()
    }
}
