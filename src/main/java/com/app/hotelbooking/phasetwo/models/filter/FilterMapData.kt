/*
 * Serializable holder for filter screen choices: per-level star and rating toggles, price bounds
 * as text, id lists, facility and theme entries, and an optional provider list.
 */
package com.app.hotelbooking.phasetwo.models.filter

import com.app.hotelbooking.phasetwo.models.facility.JsonFacility
import com.app.hotelbooking.phasetwo.models.hotelDetails.Provider
import java.io.Serializable

class FilterMapData: Serializable {
    /**
     * Star toggles start off, so no star level is picked by default.
     */
    var selectionStar1:Boolean = false
    var selectionStar2:Boolean = false
    var selectionStar3:Boolean = false
    var selectionStar4:Boolean = false
    var selectionStar5:Boolean = false
    var maxPrice : String = ""
    var minPrice : String = ""
    var starRating : String = ""
    /**
     * Rating toggles start on, so every rating level begins included.
     */
    var selectionRating1:Boolean = true
    var selectionRating2:Boolean = true
    var selectionRating3:Boolean = true
    var selectionRating4:Boolean = true
    var selectionRating5:Boolean = true
    /**
     * The id lists and entry lists each start empty and mutable.
     */
    var featureList: MutableList<Int> = ArrayList()
    var propertyList: MutableList<Int> = ArrayList()
    var facilities: MutableList<JsonFacility> = ArrayList()
    var themes: MutableList<Int> = ArrayList()
    var hotelThemes: MutableList<JsonFacility> = ArrayList()
    /**
     * Stays null until a provider list is assigned.
     */
    var providers:List<Provider> ?=null

}
