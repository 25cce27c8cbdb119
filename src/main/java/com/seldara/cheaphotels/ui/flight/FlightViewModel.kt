/*
 * Holds the flight screen's search state and drives UI events and the ads lookup. onEventSelected
 * maps an integer index to a FlightEvent and emits it on viewModelScope. getAdsSessionId requests
 * a session and hands the reply to AdsSessionCallback. Background work runs on scope, a custom IO
 * scope tied to job, which onCleared cancels. The callback reads flightUser, flightModel,
 * cabinClass and preferences from here, so those should be filled before the lookup starts.
 */
package com.seldara.cheaphotels.ui.flight

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bc.c_2
import com.seldara.cheaphotels.model.AdsData
import com.seldara.cheaphotels.model.FlightModel
import com.seldara.cheaphotels.model.FlightUser
import com.seldara.cheaphotels.network.RetrofitRepository
import ee.g_2
import events.FlightEvent
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import prefs.AppPreferences
import s5.a_2

class FlightViewModel(
    application: Application,
    val retrofitRepository: RetrofitRepository,
    val preferences: AppPreferences,
    mixpanelAPI: MixpanelAPI
) : ViewModel() {

    var isLoaded = false
    var flightUser: FlightUser? = null
    var flightModel: FlightModel? = null
    /**
     * Cabin index read by AdsSessionCallback: 0 economy, 1 premiumEconomy, 2 business, 3 first.
     */
    var cabinClass: Int = 0

    private val job: Job = c_2.a()
    /**
     * Combining job with Dispatchers.IO makes coroutines launched here default to IO and all end
     * when job is cancelled.
     */
    val scope: CoroutineScope = CoroutineScope(job + Dispatchers.IO)
    val selectedEventFlow = a_2.d()
    val selectedEvents = g_2(selectedEventFlow)
    val selectedTab = MutableLiveData<Int>()

    val adsData = MutableLiveData<List<AdsData>?>()
    /**
     * This is a second reference to the same object as adsData, not a copy.
     */
    val adsDataLive: MutableLiveData<List<AdsData>?> = adsData


    init {
        selectedTab.k(0)
        selectedTab.k(0)

        try {
            val flightJsonObject = JSONObject()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

    }


    /**
     * Cancelling job stops every coroutine on scope, including ad loads started from
     * AdsSessionCallback.
     */
    override fun onCleared() {
        job.cancel(null)
    }


    fun onEventSelected(eventIndex: Int) {
        // Indices 1 to 11 map to FlightEvent values; any other index emits nothing.
        when (eventIndex) {
            1 -> {
                emitEvent(FlightEvent.SWAP)
            }

            2 -> {
                emitEvent(FlightEvent.FROMDATE)
            }

            3 -> {

                emitEvent(FlightEvent.TODATE)
            }

            4 -> {
                emitEvent(FlightEvent.USER)
            }

            5 -> {
                emitEvent(FlightEvent.CLASS)
            }

            6 -> {
                emitEvent(FlightEvent.FROMPLACE)
            }

            7 -> {
                emitEvent(FlightEvent.TOPLACE)
            }

            8 -> {
                emitEvent(FlightEvent.BROWSER)
            }

            9 -> {
                emitEvent(FlightEvent.REFRESH)
            }

            10 -> {
                emitEvent(FlightEvent.CAR)
            }

            11 -> {
                emitEvent(FlightEvent.HOTEL)
            }


        }
    }

     fun getAdsSessionId() {
        adsData.k(null)
        val token: String = preferences.getLabel()
        val region = preferences.getRegion()
        // A missing region falls back to "us" for the session request.
        val countryCode = region?.countryCode ?: "us"
        val requestUrl =
            "https://api.travelads.example/api/ads/session?label=$token&countryCode=$countryCode"
        scope.launch {
            // AdsSessionCallback handles the reply and issues the second request, for the flight
            // ads themselves.
            retrofitRepository.getAdsFlightSession(requestUrl, AdsSessionCallback(this@FlightViewModel))
        }
    }


    fun emitEvent(event: FlightEvent) {
        // Events are emitted on viewModelScope rather than scope, so cancelling job does not
        // affect them.
        viewModelScope.launch {
            selectedEventFlow.emit(event)
        }
    }


}
