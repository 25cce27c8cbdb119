/*
 * Carries one reviewer type's review count, aspects, name and sentiment, all read-only and
 * nullable.
 */
package com.seldara.cheaphotels.model

import java.io.Serializable

data class ReviewerModel constructor(
    val numberOfReviews: Long?,
    val aspects: List<QuotesModel>?,
    val type: Int?,
    val name: String?,
    val sentiment: String?
):Serializable
