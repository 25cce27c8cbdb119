/*
 * Immutable Java-serializable value pairing an integer polarity with its text.
 */
package com.app.hotelbooking.phasetwo.models.hotelDetails

import java.io.Serializable

data class Aspect(
    val polarity: Int,
    val text: String
) : Serializable
