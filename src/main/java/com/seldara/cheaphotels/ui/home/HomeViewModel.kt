/*
 * Backs the home screen: it seeds the stay dates in preferences, turns stored preferences into
 * display text for dates and destination, loads ads, and turns item clicks into one-shot
 * navigation events. Screens observe the LiveData fields for text, loading state and ads, and
 * collect selectedEvents for navigation. Search parameters live in AppPreferences, so refreshAds
 * and the search click read them back from there instead of holding them here. Ad requests run on
 * a separate IO scope, while preference writes and event emission use viewModelScope.
 */
package com.seldara.cheaphotels.ui.home

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldara.cheaphotels.R
import com.seldara.cheaphotels.db.HotelDatabase
import com.seldara.cheaphotels.model.AdsData
import com.seldara.cheaphotels.model.SelectedDateModel
import com.seldara.cheaphotels.network.RetrofitRepository
import com.mixpanel.android.mpmetrics.MixpanelAPI
import events.HomeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import prefs.AppPreferences
import util.Logger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class HomeViewModel(
    private val application: Application,
    private val repository: RetrofitRepository,
    private val preferences: AppPreferences,
    database: HotelDatabase,
    private val mixpanel: MixpanelAPI
) : ViewModel() {

    /**
     * Ad requests run on this IO-dispatcher scope rather than on viewModelScope; it is cancelled
     * in onCleared.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.IO)
    /**
     * With no replay, an event emitted while no collector is active is not kept for later
     * collectors.
     */
    val eventFlow = MutableSharedFlow<HomeEvent>()
    val selectedEvents = eventFlow.asSharedFlow()
    val titleText = MutableLiveData<String>()
    val dateText = MutableLiveData<String>()
    val destinationText = MutableLiveData<String>()
    val isLoading = MutableLiveData<Boolean>()
    val adsList = MutableLiveData<List<AdsData>>()
    /**
     * Same LiveData instance as adsList, so posting to either updates both.
     */
    val ads = adsList
    val hotelDao = database.hotelDao()

    init {
        // Seeds a one-night stay from today to tomorrow, both as yyyy-MM-dd, the format refreshAds
        // parses.
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

        val startDate = dateFormat.format(calendar.time)
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        val endDate = dateFormat.format(calendar.time)
        val selectedDate = SelectedDateModel(startDate, endDate)
        viewModelScope.launch { preferences.setSelectedDate(selectedDate) }
        // Fills dateText, destinationText and ads from the current preferences.
        refreshAds()
        isLoading.postValue(false)
    }

    // 1 = search, 2 = calendar, 3 = guests, 4 = start the search
    fun onItemClicked(id: Int) {
        when (id) {
            1 -> selectedEvent(HomeEvent.SEARCH_PAGE)
            2 -> selectedEvent(HomeEvent.CALENDAR_PAGE)
            3 -> selectedEvent(HomeEvent.GUEST_PAGE)
            4 -> {
                // A search needs either a chosen destination or stored coordinates; with neither,
                // only the error event is emitted and nothing is tracked.
                if (preferences.getSelectedDestination() == null && preferences.getLatLng().isEmpty()) {
                    selectedEvent(HomeEvent.DESTINATION_ERROR)
                } else {
                    viewModelScope.launch {
                        // Resets the stored search page to 0 for the new search.
                        preferences.setSearchPage(0)
                    }
                    selectedEvent(HomeEvent.SEARCH_LISTING)
                    val guestsList = preferences.getGuests()
                    val selectedDestination = preferences.getSelectedDestination()
                    val latLng = preferences.getLatLng()
                    val selectedDate = preferences.getSelectedDate()
                    var numAdults = 1
                    var numChildren = 0

                    // Guests are summed over all entries, so entries of 2 adults with 1 child and
                    // 1 adult give 3 adults, 1 child and a Guest value of "4". With no entries,
                    // the defaults of 1 adult and 0 children stay.
                    if (guestsList.isNotEmpty()) {
                        numAdults = guestsList.sumOf { it.adults }
                        numChildren = guestsList.sumOf { it.children }
                    }
                    try {
                        mixpanel.track("Clicked search", JSONObject().apply {
                            put(
                                "Destination",
                                selectedDestination?.k ?: "latlon:$latLng"
                            )
                            put(
                                "Date",
                                "${selectedDate?.startDate ?: ""}-${selectedDate?.endDate ?: ""}"
                            )
                            put("Guest", "${numAdults + numChildren}")
                        })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    fun selectedEvent(event: HomeEvent) {
        viewModelScope.launch {
            eventFlow.emit(event)
        }
    }

    /**
     * Posts fresh date and destination text on the calling thread through postValue, then starts a
     * new ad request on the IO scope each time it is called.
     */
    fun refreshAds() {
        val selectedDate = preferences.getSelectedDate()
        val context: Context = application
        if (selectedDate != null) {
            // A stored model missing its start or end falls back to today or tomorrow, the same
            // defaults init seeds.
            val startDateStr = selectedDate.startDate ?: run {
                val calendar = Calendar.getInstance()
                SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.time)
            }
            val endDateStr = selectedDate.endDate ?: run {
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DAY_OF_YEAR, 1)
                SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.time)
            }

            val inputDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            // Display text shows the day and short month name in the device locale.
            val outputDate = SimpleDateFormat("dd MMM", Locale.getDefault())

            try {
                val inputDate1 = inputDate.parse(startDateStr) ?: Date()
                val inputDate2 = inputDate.parse(endDateStr) ?: Date()
                // Whole days between the two dates, rounded: dates two days apart give
                // 172,800,000 / 86,400,000 = 2, and a daylight-saving hour short still gives 2.
                val nightsCount = Math.round((inputDate2.time - inputDate1.time) / (1000.0 * 60 * 60 * 24)).toInt()
                val nightsText = context.getString(R.string.nights)
                val nightText = context.getString(R.string.night)
                // Only exactly one night uses the singular string; 0 or more than one uses the
                // plural.
                val dateString = if (nightsCount == 1) {
                    "${outputDate.format(inputDate1)} - ${outputDate.format(inputDate2)} ($nightsCount ${nightText})"
                } else {
                    "${outputDate.format(inputDate1)} - ${outputDate.format(inputDate2)} ($nightsCount $nightsText)"
                }
                dateText.postValue(dateString)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val selectedDestination = preferences.getSelectedDestination()
        if (selectedDestination != null) {
            Logger.log("selectedDestination = $selectedDestination")
            // The first entry of p, when present, follows the name after a comma, so n "Lisbon"
            // with p starting "Portugal" shows "Lisbon, Portugal"; a null or empty p shows the
            // name alone.
            val region = if (selectedDestination.p.isNullOrEmpty()) {
                ""
            } else {
                ", ${selectedDestination.p?.first()}"
            }
            destinationText.postValue("${selectedDestination.n}$region")
        } else {
            val latLng = preferences.getLatLng()
            // Coordinates without a named destination show the around-me string; with neither, the
            // text is cleared.
            if (latLng.isNotEmpty()) {
                destinationText.postValue(context.getString(R.string.around_me))
            } else {
                destinationText.postValue("")
            }
        }
        val label = preferences.getLabel()
        val region = preferences.getRegion()
        // The country code defaults to "us" when no region is stored.
        val countryCode = region?.countryCode ?: "us"
        val url =
            "https://api.travel-app.example/api/v1/ads/session?label=$label&countryCode=$countryCode"
        scope.launch {
            val adsData = repository.getAds(url)
            // A null result posts nothing, so the previous ad list stays visible.
            adsData?.let {
                adsList.postValue(it)
            }
        }
    }

    override fun onCleared() {
        // Stops any ad request still running, because this scope is not tied to viewModelScope.
        scope.cancel()
        super.onCleared()
    }
}
