/*
 * Pairs a small and a large image string, both nullable, and is Serializable.
 */
package com.seldara.cheaphotels.model

import java.io.Serializable

data class ImageModel(
    val small: String?,
    val large: String?
) : Serializable
