/*
 * Wraps a single nullable language code, listed inside IPStackLoc.languages.
 */
package com.seldara.cheaphotels.model

data class IPStackLan(
    val code: String?,
)
