/*
 * Holds one hotel search result with images, rates and coordinates; guestRating defaults to 0.0f
 * only when omitted, and an explicit null stays null.
 */
package com.seldara.cheaphotels.model

import java.io.Serializable

data class ResultModel(
    var starRating: Int?,
    val id: Long?,
    var images: List<ImageModel>?,
    val rates: List<RatesModel>?,
    val numberOfReviews: Long?,
    val guestRating: Float? = 0.0f,
    val highestRate: Double?,
    val lowestRate: Double?,
    val distance: Long?,
    val guestRatingSentiment: String?,
    val longitude: Double?,
    val latitude: Double?,
    var name: String?,
    var href : String?
): Serializable
