/*
 * Bundles one hotel's review summary, nested lists plus a total count, as a Serializable object.
 */
package com.app.hotelbooking.phasetwo.models.hotelDetails

import java.io.Serializable

data class Reviews(
    val aspects: List<Aspect>,
    val guestRatings: List<GuestRating>,
    val numberOfReviews: Int,
    val quotes: List<Quote>,
    val reviewerTypes: List<ReviewerType>,
    val sentiment: String
):Serializable
