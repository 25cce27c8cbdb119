package com.app.hotelbooking.phasetwo.filter.tagViewPropertyType

import com.app.hotelbooking.phasetwo.models.PropertyTypeResponse

internal class TagRowManager {
    private val rowList = mutableListOf<TagRow>().apply { add(TagRow()) }

    /**
     * First fit: rows are tried in order, and a tag needing 52 or more fits no row and is dropped.
     */
    fun add(spanRequired: Float, tag: PropertyTypeResponse) {
        // Runs one step past the current rows so a newly appended row is tried too
        for (i in 0..rowList.size) {
            if (rowList[i].addTag(spanRequired, tag)) return else if (i == rowList.lastIndex) rowList.add(TagRow())
        }
    }

    /**
     * Spans come row by row in insertion order, index-aligned with getSortedTags.
     */
    fun getSortedSpans() = mutableListOf<Int>().apply { rowList.forEach { this.addAll(it.spanList) } }
    fun getSortedTags() = mutableListOf<PropertyTypeResponse>().apply { rowList.forEach { this.addAll(it.tagList) } }
}
