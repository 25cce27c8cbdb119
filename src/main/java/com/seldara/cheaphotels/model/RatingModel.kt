/*
 * Pairs a nullable integer key with a nullable RateValModel value, as Serializable.
 */
package com.seldara.cheaphotels.model

import java.io.Serializable

data class RatingModel(
    val key: Int?,
    val value: RateValModel?
):Serializable
