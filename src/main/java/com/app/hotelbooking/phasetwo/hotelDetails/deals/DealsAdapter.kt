/*
 * Binds each hotel-details Result into a deal row showing room name, price, payment and
 * cancellation perks, provider logo and provider name. Price and perk text depend on saved
 * preferences and on string resources read through homeActivity. Tapping a row hands the deal's
 * bookUri to the OnBookHotel listener. Every view whose content varies is assigned in both
 * branches, so a recycled holder never keeps values from an earlier row.
 */
package com.app.hotelbooking.phasetwo.hotelDetails.deals

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.app.hotelbooking.R
import com.app.hotelbooking.appconfig.AppController
import com.app.hotelbooking.databinding.InflateDealsItemBinding
import com.app.hotelbooking.phasetwo.home.DashboardActivity
import com.app.hotelbooking.phasetwo.interface_.OnBookHotel
import com.app.hotelbooking.phasetwo.models.hotelDetails.Result
import com.app.hotelbooking.phasetwo.util.Pref
import com.app.hotelbooking.phasetwo.util.Util
import com.bumptech.glide.Glide

class DealsAdapter(
    val homeActivity: DashboardActivity,
    private val dealsList: List<Result>,
    internal val onBookHotelListener: OnBookHotel
) :
    RecyclerView.Adapter<DealsAdapter.DealViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealViewHolder {
        return DealViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.inflate_deals_item,
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: DealViewHolder, position: Int) {
        holder.onBindTo(dealsList[position])
    }

    override fun getItemCount(): Int {
        return dealsList.size
    }


    inner class DealViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val binding = InflateDealsItemBinding.bind(itemView)

        fun onBindTo(result: Result) {
            binding.hotelName.text = result.roomName

            // Any non-zero price_selection shows a per-day price. For example, totalRate 300 with
            // selected_days 3 shows 100 after the currency symbol.
            if (Pref.getPrefInt("price_selection") != 0) {
                // price per selected day
                val selectedDays = Pref.getPrefInt("selected_days")
                val priceValue = result.totalRate / selectedDays
                binding.tvPrice.text =
                    Util.currencySymbol + priceValue.toString()
            } else {
                binding.tvPrice.text =
                    Util.currencySymbol + result.totalRate.toString()

            }


            // Each perk is added with a trailing comma, and the second also gets a leading space.
            // Both flags give "<pay later>, <free cancel>," before trimming, while free
            // cancellation alone gives " <free cancel>" with its leading space kept.
            var facility = StringBuilder()
            if (result.canPayLater) {
                facility.append(homeActivity.getString(R.string.pay_later)).append(",")
            }
            if (result.hasFreeCancellation) {
                facility.append(" ").append(homeActivity.getString(R.string.free_cancel)).append(",")

            }

            var tempFacility = facility.toString()
            // Only the final trailing comma is dropped. With neither flag set the string is empty
            // and the facility view is hidden.
            if (tempFacility.endsWith(",")) {
                tempFacility = tempFacility.substring(0, tempFacility.length - 1)
            }
            if (tempFacility.isEmpty()) {
                binding.tvFacility.visibility = View.GONE
            } else {
                binding.tvFacility.visibility = View.VISIBLE
                binding.tvFacility.text = tempFacility
            }
            // Rows without a provider logo fall back to the bundled drawable. Exceptions thrown
            // while loading are ignored so the rest of the row still binds.
            try {
                if (result.providersJoined.logo != null) {
                    Glide.with(AppController.getInstance())
                        .load(result.providersJoined.logo)
                        .into(binding.imgLogo)
                } else {
                    Glide.with(AppController.getInstance())
                        .load(R.drawable.ic_book_with_hotel)
                        .into(binding.imgLogo)
                }
            } catch (e: Exception) {
            }
            if (result.providersJoined.name != null) {
                binding.tvProviderName.text = result.providersJoined.name
            } else {
                binding.tvProviderName.text = ""
            }

            binding.rootView.setOnClickListener {
                // The listener captures the result from this bind, so a recycled row reports the
                // deal it was most recently bound to.
                onBookHotelListener.onBookHotelDealClick(result.bookUri, "")
            }

        }

    }
}
