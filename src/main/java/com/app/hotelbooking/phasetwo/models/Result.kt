/*
 * Holds one hotel search result's fields as a Java-serializable data class, which can be written
 * out only if Image, Images and each rates element are serializable too.
 */
package com.app.hotelbooking.phasetwo.models

import java.io.Serializable

/**
 * The var fields can change after construction, and data-class equals and hashCode include them.
 * rates names the hotelDetails Result in full because this class has the same simple name.
 */
data class Result(
    val address: String,
    val distance: Int,
    val highestRate: Int,
    val href: String,
    val id: Int,
    val isGreatValue: Boolean,
    val isSelfRated: Boolean,
    val isWithinBoundary: Boolean,
    val key: String,
    val latitude: Double,
    val longitude: Double,
    val lowestRate: Int,
    val name: String,
    val numberOfProviders: Int,
    val numberOfRates: Int,
    val propertyType : Int = 0,
    val starRating: Int,
    val guestRating: Float,
    var guestRatingString:String,
    val image: Image,
    var images: MutableList<Images> = mutableListOf(),
    val rates: List<com.app.hotelbooking.phasetwo.models.hotelDetails.Result>,
    var isSavedFavourite : Boolean,
    var imagesStringList : MutableList<String> = mutableListOf()
) : Serializable {}
