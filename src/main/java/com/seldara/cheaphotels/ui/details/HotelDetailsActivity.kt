/*
 * Shows one hotel's details screen. onCreate reads the hotel from the launching intent, binds it
 * and the view model to the layout, fills the image slots, creates the four list adapters and then
 * registers the LiveData observers that feed them. onResume rebuilds the travellers and date texts
 * from stored preferences and requests prices again each time the screen comes back. The map is
 * centred on the hotel once both the map and the details response are present. A deal click opens
 * the deal URL in a custom tab with the partner parameter set and logs two analytics events.
 */
package com.seldara.cheaphotels.ui.details

import analytics.Analytics
import base.BaseActivity
import binding.ActivityHotelDetailsBinding
import browser.CustomTabsLauncher
import androidx.core.content.ContextCompat
import dynamic.ValueWrapper
import adapters.FeatureAdapter
import adapters.HotelDealAdapter
import hoteldetails.OnMapReadyAction
import hoteldetails.SectionAdapter
import imaging.ImageLoader
import insets.WindowInsetsHelper
import callbacks.ActivityCallbacks
import mapmodel.MarkerSpec
import maps.BitmapHelper
import maps.GoogleMapHolder
import maps.OnMapCallbacks
import insets.WindowInsetsStrategy
import prefs.AppPreferences
import prefs.PreferencesStoreImpl
import remote.RemoteCallException
import analytics.AdEvent
import analytics.AdsManager
import insets.InsetsControllerCompat30
import insets.InsetsControllerCompatLegacy
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.seldara.cheaphotels.R
import com.seldara.cheaphotels.db.HotelDatabase
import com.seldara.cheaphotels.db.models.FavData
import com.seldara.cheaphotels.model.AdsData
import com.seldara.cheaphotels.model.FilterModel
import com.seldara.cheaphotels.model.HotelDetailsResponse
import com.seldara.cheaphotels.model.ImageModel
import com.seldara.cheaphotels.model.ProviderModel
import com.seldara.cheaphotels.model.ResultModel
import com.seldara.cheaphotels.model.ResultModel2
import com.seldara.cheaphotels.model.SortModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.view.Window
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import timber.log.Timber

@AndroidEntryPoint
class HotelDetailsActivity : BaseActivity(), ActivityCallbacks, OnMapCallbacks {

    /**
     * Assigned by DataBindingUtil in onCreate, so any access before setContentView there throws.
     */
    private lateinit var binding: ActivityHotelDetailsBinding
    private val viewModel: HotelDetailsViewModel by viewModels()
    /**
     * Null when the "result" extra is missing or is not a ResultModel; onCreate also hands it to
     * the view model.
     */
    private var hotelResult: ResultModel? = null
    private var hotelSummary: ResultModel2? = null
    /**
     * Latest details from the view model; onMapReady moves the map only once this is non-null.
     */
    private var detailsResponse: HotelDetailsResponse? = null
    /**
     * The adapters are created in onCreate before the observers are registered, because each
     * observer dereferences them with !!.
     */
    private var sectionAdapter: SectionAdapter? = null
    private var mainAdapter: HotelDealAdapter? = null
    private var nearbyAdapter: FeatureAdapter? = null
    private var faqAdapter: FeatureAdapter? = null

    // Google Maps
    private var googleMap: GoogleMapHolder? = null


    /**
     * Cast to PreferencesStoreImpl at every use in this class, so a different implementation would
     * throw ClassCastException.
     */
    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var hotelDatabase: HotelDatabase

    /**
     * Receives one AdEvent per deal click from onDealClicked.
     */
    @Inject
    lateinit var analyticsManager: AdsManager

    /**
     * Registers this activity for the asynchronous map callback, whose result onMapReady stores.
     * If the layout has no fragment with this id, nothing is registered and the map is never
     * moved.
     */
    fun RegisterFragmentDependencies() {
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.ReViewHotelDetailsMapView) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
    }

    fun SetupFragmentViewModel() {
        lifecycleScope.launchWhenCreated {

        }
    }

    /**
     * Each observer uses the activity as lifecycle owner, so it delivers only while the activity
     * is active and is removed when it is destroyed.
     */
    fun SetupFragmentObservers() {
        viewModel.hotelDetails.observe(this@HotelDetailsActivity) {
            detailsResponse = it
            // A map that became ready before the details arrived is moved to the hotel now.
            if (googleMap != null) moveMapToHotel()
        }

        // Refresh the previously and the newly clicked deal
        var previousPosition: Int? = null
        // previousPosition is a local that the lambda captures, so it persists across emissions.
        // Clicks on 2 and then 5 refresh row 2 first, then rows 2 and 5, so the old selection is
        // redrawn as well.
        viewModel.clickedProp.observe(this@HotelDetailsActivity) { position ->
            previousPosition?.let { mainAdapter!!.notifyItemChanged(it) }
            previousPosition = position
            mainAdapter!!.notifyItemChanged(position)
        }

        // Keeps the latest property categories in hotelSummary; nothing else on screen changes.
        viewModel.propertyCategories.observe(this@HotelDetailsActivity) {
            hotelSummary = it
            Timber.d("propertyCategories $it")
        }

        // The emitted list is copied into a new ArrayList before it goes to the adapter, unlike
        // the FAQ list below, which is assigned as emitted.
        viewModel.nearbyPlaces.observe(this@HotelDetailsActivity) {
            Timber.d("nearbyPlaces is $it")
            nearbyAdapter!!.items = ArrayList(it)
        }

        viewModel.faqs.observe(this@HotelDetailsActivity) {
            Timber.d("FAQs $it")
            faqAdapter!!.items = it
        }

        viewModel.rates.observe(this@HotelDetailsActivity) {
            mainAdapter!!.submitList(it)
        }

        viewModel.locationScoreLabel.observe(this@HotelDetailsActivity) {
            Timber.d("locScore $it")
        }

        viewModel.hotelAmenities.observe(this@HotelDetailsActivity) {
            sectionAdapter!!.submitList(it)
        }
    }


    /**
     * Maps each image index to a fixed slot. Indexes 4 and above all target imageFive, so with
     * seven images, indexes 4, 5 and 6 load into imageFive in turn. A null list loads nothing, and
     * an image without a large path leaves its slot unchanged.
     */
    private fun showHotelImages(hotelImages: List<ImageModel>?) {
        Timber.d("hotelimages = $hotelImages")
        hotelImages?.forEachIndexed { counter, image ->
            val imgView = when (counter) {
                0 -> binding.imageOne
                1 -> binding.imageTwo
                2 -> binding.imageThree
                3 -> binding.imageFour
                else -> binding.imageFive
            }
            image.large?.let { imagePath -> ImageLoader.load(imgView, imagePath) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val window: Window = window

        val windowInsets: WindowInsetsHelper =
            WindowInsetsHelper(window.getDecorView())
        var strategy: WindowInsetsStrategy
        // From API 30 the window's insets controller drives the status bar icons; older versions
        // fall back to the legacy window-based strategy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            strategy = InsetsControllerCompat30(window.getInsetsController(), windowInsets).apply {
                this.hostWindow = window
            }
        } else {
            // Fallback for pre-R devices
            strategy = InsetsControllerCompatLegacy(window, windowInsets)
        }
        strategy.setLightStatusBars(true)

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.splash_bg))


        // as? yields null instead of throwing when the extra holds another type.
        hotelResult = intent.getSerializableExtra("result") as? ResultModel

        // The view model, hotel and lifecycle owner are bound right after inflation; the lifecycle
        // owner lets LiveData expressions in the layout update.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hotel_details)
        binding.setViewModel(viewModel)
        binding.setHotel(hotelResult)
        binding.setLifecycleOwner(this)

        // Show Hotel Images
        showHotelImages(hotelResult?.images)

        // Fetch Hotel Details, propertyCategories, provider
        val detailsViewModel = viewModel
        // Set before any fetch, so that fetchHotelDetails and the fetchPrices call in onResume can
        // read the hotel.
        detailsViewModel.hotelResult = hotelResult
        // Runs asynchronously in the view model's scope; results reach the screen through the
        // observers registered below.
        detailsViewModel.scope.launch { detailsViewModel.fetchHotelDetails() }
        detailsViewModel.refreshProviders()

        // Falls back to "INR" when no region or currency code is stored.
        val currencyCode: String =
            (preferences as PreferencesStoreImpl).getRegion()?.currencyCode ?: "INR"
        // Passing this as listener routes callbacks from the deal list to this activity's
        // overrides.
        mainAdapter = HotelDealAdapter(
            context = this,
            currencyCode = currencyCode,
            isForRawView = true,
            listener = this
        )

        binding.dealsList.adapter = mainAdapter

        sectionAdapter = SectionAdapter()
        binding.sectionsList.adapter = sectionAdapter

        //Initialize Nearby features adapter Adapter
        nearbyAdapter = FeatureAdapter(true)
        binding.nearbyList.adapter = nearbyAdapter

        //Initialize Faqs adapter
        faqAdapter = FeatureAdapter(true)
        binding.faqList.adapter = faqAdapter

        // Setup fragment dependencies and observers
        SetupFragmentViewModel()
        // Observers are registered after every adapter exists, and the map is requested last.
        SetupFragmentObservers()
        RegisterFragmentDependencies()
    }

    /**
     * Runs after onCreate and on every return to the screen, so changed guests or dates in
     * preferences show up here.
     */
    override fun onResume() {
        super.onResume()

        val detailsViewModel = viewModel
        val detailsPreferences = detailsViewModel.preferences as PreferencesStoreImpl
        val currentGuests = detailsPreferences.getGuests()
        val context = detailsViewModel.context
        context.getString(2131951663)
        context.getString(2131951721)
        val guestsNote = context.getString(2131952076)

        // With no stored guests, the text shows one room and one person.
        var rooms = 1
        var adults = 1
        var children = 0

        // Each guest entry counts as one room, and adults and children are summed across entries.
        // Entries of (2 adults, 1 child) and (1 adult, 0 children) give 2 rooms, 3 adults, 1 child
        // and a person count of 4.
        if (currentGuests.isNotEmpty()) {
            rooms = currentGuests.size
            adults = 0
            currentGuests.forEach {
                adults += it.adults
            }
            currentGuests.forEach {
                children += it.children
            }
        }

        val roomsText = if (rooms == 1) context.getString(2131952094) else context.getString(2131952100)
        val personCount = adults + children
        val personText = if (personCount == 1) {
            context.getString(2131951861)
        } else {
            context.getString(2131951864)
        }
        // The result has the form "2 <rooms word> - 4 <persons word> (<note>)".
        detailsViewModel.travellersText.value = "$rooms $roomsText - $personCount $personText ($guestsNote)"

        val travelPeriod = detailsPreferences.getSelectedDates()
        // With no stored dates, the date texts are left unchanged and no price fetch starts from
        // here.
        if (travelPeriod != null) {

            var checkin = travelPeriod.startDate
            // A missing check-in defaults to today and a missing check-out to tomorrow, both as
            // yyyy-MM-dd strings.
            if (checkin == null) {
                val now = Calendar.getInstance()
                checkin = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(
                    now.time
                )
            }

            var checkout = travelPeriod.endDate
            if (checkout == null) {
                val checkoutDate = Calendar.getInstance()
                checkoutDate.add(Calendar.DAY_OF_YEAR, 1)
                checkout = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(
                    checkoutDate.time
                )
            }

            // Stored dates are parsed with a fixed English pattern, while the displayed texts use
            // the device locale.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val outputFormat = SimpleDateFormat("dd MMM", Locale.getDefault())
            val outputFormatSingleMonth = SimpleDateFormat("MMM", Locale.getDefault())
            val outputFormatDay = SimpleDateFormat("dd", Locale.getDefault())
            val outputFormatDayName = SimpleDateFormat("MMMM , EEEE", Locale.getDefault())

            try {
                // An unparseable string makes parse throw; the catch below then skips every
                // remaining update, including the price fetch.
                val checkinDate: Date = inputFormat.parse(checkin) ?: Date()
                val checkoutDate: Date = inputFormat.parse(checkout) ?: Date()

                val monthCheckin = outputFormatSingleMonth.format(checkinDate)
                val monthCheckout = outputFormatSingleMonth.format(checkoutDate)

                // Only month names are compared. 05 Mar to 08 Mar gives "05 - 08 Mar", and 30 Mar
                // to 02 Apr gives "30 Mar - 02 Apr".
                val dateText = if (monthCheckin == monthCheckout)
                    "${outputFormatDay.format(checkinDate)} - ${outputFormatDay.format(checkoutDate)} $monthCheckin"
                else
                    "${outputFormat.format(checkinDate)} - ${outputFormat.format(checkoutDate)}"

                detailsViewModel.checkinText.value = outputFormatDay.format(checkinDate)
                detailsViewModel.checkoutText.value = outputFormatDay.format(checkoutDate)
                // In an English locale the day texts read like "March , Monday".
                detailsViewModel.checkinDayText.value = outputFormatDayName.format(checkinDate)
                detailsViewModel.checkoutDayText.value = outputFormatDayName.format(checkoutDate)
                // Reload the providers only when a previously shown date range has changed
                if (detailsViewModel.dateString != "") {
                    if (detailsViewModel.dateString != dateText) {
                        detailsViewModel.refreshProviders()
                    }
                }
                detailsViewModel.dateString = dateText
                detailsViewModel.dateText.value = dateText


                // dateMonth keeps the day and month of both ends, whether or not the months match.
                val dateMonthFormat: String = outputFormat.format(checkinDate)
                val dateMonth2Format: String = outputFormat.format(checkoutDate)
                detailsViewModel.dateMonth = "$dateMonthFormat - $dateMonth2Format"

                val result = detailsViewModel.hotelResult
                if (result != null) {
                    // Prices are requested again on every resume that reaches this point with a
                    // hotel set.
                    detailsViewModel.scope.launch { detailsViewModel.fetchPrices(result) }
                }

            } catch (e: Exception) {
                // On any failure the earlier texts stay as they were and the error is only
                // printed.
                e.printStackTrace()
            }


        }
    }

    private fun moveMapToHotel() {
        try {
            // A missing place or coordinate falls back to 0.0.
            val latitude = detailsResponse?.place?.latitude ?: 0.0
            val longitude = detailsResponse?.place?.longitude ?: 0.0
            val hotelLatLng = LatLng(latitude, longitude)
            // The map is moved to the hotel once both the map and the details are there, from
            // whichever of onMapReady and the details observer comes last.
            googleMap?.setMapAction(OnMapReadyAction(latitude, longitude, this))
            // The vector drawable is turned into a bitmap for the marker icon; if the drawable
            // cannot be loaded, the marker keeps its default icon.
            val vectorDrawable = ContextCompat.getDrawable(this, R.drawable.marker2)
            val originalBitmap = if (vectorDrawable != null) {
                BitmapHelper.toBitmap(vectorDrawable)
            } else null

            val markerOptions = MarkerSpec().apply {
                position = hotelLatLng
                if (originalBitmap != null) {
                    icon = BitmapHelper.toDescriptor(originalBitmap)
                }
            }
            // addMarker is skipped and marker stays null while googleMap is null.
            val marker = googleMap?.addMarker(markerOptions)
            if (marker != null) {
                // Tag the hotel marker
                try {
                    marker.delegate.zzz(ValueWrapper("pick"))
                } catch (e: RemoteException) {
                    throw RemoteCallException(e)
                }
            }
            // The camera jumps to the hotel at zoom level 12 without animation.
            googleMap?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    hotelLatLng,
                    12F
                )
            )
        } catch (e: Exception) {
            // Any failure inside this method is printed and does not reach the observer or
            // onMapReady.
            e.printStackTrace()
        }
    }

    override fun onSortSelected(order: SortModel?) {}

    override fun onHotelSelected(result: ResultModel?) {}

    override fun onHotelClicked(result: ResultModel?, position: Int) {}

    override fun onFavoriteToggled(result: ResultModel?) {
    }

    override fun onFavoriteClicked(fav: FavData?) {}

    override fun onAdLoaded(ad: AdsData?) {}

    override fun onAdClicked(ad: AdsData?) {}

    /**
     * Only the merchant id is tracked; type and selectedItem are ignored.
     */
    override fun onMerchantSelected(type: String?, selectedItem: ResultModel?, merchantId: String?) {
        Analytics.trackMerchant(merchantId)
    }

    override fun onTypeSelected(type: String?) {}

    override fun onBestPriceClicked(bestPrice: ResultModel?, pos: Int?) {}

    override fun onDealClicked(url: String?, name: String) {
        // The suffix is joined with "&", so the incoming URL is expected to carry a query string
        // already.
        val mDeepLinkUrl = "$url&splash=false"

        val detailsViewModel = viewModel
        val hotel = hotelResult
        try {
            val properties = JSONObject()
            // toString on a null hotel field records the text "null".
            properties.put("Hotel name", hotel?.name.toString())
            properties.put("Star rating", hotel?.starRating.toString())
            properties.put("Review rating", hotel?.guestRating.toString())
            properties.put("Price", hotel?.lowestRate.toString())
            // single throws unless exactly one rate is flagged cheapest. The outer catch then
            // drops the "Clicked deals" event, but the link below still opens.
            val cheapestRate = hotel?.rates?.single { it.isCheapestRate == true }
            val providers: List<ProviderModel> = detailsViewModel.providers.value ?: ArrayList<ProviderModel>()
            try {
                // Missing rates default to provider 0. An index outside the providers list is
                // caught here, so the event is still tracked, only without "Provider".
                val providerIndex = cheapestRate?.providerIndex ?: 0
                properties.put("Provider", providers[providerIndex].name.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            detailsViewModel.analytics.track("Clicked deals", properties)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val customTabsIntent = CustomTabsLauncher().build()
        val partnerId = (preferences as PreferencesStoreImpl).getPartnerId()
        val uri: Uri = Uri.parse(mDeepLinkUrl)
        val urlBuilder = uri.buildUpon()

        // getQueryParameter returns null when the URL has no p parameter, which selects the append
        // branch.
        val urlPartner = uri.getQueryParameter("p")

        // Replace an existing partner parameter, otherwise append ours
        if (urlPartner != null) {
            // The existing p value, first or later in the query and encoded or not, is swapped in
            // the text, leaving the rest of the URL as it was. For example, "...&p=abc" becomes
            // "...&p=<partnerId>".
            val replacedUri = Uri.parse(Regex("([?&])p=[^&#]*").replace(mDeepLinkUrl) { "${it.groupValues[1]}p=${partnerId}" })
            Timber.d("replaceduri $replacedUri")
            customTabsIntent.launchUrl(this, replacedUri)
        } else {
            urlBuilder.appendQueryParameter("p", partnerId)
            val loadedUri: Uri = urlBuilder.build()
            Timber.d("loaded $loadedUri")
            customTabsIntent.launchUrl(this, loadedUri)
        }

        // Guests are read again here, so the event reflects what is stored at click time. Rooms
        // are the entry count, and adults and children are summed.
        val travellers = (preferences as PreferencesStoreImpl).getGuests()

        analyticsManager.logEvent(
            AdEvent(
                name = name,
                no_of_rooms = travellers.size,
                no_of_adults = travellers.sumOf { it.adults },
                no_of_children = travellers.sumOf { it.children },
                destination = (preferences as PreferencesStoreImpl).getDestination()?.n ?: "",
                country = (preferences as PreferencesStoreImpl).getRegion()?.countryName ?: ""
            )
        )

    }

    /**
     * Stores the map. If the details have not arrived yet, the details observer moves the map when
     * they do.
     */
    override fun onMapReady(map: GoogleMapHolder?) {
        googleMap = map
        if (detailsResponse != null) moveMapToHotel()
    }

    override fun onRefresh() {
    }

    /**
     * Forwards the search term and filters to Analytics unchanged; onFiltersApplied below does the
     * same for applied filters.
     */
    override fun onFiltersChanged(term: String?, filters: ArrayList<FilterModel>?) {
        Analytics.trackFiltersChanged(term, filters)
    }

    override fun onDestinationSelected(destinationJson: String?) {}

    override fun onFiltersApplied(term: String?, params: ArrayList<FilterModel>?) {
        Analytics.trackFiltersApplied(term, params)
    }

}
