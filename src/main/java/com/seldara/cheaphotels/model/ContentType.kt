package com.seldara.cheaphotels.model

/**
 * An enum whose only constant, AD, has the identical string id "AD".
 */
enum class ContentType(val id: String) {
    AD("AD")
}
