package com.seldara.cheaphotels.model

import java.io.Serializable

/**
 * A Serializable pair of a nullable type string and its display name.
 */
data class DisplayTypeModel(
    val type: String?,
    val displayName: String?
): Serializable
