/*
 * Drives a hotel map screen: it turns stored search preferences and filters into a hotel search
 * URL, asks the repository for the hotel list, and publishes results, providers and errors through
 * LiveData, while one-off UI events go out through a shared flow. The URL is built on an IO
 * coroutine scope, and the repository answers through HotelListCallback, which switches to the
 * main thread before touching LiveData. When the first page comes back empty and the search is not
 * complete, the callback runs hotelListing again after a second. It uses the same main-thread
 * Handler that setNet uses to delay a fresh search, so setNet(true) also drops a pending retry.
 * The last response is kept so that provider filters can be sent as indexes into its provider
 * list.
 */
package com.seldara.cheaphotels.ui.map

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldara.cheaphotels.model.HotelListResponse
import com.seldara.cheaphotels.model.ProviderModel
import com.seldara.cheaphotels.model.ResultModel
import com.seldara.cheaphotels.network.ResultCallback
import com.seldara.cheaphotels.network.RetrofitRepository
import com.mixpanel.android.mpmetrics.MixpanelAPI
import events.MapEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import util.Logger
import prefs.AppPreferences

class MapViewModel(
    private val application: Application,
    private val retrofitRepository: RetrofitRepository,
    private val preferences: AppPreferences,
    private val mixpanelAPI: MixpanelAPI
) : ViewModel() {

    /**
     * Holds the coroutine of the latest hotelListing call, so the next call can cancel it before
     * starting its own.
     */
    private var hotelListJob: Job? = null
    /**
     * The last hotel list response kept by the callback. hotelListing reads its providers to turn
     * provider filters into indexes, so before any response arrives, a provider filter is sent
     * with an empty value.
     */
    private var hotelResponse: HotelListResponse? = null

    // ---------- Coroutines ----------
    private val job = SupervisorJob()
    /**
     * SupervisorJob lets one child coroutine fail without cancelling the others. IO is the default
     * here, and the callbacks switch to Main before setting LiveData, because a LiveData value may
     * only be set on the main thread.
     */
    private val scope = CoroutineScope(job + Dispatchers.IO)
    /**
     * With no replay and no buffer, an event emitted while nothing collects eventStateFlow is
     * dropped rather than queued.
     */
    private val eventFlow = MutableSharedFlow<MapEvent>()
    val eventStateFlow = eventFlow.asSharedFlow()

    private val hotelResults = MutableLiveData<List<ResultModel>?>()
    val hotelResultsView: MutableLiveData<List<ResultModel>?> = hotelResults

    private val providers = MutableLiveData<List<ProviderModel>>()
    val providersView = providers

    val lastError=MutableLiveData<String>()
    private val selectedLabel = MutableLiveData<String>()
    val statusMessage = MutableLiveData<String>()

    /**
     * Set to false in init. The callback stores each response in hotelResponse only while this
     * reads false.
     */
    private val netState = MutableLiveData<Boolean>()
    private var netEnabled = false

    // Paging & sorting
    private val pageSize = 20
    /**
     * Zero marks the first page: the callback then replaces results and providers instead of
     * appending. setNet resets it to zero.
     */
    private var pageIndex = 0
    private var sortField = ""
    /**
     * hotelListing overwrites this on every request, deriving it from the stored sort field.
     */
    private var sortDirection = "popularity"

    private var searchText = ""
    private var filterText = ""

    /**
     * Shared by setNet's delayed search and the callback's retry, so clearing its queue cancels
     * both.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        netState.value = false
    }

    override fun onCleared() {
        // Drops any pending delayed hotelListing, so none runs after the ViewModel is cleared.
        mainHandler.removeCallbacksAndMessages(null)
        // viewModelScope is cancelled by the framework, but this custom scope has to be cancelled
        // here to stop running searches.
        job.cancel()
    }

    /** Builds the hotel search URL from the stored preferences and filters and requests the hotel list. */
    fun hotelListing() {
        // Only the newest search should build and send a request, so an earlier one still building
        // its URL is cancelled.
        hotelListJob?.cancel(null)
        hotelListJob = scope.launch {
            val guests = preferences.getGuests()
            val destModel = preferences.getDestination()
            val latLon = preferences.getLatLon()
            val selectedModel = preferences.getSelectedDate()
            // Takes the region's first supported language. A missing region or language list falls
            // back to "en", and an empty list, whose get(0) throws, is caught and gives the same
            // default.
            val lang = try { preferences.getRegion()?.supportedLanguages?.get(0) ?: "en" } catch (e: Exception) { "en" }
            val curCode = preferences.getRegion()?.currencyCode
            preferences.touch()

            // Build room parameter string
            val builder = StringBuilder()
            // Each room becomes its adult count, then, if it has children, a colon and its child1
            // to child3 values joined by commas, then a pipe. For example, a room of 2 adults and
            // a room of 1 adult with children 5 and 8 give "2|1:5,8|". A child count above 3
            // appends only the colon.
            if (guests.isNotEmpty()) {
                val roomCount = guests.size
                val totalAdults = guests.sumOf { it.adults }
                val totalChildren = guests.sumOf { it.children }
                for (g in guests) {
                    builder.append(g.adults)
                    if (g.children != 0) {
                        builder.append(":")
                        when (g.children) {
                            1 -> builder.append(g.child1)
                            2 -> { builder.append(g.child1).append(","); builder.append(g.child2) }
                            3 -> { builder.append(g.child1).append(","); builder.append(g.child2).append(","); builder.append(g.child3) }
                        }
                    }
                    builder.append("|")
                }
            }
            // The built string goes through ae.p.e1 before use. With no guests nothing is built,
            // and the parameter falls back to "1".
            var rooms: CharSequence = builder
            if (builder.isNotEmpty()) rooms = ae.p.e1(builder)
            if (rooms.isEmpty()) rooms = "1"
            Logger.log("roomRequest = $rooms")

            // Uses the stored destination's k when there is one, else the stored coordinates with
            // a latlon: prefix.
            val destString = destModel?.k ?: ("latlon:" + latLon)
            val firstdate = selectedModel?.startDate ?: ""
            val seconddate = selectedModel?.endDate ?: ""

            // Sorting args
            val srt = preferences.getSortField()
            // popularity, rating and consumerRating sort descending; any other field sorts
            // ascending.
            sortDirection = when (srt) {
                "popularity", "rating", "consumerRating" -> "descending"
                else -> "ascending"
            }

            // Filters
            val filterModel = preferences.getFilter()
            val popular = filterModel.popular
            val rating = filterModel.ratingVal
            val review = filterModel.reviewVal
            val priceLowVal = filterModel.priceStart
            val priceHighVal = filterModel.priceEnd
            val typesVal = filterModel.propertyTypes
            val themesVal = filterModel.hotelThemes
            val amenitiesVal = filterModel.facilities
            val providerVal = filterModel.providers
            val chainsVal = filterModel.chains

            // Region country code
            val client = preferences.getRegion()?.countryCode ?: "us"

            // Assemble final URL
            var url = "https://api.travelsearch.example/api/v2/hotels/search?destination=$destString" +
                    "&countrycode.client=$client&countryCode=$client&checkin=$firstdate&checkout=$seconddate&rooms=$rooms" +
                    "&sortField=$srt&sortDirection=$sortDirection&languageCode=$lang&currencyCode=$curCode" +
                    "&pageSize=$pageSize&pageIndex=$pageIndex&responseOptions=images,reviews,featureSummary,features,place,chains,guestRatings,filter,toprates"

            // Price bounds are sent only when both ends are set.
            if (priceLowVal != null && priceHighVal != null) {
                url += "&minPrice=$priceLowVal&maxPrice=$priceHighVal"
            }

            // Checked stars are joined with pipes and the trailing pipe is removed, so stars 2 and
            // 4 give "2|4". With no star checked, deleteCharAt(-1) throws, the catch returns the
            // empty string, and starRating is sent empty.
            if (rating != null) {
                val starRating = StringBuilder()
                if (rating.star1 != null && rating.star1 == true) starRating.append("1|")
                if (rating.star2 != null && rating.star2 == true) starRating.append("2|")
                if (rating.star3 != null && rating.star3 == true) starRating.append("3|")
                if (rating.star4 != null && rating.star4 == true) starRating.append("4|")
                if (rating.star5 != null && rating.star5 == true) starRating.append("5|")
                val starrating = try {
                    starRating.deleteCharAt(starRating.length - 1).toString()
                } catch (e: Exception) {
                    e.printStackTrace(); starRating.toString()
                }
                url += "&starRating=$starrating"
            }

            if (review != null) {
                // Maps the review level to the guest ratings it allows: 1 allows all ten, 2 allows
                // 7 to 10, 3 and 4 allow 8 to 10, and any other value allows 9 and 10.
                val guestrating = when (review) {
                    1 -> "1|2|3|4|5|6|7|8|9|10"
                    2 -> "7|8|9|10"
                    3, 4 -> "8|9|10"
                    else -> "9|10"
                }
                url += "&guestRatings=$guestrating"
            }

            // Type ids are joined with pipes, and each popular entry with id 2 adds 0 to the same
            // list. For example, types 3 and 5 plus that popular entry give "3|5|0".
            if (typesVal != null && typesVal.isNotEmpty()) {
                val propertytype = StringBuilder()
                for (propertytypeModel in typesVal) {
                    propertytype.append(propertytypeModel.id).append("|")
                }
                if (popular != null && popular.isNotEmpty()) {
                    for (hotelTypeModel1 in popular) {
                        val propId = hotelTypeModel1.id
                        if (propId == 2) propertytype.append("0|")
                    }
                }
                val propertytypeval = try {
                    propertytype.deleteCharAt(propertytype.length - 1).toString()
                } catch (e: Exception) {
                    e.printStackTrace(); propertytype.toString()
                }
                url += "&propertyTypes=$propertytypeval"
            } else {
                // With no types selected, propertyTypes is added only for popular entries with id
                // 2. Each such entry appends 0 to the builder and adds the parameter once more.
                val propertytype = StringBuilder()
                if (popular != null && popular.isNotEmpty()) {
                    for (hotelTypeModel in popular) {
                        val propId = hotelTypeModel.id
                        if (propId == 2) {
                            propertytype.append(0)
                            url += "&propertyTypes=$propertytype"
                        }
                    }
                }
            }

            // Themes, features and chains use the same pipe join and trailing-pipe removal as
            // property types.
            if (themesVal != null && themesVal.isNotEmpty()) {
                val themaVal = StringBuilder()
                for (themeModel in themesVal) {
                    themaVal.append(themeModel.id).append("|")
                }
                val theme = try {
                    themaVal.deleteCharAt(themaVal.length - 1).toString()
                } catch (e: Exception) {
                    e.printStackTrace(); themaVal.toString()
                }
                url += "&themes=$theme"
            }

            if (amenitiesVal != null && amenitiesVal.isNotEmpty()) {
                val amentVal = StringBuilder()
                for (amenityModel in amenitiesVal) {
                    amentVal.append(amenityModel.id).append("|")
                }
                val feature = try {
                    amentVal.deleteCharAt(amentVal.length - 1).toString()
                } catch (e: Exception) {
                    e.printStackTrace(); amentVal.toString()
                }
                url += "&features=$feature"
            }

            Logger.log("filterproviders = ${hotelResponse?.providers}")
            if (providerVal != null && providerVal.isNotEmpty()) {
                val provid = mutableListOf<Int>()
                for (providerModel in providerVal) {
                    // Providers are sent as their index in the last response's provider list,
                    // matched by name; names not in that list are dropped. The indexes are
                    // pipe-joined like the other lists, e.g. "2|0".
                    val pmod = hotelResponse?.providers?.find { it.name == providerModel.name }
                    if (pmod != null) {
                        val id = hotelResponse?.providers?.indexOf(pmod) ?: 0
                        provid.add(id)
                    }
                }
                // If no selected provider matches, the parameter is still added, with an empty
                // value.
                url += "&providers=${provid.joinToString("|")}"
            }

            if (chainsVal != null && chainsVal.isNotEmpty()) {
                val chainIdString = StringBuilder()
                for (hotelChainModel in chainsVal) {
                    chainIdString.append(hotelChainModel.id).append("|")
                }
                val chainVal = try {
                    chainIdString.deleteCharAt(chainIdString.length - 1).toString()
                } catch (e: Exception) {
                    e.printStackTrace(); chainIdString.toString()
                }
                url += "&chains=$chainVal"
            }

            // The reply arrives later in HotelListCallback, not in this coroutine.
            val callback = HotelListCallback(this@MapViewModel)
            retrofitRepository.getHotelList(url, callback)
        }
    }


    fun setNet(enabled: Boolean) {
        // Only true does anything. It returns to the first page and debounces, so several calls
        // within a second collapse into one hotelListing, run a second after the last call.
        scope.launch(Dispatchers.Main) {
            if (enabled) {
                pageIndex = 0
                mainHandler.removeCallbacksAndMessages(null)
                mainHandler.postDelayed({ hotelListing() }, 1000)
            }
        }
    }

    // ----- UI entry points -----
    fun onButtonClicked(id: Int) {
        // Ids other than 1, 2 and 3 are ignored.
        when (id) {
            1 -> selectedEvent(MapEvent.BACK)
            2 -> selectedEvent(MapEvent.FILTER)
            3 -> selectedEvent(MapEvent.MYLOCATION)

        }
    }

    fun selectedEvent(mapEvent: MapEvent) {
        // Emitting inside viewModelScope means a slow collector suspends this coroutine, not the
        // caller.
        viewModelScope.launch {
            eventFlow.emit(mapEvent)
        }
    }


    // ---------- Callbacks ----------
    class HotelListCallback(private val model: MapViewModel) : ResultCallback<HotelListResponse> {
        /**
         * Applies the repository's reply on the main thread. As a nested class it reads and writes
         * the ViewModel's private state directly.
         */
        override fun <T> onSuccess(value: T) {
            model.scope.launch(Dispatchers.Main) {
                // The generic signature accepts any type, so a null value or anything that is not
                // a HotelListResponse is ignored.
                if (value == null || value !is HotelListResponse) return@launch
                if (model.netState.value == false) model.hotelResponse = value
                Logger.log("hotelList = $value")

                val hotels = value.results
                // Providers are replaced only for the first page, and a null list becomes an empty
                // one.
                if (model.pageIndex == 0) model.providers.value = value.providers ?: emptyList()

                // An empty later page changes nothing.
                if (hotels.isNullOrEmpty()) {
                    if (model.pageIndex == 0) {
                        // Only an explicit false means the search is still running. True or null
                        // counts as finished, and an empty finished first page sets the results to
                        // null.
                        if (value.isComplete == false) {
                            // Search still running: request the same page again
                            model.mainHandler.postDelayed({
                                model.hotelListing()
                            }, 1000)
                        } else {
                            Logger.log("hotelList = hasresult 1")
                            model.hotelResults.value = null
                        }
                    }
                    return@launch
                }

                if (model.pageIndex == 0) {
                    model.hotelResults.value = hotels

                } else {
                    // Later pages are appended to the stored list in place. Assigning that same
                    // list back is what notifies observers of the new hotels.
                    val current = model.hotelResults.value as ArrayList<ResultModel>
                    current.addAll(hotels)
                    model.hotelResults.value = current

                }
            }
        }

        override fun onError(errorCode: Int, errorMessage: String) {
            // Errors leave results and providers as they were and are reported through lastError.
            model.scope.launch(Dispatchers.Main) {
                // Results and providers are left untouched, so the screen keeps what it already
                // shows alongside the error message.
                model.lastError.value = errorMessage
            }
        }
    }
}
