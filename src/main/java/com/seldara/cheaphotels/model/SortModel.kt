/*
 * Holds one key string paired with one value string; data-class equality compares both.
 */
package com.seldara.cheaphotels.model

data class SortModel(
    val key: String,
    val value: String
)
