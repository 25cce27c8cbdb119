/*
 * Shows one hotel's detail screen. The summary HotelDetailRM passed under "hotel_data" fills the
 * header right away, while a shimmer placeholder covers the body until the view model's
 * getHotelDetails result arrives. That result comes in as a JsonHotelDetails EventBus event, which
 * builds the tab pager and the image slider. EventBus registration starts in onResume and ends in
 * onDestroyView, and every subscriber acts only while the fragment is added. The favourite toggle
 * writes to DatabaseHelper, and the share button sends the app logo and a store link through a
 * chooser.
 */
package com.app.hotelbooking.phasetwo.hotelDetails

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager

import com.app.hotelbooking.R
import com.app.hotelbooking.appconfig.AppController
import com.app.hotelbooking.databinding.HotelDetailsFragmentBinding
import com.app.hotelbooking.helperclass.DatabaseHelper
import com.app.hotelbooking.phasetwo.home.DashboardActivity
import com.app.hotelbooking.phasetwo.hotelDetails.deals.DealsFragment
import com.app.hotelbooking.phasetwo.hotelDetails.details.DetailsFragment
import com.app.hotelbooking.phasetwo.hotelDetails.slider.ImagesViewFragment
import com.app.hotelbooking.phasetwo.models.PageSelection
import com.app.hotelbooking.phasetwo.models.ResponseEvent
import com.app.hotelbooking.phasetwo.models.favourite.FavouriteRM
import com.app.hotelbooking.phasetwo.models.hotelDetails.HotelDetailRM
import com.app.hotelbooking.phasetwo.models.hotelDetails.Image
import com.app.hotelbooking.phasetwo.models.hotelDetails.JsonHotelDetails
import com.app.hotelbooking.phasetwo.util.Util
import com.google.android.material.tabs.TabLayout
import com.squareup.picasso.Picasso

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class HotelDetailsFragment : Fragment() {

    companion object {
        /**
         * Page indices for SectionViewPager and moreDealClicked. The adapter has two pages, so
         * only indices 0 and 1 map to real positions.
         */
        const val DETAILS_PAGE = 0
        const val RATING_PAGE = 1
        const val DEALS_PAGE = 2
        fun newInstance() = HotelDetailsFragment()
    }

    /**
     * Kept for the fragment's whole life, not cleared in onDestroyView, so onCreateView can hand
     * back the same view tree.
     */
    private var binding: HotelDetailsFragmentBinding? = null
    /**
     * Set once in onCreateView from the arguments, and read later by the favourite click handler.
     */
    private lateinit var hotelDetail: HotelDetailRM
    /**
     * Assigned only in hotelDetailsResponse, so imageViewpager must not run before that event has
     * arrived.
     */
    private lateinit var jsonHotelDetails: JsonHotelDetails
    private val viewModel: HotelDetailsViewModel by activityViewModels()
    /**
     * Replaced in onCreateView by the hosting activity, and the map button and bottom-view calls
     * use that instance.
     */
    private var homeActivity: DashboardActivity = DashboardActivity()
    private var databaseHelper: DatabaseHelper? = null
    private lateinit var imagePager: ImageSectionViewPager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A cached binding means the view is being recreated, for example when returning from the
        // back stack. The listeners, the fetch and the analytics event are then not repeated.
        if (binding != null) {
            return binding!!.root
        }
        binding = DataBindingUtil.inflate(
            inflater, R.layout.hotel_details_fragment,
            container, false
        )
        homeActivity = activity as DashboardActivity
        homeActivity.hideBottomView()
        databaseHelper =
            DatabaseHelper(homeActivity.applicationContext)
        // The non-null cast throws if the argument is missing or has another type.
        hotelDetail = arguments?.getSerializable("hotel_data") as HotelDetailRM
        onclickListener()
        setUpShimmer()
        initUi(hotelDetail)
        // The response is handled by hotelDetailsResponse when a JsonHotelDetails event is posted,
        // because viewModelListener is empty.
        viewModel.getHotelDetails(hotelDetail.bookUrl)
        viewModelListener()

        if (requireActivity() is DashboardActivity) {
            val properties = JSONObject()
            (requireActivity() as DashboardActivity).addMixPanelData(
                "Hotels Details View",
                properties
            )
        }

        return binding!!.root
    }

    //init Top part of UI
    private fun initUi(args: HotelDetailRM) {

        // Map stays disabled until the hotel details have been received
        binding!!.btnMap.isEnabled = false

        try {
            // Load failures are swallowed, and the placeholder drawable shows while the image
            // loads.
            Picasso.get().load(args.imageUrl)
                .placeholder(R.drawable.ic_placeholder).into(binding!!.imageBg)
        } catch (ex: Exception) {
        }

        binding!!.btnFav.isChecked = args.isFavSelected
        binding!!.hotelName.text = args.name
        binding!!.ratingBar.rating = args.starRating

        ratingUi(args.guestRating)
    }

    private fun setUpShimmer() {
        binding!!.shimmerHotelListContainer.setDuration(800)
        binding!!.shimmerHotelListContainer.visibility = View.VISIBLE
        binding!!.tabLayout.visibility = View.GONE
        binding!!.shimmerHotelListContainer.startShimmerAnimation()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hotelDetailsResponse(data: JsonHotelDetails) {
        // Events can be delivered while the fragment is detached, and touching the binding or the
        // nav controller then is skipped.
        if (isAdded) {
            // Re-selects the tab that matches the pager's current page before the new data
            // replaces the adapter.
            binding!!.tabLayout.getTabAt(binding!!.viewpagerTab.currentItem)?.select()
            jsonHotelDetails = data
            updateUi(data)
            stopShimmer()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun moreDealClicked(data: PageSelection) {
        if (isAdded) {
            // Only a true selection jumps to DEALS_PAGE, and a false one is ignored.
            if (data.pageSelection) {
                binding!!.viewpagerTab.currentItem = DEALS_PAGE
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun responseError(data: ResponseEvent) {
        if (isAdded) {
            // A non-empty error message closes this screen, while an empty one leaves it as is.
            if (data.message.isNotEmpty()) {
                findNavController().popBackStack()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onResume, so no events reach this fragment while it has
        // no view.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // The guard keeps EventBus from rejecting a second registration on each resume.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun stopShimmer() {
        binding!!.shimmerHotelListContainer.stopShimmerAnimation()
        binding!!.shimmerHotelListContainer.visibility = View.GONE
        binding!!.scrollView.visibility = View.VISIBLE
        // The tab strip stays hidden after loading, and pages change only through the pager
        // itself.
        binding!!.tabLayout.visibility = View.GONE
    }

    private fun updateUi(data: JsonHotelDetails) {
        // Hotel details are available, so the map can be opened
        binding!!.btnMap.isEnabled = true
        try {
            // Reading the review count may throw, and then the previous text stays.
            binding!!.tvReviews.text = data.reviews.numberOfReviews.toString()
        } catch (ex: Exception) {
        }


        binding!!.distance.text = data.address

        // Every response builds a new adapter from that response's data.
        binding!!.viewpagerTab.adapter =
            childFragmentManager.let { SectionViewPager(data, it) }
        imageViewpager()
    }

    private fun imageViewpager() {
        imagePager =
            childFragmentManager.let {
                ImageSectionViewPager(
                    jsonHotelDetails.images,
                    it
                )
            }
        binding!!.imageViewSlider.adapter = imagePager

        binding?.imageCount?.visibility = View.VISIBLE
        // The counter reads as current page over total. With 5 images it starts at "1/5", and
        // selecting position 2 shows "3/5".
        binding?.imageCount?.text = "1/" + jsonHotelDetails.images.size
        binding?.imageViewSlider?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                binding?.imageCount?.text =
                    (position + 1).toString() + "/" + jsonHotelDetails.images.size
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })


    }

    //viewPager class to view hotel images
    private class ImageSectionViewPager(
        private val data: List<Image>,
        fm: FragmentManager
    ) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            // Each slide gets its own image plus the full list.
            return ImagesViewFragment.newInstance(data[position], data)
        }

        override fun getCount(): Int {
            return data.size
        }
    }

    //viewPager class to view hotel details
    private class SectionViewPager(
        private val data: JsonHotelDetails,
        fm: FragmentManager
    ) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            // Position 0 gives the details page, and any other position gives deals, so
            // RATING_PAGE has no page of its own.
            return when (position) {
                DETAILS_PAGE -> {
                    DetailsFragment.newInstance(data)
                }
                else -> {
                    DealsFragment.newInstance(data)
                }
            }
        }

        override fun getCount(): Int {
            return 2
        }
    }

    /**
     * Thresholds are strict, so 9.0 is labelled very_good, 8.5 is also very_good, 7.2 is good, and
     * 5.0 falls to average. The number shown is the float's string, so 8.5 shows as "8.5".
     */
    private fun ratingUi(rating: Float) {
        when {
            rating > 9 -> {
                binding!!.guestRating.text = rating.toString().trim()
                binding!!.guestRatingValue.text =
                    String.format(getString(R.string.two_string), " ", getString(R.string.superb))
            }
            rating > 8 -> {
                binding!!.guestRating.text = rating.toString().trim()
                binding!!.guestRatingValue.text =
                    String.format(
                        getString(R.string.two_string),
                        " ",
                        getString(R.string.very_good)
                    )
            }
            rating > 7 -> {
                binding!!.guestRating.text = rating.toString().trim()
                binding!!.guestRatingValue.text =
                    String.format(getString(R.string.two_string), " ", getString(R.string.good))
            }
            rating > 5 -> {
                binding!!.guestRating.text = rating.toString().trim()
                binding!!.guestRatingValue.text =
                    String.format(getString(R.string.two_string), " ", getString(R.string.medium))
            }


            else -> {
                binding!!.guestRating.text = rating.toString().trim()
                binding!!.guestRatingValue.text =
                    String.format(getString(R.string.two_string), " ", getString(R.string.average))
            }
        }
    }

    private fun onclickListener() {
        binding!!.backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        binding!!.btnShare.setOnClickListener {
            shareText()
        }
        binding!!.btnFav.setOnClickListener {
            // The button's checked state at click time decides between insert and delete.
            if (binding!!.btnFav.isChecked) {

                // The favourite record is built from the summary passed in the arguments, not from
                // the fetched details.
                val favHotel = FavouriteRM(
                    id = hotelDetail.id,
                    name = hotelDetail.name,
                    price = hotelDetail.rate,
                    guestRating = hotelDetail.guestRating,
                    starRating = hotelDetail.starRating.toInt(),
                    bookUrl = hotelDetail.dealUrl,
                    detailsUrl = hotelDetail.bookUrl,
                    providerName = hotelDetail.providerName,
                    isFavAdded = true,
                    imageUrl = hotelDetail.imageUrl,
                    canPayLater = hotelDetail.canPayLater,
                    hasFreeCancellation = hotelDetail.hasFreeCancellation,
                    distance = hotelDetail.distance
                )
                databaseHelper?.insertFavourite(favHotel)
                Util.showToastShort(getString(R.string.added_to_fav))
            } else {
                // Removal is keyed only by the hotel id.
                databaseHelper?.deleteFavourite(hotelDetail.id)
                Util.showToastShort(getString(R.string.removed_from_fav))
            }

        }


        binding!!.viewpagerTab.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // This pager listener and the tab listener below keep the tab strip and the pager in
            // step in both directions.
            override fun onPageSelected(position: Int) {
                binding!!.tabLayout.getTabAt(position)?.select()
            }
        })

        //Update ViewPager whenever a given Tab is selected
        binding!!.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    // A tab that is not yet placed in the strip reports -1 and must not move the
                    // pager.
                    if (tab.position != -1) {
                        binding!!.viewpagerTab.currentItem = tab.position
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        binding!!.btnMap.setOnClickListener {
            findNavController().navigate(R.id.action_hotelDetailsFragment_to_mapFragment)
            // The analytics helper may be absent, and then nothing is logged.
            homeActivity.analytics()?.logAnalytics("clicked_map")

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after onDestroyView, against the retained binding.
        stopShimmer()
    }

    private fun shareText() {
        // The message is the download text followed by a store link built from this app's package
        // name.
        var shareMessage: String =
            getString(R.string.download_app_msg) + "https://play.google.com/store/apps/details?id=" + AppController.getInstance().packageName

        var imageUri: Uri? = null
        // A resource URI for the app logo, so it can be decoded as a bitmap through the content
        // resolver.
        val bitmapUri: Uri =
            Uri.parse(
                "android.resource://" + AppController.getInstance().packageName + "/mipmap/ic_app_logo"
            )
        try {
            // The logo is copied into the shared image store so that other apps can read it. Any
            // failure leaves imageUri null, and the share goes ahead with text only.
            imageUri =
                getImageUri(
                    MediaStore.Images.Media.getBitmap(
                        AppController.getInstance().contentResolver,
                        bitmapUri
                    )
                )
        } catch (exception: Exception) {
        }

        try {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND

            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                shareMessage
            )
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)

            // The image type is set even when imageUri is null, and the read flag lets the
            // receiving app open the inserted image.
            shareIntent.type = "image/*"
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // A missing share target or a failed start is caught and only printed.
            startActivity(Intent.createChooser(shareIntent, "send"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getImageUri(inImage: Bitmap): Uri {
        // Saves the bitmap as a new entry in the device image store, with the fixed title, and
        // returns the URI string of that entry.
        val path: String =
            MediaStore.Images.Media.insertImage(
                AppController.getInstance().contentResolver,
                inImage,
                "YourCrew",
                null
            )
        return Uri.parse(path)
    }

    private fun viewModelListener() {
    }


}
