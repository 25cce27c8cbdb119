/*
 * Binds a mutable list of hotel search results to RecyclerView rows, each showing name, price,
 * stars, a guest-rating label, the chosen deal's flags, the provider name, distance and a
 * swipeable gallery of up to four images. The adapter keeps the list object it was given, so
 * addUpdateData and clearList change that same list and then rebind every row. On each bind the
 * holder picks one deal from the hotel's rates and passes it, with the row binding, to the click
 * handlers and to a per-row ImageSectionViewPager. Row and gallery taps send a HotelDetailRM to
 * OnHotelListener.onHotelItemClick, the favourite toggle sends a FavouriteRM, and the deal button
 * calls OnBookHotel.
 */
package com.app.hotelbooking.phasetwo.hotels

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.app.hotelbooking.R
import com.app.hotelbooking.databinding.InflateHotelListItemBinding
import com.app.hotelbooking.phasetwo.home.DashboardActivity
import com.app.hotelbooking.phasetwo.interface_.OnBookHotel
import com.app.hotelbooking.phasetwo.interface_.OnHotelListener
import com.app.hotelbooking.phasetwo.models.Images
import com.app.hotelbooking.phasetwo.models.Result
import com.app.hotelbooking.phasetwo.models.favourite.FavouriteRM
import com.app.hotelbooking.phasetwo.models.hotelDetails.HotelDetailRM
import com.app.hotelbooking.phasetwo.models.hotelDetails.Provider
import com.app.hotelbooking.phasetwo.util.Pref
import com.app.hotelbooking.phasetwo.util.Util
import com.squareup.picasso.Picasso

class HotelListAdapter : RecyclerView.Adapter<HotelListAdapter.HotelViewHolder> {

    /**
     * Set only by the full constructor; it holds the caller's list object itself, so changes made
     * here are seen by the caller and the reverse.
     */
    private lateinit var list: MutableList<Result>
    /**
     * Public, so a caller can assign it after construction; row, gallery and favourite taps call
     * into it.
     */
    lateinit var listener: OnHotelListener
    lateinit var bookHotel: OnBookHotel
    /**
     * Looked up by a rate's providerIndex to find the provider name shown in each row.
     */
    private lateinit var providers: List<Provider>
    /**
     * Supplies string resources, the gallery's layout inflater and the context for distance
     * formatting.
     */
    private lateinit var activity: DashboardActivity
    /**
     * Reassigned on every bind, so it refers only to the gallery adapter of the row bound most
     * recently.
     */
    private lateinit var pager: ImageSectionViewPager

    /**
     * Leaves every lateinit field unset; reading any of them before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    constructor()

    constructor(
        list: MutableList<Result>,
        providers: List<Provider>,
        listener: OnHotelListener,
        bookHotel: OnBookHotel,
        homeActivity: DashboardActivity
    ) {
        this.list = list
        this.listener = listener
        this.bookHotel = bookHotel
        this.providers = providers
        this.activity = homeActivity
    }

    /**
     * Builds the detail payload partly from the bound views (guest rating text, provider name,
     * favourite state), so it must run after onBindTo has filled them. A null deal (no rates)
     * leaves the deal fields empty.
     */
    fun selectedItemDetails(
        result: Result,
        deal: com.app.hotelbooking.phasetwo.models.hotelDetails.Result?,
        binding: InflateHotelListItemBinding
    ) {
        result.guestRatingString = binding.guestRating.text.toString().trim()
        val hotelRM = HotelDetailRM()
        hotelRM.id = result.id
        hotelRM.name = result.name
        hotelRM.isFavSelected = binding.btnFav.isChecked
        hotelRM.providerName = binding.tvProviderName.text.toString().trim()
        hotelRM.guestRatingString = binding.guestRating.text.toString().trim()
        hotelRM.guestRating = result.guestRating
        // The first image survives the four-image trim in onBindTo, so this url matches the first
        // gallery page; no images gives an empty url.
        hotelRM.imageUrl = if (result.images.isNotEmpty()) result.images[0].large else ""
        hotelRM.bookUrl = result.href
        hotelRM.rate = result.lowestRate.toString()
        hotelRM.dealUrl = deal?.bookUri ?: ""
        hotelRM.starRating = result.starRating.toFloat()
        hotelRM.canPayLater = deal?.canPayLater ?: false
        hotelRM.hasFreeCancellation = deal?.hasFreeCancellation ?: false
        hotelRM.distance = result.distance

        listener.onHotelItemClick(hotelRM)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotelViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only for layout params.
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.inflate_hotel_list_item, parent, false)
        return HotelViewHolder(v)
    }

    override fun onBindViewHolder(holder: HotelViewHolder, position: Int) {
        holder.onBindTo(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Appends rather than replaces, then notifyDataSetChanged rebinds every row; any exception is
     * printed and not rethrown.
     */
    fun addUpdateData(updatedList: List<Result>) {
        try {
            this.list.addAll(updatedList)
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Empties the shared list and rebinds, leaving getItemCount at zero.
     */
    fun clearList() {
        try {
            this.list.clear()
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the live list rather than a copy; changes made through it reach the RecyclerView
     * only at the next notify call.
     */
    fun getAdapterList() : List<Result> {
        return list
    }

    inner class HotelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The same binding serves every hotel this holder is rebound to, so each view set below
         * must be set on every bind or it keeps the previous hotel's value.
         */
        private val binding = InflateHotelListItemBinding.bind(itemView)

        @SuppressLint("SetTextI18n")
        fun onBindTo(result:Result) {

            binding.hotelName.text = result.name

            // A nonzero price_selection shows the rate spread over the stay: lowestRate 300 with
            // selected_days 3 shows the currency symbol followed by 100.
            if (Pref.getPrefInt("price_selection") != 0) {
                binding.price.text  = Util.currencySymbol + (
                    result.lowestRate / Pref.getPrefInt("selected_days")).toString()
            }else{
                binding.price.text = Util.currencySymbol + result.lowestRate.toString()
            }

            binding.ratingBar.rating = result.starRating.toFloat()
            binding.btnFav.isChecked = result.isSavedFavourite

            var deal: com.app.hotelbooking.phasetwo.models.hotelDetails.Result? = null
            // The first rate flagged as cheapest wins, even when a later rate is also flagged.
            for (rate in result.rates) {
                if (rate.isCheapestRate) {
                    deal = rate
                    break
                }
            }

            // No rate marked as cheapest: fall back to the one with the lowest total
            if (deal == null) {
                // minByOrNull gives null for an empty rates list and the first of equal totals on
                // a tie; totals 120, 90, 90 pick the first 90.
                deal = result.rates.minByOrNull { it.totalRate }
            }

            // GONE removes the pay-later row from the layout, while the cancellation row below
            // uses INVISIBLE and keeps its space.
            if (deal != null && deal.canPayLater) {
                binding.payLaterContainer.visibility = View.VISIBLE
            } else {
                binding.payLaterContainer.visibility = View.GONE
            }

            if (deal != null && deal.hasFreeCancellation) {
                binding.cancelContainer.visibility = View.VISIBLE
            } else {
                binding.cancelContainer.visibility = View.INVISIBLE
            }


            // providerIndex is a position in providers. When no position matches, tvProviderName
            // stays empty rather than keeping an earlier hotel's provider.
            binding.tvProviderName.text = ""
            // Matches the same provider as providers.getOrNull(deal.providerIndex): index 2 with
            // three providers shows the third, a negative or too large index shows nothing.
            if (providers.isNotEmpty() && deal != null) {
                providers.forEachIndexed { i, provider ->
                    if (i == deal.providerIndex) {
                        binding.tvProviderName.text = provider.name
                    }
                }
            }

            // The comparisons are strict: 9.0 and 8.5 both get very_good, 7.5 good, 6 medium, and
            // 5.0 or less average. Only the label resource differs between branches; the numeric
            // text is the same.
            if (result.guestRating > 9){
                binding.guestRating.text = result.guestRating.toString().trim()
                binding.guestRatingValue.text =  String.format(activity.getString(R.string.two_string)," ",  activity.getString(R.string.superb))
            } else if(result.guestRating > 8){
                binding.guestRating.text = result.guestRating.toString().trim()
                binding.guestRatingValue.text = String.format(activity.getString(R.string.two_string)," ",  activity.getString(R.string.very_good))
            } else if(result.guestRating > 7){
                binding.guestRating.text = result.guestRating.toString().trim()
                binding.guestRatingValue.text =  String.format(activity.getString(R.string.two_string)," ",  activity.getString(R.string.good))
            } else if(result.guestRating > 5){
                binding.guestRating.text = result.guestRating.toString().trim()
                binding.guestRatingValue.text = String.format(activity.getString(R.string.two_string)," ",  activity.getString(R.string.medium))
            }else {
                binding.guestRating.text = result.guestRating.toString().trim()
                binding.guestRatingValue.text = String.format(activity.getString(R.string.two_string)," ",  activity.getString(R.string.average))
            }

            // With no images nothing is loaded and imageBg shows the placeholder, not an earlier
            // hotel's image. Any load failure is ignored.
            try {
                Picasso.get().load(result.images.firstOrNull()?.large).placeholder(R.drawable.ic_placeholder).into(binding.imageBg)
            }catch (e: Exception){ }

            binding.distance.text = Util.convertMeterToKm(activity, result.distance)

            // setOnClickListener replaces the previous listener, and the lambdas capture this
            // bind's result and deal, so a recycled row reports the hotel it now shows.
            binding.rootView.setOnClickListener { selectedItemDetails(result, deal, binding) }
            // Without a deal the button does nothing; the hotel id is passed as a string.
            binding.btnViewDeal.setOnClickListener {
                deal?.let { bookHotel.onBookHotelDealClick(it.bookUri, result.id.toString()) }
            }

            // CompoundButton toggles before calling the click listener, so isChecked is already
            // the new favourite state here. A null deal (no rates) leaves the deal fields empty.
            binding.btnFav.setOnClickListener {
                result.guestRatingString = binding.guestRating.text.toString().trim()
                var url = ""
                if (result.images.isNotEmpty()) {
                    url = result.images[0].large
                }
                // Uses the same sources as the detail payload: rate as text, provider name from
                // the bound view, first image url or empty.
                val favRM = FavouriteRM(
                    result.id,
                    result.name,
                    result.lowestRate.toString(),
                    result.guestRating,
                    result.starRating,
                    deal?.bookUri ?: "",
                    result.href,
                    binding.tvProviderName.text.toString().trim(),
                    binding.btnFav.isChecked,
                    url,
                    deal?.canPayLater ?: false,
                    deal?.hasFreeCancellation ?: false,
                    result.distance
                )
                listener.onFavouriteAddItemClick(favRM)
            }

            //Set image string with big size
            val imagesList: ArrayList<String> = ArrayList()
            // The trim writes back to result.images, so the hotel keeps at most four images from
            // then on; six images become the first four and the counter reads 1/4.
            if (result.images.isNotEmpty()) {

                try {
                    if (result.images.size > 4) {
                        result.images = result.images.subList(0, 4)
                    }

                    for (image : Images in result.images) {
                        imagesList.add(image.large)
                    }

                    result.imagesStringList = imagesList

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else {
                result.imagesStringList = imagesList
            }

            // The pager and the counter share imagesList, so the page count and the counter total
            // always agree.
            pager = ImageSectionViewPager(imagesList, activity, result, deal, binding, listener)

            binding.viewpagerImage.adapter = pager

            // The pager starts on page 0, so this tint pair matches the first-page case in
            // onPageSelected.
            binding.leftArrow.setColorFilter(Color.parseColor("#75fafafa"), PorterDuff.Mode.SRC_IN)
            binding.RightArrow.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN)

            binding.imageCount.text = "1/" + imagesList.size

            // onPageSelected gets a zero-based position, hence the +1. With a single image
            // currentPosition is 1 and the first branch wins, so the last-page tints need at least
            // two images; with three, index 2 shows 3/3 and the right arrow gets #75fafafa.
            binding.viewpagerImage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    val currentPosition = position + 1
                    binding.imageCount.text = "$currentPosition/${imagesList.size}"
                    if (currentPosition == 1) {
                        binding.leftArrow.setColorFilter(
                            Color.parseColor("#75fafafa"),
                            PorterDuff.Mode.SRC_IN
                        )
                        binding.RightArrow.setColorFilter(
                            Color.parseColor("#FFFFFF"),
                            PorterDuff.Mode.SRC_IN
                        )
                    } else if (currentPosition == imagesList.size) {
                        binding.leftArrow.setColorFilter(
                            Color.parseColor("#FFFFFF"),
                            PorterDuff.Mode.SRC_IN
                        )
                        binding.RightArrow.setColorFilter(
                            Color.parseColor("#75fafafa"),
                            PorterDuff.Mode.SRC_IN
                        )
                    } else {
                        binding.leftArrow.setColorFilter(
                            Color.parseColor("#FFFFFF"),
                            PorterDuff.Mode.SRC_IN
                        )
                        binding.RightArrow.setColorFilter(
                            Color.parseColor("#FFFFFF"),
                            PorterDuff.Mode.SRC_IN
                        )
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })

            // Errors from the indicator are ignored, so the gallery still swipes without it.
            try {
                binding.indicator.setViewPager(binding.viewpagerImage)
            }catch (e: Exception){}

        }
    }

    /**
     * Each page is a plain inflated view holding one image url from data; tapping a page opens the
     * same details as tapping the row.
     */
    private class ImageSectionViewPager(
        private val data: List<String>,
        private val activity: DashboardActivity,
        private val singleRM: Result,
        private val deal: com.app.hotelbooking.phasetwo.models.hotelDetails.Result?,
        private val binding: InflateHotelListItemBinding,
        private val listener: OnHotelListener
    ) :
        PagerAdapter() {
        /**
         * The page view is both added to the container and returned as its key, which
         * isViewFromObject compares by identity and destroyItem removes.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(activity)
            val layout = inflater.inflate(
                R.layout.image_view_string_fragment, container, false
            ) as ViewGroup
            val imageView = layout.findViewById<View>(R.id.image_bg) as ImageView

            try {
                // Load errors are swallowed and the placeholder stays on the page.
                Picasso.get().load(data[position]).placeholder(R.drawable.ic_placeholder).into(imageView)
            }catch (e: Exception){
            }

            container.addView(layout)
            // Gets the row binding, so the payload reads the favourite and provider views as they
            // stand at tap time.
            imageView.setOnClickListener { selectedItemDetails(singleRM, deal, binding, listener) }
            return layout
        }

        /**
         * Builds the same payload as the adapter's selectedItemDetails, and likewise leaves the
         * deal fields empty for a null deal.
         */
        private fun selectedItemDetails(
            singleRM: Result,
            deal: com.app.hotelbooking.phasetwo.models.hotelDetails.Result?,
            binding: InflateHotelListItemBinding,
            listener: OnHotelListener
        ) {
            singleRM.guestRatingString = binding.guestRating.text.toString().trim()
            val hotelRM = HotelDetailRM()
            hotelRM.id = singleRM.id
            hotelRM.name = singleRM.name
            hotelRM.isFavSelected = binding.btnFav.isChecked
            hotelRM.providerName = binding.tvProviderName.text.toString().trim()
            hotelRM.guestRatingString = binding.guestRating.text.toString().trim()
            hotelRM.guestRating = singleRM.guestRating
            hotelRM.imageUrl = if (singleRM.images.isNotEmpty()) singleRM.images[0].large else ""
            hotelRM.bookUrl = singleRM.href
            hotelRM.rate = singleRM.lowestRate.toString()
            hotelRM.dealUrl = deal?.bookUri ?: ""
            hotelRM.starRating = singleRM.starRating.toFloat()
            hotelRM.canPayLater = deal?.canPayLater ?: false
            hotelRM.hasFreeCancellation = deal?.hasFreeCancellation ?: false
            hotelRM.distance = singleRM.distance

            listener.onHotelItemClick(hotelRM)
        }

        override fun destroyItem(
            container: ViewGroup,
            position: Int,
            `object`: Any
        ) {

            // Removes the view that instantiateItem returned as this page's key.
            container.removeView(`object` as View)
        }

        override fun getCount(): Int {
            return  data.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }

}
