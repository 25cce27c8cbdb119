/*
 * A Serializable holder of nullable JPEG and WebP image strings for a destination.
 */
package com.seldara.cheaphotels.model

import java.io.Serializable

data class DestinationImages(
    val image_jpeg: String?,
    val image_webp: String?,
): Serializable
