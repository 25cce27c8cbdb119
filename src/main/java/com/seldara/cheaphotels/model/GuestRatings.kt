/*
 * A serializable pair of a nullable string key and value, both read-only once constructed.
 */
package com.seldara.cheaphotels.model

import java.io.Serializable

data class GuestRatings(
    val key: String?,
    val value: String?
): Serializable
