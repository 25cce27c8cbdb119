/*
 * Groups aspect entries and a review count under one reviewer type.
 */
package com.app.hotelbooking.phasetwo.models.hotelDetails

import java.io.Serializable

data class ReviewerType(
    val aspects: List<AspectX>,
    val name: String,
    val numberOfReviews: Int,
    val type: Int
):Serializable
