/*
 * Requests hotel details for an href through WebHandler and reports the outcome on the default
 * EventBus instead of returning it. Full results are posted as the JsonHotelDetails itself. HTTP
 * 400, other non-200 codes and transport failures post a ResponseEvent tagged bad_request, error
 * or failure, each with a matching toast. A 200 reply with no usable results goes to retryApi,
 * which calls getHotelDetails again while count allows.
 */
package com.app.hotelbooking.phasetwo.hotelDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.hotelbooking.R
import com.app.hotelbooking.appconfig.AppController
import com.app.hotelbooking.phasetwo.models.ResponseEvent
import com.app.hotelbooking.phasetwo.models.hotelDetails.JsonHotelDetails
import com.app.hotelbooking.phasetwo.util.Util
import com.app.hotelbooking.phasetwo.webService.WebHandler

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HotelDetailsViewModel : ViewModel() {

    val hotelDetailLiveData = MutableLiveData<JsonHotelDetails>()
    /**
     * Retry counter for empty results, shared by every call on this ViewModel; it is reset when
     * details arrive and in retryApi when the retries run out.
     */
    var count = 0




    private val mutableSelectedItem = MutableLiveData<Boolean>()

    val selectedItem: LiveData<Boolean>
        get() = mutableSelectedItem

    fun selectItem(item: Boolean) {
        mutableSelectedItem.value = item
    }

    fun getHotelDetails(href: String) {
        val webHandler = WebHandler()
        // When the handler returns null, nothing is enqueued and no event or toast follows.
        val call = webHandler.getHotelDetails(href)
        call?.enqueue(object : Callback<JsonHotelDetails?> {
            override fun onResponse(
                call: Call<JsonHotelDetails?>,
                response: Response<JsonHotelDetails?>
            ) {
                if (response.code() == 400) {
                    EventBus.getDefault().post(ResponseEvent("bad_request"))
                    Util.showToastShort(AppController.getInstance().getString(R.string.booking_error_msg))
                } else if (response.code() == 200) {
                    val details = response.body()
                    // A null body and an empty result list are handled alike, as a reason to retry
                    // rather than an error.
                    if (details == null || details.results.isEmpty()) {
                        retryApi(href )
                    } else {
                        // Reset on success so the next href starts with the full retry allowance.
                        count = 0
                        EventBus.getDefault().post(details)
                    }
                } else {
                    EventBus.getDefault().post(ResponseEvent("error"))
                    Util.showToastShort(AppController.getInstance().getString(R.string.connection_error_msg))
                }
            }

            override fun onFailure(call: Call<JsonHotelDetails?>, t: Throwable) {
                EventBus.getDefault().post(ResponseEvent("failure"))
                Util.showToastShort(AppController.getInstance().getString(R.string.network_error_msg))
            }
        })

    }

    fun retryApi(url: String) {
        // Example: three empty replies in a row move count from 0 to 1 and then to 2 on the first
        // two. The third finds 2, resets it and shows the toast, so one href gets at most three
        // requests.
        if (count < 2) {
            count++
            getHotelDetails(url)
        } else {
            count = 0
            Util.showToastShort(AppController.getInstance().getString(R.string.unable_to_fetch))
        }

    }
}
