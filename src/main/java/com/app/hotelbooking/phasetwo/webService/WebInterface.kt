/*
 * Declares the Retrofit endpoints of the hotel service. Retrofit generates the implementation from
 * the annotations, and WebHandler creates it once per instance. Two styles coexist. Methods taking
 * a ready-made URL through @Url get query strings that WebHandler builds itself. Methods with one
 * @Query parameter per field have Retrofit encode and append each value onto the relative path
 * hotels or places, resolved against the base URL.
 */
package com.app.hotelbooking.phasetwo.webService

import com.app.hotelbooking.models.SearchResultChild
import com.app.hotelbooking.phasetwo.models.HotelJsonResponse
import com.app.hotelbooking.phasetwo.models.hotelDetails.JsonHotelDetails
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * getFilterList also takes propertyTypes, which the hand-built filter URL in WebHandler does not
 * send.
 */
interface WebInterface {

    // Filter
    @GET("hotels")
    fun getFilterList(@Query("destination") place: String,
                      @Query("checkin") checkIn: String,
                      @Query("checkout") checkout: String,
                      @Query("rooms") rooms: String,
                      @Query("apiKey") apiKey: String,
                      @Query("sessionID") sessionId: String,
                      @Query("sortField") sortField: String,
                      @Query("sortDirection") sortDirection: String,
                      @Query("languageCode") languageCode: String,
                      @Query("currencyCode") currencyCode: String,
                      @Query("pageIndex") pageIndex: Int,
                      @Query("pageSize") pageSize: Int,
                      @Query("minPrice") minPrice: String,
                      @Query("maxPrice") maxPrice: String,
                      @Query("starRating") starRating: String,
                      @Query("hotelRating") hotelRating: String,
                      @Query("propertyTypes") propertyTypes: String,
                      @Query("features") features: String,
                      @Query("themes") themes: String,
                      @Query("includeLocalTaxesInTotal") includeLocalTaxesInTotal: Boolean,
                      @Query("responseOptions") responseOptions: String): Call<HotelJsonResponse>


    @GET
    fun getHotelsList(@Url url: String): Call<HotelJsonResponse>


    /**
     * The url comes from getHotelDetails with its response options already appended.
     */
    @GET
    fun getHotelsDetails(@Url url: String): Call<JsonHotelDetails>

    /**
     * Sends the typed text as the query parameter of places; Gson reads the response as a JSON
     * array of SearchResultChild.
     */
    @GET("places")
    fun getPlaces(@Query("query") query: String): Call<List<SearchResultChild>>

    @GET("hotels")
    fun getHotelsListFull(@Query("destination") place: String,
                      @Query("checkin") checkIn: String,
                      @Query("checkout") checkout: String,
                      @Query("rooms") rooms: String,
                      @Query("apiKey") apiKey: String,
                      @Query("sessionID") sessionId: String,
                      @Query("sortField") sortField: String,
                      @Query("sortDirection") sortDirection: String,
                      @Query("languageCode") languageCode: String,
                      @Query("currencyCode") currencyCode: String,
                      @Query("pageIndex") pageIndex: Int,
                      @Query("includeLocalTaxesInTotal") includeLocalTaxesInTotal: Boolean,
                      @Query("responseOptions") responseOptions: String): Call<HotelJsonResponse>


    /**
     * Field-by-field form of the URL that WebHandler.getHotelsList builds, with pageSize and tax
     * inclusion passed in rather than fixed.
     */
    @GET("hotels")
    fun getHotelsList(@Query("destination") place: String,
                      @Query("checkin") checkIn: String,
                      @Query("checkout") checkout: String,
                      @Query("rooms") rooms: String,
                      @Query("apiKey") apiKey: String,
                      @Query("sessionID") sessionId: String,
                      @Query("sortField") sortField: String,
                      @Query("sortDirection") sortDirection: String,
                      @Query("languageCode") languageCode: String,
                      @Query("currencyCode") currencyCode: String,
                      @Query("pageIndex") pageIndex: Int,
                      @Query("pageSize") pageSize: Int,
                      @Query("includeLocalTaxesInTotal") includeLocalTaxesInTotal: Boolean,
                      @Query("responseOptions") responseOptions: String): Call<HotelJsonResponse>
}
