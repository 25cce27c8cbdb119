/*
 * Groups review data in Serializable, nullable fields; quotes and aspects both use QuotesModel as
 * their element type.
 */
package com.seldara.cheaphotels.model

import java.io.Serializable

data class ReviewModel constructor(
    val numberOfReviews: Long?,
    val guestRatings: NewGuestRatings?,
    val quotes: List<QuotesModel>?,
    val aspects: List<QuotesModel>?,
    val reviewerTypes: List<ReviewerModel>?
):Serializable
