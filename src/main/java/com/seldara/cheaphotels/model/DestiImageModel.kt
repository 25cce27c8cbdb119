/*
 * Nullable JPEG and WebP image strings, matching DestinationImages but not Serializable.
 */
package com.seldara.cheaphotels.model

data class DestiImageModel(
    val image_jpeg: String?,
    val image_webp: String?,
)
