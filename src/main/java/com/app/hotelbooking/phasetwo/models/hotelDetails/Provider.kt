/*
 * Describes one provider listed for a hotel; logo is nullable and defaults to null.
 */
package com.app.hotelbooking.phasetwo.models.hotelDetails

import java.io.Serializable

data class Provider(
    val code: String,
    val isDirect: Boolean,
    val isLanguageSupported: Boolean,
    val logo: String? = null,
    val name: String
) : Serializable
