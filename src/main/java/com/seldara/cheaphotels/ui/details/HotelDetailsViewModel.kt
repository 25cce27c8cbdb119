/*
 * Backs a hotel details screen by fetching one hotel's details over the network and publishing the
 * pieces as LiveData for the UI. getDetails rewrites the hotel's href, starts the request on a
 * private IO scope, and writes the details, results, cheapest result, price text, logo and feature
 * lists back on the main thread. A response that is not marked complete causes the same hotel to
 * be requested again. refreshSearch needs getDetails to have run first, because it rewrites the
 * stored hotel's href from the saved dates and guests and then requests again. Numeric UI action
 * ids become DetailsEvent values on a shared flow.
 */
package com.seldara.cheaphotels.ui.details

import android.app.Application
import android.net.Uri
import android.net.UrlQuerySanitizer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope as lifecycleViewModelScope
import com.seldara.cheaphotels.R
import com.seldara.cheaphotels.db.HotelDatabase
import com.seldara.cheaphotels.model.HotelDetailsResponse
import com.seldara.cheaphotels.model.ProviderModel
import com.seldara.cheaphotels.model.ResultModel
import com.seldara.cheaphotels.model.ResultModel2
import com.seldara.cheaphotels.network.ResultCallback
import com.seldara.cheaphotels.network.RetrofitRepository
import com.mixpanel.android.mpmetrics.MixpanelAPI
import events.DetailsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import util.Logger
import prefs.AppPreferences
import java.util.Currency

class HotelDetailsViewModel(
    private val application: Application,
    private val repository: RetrofitRepository,
    private val preferences: AppPreferences,
    hotelDatabase: HotelDatabase,
    private val mixpanelApi: MixpanelAPI,
) : ViewModel() {

    /**
     * The scope is cancelled in onCleared. Its default dispatcher is IO, so every LiveData write
     * inside it goes through launch(Dispatchers.Main).
     */
    private val viewModelJob = Job()
    private val viewModelScope = CoroutineScope(viewModelJob + Dispatchers.IO)

    /**
     * There is no replay, so an event emitted while nothing collects is not delivered later.
     */
    private val eventFlow = MutableSharedFlow<DetailsEvent>()
    val selectedEventState = eventFlow.asSharedFlow()

    override fun onCleared() {
        viewModelJob.cancel()
    }

    private val _detailsData = MutableLiveData<HotelDetailsResponse>()
    /**
     * Holds the hotel last passed to getDetails; refreshSearch reads and rewrites its href.
     */
    private var currentModel: ResultModel? = null
    val detailsData: LiveData<HotelDetailsResponse> get() = _detailsData
    val searchDateText = MutableLiveData<String>()
    val guestsText = MutableLiveData<String>()
    val checkInText = MutableLiveData<String>()
    val checkOutText = MutableLiveData<String>()
    val roomsText = MutableLiveData<String>()
    val responseText = MutableLiveData<String>()
    val priceText = MutableLiveData<String>()
    val logoUrl = MutableLiveData<String>()
    private val _cheapestResultData = MutableLiveData<ResultModel2>()
    val cheapestResultData: LiveData<ResultModel2> get() = _cheapestResultData
    private val loadingData = MutableLiveData<Boolean>()
    private val errorMessageData = MutableLiveData<String>()
    fun getLoadingData(): LiveData<Boolean> = loadingData
    fun getErrorMessageData(): LiveData<String> = errorMessageData
    private val fetchCompleteData = MutableLiveData<Boolean>()
    fun getFetchCompleteData(): LiveData<Boolean> = fetchCompleteData
    private val resultsData = MutableLiveData<List<ResultModel2>>()
    fun getResultsData(): LiveData<List<ResultModel2>> = resultsData
    private var selectedStartDate = ""
    private var selectedEndDate = ""

    private val providersData = MutableLiveData<List<ProviderModel>>()
    private val generalFeaturesData = MutableLiveData<List<String>>()
    private val activityFeaturesData = MutableLiveData<List<String>>()
    fun getProvidersData(): LiveData<List<ProviderModel>> = providersData
    fun getGeneralFeaturesData(): LiveData<List<String>> = generalFeaturesData
    fun getActivityFeaturesData(): LiveData<List<String>> = activityFeaturesData

    val cacheDao = hotelDatabase.cacheDao()
    val searchDao = hotelDatabase.searchDao()
    init {

        // Seeding empty values gives observers a non-null list or string before the first response
        // arrives.
        resultsData.value = listOf()
        generalFeaturesData.value = listOf()
        activityFeaturesData.value = listOf()
        checkInText.value =""
        checkOutText.value =""
        roomsText.value =""
        responseText.value =""

    }

    fun getDetails(hotel: ResultModel?) {
        currentModel = hotel
        val hotelUrl = currentModel?.href ?: ""
        // Only a leading "http:" is upgraded; other schemes pass through unchanged.
        val modifiedUrl = hotelUrl.replaceFirst(Regex("^http:"), "https:")
        val uri = Uri.parse(modifiedUrl)
        // The query is rebuilt without clientIp. queryParameterNames holds distinct names and
        // getQueryParameter returns the first value, so a repeated parameter keeps only its first
        // value.
        val builder = uri.buildUpon().clearQuery()
        for (param in uri.queryParameterNames) {
            if (param != "clientIp") {
                builder.appendQueryParameter(param, uri.getQueryParameter(param))
            }
        }
        builder.scheme(uri.scheme)
        builder.authority(uri.authority)
        builder.path(uri.path)

        val hotelUrlFinal = builder.build().toString()
        Logger.log("detailsurl = $hotelUrlFinal")
        // setValue must run on the main thread, so getDetails must be called from it; the retry in
        // the success callback also runs on Main.
        loadingData.value = true

        viewModelScope.launch {
            repository.getHotelDetails(hotelUrlFinal, object : ResultCallback<HotelDetailsResponse> {
                override fun <T> onSuccess(result: T) {
                    // The callback may arrive on a background thread, so each update is posted to
                    // Main.
                    viewModelScope.launch(Dispatchers.Main) {
                        loadingData.value = false
                        // Results of any other type are ignored after loading is cleared.
                        if (result is HotelDetailsResponse) {
                            Logger.log("detailsurl = $result")
                            // isComplete is nullable, and only true publishes data; false or null
                            // falls through to another request.
                            if (result.isComplete == true) {
                                _detailsData.value = result
                                // The provider list is kept from the first response that sets it,
                                // so providerIndex values in later results index into that first
                                // list.
                                if(providersData.value.isNullOrEmpty()) {
                                    providersData.value = result.providers ?: listOf()
                                }
                                resultsData.value =result.results ?: listOf()

                                // A result flagged isCheapestRate wins. Otherwise the minimum
                                // totalRate wins, with a missing rate counted as 0. For example,
                                // rates 500, none and 300 select the one with no rate.
                                _cheapestResultData.value =
                                    result.results?.firstOrNull { it.isCheapestRate == true }
                                if (_cheapestResultData.value == null) {
                                    _cheapestResultData.value =
                                        result.results?.minByOrNull { it.totalRate?.toLong() ?: 0L }
                                }

                                // The price shows the list model's lowestRate, not a rate from the
                                // details results, and a missing rate shows as 1. The symbol comes
                                // from the region's currency code, or INR.
                                val currencyCode = preferences.getRegion()?.currencyCode ?: "INR"
                                val totalRate = currentModel?.lowestRate?.toLong() ?: 1
                                val currency = Currency.getInstance(currencyCode)
                                priceText.value = currency.symbol + totalRate
                                // With no cheapest result, the logo is taken from the first
                                // provider.
                                var providerIndex = _cheapestResultData.value?.providerIndex ?: 0
                                Logger.log("providersdetails = ${providersData.value?.size} == $providerIndex")
                                // An index beyond the provider list throws inside get, and the
                                // catch turns that into an empty logo.
                                logoUrl.value =  if(providersData.value.isNullOrEmpty()) "" else {
                                    try {
                                        providersData.value?.get(providerIndex)?.logo ?: ""
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        ""
                                    }
                                }

                                // When the summary is null or empty, the feature lists keep their
                                // previous values.
                                if (!result.featureSummary.isNullOrEmpty()) {

                                    // Names are matched case-sensitively. General and Services
                                    // merge into the general list, and Activities feed the
                                    // activity list.
                                    val generalFeature = result.featureSummary.firstOrNull { it.name.equals("General", ignoreCase = false) }
                                    val servicesFeature = result.featureSummary.firstOrNull { it.name.equals("Services", ignoreCase = false) }
                                    val activitiesFeature = result.featureSummary.firstOrNull { it.name.equals("Activities", ignoreCase = false) }

                                    // Parse comma-separated features into lists
                                    val generalList = mutableListOf<String>()
                                    val activitiesList = mutableListOf<String>()

                                    // "Wifi, Pool" becomes ["Wifi", "Pool"]; an empty description
                                    // yields one empty entry.
                                    generalFeature?.description?.split(",")?.map { it.trim() }?.let { generalList.addAll(it) }
                                    servicesFeature?.description?.split(",")?.map { it.trim() }?.let { generalList.addAll(it) }
                                    activitiesFeature?.description?.split(",")?.map { it.trim() }?.let { activitiesList.addAll(it) }

                                    generalFeaturesData.value = generalList
                                    activityFeaturesData.value = activitiesList
                                }
                            } else {
                                // Re-requests with the same hotel, which resets currentModel and
                                // sets loading to true again.
                                getDetails(hotel)
                            }
                        }
                    }
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    viewModelScope.launch(Dispatchers.Main) {
                        loadingData.value = false

                        // Only code 2 sets a message; other errors just clear the loading flag.
                        if (errorCode == 2) {
                            errorMessageData.value = application.getString(R.string.check_your_internet_connection_to_get_back_on_track)
                        }
                    }
                }
            })
        }
    }

    /**
     * Ids 1 to 10 map to events; any other id does nothing.
     */
    fun onActionClicked(itemId: Int) {
        when (itemId) {
            1 -> sendEvent(DetailsEvent.BACK)
            2 -> sendEvent(DetailsEvent.SHARE)
            3 -> sendEvent(DetailsEvent.SAVE)
            4 -> sendEvent(DetailsEvent.DATE)
            5 -> sendEvent(DetailsEvent.CHEAPEST)
            6 -> sendEvent(DetailsEvent.VIEWDEALS)
            7 -> sendEvent(DetailsEvent.GENERAL)
            8 -> sendEvent(DetailsEvent.ACTIVITY)
            9 -> sendEvent(DetailsEvent.DIRECTION)
            10 -> sendEvent(DetailsEvent.GALLERY)
        }
    }

    fun refreshSearch() {
        val hotelUrl = currentModel?.href ?: ""
        val selectedDate = preferences.getSelectedDate()
        val startDate = selectedDate?.startDate ?: ""
        val endDate = selectedDate?.endDate ?: ""
        // Reads the current checkin, checkout and rooms values from the href so that they can be
        // replaced as literal "name=value" text.
        val sanitizer = UrlQuerySanitizer(hotelUrl)
        val checkin = sanitizer.getValue("checkin")
        val checkout = sanitizer.getValue("checkout")
        val guestInfo = preferences.getGuests()

        // Each room is written as its adult count, then ":" and the comma-separated child ages
        // when it has children, with rooms joined by "|". For example, two adults with one child
        // aged 5 plus one adult gives "2:5|1". A child count above 3 writes only the ":".
        val guestsValue = buildString {
            guestInfo.forEach {
                append(it.adults)
                if (it.children != 0) {
                    append(":")
                    when (it.children) {
                        1 -> append(it.child1)
                        2 -> append("${it.child1},${it.child2}")
                        3 -> append("${it.child1},${it.child2},${it.child3}")
                    }
                }
                append("|")
            }
        }.dropLast(1).ifEmpty { "1" }

        val rooms = sanitizer.getValue("rooms")

        // Each replace changes only an exact textual match; when the text is absent, the URL keeps
        // the old value.
        val newUrl = hotelUrl
            .replace("checkin=$checkin", "checkin=$startDate")
            .replace("checkout=$checkout", "checkout=$endDate")
            .replace("rooms=$rooms", "rooms=$guestsValue")
            .replace("responseOptions=images%252Creviews%252CfeatureSummary%252Cfeatures%252Cplace%252Cchains%252CguestRatings%252Cfilter%252Ctoprates","responseOptions=images,reviews,featureSummary,features,place,")

        // Rewriting href on the shared model means later getDetails and refreshSearch calls start
        // from this URL.
        currentModel?.href = newUrl
        Logger.log("recallapi = $newUrl")
        getDetails(currentModel)
    }

    private fun sendEvent(event: DetailsEvent) {
        // Uses the androidx scope on Main rather than the private IO scope. emit suspends until
        // current collectors take the event.
        lifecycleViewModelScope.launch {
            eventFlow.emit(event)
        }
    }
}
