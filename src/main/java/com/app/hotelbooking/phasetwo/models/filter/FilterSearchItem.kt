/*
 * Serializable set of filter values, each held as a string that defaults to empty.
 */
package com.app.hotelbooking.phasetwo.models.filter

import java.io.Serializable

class FilterSearchItem:Serializable {
    var maxPrice : String = ""
    var minPrice : String = ""
    var starRating : String = ""
    var propertyTypes : String = ""
    var features : String = ""
    var themes : String = ""
    var hotelRating : String = ""
    /**
     * Flag recording whether reset was pressed; defaults to false.
     */
    var isResetClick:Boolean = false
}
