/*
 * Immutable record of one hotel's listing, price, rating, link and provider fields; equals,
 * hashCode and copy cover all thirteen constructor values.
 */
package com.app.hotelbooking.phasetwo.models.favourite

data class FavouriteRM(
    val id:Int,
    val name:String,
    val price:String,
    val guestRating:Float,
    val starRating:Int,
    val bookUrl:String,
    val detailsUrl:String,
    val providerName:String,
    val isFavAdded:Boolean,
    val imageUrl:String,
    val canPayLater:Boolean,
    val hasFreeCancellation:Boolean,
    val distance:Int
)
