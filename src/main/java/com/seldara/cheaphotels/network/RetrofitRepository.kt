/*
 * Every remote request of the network layer runs through one shared pattern. It checks that the
 * active network has a cellular, Wi-Fi or Ethernet transport, calls the matching ApiService
 * method, and passes the reply to onResponseStatusReceived, which reports through a
 * ResultCallback. Failures use two codes: 2 when there is no usable network, when the server
 * answers with a non-success status (with a message taken from the error body), or when c_2.R
 * yields null; 1 when an exception escapes the call or a success reply has no body. While each
 * reply is handled, any set-cookie header carrying cluster is split and its matching pieces go to
 * preferences.V, so every processed response can update that stored value.
 */
package com.seldara.cheaphotels.network

import ae.k_2

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import b9.b_2

import bc.c_2

import com.seldara.cheaphotels.model.AdInputData
import com.seldara.cheaphotels.model.FlightAdInputData
import com.seldara.cheaphotels.model.AdsResponse
import com.seldara.cheaphotels.model.DestinationModel
import com.seldara.cheaphotels.model.EventData
import com.seldara.cheaphotels.model.FLIGHTLOCModel
import com.seldara.cheaphotels.model.HotelDetailsResponse
import com.seldara.cheaphotels.model.HotelListResponse
import com.seldara.cheaphotels.model.IPAPIResponse
import com.seldara.cheaphotels.model.LocationListModel
import com.seldara.cheaphotels.model.SessionResponse

import retrofit2.Response

import org.json.JSONException
import org.json.JSONObject

import pe.a_2

/**
 * Holds the Application used to reach ConnectivityManager, the ApiService whose suspend methods
 * perform the requests, and the b_2 instance whose V method receives cookie pieces. Every public
 * method is a suspend function, so it must be called from a coroutine, and it returns Unit, so
 * results arrive only through the callback.
 */
class RetrofitRepository(
    val application: Application,
    val retrofitService: ApiService,
    val preferences: b_2
) {

    /**
     * Unlike the other methods, it builds its own URL from four values instead of taking one. Each
     * value is inserted exactly as given, so a search such as New York goes out with its space
     * unchanged; callers pass text that is already encoded for a query string.
     */
    suspend fun getLocationList(
        service:String,
        languageCode: String,
        search: String,
        countryCode: String,
        callback: ResultCallback<List<LocationListModel>>
    ) {
        // The whole check-and-call sequence runs in the block given to c_2.R. return@R leaves only
        // that block, so the null test after it still runs.
        val data = c_2.R {

            // When there is no active network, activeNetwork is null and getNetworkCapabilities
            // returns null, which leads to the else branch below.
            val connectivityManager =
                application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

            // Only the transport type is tested, not whether the network actually reaches the
            // internet. A network with none of the three transports, for example one with only a
            // Bluetooth transport, leaves this false. Every branch sets the same flag, so the
            // order of the when branches does not change the outcome.
            var checkInternet = false
            if (capabilities != null) {
                when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        checkInternet = true
                    }
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        checkInternet = true
                    }
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                        checkInternet = true
                    }
                }
            } else {
                // No capabilities means no active network, so the request is skipped and code 2 is
                // sent with an empty message.
                callback.onError(2, "")
                return@R
            }

            // A network whose transports are not cellular, Wi-Fi or Ethernet is treated the same
            // as having no network at all.
            if (!checkInternet) {
                callback.onError(2, "")
                return@R
            } else {
                // With service hotel, languageCode en, search Rome and countryCode IT, the query
                // becomes ?service=hotel&languageCode=en&search=Rome&countryCode=IT after the
                // fixed path.
                val url = "https://connect.travelapi.example/api/search/location?service="+service+"&languageCode="+languageCode+"&search="+search+"&countryCode="+countryCode
                try {
                    val s = retrofitService.getLocationList(url)
                    val list = s.s0()
                    // onResponseStatusReceived takes the value of s0() as a Response, so the
                    // status, headers and body are all examined there, not here.
                    onResponseStatusReceived(list, callback)
                }
                catch (e: java.lang.Exception) {
                    a_2.a("errror" + e.message)
                    // Any exception from the request, from s0() or from header handling ends here
                    // and becomes code 1 with an empty message. The exception text never reaches
                    // the callback.
                    callback.onError(1, "")
                }
            }
        }

        // This test runs after the block. If c_2.R yields null after the block has already called
        // the callback, the callback hears from this method twice.
        if (data == null) {
            callback.onError(2, "")
        }
    }
    /**
     * Takes a ready-made URL, so the caller owns the whole query string. The flow otherwise
     * matches getLocationList, and success delivers a List of FLIGHTLOCModel.
     */
    suspend fun getFlightDestination(
        url: String,
        callback: ResultCallback<List<FLIGHTLOCModel>>
    ) {
        val data = c_2.R {

            val connectivityManager =
                application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

            // Only one of the three transport branches below can set this to true. Any other mix
            // of transports leaves it false.
            var checkInternet = false
            if (capabilities != null) {
                when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        checkInternet = true
                    }
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        checkInternet = true
                    }
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                        checkInternet = true
                    }
                }
            } else {
                callback.onError(2, "")
                return@R
            }

            if (!checkInternet) {
                callback.onError(2, "")
                return@R
            } else {
                try {
                    // The URL goes to the service unchanged; this method adds no parameters.
                    val s = retrofitService.getFlightDestination(url)
                    val list = s.s0()
                    onResponseStatusReceived(list, callback)
                }
                catch (e: java.lang.Exception) {
                    a_2.a("errror" + e.message)
                    callback.onError(1, "")
                }
            }
        }

        if (data == null) {
            callback.onError(2, "")
        }
    }

    /**
     * Success delivers a List of DestinationModel. A 2xx reply with no body reaches the callback
     * as code 1, not as an empty list.
     */
    suspend fun getDestination(
        url: String,
        callback: ResultCallback<List<DestinationModel>>
    ) {
        val data = c_2.R {

            val connectivityManager =
                application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

            var checkInternet = false
            if (capabilities != null) {
                when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        checkInternet = true
                    }
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        checkInternet = true
                    }
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                        checkInternet = true
                    }
                }
            } else {
                callback.onError(2, "")
                return@R
            }

            if (!checkInternet) {
                callback.onError(2, "")
                return@R
            } else {
                try {
                    // The call happens only after the transport check passes, so an offline device
                    // never reaches the service.
                    val s = retrofitService.getDestination(url)
                    val list = s.s0()
                    onResponseStatusReceived(list, callback)
                }
                catch (e: java.lang.Exception) {
                    a_2.a("errror" + e.message)
                    callback.onError(1, "")
                }
            }
        }

        if (data == null) {
            callback.onError(2, "")
        }
    }
    /**
     * Success delivers a single IPAPIResponse object rather than a list. The URL is used exactly
     * as passed.
     */
    suspend fun getIpStack(
        url: String,
        callback: ResultCallback<IPAPIResponse>
    ) {
        val data = c_2.R {

            val connectivityManager =
                application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

            var checkInternet = false
            if (capabilities != null) {
                when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        checkInternet = true
                    }
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        checkInternet = true
                    }
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                        checkInternet = true
                    }
                }
            } else {
                callback.onError(2, "")
                return@R
            }

            if (!checkInternet) {
                callback.onError(2, "")
                return@R
            } else {
                try {
                    // Its headers go through the same cluster-cookie handling as every other
                    // reply.
                    val s = retrofitService.getIpStack(url)
                    val list = s.s0()
                    onResponseStatusReceived(list, callback)
                }
                catch (e: java.lang.Exception) {
                    a_2.a("errror" + e.message)
                    callback.onError(1, "")
                }
            }
        }

        if (data == null) {
            callback.onError(2, "")
        }
    }

    /**
     * Sends adInputData to the service's getAdsList together with the URL. This method neither
     * checks nor changes the object, and the callback receives an AdsResponse.
     */
    suspend fun getAdsList(
        url: String,
        adInputData: AdInputData,
        callback: ResultCallback<AdsResponse>
    ) {
        val data = c_2.R {

            val connectivityManager =
                application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

            var checkInternet = false
            if (capabilities != null) {
                when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        checkInternet = true
                    }
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        checkInternet = true
                    }
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                        checkInternet = true
                    }
                }
            } else {
                callback.onError(2, "")
                return@R
            }

            if (!checkInternet) {
                callback.onError(2, "")
                return@R
            } else {
                try {
                    val s = retrofitService.getAdsList(url,adInputData)
                    val list = s.s0()
                    onResponseStatusReceived(list, callback)
                }
                catch (e: java.lang.Exception) {
                    a_2.a("errror" + e.message)
                    callback.onError(1, "")
                }
            }
        }

        if (data == null) {
            callback.onError(2, "")
        }
    }

    /**
     * Same flow as getAdsList, but it takes FlightAdInputData and uses the flight service method.
     */
    suspend fun getAdsFlightList(
        url: String,
        adInputData: FlightAdInputData,
        callback: ResultCallback<AdsResponse>
    ) {
        val data = c_2.R {

            val connectivityManager =
                application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

            var checkInternet = false
            if (capabilities != null) {
                when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        checkInternet = true
                    }
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        checkInternet = true
                    }
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                        checkInternet = true
                    }
                }
            } else {
                callback.onError(2, "")
                return@R
            }

            // When offline, code 2 is returned before the flight ad request is attempted.
            // onResponseStatusReceived never runs in that case, so no cookie piece is passed on
            // from this call.
            if (!checkInternet) {
                callback.onError(2, "")
                return@R
            } else {
                try {
                    val s = retrofitService.getAdsListFlight(url,adInputData)
                    val list = s.s0()
                    onResponseStatusReceived(list, callback)
                }
                catch (e: java.lang.Exception) {
                    a_2.a("errror" + e.message)
                    callback.onError(1, "")
                }
            }
        }

        if (data == null) {
            callback.onError(2, "")
        }
    }

    /**
     * Fetches a SessionResponse with no input object. Its set-cookie headers go through the same
     * cluster handling as any reply, so this call can trigger preferences.V.
     */
    suspend fun getAdsSession(
        url: String,
        callback: ResultCallback<SessionResponse>
    ) {
        val data = c_2.R {

            val connectivityManager =
                application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

            var checkInternet = false
            if (capabilities != null) {
                when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        checkInternet = true
                    }
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        checkInternet = true
                    }
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                        checkInternet = true
                    }
                }
            } else {
                callback.onError(2, "")
                return@R
            }

            if (!checkInternet) {
                callback.onError(2, "")
                return@R
            } else {
                try {
                    val s = retrofitService.getAdsSession(url)
                    val list = s.s0()
                    onResponseStatusReceived(list, callback)
                }
                catch (e: java.lang.Exception) {
                    a_2.a("errror" + e.message)
                    callback.onError(1, "")
                }
            }
        }

        if (data == null) {
            callback.onError(2, "")
        }
    }

    /**
     * The flight counterpart of getAdsSession. It calls getAdsSessionFlight on the service with
     * the given URL, and handles success and failure identically.
     */
    suspend fun getAdsFlightSession(
        url: String,
        callback: ResultCallback<SessionResponse>
    ) {
        val data = c_2.R {

            val connectivityManager =
                application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

            var checkInternet = false
            if (capabilities != null) {
                when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        checkInternet = true
                    }
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        checkInternet = true
                    }
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                        checkInternet = true
                    }
                }
            } else {
                callback.onError(2, "")
                return@R
            }

            if (!checkInternet) {
                callback.onError(2, "")
                return@R
            } else {
                try {
                    val s = retrofitService.getAdsSessionFlight(url)
                    val list = s.s0()
                    onResponseStatusReceived(list, callback)
                }
                catch (e: java.lang.Exception) {
                    a_2.a("errror" + e.message)
                    callback.onError(1, "")
                }
            }
        }

        if (data == null) {
            callback.onError(2, "")
        }
    }

    /**
     * Typed with Any, so the callback receives whatever non-null body object the service returns.
     * An empty 2xx reply still ends as code 1 because of the non-null assertion in
     * onResponseStatusReceived.
     */
    suspend fun getImpression(
        url: String,
        callback: ResultCallback<Any>
    ) {
        val data = c_2.R {

            val connectivityManager =
                application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

            var checkInternet = false
            if (capabilities != null) {
                when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        checkInternet = true
                    }
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        checkInternet = true
                    }
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                        checkInternet = true
                    }
                }
            } else {
                callback.onError(2, "")
                return@R
            }

            if (!checkInternet) {
                callback.onError(2, "")
                return@R
            } else {
                try {
                    // The reply is handled like a data reply, so an impression request with a
                    // non-2xx status is reported as code 2 with the server's message.
                    val s = retrofitService.getImpression(url)
                    val list = s.s0()
                    onResponseStatusReceived(list, callback)
                }
                catch (e: java.lang.Exception) {
                    a_2.a("errror" + e.message)
                    callback.onError(1, "")
                }
            }
        }

        if (data == null) {
            callback.onError(2, "")
        }
    }


    /**
     * Passes an EventData object with the URL to eventUrl on the service. The c_2.R result is
     * named job here but is tested for null exactly as in the other methods.
     */
    suspend fun callEventAPI(
        url: String,
        data: EventData,
        callback: ResultCallback<Any>
    ) {
        val job = c_2.R {

            val connectivityManager =
                application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

            var checkInternet = false
            if (capabilities != null) {
                when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        checkInternet = true
                    }
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        checkInternet = true
                    }
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                        checkInternet = true
                    }
                }
            } else {
                callback.onError(2, "")
                return@R
            }

            if (!checkInternet) {
                callback.onError(2, "")
                return@R
            } else {
                try {
                    // The event object is forwarded unchanged; failures in the call become code 1
                    // just like every other request.
                    val s = retrofitService.eventUrl(url,data)
                    val list = s.s0()
                    onResponseStatusReceived(list, callback)
                }
                catch (e: java.lang.Exception) {
                    a_2.a("errror" + e.message)
                    callback.onError(1, "")
                }
            }
        }

        if (job == null) {
            callback.onError(2, "")
        }
    }

    /**
     * Success delivers a HotelListResponse. The only difference from the generic methods is the
     * prefix its exception branch passes to a_2.a.
     */
    suspend fun getHotelList(
        url: String,
        callback: ResultCallback<HotelListResponse>
    ) {
        val data = c_2.R {

            val connectivityManager =
                application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

            var checkInternet = false
            if (capabilities != null) {
                when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        checkInternet = true
                    }
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        checkInternet = true
                    }
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                        checkInternet = true
                    }
                }
            } else {
                callback.onError(2, "")
                return@R
            }

            if (!checkInternet) {
                callback.onError(2, "")
                return@R
            } else {
                try {
                    val s = retrofitService.getHotelList(url)
                    val list = s.s0()
                    onResponseStatusReceived(list, callback)
                }
                catch (e: java.lang.Exception) {
                    // Code 1 with an empty message, as everywhere else; only the text passed to
                    // a_2.a differs.
                    a_2.a("errrorhotel" + e.message)
                    callback.onError(1, "")
                }
            }
        }

        if (data == null) {
            callback.onError(2, "")
        }
    }


    /**
     * Success delivers a HotelDetailsResponse. The guard, the error codes and the cookie handling
     * are the same as in getHotelList.
     */
    suspend fun getHotelDetails(
        url: String,
        callback: ResultCallback<HotelDetailsResponse>
    ) {
        val data = c_2.R {

            val connectivityManager =
                application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

            var checkInternet = false
            if (capabilities != null) {
                when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        checkInternet = true
                    }
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        checkInternet = true
                    }
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                        checkInternet = true
                    }
                }
            } else {
                callback.onError(2, "")
                return@R
            }

            if (!checkInternet) {
                callback.onError(2, "")
                return@R
            } else {
                try {
                    val s = retrofitService.getHotelDetails(url)
                    val list = s.s0()
                    onResponseStatusReceived(list, callback)
                }
                catch (e: java.lang.Exception) {
                    // Any failure in the details request becomes code 1 with an empty message.
                    a_2.a("errrordetails" + e.message)
                    callback.onError(1, "")
                }
            }
        }

        if (data == null) {
            callback.onError(2, "")
        }
    }


    /**
     * Processes every reply in two stages. It first scans all raw headers for set-cookie values
     * that carry cluster, then reports the outcome based on the HTTP status. Because the scan
     * comes first, cookie pieces are passed on even from error replies.
     */
    private fun <T> onResponseStatusReceived(
        response: Response<T>,
        callback: ResultCallback<T>
    ) {
        a_2.a("success" + response.toString())
        // Headers are read as name/value pairs. A reply with several set-cookie headers is checked
        // once per header, in the order the server sent them.
        for (header in response.raw().headers()) {
            a_2.a("headerlist " + header.first.toString())
            // Stores the server cluster id sent in the set-cookie header
            if (header.first.toString().equals("set-cookie", ignoreCase = true)) {
                // Header names are case-insensitive, so "Set-Cookie" from an HTTP/1.1 server
                // matches as well as "set-cookie".
                if (header.second.toString().contains("cluster")) {
                    // A value such as cluster=web3; Path=/; HttpOnly splits into cluster=web3, "
                    // Path=/" and " HttpOnly", and only the first contains cluster. Pieces keep
                    // their leading spaces because the split is on the semicolon alone.
                    val get = header.second.toString().split(";")
                    for (i in get) {
                        if (i.contains("cluster")) {
                            // Each matching piece goes to k_2.y0 with cluster= and an empty
                            // string, and the result goes to preferences.V. When several pieces or
                            // headers match, V is called once for each, so the last match in
                            // header order is the final call.
                            val cluster = k_2.y0(i, "cluster=", "")
                            preferences.V(cluster)
                        }
                    }
                }
            }
        }
        // isSuccessful holds only for status codes 200 to 299. Any 3xx reply that reaches here,
        // and every 4xx and 5xx reply, takes the error branch.
        if (response.raw().isSuccessful) {
            try {
                val data = response.body()
                a_2.a("successbody" + data.toString())
                // A null body, as with a 204 reply, makes the non-null assertion throw, and the
                // catch turns that into code 1. An exception thrown from inside onSuccess is
                // caught the same way, so the callback can receive onError after onSuccess has
                // started.
                callback.onSuccess(data!!)
            } catch (e: java.lang.Exception) {
                a_2.a("error" + e.message)
                callback.onError(1, "")
            }
        } else {
            try {
                // Starts empty, so a reply without an error body is reported as code 2 with an
                // empty message. string() consumes the error body, which is why its text is kept
                // in this variable.
                var errorMessage = ""
                if (response.errorBody() != null) {
                    errorMessage = response.errorBody()!!.string()
                }
                try {
                    // The message field wins, then error, else the raw text is kept. For example,
                    // {"message":"Sold out","error":"E1"} gives Sold out, {"error":"E1"} gives E1,
                    // and {"code":5} keeps the whole JSON text.
                    val jObjError = JSONObject(errorMessage)
                    errorMessage = if (jObjError.has("message")) {
                        jObjError.getString("message")
                    } else if (jObjError.has("error")) {
                        jObjError.getString("error")
                    } else {
                        errorMessage
                    }
                } catch (e: JSONException) {
                    // Text that is not a JSON object, including an empty string or a JSON array,
                    // lands here, and the raw error text stays as the message.
                    e.printStackTrace()
                    a_2.a("errorString = $errorMessage")
                }
                // Every non-2xx reply that gets this far is reported as code 2, the same code used
                // for no network. The two cases differ only in the message: it is empty when
                // offline, and here it can also be empty if the reply had no error body.
                callback.onError(
                    2,
                    errorMessage
                )
            } catch (e: java.lang.Exception) {
                // Reached if reading the error body fails, for example on an I/O error while
                // streaming it. The reply is then reported as code 1 with an empty message.
                a_2.a("error" + e.message)
                e.printStackTrace()
                callback.onError(1, "")
            }
        }
    }

}
