/*
 * Holds a title, message and ContentType, each nullable and defaulting to null.
 */
package com.seldara.cheaphotels.model

data class NotifContent(
    val title: String? = null,
    val message: String? = null,
    val type: ContentType? = null,
)
