/*
 * Holds the profile screen's state and turns its menu clicks into navigation events. Distance
 * unit, country name, currency code and a login flag live in LiveData fields, filled from
 * AppPreferences on construction and again whenever refreshSettings is called. A click arrives as
 * an integer position in onMenuItemSelected, which maps it to a ProfileMenuEvent. That event goes
 * through the private selectedEvents and is read through selectedEventsFlow. Most positions also
 * send a Mixpanel tracking event.
 */
package com.seldara.cheaphotels.ui.profile

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import prefs.AppPreferences

import com.seldara.cheaphotels.R

import ee.g_2

import events.ProfileMenuEvent

import com.mixpanel.android.mpmetrics.MixpanelAPI

import kotlinx.coroutines.launch

import org.json.JSONObject

import s5.a_2

class ProfileViewModel(val application: Application, val preferences: AppPreferences, val mixpanelAPI: MixpanelAPI) : ViewModel() {

    /**
     * Only selectEvent writes here; other code reads the events through selectedEventsFlow.
     */
    private val selectedEvents = a_2.d<ProfileMenuEvent>()
    val selectedEventsFlow = g_2(selectedEvents)

    val distanceUnit: MutableLiveData<String> = MutableLiveData()
    val countryName: MutableLiveData<String> = MutableLiveData()
    val currencyCode: MutableLiveData<String> = MutableLiveData()
    val isLoggedIn: MutableLiveData<Boolean> = MutableLiveData()

    init {
        // The login flag starts false, and the settings are loaded once right away.
        isLoggedIn.k(false)
        refreshSettings()
        try {
            val props = JSONObject()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Public so callers can reload the fields after the stored preferences change.
     */
    fun refreshSettings() {
        var unit = preferences.getDistanceUnit()
        // Fall back to kilometres when no unit has been stored yet
        if (unit == "") {
            unit = application.getString(R.string.km)
        }
        distanceUnit.k(unit)

        val region = preferences.getRegion()
        // If no region is stored, country name and currency code are both set to an empty string
        // rather than keeping any earlier value.
        countryName.k(region?.countryName ?: "")

        val currency = preferences.getRegion()
        currencyCode.k(currency?.currencyCode ?: "")
    }

    // Maps a profile menu position to its navigation event and tracks the click
    fun onMenuItemSelected(item: Int) {
        // Positions 1 to 10 each map to one event, and any other number does nothing. Positions 1
        // (login), 4 (unit) and 10 (logout) emit without tracking. For example, 3 emits CURRENCY
        // and then tracks "Clicked Currency".
        when (item) {
            1 -> selectEvent(ProfileMenuEvent.LOGIN)
            2 -> {
                selectEvent(ProfileMenuEvent.LANGUAGE)
                // The event is launched before tracking, and tracking exceptions are caught and
                // printed, so a tracking error cannot stop navigation.
                try {
                    val props = JSONObject()
                    mixpanelAPI.track("Clicked Region", props)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            3 -> {
                selectEvent(ProfileMenuEvent.CURRENCY)
                try {
                    val props = JSONObject()
                    mixpanelAPI.track("Clicked Currency", props)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            4 -> selectEvent(ProfileMenuEvent.KMMILE)
            5 -> {
                selectEvent(ProfileMenuEvent.CONTACT)
                try {
                    mixpanelAPI.track("Clicked Contact us", JSONObject())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            6 -> {
                selectEvent(ProfileMenuEvent.PRIVACY)
                try {
                    mixpanelAPI.track("Clicked Privacy Policy", JSONObject())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            7 -> {
                selectEvent(ProfileMenuEvent.ABOUT)
                try {
                    mixpanelAPI.track("Clicked About Us", JSONObject())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            8 -> {
                selectEvent(ProfileMenuEvent.REQUEST)
                try {
                    mixpanelAPI.track("Clicked Request a Feature", JSONObject())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            9 -> {
                selectEvent(ProfileMenuEvent.RATE)
                try {
                    mixpanelAPI.track("Clicked Rate our App", JSONObject())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            10 -> selectEvent(ProfileMenuEvent.LOGOUT)
        }
    }

    private fun selectEvent(event: ProfileMenuEvent) {
        // Launching in viewModelScope lets non-suspending callers send events and ties the
        // coroutine to this ViewModel's lifetime.
        viewModelScope.launch {
            selectedEvents.emit(event)
        }
    }
}
