/*
 * Turns a successful ads-session reply into a flight-ad request. It runs on the main dispatcher,
 * reads the session id, and builds passenger and cabin lists from the view model's current search
 * state. It then launches loadFlightList on the view model's scope. It reads flightUser,
 * cabinClass, flightModel and preferences from the view model but writes none of them, so these
 * must be set before getAdsSessionId leads to this callback.
 */
package com.seldara.cheaphotels.ui.flight

import ae.p
import com.seldara.cheaphotels.model.FlightAdInputData
import com.seldara.cheaphotels.model.AirportInput
import com.seldara.cheaphotels.model.SessionResponse
import com.seldara.cheaphotels.network.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pe.a_2

class AdsSessionCallback(
    private val viewModel: FlightViewModel
) : ResultCallback<SessionResponse> {

    override fun onError(errorCode: Int, errorMessage: String) {
        // Errors are ignored; the coroutine does nothing.
        viewModel.scope.launch(Dispatchers.Main) {
        }
    }

    override fun <T> onSuccess(response: T) {
        viewModel.scope.launch(Dispatchers.Main) {
            // Only a SessionResponse is handled; any other type of response is dropped with no
            // effect.
            if (response is SessionResponse) {
                val sessionAdsResponse: SessionResponse = response as SessionResponse
                val sessionIdAds = sessionAdsResponse.sid
                a_2.a("sessionIdAds=$sessionIdAds")
                val listOfPassenger: MutableList<String> = ArrayList()
                var adult = viewModel.flightUser?.adult
                var child = viewModel.flightUser?.children
                var infant = viewModel.flightUser?.infants
                // Missing counts default to one adult, no child and no infant, so a search with no
                // user data still lists "adult".
                if (adult == null) {
                    adult = 1
                }
                if (child == null) {
                    child = 0
                }
                if (infant == null) {
                    infant = 0
                }
                // Each category is added once if its count is above zero, and the counts
                // themselves are not sent: 2 adults, 0 children and 1 infant give ["adult",
                // "seatInfant"].
                if (adult > 0) {
                    listOfPassenger.add("adult")
                }
                if (child > 0) {
                    listOfPassenger.add("child")
                }
                if (infant > 0) {
                    listOfPassenger.add("seatInfant")
                }
                // Indices 0 to 3 map to economy through first; any other value keeps the "economy"
                // default.
                var cabinClass: String? = "economy"
                when (viewModel.cabinClass) {
                    0 -> {
                        cabinClass = "economy"
                    }

                    1 -> {
                        cabinClass = "premiumEconomy"
                    }

                    2 -> {
                        cabinClass = "business"
                    }

                    3 -> {
                        cabinClass = "first"
                    }

                }
                val listOfAirport: MutableList<AirportInput> = ArrayList()
                // Missing origin or destination codes become empty strings, while a missing date
                // stays null.
                val fromCity = viewModel.flightModel?.from?.apicode?.let { p.f1(3, it) } ?: ""
                val toCity = viewModel.flightModel?.to?.apicode?.let { p.f1(3, it) } ?: ""
                val date = viewModel.flightModel?.date?.startDate
                listOfAirport.add(
                    AirportInput(
                        fromCity,
                        toCity,
                        date
                    )
                )
                val data = FlightAdInputData(listOfAirport, listOfPassenger, cabinClass)
                val region = viewModel.preferences.getRegion()
                // Unlike the session request, a missing region sends an empty countryCode here
                // rather than "us".
                val countryCode = region?.countryCode ?: ""
                val requestUrl =
                    "https://api.travelads.example/api/ads/flight/list?_sid_=$sessionIdAds&countryCode=$countryCode"
                // This is launched without a dispatcher, so it takes the scope's IO default and
                // leaves Main; cancelling the view model's job stops it.
                viewModel.scope.launch {
                    loadFlightList(viewModel, requestUrl, data)
                }
            }
        }
    }

}
