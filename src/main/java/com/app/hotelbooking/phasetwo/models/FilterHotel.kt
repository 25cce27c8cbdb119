/*
 * Pairs a filter's label and value with a changeable clicked flag that starts as false.
 */
package com.app.hotelbooking.phasetwo.models

data class FilterHotel (val filterName:String, val filterValue: String, var isClicked: Boolean = false)
