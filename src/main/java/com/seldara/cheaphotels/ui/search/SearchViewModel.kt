/*
 * Drives a hotel search screen. It turns the guest, date, destination, filter and sort choices
 * stored in AppPreferences into summary strings and a paged search URL, sends that URL through
 * RetrofitRepository, and publishes results, providers and loading and empty flags through a0
 * holders. It also requests an ad session and then builds a native-ads request. Background work
 * runs in a private IO scope whose Job is cancelled in b(), and every network callback moves back
 * to Dispatchers.Main before it changes state. updateSummary, fetchHotelListing, loadNextPage and
 * handleMenuEvent share pageIndex, firstPage and listingJob, so each new request cancels the
 * previous one and restarts or advances the paging.
 */
package com.seldara.cheaphotels.ui.search

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.a0
import androidx.lifecycle.r0_2
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.seldara.cheaphotels.R
import com.seldara.cheaphotels.db.HotelDatabase
import com.seldara.cheaphotels.model.AdInputData
import com.seldara.cheaphotels.model.AdsData
import com.seldara.cheaphotels.model.DestinationModel
import com.seldara.cheaphotels.model.GuestsModel
import com.seldara.cheaphotels.model.HotelListResponse
import com.seldara.cheaphotels.model.ProviderModel
import com.seldara.cheaphotels.model.ResultModel
import com.seldara.cheaphotels.model.SelectedDateModel
import com.seldara.cheaphotels.model.SessionResponse
import com.seldara.cheaphotels.network.ResultCallback
import com.seldara.cheaphotels.network.RetrofitRepository
import eb.v_2
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import p7.x0
import pe.a_2
import prefs.AppPreferences
import searchui.FetchNativeAds
import searchui.SelectedEvent
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Uses hotelDatabase only to get hotelDao; every other constructor value is kept in a field and
 * used for the life of the instance.
 */
class SearchViewModel(
    private val application: Application,
    private val retrofitRepository: RetrofitRepository,
    private val preferences: AppPreferences,
    hotelDatabase: HotelDatabase,
    private val mixpanelAPI: MixpanelAPI
) : r0_2() {

    /**
     * Parent of every coroutine started through viewModelScope, so cancelling it in b() stops
     * pending listing and ad work together.
     */
    private val ioJob = Job()
    /**
     * Children run on IO by default, so each state write inside them is launched again on
     * Dispatchers.Main.
     */
    private val viewModelScope = CoroutineScope(ioJob + Dispatchers.IO)
    /**
     * Created with no replay, so an event emitted while nothing collects selectedEventState is not
     * kept for later collectors.
     */
    private val _selectedEventFlow = MutableSharedFlow<SelectedEvent>()
    val selectedEventState = _selectedEventFlow.asSharedFlow()
    /**
     * results refers to this same object; page 0 of a listing replaces its value and later pages
     * are appended to it.
     */
    val hotelResults = a0<List<ResultModel>?>()
    val results = hotelResults

    /**
     * Cleared to null with the other lists when event 9 starts a new search; no other method here
     * writes it.
     */
    private val pendingResults = a0<List<ResultModel>?>()
    val resultsCopy = pendingResults
    /**
     * True while the edit state opened by event 8 is active; while it is true, fetchHotelListing
     * cancels the old job but launches no new request.
     */
    private val filtersApplied = a0<Boolean>()
    val filtersAppliedState = filtersApplied
    /**
     * Filled from the enabled DAO providers in updateSummary and from the response providers on
     * page 0; trackResultClick looks up entries here by a rate's providerIndex.
     */
    private val providers = a0<List<ProviderModel>>()
    val providersState = providers
    private val selectedIds = a0<List<Long>>()
    val selectedIdsState = selectedIds
    val guestsSummary = a0<String>()
    val datesSummary = a0<String>()
    val destinationSummary = a0<String>()
    private val loading = a0<Boolean>()
    val loadingState = loading
    /**
     * Recomputed on page 0 only, true when any filter group returned by getFilter holds a value.
     */
    val hasActiveFilters = a0<Boolean>()
    val filterState = hasActiveFilters
    /**
     * False only when the sort field is popularity; set together with hasActiveFilters on page 0.
     */
    val filtersSortable = a0<Boolean>()
    val sortState = filtersSortable
    val adsList = a0<List<AdsData>?>()
    val adsState = adsList
    /**
     * Last response kept on success while progressVisible.d() is false; the providers URL
     * parameter is built from positions in this response's provider list.
     */
    var hotelListResponse: HotelListResponse? = null
    /**
     * Snapshot taken when event 8 first opens the edit state; saveFilters writes each non-null one
     * back to preferences.
     */
    var savedGuests: List<GuestsModel>? = null
    var savedDate: SelectedDateModel? = null
    var savedDestination: DestinationModel? = null
    /**
     * The current listing coroutine; each fetch and next-page call cancels it before starting
     * another.
     */
    var listingJob: Job? = null
    /**
     * Sent as pageSize in every listing request.
     */
    val pageSize: Int = 10
    /**
     * Recomputed from the sort field on each request, as set inside fetchHotelListing.
     */
    var sortDirection: String = "ascending"
    /**
     * Summaries seen by the previous updateSummary call; an empty value forces a fresh page-0
     * listing on the next call.
     */
    var lastDestination = ""
    var lastGuests = ""
    var lastDates = ""
    val progressVisible = a0<Boolean>()
    val emptyState = a0<Boolean>()
    val networkAvailable = a0<Boolean>()
    val listingInProgress = a0<Boolean>()

    /**
     * True until a non-empty page arrives; that first success requests the same page once more
     * before paging continues.
     */
    var firstPage = true
    /**
     * Posts the one-second delayed progress updates; b() and setNetworkState clear its queue.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Zero-based page sent to the server; every new search resets it to 0 and only loadNextPage
     * raises it.
     */
    var pageIndex = 0
    private val hotelDao = hotelDatabase.hotelDao()

    /**
     * Sets the starting flags, records whether the active network has a cellular, Wi-Fi or
     * Ethernet transport, and starts the ad session request at once.
     */
    init {
        emptyState.k(false)
        filtersApplied.k(false)
        listingInProgress.k(false)
        progressVisible.k(false)
        pageIndex = 0
        val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.activeNetwork?.let { network ->
            connectivityManager.getNetworkCapabilities(network)
        }
        // No active network or no capabilities for it gives false.
        networkAvailable.k(networkCapabilities?.let { it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false)
        try {
            var jsonObject = JSONObject()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        fetchAdsSessionId()
    }

    /**
     * Drops every pending delayed post on the main handler and cancels all coroutines in
     * viewModelScope.
     */
    override fun b() {
        mainHandler.removeCallbacksAndMessages(null)
        ioJob.cancel()
    }

    /**
     * Rebuilds the guest, date and destination summaries from preferences, starts a page-0 listing
     * when any of them differs from the last call, then reloads the provider list from the
     * database.
     */
    fun updateSummary() {
        val pref = preferences
        val guestList = pref.getGuestList()
        val adultText = application.getString(R.string.adult)
        val childText = application.getString(R.string.child)
        val noOfRooms: Int
        val totalAdult: Int
        val totalChildren: Int
        // With no saved rooms, one room with one adult and no children is assumed; otherwise rooms
        // are counted and adults and children summed, e.g. rooms of 2+1 and 1+0 give 2 rooms, 3
        // adults, 1 child.
        if (guestList.isNotEmpty()){
            noOfRooms = guestList.size
            totalAdult = guestList.sumOf { it.adults }
            totalChildren = guestList.sumOf {
                it.children
            }
        }else{
            noOfRooms = 1
            totalAdult = 1
            totalChildren = 0
        }
        // The singular room text is used only for exactly one room.
        val roomText = if (noOfRooms == 1)
            application.getString(R.string.room) else
            application.getString(R.string.rooms)

        val guestText = if ((totalAdult + totalChildren) == 1)
            application.getString(R.string.guest) else
            application.getString(R.string.guests)

        guestsSummary.k("$noOfRooms $roomText, $totalAdult $adultText, $totalChildren $childText")
        val dateModel = pref.getSelectedDate()
        // With no saved date model, datesSummary keeps its previous value. A missing start
        // defaults to today and a missing end to tomorrow, both as yyyy-MM-dd text.
        if(dateModel!=null) {
            var startDate = dateModel.startDate
            if (startDate == null) {
                // Get the current date
                val calendar = Calendar.getInstance()
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                startDate = dateFormat.format(calendar.time)
            }
            var endDate = dateModel.endDate
            if (endDate == null) {// Get the next day's date
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DAY_OF_YEAR, 1)
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                endDate = dateFormat.format(calendar.time)
            }
                val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                // Input is year-month-day text; output is a two-digit day and short month name in
                // the device locale, joined with " - ".
                val outputFormat = SimpleDateFormat("dd MMM", Locale.getDefault())
                try {
                    // Text that does not parse throws, and the catch leaves datesSummary
                    // unchanged.
                    val startDateObj = inputFormat.parse(startDate) ?: Date()
                    val endDateObj = inputFormat.parse(endDate) ?: Date()
                    val formattedStartDate = outputFormat.format(startDateObj)
                    val formattedEndDate = outputFormat.format(endDateObj)
                    val formattedDateRange = "$formattedStartDate - $formattedEndDate"
                    datesSummary.k(formattedDateRange)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        var destModel = pref.getDestination()
        if(destModel!=null) {
            // Without a p value only n is shown; otherwise n is followed by a comma and v_2.d1(p).
            // A null text result becomes an empty summary.
            val text = if (destModel.p.isNullOrEmpty())
                destModel.n
            else
                destModel.n+", "+v_2.d1(destModel.p)
            destinationSummary.k(text ?: "")
        }else{
            // With no destination, saved coordinates show the around-me text; with neither, the
            // summary is empty.
            if(pref.getLatLon().isNotEmpty()){
                destinationSummary.k(application.getString(R.string.around_me))
            }else{
                destinationSummary.k("")
            }
        }

        // A null summary is treated as an empty string, both for the comparisons below and for the
        // stored last values.
        val destSummary = if(destinationSummary.d()==null){
            ""
        }else{
            destinationSummary.d()
        }
        val guestSumm = if(guestsSummary.d()==null){
            ""
        }else{
            guestsSummary.d()
        }
        val dateSumm = if(datesSummary.d()==null){
            ""
        }else{
            datesSummary.d()
        }
        // The first call, where a last value is still empty, or any changed summary resets to page
        // 0 and fetches. The branches are exclusive, so at most one fetch starts per call, and an
        // unchanged set of summaries starts none.
        if(lastDestination=="" || lastGuests=="" || lastDates==""){
            pageIndex = 0
            fetchHotelListing()
        }else if(lastDestination != destSummary){
            pageIndex = 0
            fetchHotelListing()
        }else if(lastGuests != guestSumm){
            pageIndex = 0
            fetchHotelListing()
        }else if(lastDates != dateSumm){
            pageIndex = 0
            fetchHotelListing()
        }

        // Stored after the comparison, so the next call compares against the values from this
        // call.
        lastDestination = destSummary!!
        lastGuests = guestSumm!!
        lastDates = dateSumm!!

        // Runs after the listing has been started, so this providers write and the one from the
        // page-0 response can arrive in either order.
        viewModelScope.launch {
            var allProvider = hotelDao.getLatestProvider()
            if(allProvider!=null){
                // Only providers with enabled == true are published. A null DAO result publishes
                // an empty list. The DAO is read on IO and the list is published on Main.
                var oldList = allProvider.filter { model->
                    model.enabled==true
                }.toMutableList()
                viewModelScope.launch(Dispatchers.Main) { providers.k(oldList) }
            }else{
                viewModelScope.launch(Dispatchers.Main) { providers.k(emptyList()) }
            }
        }

    }

    /**
     * Sends a Mixpanel event with the clicked result's name, star rating, guest rating and lowest
     * rate. It adds the provider name found at the cheapest rate's providerIndex in
     * providersState.
     */
    fun trackResultClick(resultModel: ResultModel?) {
        try {
            //EventName: Clicked result view deal
            //Event Parameters: Hotel name, star rating, review rating, price, provider
            var customObject = JSONObject()
            customObject.put("Hotel name", resultModel?.name.toString())
            customObject.put("Star rating", resultModel?.starRating.toString())
            customObject.put("Review rating", resultModel?.guestRating.toString())
            customObject.put(
                "Price",
                resultModel?.lowestRate.toString()
            )

            // A null result or null rates leaves minPriceModel null, and the provider lookup then
            // uses index 0.
            var minPriceModel = resultModel?.rates?.single{
                it.isCheapestRate==true
            }

            var providerList = providersState.d()
            if(providerList==null){
                providerList = mutableListOf()
            }
            // An index past the end of the provider list throws here, and the inner catch still
            // lets the event go out, just without a Provider field.
            try {
                var providerIndex = 0
                if(minPriceModel!=null){
                    providerIndex = minPriceModel.providerIndex ?: 0
                }
                // Example: providerIndex 2 with providers [A, B, C] adds Provider C.
                var providerModel = providerList[providerIndex]
                customObject.put("Provider", providerModel.name.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mixpanelAPI.track("Clicked result view deal", customObject)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Writes back each non-null snapshot that event 8 took, recomputes the summaries, which may
     * start a listing, and then sets filtersApplied to false.
     */
    fun saveFilters() {
        if (savedGuests != null) {
            preferences.saveGuestList(savedGuests!!)
        }
        if (savedDestination != null) {
            preferences.saveDestination(savedDestination!!)
        }
        if (savedDate != null) {
            preferences.saveSelectedDate(savedDate!!)
        }
        a_2.a("olddatas = " + savedDestination)
        updateSummary()
        filtersApplied.k(false)
    }

    /**
     * Builds the search URL from preferences for the current pageIndex and sends it unless the
     * edit state is on. The response handler replaces results on page 0 and appends them on later
     * pages. It also chains further calls: the first non-empty page is requested again, and then
     * loadNextPage runs once to reach page 1.
     */
    fun fetchHotelListing() {
        listingInProgress.k(false)
            val pref = preferences
            // This local shadows the filtersApplied field, which is reached as this.filtersApplied
            // below.
            val filtersApplied = pref.getFilter()
            val sortFilter = pref.getSortField()
            // Filter and sort flags are recomputed only for a fresh search, not when a later page
            // is loaded.
            if (pageIndex == 0) {
                hasActiveFilters.k(
                    filtersApplied.run {
                        popular?.isNotEmpty() == true || (priceStart != null && priceEnd != null) ||
                                propertyTypes?.isNotEmpty() == true || hotelThemes?.isNotEmpty() == true ||
                                facilities?.isNotEmpty() == true || providers?.isNotEmpty() == true ||
                                chains?.isNotEmpty() == true || ratingVal != null || reviewVal != null
                    }
                )
                filtersSortable.k(sortFilter != "popularity")
            }
            // The previous job is cancelled even when the check below launches nothing.
            listingJob?.cancel()
            val isFiltered = this.filtersApplied.d()
            if (isFiltered != true) {
                listingJob = viewModelScope.launch {
                    if (pageIndex == 0) {
                        // Loading and empty flags are reset only for page 0, so loading further
                        // pages leaves the shown list alone.
                        viewModelScope.launch(Dispatchers.Main) {
                            if (loadingState.d() != true) loadingState.k(true)
                            emptyState.k(false)
                        }
                    }
                    val guestList = pref.getGuestList()
                    val destination = pref.getDestination()
                    val latLonDest = pref.getLatLon()
                    val selectedDate = pref.getSelectedDate()
                    // A missing region or a null language list gives en, and get(0) on an empty
                    // list throws, so the catch also gives en.
                    val languageCode = try {
                        pref.getRegion()?.supportedLanguages?.get(0) ?: "en"
                    } catch (e: Exception) {
                        "en"
                    }
                    val currencyCode = pref.getRegion()?.currencyCode
                    val providersParam = pref.getProvidersParam()

                    // Each room is written as its adult count, then a colon and its child1 to
                    // child3 values when it has children, and then a pipe. For example, rooms (2
                    // adults, child values 5 and 8) and (1 adult) give 2:5,8|1|, after which
                    // ae.p.e1 is applied to the non-empty result. With no saved rooms the value
                    // becomes "1".
                    val guests =
                        with(StringBuilder()) {
                            if (guestList.isNotEmpty()) {
                                val roomSize = guestList.size
                                val adultCount = guestList.sumOf { it.adults }
                                val childrenCount = guestList.sumOf { it.children }
                                guestList.forEach { guest ->
                                    append(guest.adults)
                                    if (guest.children != 0) {
                                        append(":")
                                    }
                                    when (guest.children) {
                                        1 -> append(guest.child1)
                                        2 -> append(guest.child1).append(",").append(guest.child2)
                                        3 -> append(guest.child1).append(",").append(guest.child2)
                                            .append(",").append(guest.child3)
                                    }
                                    append("|")
                                }
                            }
                            this
                        }.let<StringBuilder, CharSequence> { if (it.isNotEmpty()) ae.p.e1(it) else it }
                            .let { if (it.isEmpty()) "1" else it }
                    a_2.a("roomRequest = $guests")

                    // The saved destination's k value is used when present; otherwise the saved
                    // coordinates are sent with a latlon: prefix.
                    val destinationKey =
                        destination?.k ?: ("latlon:" + latLonDest)
                    // Missing dates are sent as empty checkin and checkout values.
                    val startDate = selectedDate?.startDate ?: ""
                    val endDate = selectedDate?.endDate ?: ""

                    sortDirection = when (sortFilter) {
                        "popularity" -> "descending"
                        "rating" -> "descending"
                        "consumerRating" -> "descending"
                        else -> "ascending"
                    }
                    // A region without a country code falls back to us, which is used for both
                    // country parameters.
                    val countryCode = pref.getRegion()?.countryCode ?: "us"

                    // Named response but holds the request URL; each filter below appends its own
                    // parameter only when that filter is set.
                    val response = StringBuilder(
                        "https://api.travel-search.example/api/v2/hotels/search?destination=" + destinationKey + "&" +
                                "checkin=" + startDate + "&countrycode.client=" + countryCode + "&countryCode=" + countryCode + "&" +
                                "checkout=" + endDate + "&rooms=" + guests + "&sortField=" + sortFilter + "&sortDirection=" +
                                sortDirection + "&languageCode=" + languageCode + "&currencyCode=" + currencyCode +
                                "&pageSize=" + pageSize + "&pageIndex=" + pageIndex + "&responseOptions=" + "images,reviews,featureSummary" +
                                ",features,place,chains,guestRatings,filter,toprates"
                    )

                    //Price filter=============================
                    val minPrice = filtersApplied.priceStart
                    // The price range is sent only when both ends are set, e.g. 50 and 200 append
                    // &minPrice=50&maxPrice=200.
                    val maxPrice = filtersApplied.priceEnd
                    minPrice?.let {
                        maxPrice?.let {
                            response.append("&minPrice=$minPrice&maxPrice=$maxPrice")
                        }
                    }
                    //Star rating filter=============================
                    val starRating = filtersApplied.ratingVal
                    // Checked stars are pipe-joined in ascending order and the trailing pipe is
                    // removed, e.g. stars 3 and 5 give starRating=3|5.
                    val starBuilder = StringBuilder()
                    starRating?.let {
                        if (it.star1 == true) {
                            starBuilder.append("1|")
                        }
                        if (it.star2 == true) {
                            starBuilder.append("2|")
                        }
                        if (it.star3 == true) {
                            starBuilder.append("3|")
                        }
                        if (it.star4 == true) {
                            starBuilder.append("4|")
                        }
                        if (it.star5 == true) {
                            starBuilder.append("5|")
                        }
                        // With a rating object but no star checked, deleteCharAt(-1) throws and
                        // the catch sends an empty starRating value.
                        var reviewRatingsValue: String = try {
                            starBuilder.deleteCharAt(starBuilder.length - 1).toString()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            starBuilder.toString()
                        }
                        response.append("&starRating=$reviewRatingsValue")
                    }

                    //User ratings filter=============================
                    val userRatings = filtersApplied.reviewVal
                    var reviewRatingsValue = ""
                    userRatings?.let {
                        // Maps the review choice to the guest-rating scores sent: 1 sends 1 to 10,
                        // 2 sends 7 and up, 3 and 4 send 8 and up, and 0 or any other value sends
                        // 9 and 10.
                        reviewRatingsValue = when (it) {
                            0 -> "9|10"
                            1 -> "1|2|3|4|5|6|7|8|9|10"
                            2 -> "7|8|9|10"
                            3, 4 -> "8|9|10"
                            else -> "9|10"
                        }
                        response.append("&guestRatings=$reviewRatingsValue")
                    }

                    //Property type & Popular filter=============================
                    val popularFilters = filtersApplied.popular
                    val propertyHotels = filtersApplied.propertyTypes
                    val propBuilder = StringBuilder()
                    // With property types set, each id is pipe-joined, and a popular entry with id
                    // 2 adds type 0, e.g. types 4 and 7 plus popular 2 give propertyTypes=4|7|0.
                    if (!propertyHotels.isNullOrEmpty()) {
                        propertyHotels.forEach {
                            propBuilder.append(it.id)
                            propBuilder.append("|")
                        }
                        if (!popularFilters.isNullOrEmpty()) {
                            popularFilters.forEach {
                                if (it.id == 2) {
                                    propBuilder.append("0|")
                                }
                            }
                        }
                        var propertyValue: String = try {
                            propBuilder.deleteCharAt(propBuilder.length - 1).toString()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            propBuilder.toString()
                        }
                        response.append("&propertyTypes=$propertyValue")
                    } else {
                        propBuilder.clear()
                        // Without property types, a popular entry with id 2 on its own sends
                        // propertyTypes=0.
                        if (!popularFilters.isNullOrEmpty()) {
                            popularFilters.forEach {
                                if (it.id == 2) {
                                    propBuilder.append(0)
                                    response.append("&propertyTypes=$propBuilder")
                                }
                            }
                        }
                    }

                    //Hotel theme filter=============================
                    val hotelThemes = filtersApplied.hotelThemes
                    // Theme ids are pipe-joined without a trailing pipe, e.g. 3 and 9 give
                    // themes=3|9.
                    if (!hotelThemes.isNullOrEmpty()) {
                        val hotelBuilder = StringBuilder()
                        hotelThemes.forEach {
                            hotelBuilder.append(it.id)
                            hotelBuilder.append("|")
                        }
                        val hotelThemeValue: String = try {
                            hotelBuilder.deleteCharAt(hotelBuilder.length - 1).toString()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            hotelBuilder.toString()
                        }
                        response.append("&themes=$hotelThemeValue")
                    }

                    //Facilities filter=============================
                    val facilitiesFilter = filtersApplied.facilities
                    // Facility ids are sent as features in the same pipe-joined form as themes.
                    if (!facilitiesFilter.isNullOrEmpty()) {
                        val facilityBuilder = StringBuilder()
                        facilitiesFilter.forEach {
                            facilityBuilder.append(it.id)
                            facilityBuilder.append("|")
                        }
                        val facilityValue: String = try {
                            facilityBuilder.deleteCharAt(facilityBuilder.length - 1).toString()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            facilityBuilder.toString()
                        }
                        response.append("&features=$facilityValue")
                    }

                    //Providers filter=============================
                    a_2.a("filterproviders = ${hotelListResponse?.providers}")
                    val providersFilter = filtersApplied.providers
                    if (!providersFilter.isNullOrEmpty()) {
                        // Only providers known to the last full response are sent, by their index there
                        val providerIndices = providersFilter.mapNotNull { provider ->
                            val providerModel = hotelListResponse?.providers?.find { it.name == provider.name }
                            // Providers are sent by their position in the last cached response,
                            // not by name. Names unknown to that response are dropped. They are
                            // pipe-joined like the other lists, e.g. matches at 0 and 2 append
                            // "&providers=0|2".
                            providerModel?.let { hotelListResponse?.providers?.indexOf(it) ?: 0 }
                        }
                        response.append("&providers=${providerIndices.joinToString("|")}")
                    }

                    //Chain filter=============================
                    val chainFilter = filtersApplied.chains
                    // Chain ids are sent as chains in the same pipe-joined form, e.g. 11 and 40
                    // give chains=11|40.
                    if (!chainFilter.isNullOrEmpty()) {
                        val chainBuilder = StringBuilder()
                        chainFilter.forEach {
                            chainBuilder.append(it.id)
                            chainBuilder.append("|")
                        }
                        var chainValue: String = try {
                            chainBuilder.deleteCharAt(chainBuilder.length - 1).toString()
                        } catch (e: Exception) {
                            e.printStackTrace();chainBuilder.toString()
                        }
                        response.append("&chains=$chainValue")
                    }

                    //get listing --**--
                    retrofitRepository.getHotelList(
                        response.toString(),
                        object : ResultCallback<HotelListResponse> {
                            // The result is type-checked on Main, and anything that is not a
                            // HotelListResponse is ignored.
                            override fun <T> onSuccess(result: T) {
                                viewModelScope.launch(Dispatchers.Main) {
                                    if (result is HotelListResponse) {
                                        if (progressVisible.d() == false) {
                                            hotelListResponse = result
                                        }
                                        a_2.a("hotelList = $result")
                                        val hotelLists: List<ResultModel>? = result.results
                                        // Only page 0 replaces the provider list, with an empty
                                        // list when the response has none.
                                        if (pageIndex == 0) {
                                            val providerList: List<ProviderModel>? = result.providers
                                            providers.k(providerList ?: emptyList())
                                        }
                                        if (hotelLists.isNullOrEmpty()) {
                                            if (pageIndex == 0) {
                                                // An empty first page that is not complete keeps the
                                                // empty state off and, one second later, sets
                                                // listingInProgress and clears progressVisible. A
                                                // complete empty first page clears results and shows
                                                // the empty state, while an empty later page changes
                                                // nothing.
                                                if (result.isComplete == false) {
                                                    emptyState.k(false)
                                                    mainHandler.postDelayed({
                                                        listingInProgress.k(true)
                                                        progressVisible.k(false)
                                                    }, 1000)
                                                } else {
                                                    a_2.a("hotelList = hasresult 1")
                                                    hotelResults.k(null)
                                                    emptyState.k(true)
                                                    loadingState.k(false)
                                                }

                                            }
                                        } else {
                                            if (pageIndex == 0) {
                                                hotelResults.k(hotelLists)
                                            }else{
                                                // Later pages are appended to the list already held,
                                                // and the same list is then set again.
                                                val current = hotelResults.d() as ArrayList
                                                current.addAll(hotelLists)
                                                hotelResults.k(current)
                                            }
                                            // The first non-empty page is requested again once,
                                            // with firstPage cleared. Because pageIndex is still
                                            // 0, that second success calls loadNextPage, and the
                                            // page-1 success only turns loading off. Pages after
                                            // that come only from outside calls to loadNextPage.
                                            if (firstPage) {
                                                firstPage = false
                                                fetchHotelListing()
                                            } else {
                                                if (pageIndex < 1) {
                                                    loadNextPage()
                                                }
                                                loadingState.k(false)
                                            }
                                        }
                                    }
                                }
                            }

                            // On page 0, any error clears the results, and the empty state is
                            // shown only for code 2. Loading is turned off only for code 2, on any
                            // page.
                            override fun onError(errorCode: Int, errorMessage: String) {
                                viewModelScope.launch(Dispatchers.Main) {
                                    if (pageIndex == 0) {
                                        a_2.a("hotelList = hasresult 4 $errorCode $errorMessage")
                                        hotelResults.k(null)
                                        emptyState.k(errorCode == 2)
                                    }
                                    if (errorCode == 2) {
                                        loadingState.k(false)
                                    }
                                }
                            }
                        })
                }
            }
    }

    /**
     * Maps numbered UI actions: 1 to 7 and 10 to 14 only emit a navigation event, 8 toggles the
     * edit state and 9 starts a new search; any other number does nothing.
     */
    fun handleMenuEvent(eventNo: Int) {
        val prefs = preferences
        when (eventNo) {
            1 -> emitSelectedEvent(SelectedEvent.BACK)
            2 -> {
                emitSelectedEvent(SelectedEvent.DESTINATION)
            }

            3 -> emitSelectedEvent(SelectedEvent.DATE)
            4 -> emitSelectedEvent(SelectedEvent.ROOM)

            5 -> emitSelectedEvent(SelectedEvent.FILTER)
            6 -> emitSelectedEvent(SelectedEvent.SORT)
            7 -> emitSelectedEvent(SelectedEvent.MAP)

            // The first press snapshots guests, destination and dates and turns the edit state on;
            // the next press calls saveFilters, which writes them back and turns it off.
            8 -> {
                if (filtersApplied.d() != true) {
                    savedGuests = prefs.getGuestList()
                    savedDestination = prefs.getDestination()
                    savedDate = prefs.getSelectedDate()
                    filtersApplied.k(true)

                } else {
                    saveFilters()
                }
            }

            // Resets paging, lists and ads, restarts the ad session, the summaries and the
            // listing, and then reports the search to Mixpanel. updateSummary may start its own
            // page-0 fetch, and the explicit call after it cancels that job through listingJob
            // before starting another.
            9 -> {
                listingJob?.cancel()
                filtersApplied.k(false)
                emptyState.k(false)
                firstPage = true
                hotelResults.k(null)
                pendingResults.k(null)
                adsList.k(null)
                pageIndex = 0
                fetchAdsSessionId()
                updateSummary()
                fetchHotelListing()
                try {
                    val guestList = prefs.getGuestList()
                    val destination = prefs.getDestination()
                    val selectedDate = prefs.getSelectedDate()
                    var customObject = JSONObject()
                    // JSONObject.put with a null value removes the key, so a missing destination
                    // or date simply leaves that field out.
                    customObject.put("NavigationBarDest", destination?.n)
                    var customObjectDate = JSONObject()
                    customObjectDate.put("checkin", selectedDate?.startDate)
                    customObjectDate.put("checkout", selectedDate?.endDate)
                    customObject.put("NavigationBarDate", customObjectDate)
                    val roomSize = guestList.size
                    val adultCount = guestList.sumOf { it.adults }
                    val childrenCount = guestList.sumOf { it.children }
                    var customObjectGuests = JSONObject()
                    customObjectGuests.put("room", roomSize)
                    customObjectGuests.put("adult", adultCount)
                    customObjectGuests.put("child", childrenCount)
                    customObject.put("NavigationBarGuest", customObjectGuests)
                    mixpanelAPI.track("Navigation bar Search", customObject)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            10 -> emitSelectedEvent(SelectedEvent.DESTINATION)
            11 -> emitSelectedEvent(SelectedEvent.CALENDAR_PAGE)
            12 -> emitSelectedEvent(SelectedEvent.GUEST_PAGE)
            13 -> emitSelectedEvent(SelectedEvent.CLEAR)
            14 -> emitSelectedEvent(SelectedEvent.SETTING)
        }
    }

    fun loadNextPage() {
        // The page index is raised before the request is launched, so fetchHotelListing builds the
        // URL for the next page. It runs on Main, as from its other callers, since it sets state
        // before launching its own IO job.
        pageIndex++
        listingJob?.cancel()
        // Stored as listingJob, so a later fetch or next-page call cancels it if it has not run
        // yet.
        listingJob = viewModelScope.launch(Dispatchers.Main) {
            fetchHotelListing()
        }
    }

    /**
     * emit suspends until current collectors take the event, so it is run in a launched coroutine
     * instead of blocking the caller.
     */
    fun emitSelectedEvent(event: SelectedEvent) {
        x0.y(this).launch {
            _selectedEventFlow.emit(event)
        }
    }

    /**
     * Asks the server for an ad session keyed by user id and country and stores the returned sid.
     * It then builds a native-ads URL and request body from the saved search and hands them to
     * FetchNativeAds on viewModelScope. Errors are ignored.
     */
    fun fetchAdsSessionId() {
        val pref = preferences
        val userID = pref.getUserId().toString()
        val countryCode = pref.getRegion()?.countryCode ?: "us"
        val urlStr =
            "https://api.travel-search.example/api/v1/ads/session?label=$userID&countryCode=$countryCode"
        //fetch sessionKey from server
        viewModelScope.launch {
            retrofitRepository.getAdsSession(
                urlStr,
                object : ResultCallback<SessionResponse> {
                    override fun <T> onSuccess(result: T) {
                        viewModelScope.launch(Dispatchers.Main) {
                            if (result is SessionResponse) {
                                val sid = result.sid
                                a_2.a("sessionIdAds=$sid")
                                // A null sid keeps the previously stored session id, which is the
                                // one read back below for the ads URL.
                                sid?.let { pref.setAdsSessionId(it) }
                                val guestList = pref.getGuestList()
                                val destination = pref.getDestination()
                                val selectedDate = pref.getSelectedDate()
                                var noOfRooms = 1
                                val totalAdult: Int
                                val totalChildren: Int
                                // Without saved rooms, the ad body uses 1 room, 2 adults and no
                                // children, which differs from the 1 adult shown in the summary.
                                if (guestList.isNotEmpty()) {
                                    noOfRooms = guestList.size
                                    totalAdult = guestList.sumOf { it.adults }
                                    totalChildren = guestList.sumOf {
                                        it.children
                                    }
                                } else {
                                    totalAdult = 2
                                    totalChildren = 0
                                }
                                val sessionKey = pref.getAdsSessionId()
                                val countryCode = pref.getRegion()?.countryCode ?: "us"
                                // An empty language list falls back to "en", as in the listing.
                                val languageCode =
                                    pref.getRegion()?.supportedLanguages?.firstOrNull() ?: "en"
                                val startDate = selectedDate?.startDate ?: ""
                                val endDate = selectedDate?.endDate ?: ""
                                a_2.a("destinationid = $destination")
                                val adPost = AdInputData(
                                    startDate,
                                    endDate,
                                    totalAdult,
                                    noOfRooms,
                                    totalChildren,
                                    destination?.hc
                                )
                                // A missing destination key is encoded as an empty locationKey;
                                // URLEncoder form-encodes the rest, e.g. a space becomes +.
                                var encodedLocationKey:String? = null
                                var locationKey = ""
                                destination?.k?.let {
                                    locationKey = it
                                }
                                encodedLocationKey =
                                    URLEncoder.encode(locationKey, "utf-8")
                                // Only locationKey is encoded. location uses the destination's n
                                // as it is, and becomes the text null when there is no
                                // destination.
                                val pathUrl =
                                    "https://api.travel-search.example/api/v1/ads/native/list?_sid_=" + sessionKey + "&" +
                                            "countryCode=" + countryCode + "&location=" + destination?.n + "&locationKey=" + encodedLocationKey + "&languageCode=" + languageCode
                                Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN")) // Triggering Adjust
                                // FetchNativeAds is passed as the coroutine body and receives this
                                // instance along with the URL, body, destination and dates.
                                viewModelScope.launch(block = FetchNativeAds(this@SearchViewModel, pathUrl, adPost, destination, startDate, endDate))
                            }
                        }
                    }

                    // A failure leaves the stored session id and the ads list unchanged.
                    override fun onError(errorCode: Int, errorMessage: String) {
                    }
                }
            )
        }
    }
    /**
     * Records connectivity. On reconnect it resets to page 0, turns the empty state off and
     * loading on, drops pending delayed posts, and one second later sets listingInProgress and
     * clears progressVisible. It starts no request itself.
     */
    fun setNetworkState(connected: Boolean) {
        a_2.a("netfuntriggered")
        viewModelScope.launch(Dispatchers.Main) {
            networkAvailable.k(connected)
            if (connected) {
                pageIndex = 0
                emptyState.k(false)
                loadingState.k(true)
                // Removing earlier posts leaves only this one delayed update pending, even after
                // rapid reconnects.
                mainHandler.removeCallbacksAndMessages(null)
                mainHandler.postDelayed({
                    listingInProgress.k(true)
                    progressVisible.k(false)
                }, 1000)
            }
        }
    }
}
