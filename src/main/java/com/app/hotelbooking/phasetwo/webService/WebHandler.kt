/*
 * Builds hotel-service requests on top of BaseRepository's Retrofit client. The list searches
 * assemble a complete query URL by hand from the caller's values plus the API key, a fixed page
 * size of 20 and fixed response options, then send it through WebInterface's @Url method. Details
 * and place search pass straight through. Each method returns an unexecuted Retrofit Call, or null
 * when webInterface is null, so the caller chooses how to execute it.
 */
package com.app.hotelbooking.phasetwo.webService

import com.app.hotelbooking.models.SearchResultChild
import com.app.hotelbooking.phasetwo.models.HotelJsonResponse
import com.app.hotelbooking.phasetwo.models.filter.FilterSearchItem
import com.app.hotelbooking.phasetwo.models.hotelDetails.JsonHotelDetails
import com.app.hotelbooking.phasetwo.util.Constants
import com.app.hotelbooking.phasetwo.util.Pref
import retrofit2.Call

class WebHandler : BaseRepository()
{
    private var webInterface: WebInterface? = null

    override val serviceUrl: String
        get() = Constants.HOST_URL

    override fun initialiseApi()
    {
        // Called from the base constructor once retrofitInstance is built; create generates the
        // WebInterface implementation from its annotations.
        webInterface = retrofitInstance?.create(WebInterface::class.java)
    }

    fun getHotelsList(placeName: String, checkIn: String, checkout: String, room: String, sessionId: String, sortField: String, language: String, currency: String, pageIndex: Int, showAll: Boolean): Call<HotelJsonResponse>?
    {
        // "popularity" and "consumerRating" sort descending; e.g. sortField "price" gives
        // sortDirection=ascending.
        val sortDirection = when (sortField)
        {
            "popularity", "consumerRating" -> "descending"
            else -> "ascending"
        }
        // Tax inclusion is fixed to true here, while the filtered search takes it from showTax.
        val hotelsListUrl =
        "${Constants.HOST_URL}hotels?destination=${placeName}" +
                "&checkin=${checkIn}" +
                "&checkout=${checkout}" +
                "&rooms=${room}" +
                "&apiKey=${Constants.API_KEY}" +
                "&sessionID=${sessionId}" +
                "&sortField=${sortField}" +
                "&sortDirection=${sortDirection}" +
                "&languageCode=${language}" +
                "&currencyCode=${currency}" +
                "&pageSize=20" +
                "&pageIndex=${pageIndex}" +
                "&responseOptions=toprates,reviews,images,filter" +
                "&includeLocalTaxesInTotal=${true}"

        // This goes to the @Url overload, so Retrofit sends this absolute URL instead of a path
        // joined to the base URL.
        return webInterface?.getHotelsList(hotelsListUrl)
    }

    /** The destination picker's place search: places and hotels whose names match the text. */
    fun getPlaces(query: String): Call<List<SearchResultChild>>?
    {
        return webInterface?.getPlaces(query)
    }

    fun getHotelDetails(url: String): Call<JsonHotelDetails>?
    {
        // The options are appended with &, so url must already contain a ? and a query string.
        return webInterface?.getHotelsDetails("$url&responseOptions=images,reviews,features,featureSummary")
    }

    fun getFilterHotelsList(placeName: String, checkIn: String, checkout: String, room: String, sessionId: String, sortField: String, language: String, currency: String, pageIndex: Int, filterItem: FilterSearchItem): Call<HotelJsonResponse>?
    {
        // Same sort rule as getHotelsList.
        val sortDirection = when (sortField)
        {
            "popularity", "consumerRating" -> "descending"
            else -> "ascending"
        }
        // Adds the filter's price range, star and hotel ratings, features and themes to the
        // getHotelsList query, each written in through a string template.
        val hotelsListUrl =
        "${Constants.HOST_URL}hotels?destination=${placeName}" +
                "&checkin=${checkIn}" +
                "&checkout=${checkout}" +
                "&rooms=${room}" +
                "&apiKey=${Constants.API_KEY}" +
                "&sessionID=${sessionId}" +
                "&sortField=${sortField}" +
                "&sortDirection=${sortDirection}" +
                "&languageCode=${language}" +
                "&currencyCode=${currency}" +
                "&pageSize=20" +
                "&pageIndex=${pageIndex}" +
                "&minPrice=${filterItem.minPrice}" +
                "&maxPrice=${filterItem.maxPrice}" +
                "&starRating=${filterItem.starRating}" +
                "&hotelRating=${filterItem.hotelRating}" +
                "&features=${filterItem.features}" +
                "&themes=${filterItem.themes}" +
                "&responseOptions=toprates,reviews,images,filter" +
                "&includeLocalTaxesInTotal=${showTax()}"

        return webInterface?.getHotelsList(hotelsListUrl)
    }
    fun showTax():Boolean
    {
        // Taxes are included unless the price_selection preference is 2: a value of 1 gives
        // includeLocalTaxesInTotal=true, and 2 gives false.
        return (Pref.getPrefInt("price_selection") != 2)
    }
}
