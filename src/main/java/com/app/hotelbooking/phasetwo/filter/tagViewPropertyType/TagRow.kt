/*
 * Fills one 52-span row with tags, storing each accepted tag's rounded-up span and deducting it
 * from the free spans.
 */
package com.app.hotelbooking.phasetwo.filter.tagViewPropertyType

import com.app.hotelbooking.phasetwo.models.PropertyTypeResponse
import kotlin.math.ceil

internal class TagRow {
    var freeSpans: Int = 52

    val tagList = mutableListOf<PropertyTypeResponse>()
    val spanList = mutableListOf<Int>()

    /**
     * return true if added, false otherwise
     */
    fun addTag(spanRequired: Float, tag: PropertyTypeResponse): Boolean {
        // The check is strict and uses the unrounded value: 51.5 fits an empty row and takes all
        // 52, but 52.0 never fits.
        if (spanRequired < freeSpans && tagList.add(tag)) {
            val roundupSpans = ceil(spanRequired).toInt()
            spanList.add(roundupSpans)
            freeSpans -= roundupSpans
            return true
        }
        return false
    }
}
