/*
 * Pairs a text with an integer polarity; both fields are required.
 */
package com.app.hotelbooking.phasetwo.models.hotelDetails

import java.io.Serializable

data class Quote(
    val polarity: Int,
    val text: String
) : Serializable
