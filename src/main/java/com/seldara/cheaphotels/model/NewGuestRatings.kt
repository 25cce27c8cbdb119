/*
 * Holds seven nullable string ratings; Serializable, so instances can pass through Java
 * serialization.
 */
package com.seldara.cheaphotels.model

import java.io.Serializable

data class NewGuestRatings(
    val LOCATION: String?, val COMFORT: String?,
    val OVERALL: String?, val SERVICES: String?,
    val STAFF: String?, val CLEAN: String?,
    val VALUE: String?
) : Serializable
