/*
 * Sends hotel search requests, plain or filtered, through Retrofit's asynchronous enqueue and
 * reports each outcome on the default EventBus. A page with results is posted as the
 * HotelJsonResponse itself, and every other outcome is posted as a ResponseEvent with a string
 * key. The public getHotels overloads pick the endpoint, and each fetch function combines
 * preference values with the SessionManager's search fields. An empty page that is not marked
 * complete goes to retryApi, which sends the same request again through getHotels and tracks
 * attempts in count. Because count changes inside callbacks, its value is only meaningful once a
 * response arrives.
 */
package com.app.hotelbooking.phasetwo.hotels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.hotelbooking.R
import com.app.hotelbooking.appconfig.AppController
import com.app.hotelbooking.helperclass.SessionManager
import com.app.hotelbooking.phasetwo.models.HotelJsonResponse
import com.app.hotelbooking.phasetwo.models.ResponseEvent
import com.app.hotelbooking.phasetwo.models.filter.FilterSearchItem
import com.app.hotelbooking.phasetwo.util.Pref
import com.app.hotelbooking.phasetwo.util.Util
import com.app.hotelbooking.phasetwo.webService.WebHandler
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HotelListViewModel : ViewModel() {
    /**
     * Counts retries after empty, incomplete pages. It is shared by plain and filtered searches,
     * and reset when results arrive, when retries run out or when a complete empty page arrives.
     */
    var count = 0

    var hotelListLiveData: MutableLiveData<HotelJsonResponse> = MutableLiveData()
    /**
     * Runs a plain search with showAll false.
     */
    fun getHotels(
        data: SessionManager?,
        sortField: String,
        pageIndex: Int
    ) {
        fetchApi(data, sortField, pageIndex, false)
    }

    /**
     * Runs a filtered search. retryApi also takes this path whenever it was given a
     * FilterSearchItem.
     */
    fun getHotels(
        data: SessionManager?,
        sortField: String,
        pageIndex: Int,
        filterSearchItem: FilterSearchItem
    ) {
        fetchFilterApi(data, sortField, pageIndex, false, filterSearchItem)
    }

    /**
     * Same flow as fetchApi, except that the request goes to the filter endpoint and carries the
     * filterSearchItem.
     */
    private fun fetchFilterApi(
        data: SessionManager?,
        sortField: String,
        pageIndex: Int,
        showAll: Boolean,
        filterSearchItem: FilterSearchItem
    ) {
        // The session id falls back to a fixed default when none is stored, while the search key
        // is read with no default.
        val sessionId: String = Pref.getPref("session_id", "session12345")
        val webHandler = WebHandler()
        val searchKey: String = Pref.getPref("search_key")
        // A null SessionManager throws here, before any request is built.
        val entityKey: String = data!!.entityKey
        val startDate: String = data.startDate
        val endDate: String = data.endDate
        val language: String = data.language
        val currency: String = data.currency
        val hotelsList =
            webHandler.getFilterHotelsList(
                entityKey, startDate, endDate, searchKey, sessionId, sortField, language, currency, pageIndex, filterSearchItem
            )
        // If the handler returns no call, nothing is enqueued and no event is posted for this
        // search.
        hotelsList?.enqueue(object : Callback<HotelJsonResponse?> {
            override fun onResponse(call: Call<HotelJsonResponse?>, response: Response<HotelJsonResponse?>) {
                // Only 400 and 200 are handled by name. Any other status, for example 500, posts
                // "error" with a connection toast.
                if (response.code() == 400) {
                    EventBus.getDefault().post(ResponseEvent("bad_request"))
                    Util.showToastShort(AppController.getInstance().getString(R.string.booking_error_msg))
                } else if (response.code() == 200) {
                    val dataResponse = response.body()
                    // A non-empty page ends any retry sequence. The currency code is saved before
                    // the response is posted, so subscribers can already read the symbol.
                    if (dataResponse != null && !dataResponse.results.isEmpty()) {
                        count = 0
                        Util.saveCurrencySymbol(dataResponse.currencyCode)
                        EventBus.getDefault().post(dataResponse)
                    } else if (dataResponse != null && !dataResponse.isComplete) {
                        retryApi(data, sortField, pageIndex, filterSearchItem = filterSearchItem)
                    } else {
                        count = 0
                        EventBus.getDefault().post(ResponseEvent("no_hotels_found"))
                    }
                } else {
                    EventBus.getDefault().post(ResponseEvent("error"))
                    Util.showToastShort(AppController.getInstance().getString(R.string.connection_error_msg))
                }
            }

            // A transport failure posts "failure" with no retry and leaves count unchanged.
            override fun onFailure(call: Call<HotelJsonResponse?>, t: Throwable) {
                EventBus.getDefault().post(ResponseEvent("failure"))
                Util.showToastShort(AppController.getInstance().getString(R.string.network_error_msg))
            }
        })
    }

    /**
     * Calls the plain endpoint and passes showAll through, so a retry keeps the caller's showAll
     * choice.
     */
    private fun fetchApi(
        data: SessionManager?,
        sortField: String,
        pageIndex: Int,
        showAll: Boolean
    ) {
        val sessionId: String = Pref.getPref("session_id", "session12345")
        val webHandler = WebHandler()
        val searchKey: String = Pref.getPref("search_key")
        val entityKey: String = data!!.entityKey
        val startDate: String = data.startDate
        val endDate: String = data.endDate
        val language: String = data.language
        val currency: String = data.currency
        val hotelsList =
            webHandler.getHotelsList(
                entityKey, startDate, endDate, searchKey, sessionId, sortField, language, currency, pageIndex, showAll
            )
        hotelsList?.enqueue(object : Callback<HotelJsonResponse?> {
            override fun onResponse(call: Call<HotelJsonResponse?>, response: Response<HotelJsonResponse?>) {
                if (response.code() == 400) {
                    EventBus.getDefault().post(ResponseEvent("bad_request"))
                    Util.showToastShort(AppController.getInstance().getString(R.string.booking_error_msg))
                } else if (response.code() == 200) {
                    val dataResponse = response.body()
                    if (dataResponse != null && !dataResponse.results.isEmpty()) {
                        count = 0
                        Util.saveCurrencySymbol(dataResponse.currencyCode)
                        EventBus.getDefault().post(dataResponse)
                    } else if (dataResponse != null && !dataResponse.isComplete) {
                        // No filter is passed here, so retryApi goes back through the showAll
                        // overload of getHotels.
                        retryApi(data, sortField, pageIndex, showAll)
                    } else {
                        count = 0
                        EventBus.getDefault().post(ResponseEvent("no_hotels_found"))
                    }
                } else {
                    EventBus.getDefault().post(ResponseEvent("error"))
                    Util.showToastShort(AppController.getInstance().getString(R.string.connection_error_msg))
                }
            }

            override fun onFailure(call: Call<HotelJsonResponse?>, t: Throwable) {
                EventBus.getDefault().post(ResponseEvent("failure"))
                Util.showToastShort(AppController.getInstance().getString(R.string.network_error_msg))
            }
        })
    }

    /**
     * This is the overload retryApi uses for plain searches, which is how a retry keeps its
     * showAll value.
     */
    fun getHotels(
        data: SessionManager?,
        sortField: String,
        pageIndex: Int,
        showAll: Boolean
    ) {
        fetchApi(data, sortField, pageIndex, showAll)
    }

    // Retries the same search, with its filter or showAll, up to two times before reporting no
    // results.
    fun retryApi(
        data: SessionManager,
        sortField: String,
        pageIndex: Int,
        showAll: Boolean = false,
        filterSearchItem: FilterSearchItem? = null
    ) {
        // Example: count starts at 0, and each reply is empty and incomplete. The first retry sets
        // count to 1 and the second sets it to 2. The third such reply finds count not below 2, so
        // three requests are made in total before "no_hotels_found" is posted.
        if (count < 2) {
            ++count
            if (filterSearchItem != null) getHotels(data, sortField, pageIndex, filterSearchItem)
            else getHotels(data, sortField, pageIndex, showAll)
        } else {
            // Resetting count here lets the next search start with a fresh set of retries.
            count = 0
            EventBus.getDefault().post(ResponseEvent("no_hotels_found"))
        }
    }
}
