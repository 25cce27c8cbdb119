/*
 * Plain integer sprite data; unlike neighbouring models, not declared Serializable.
 */
package com.app.hotelbooking.phasetwo.models.hotelDetails

data class Sprite(
    val classification: Int,
    val height: Int,
    val width: Int,
    val x: Int
)
