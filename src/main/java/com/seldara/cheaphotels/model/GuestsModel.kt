/*
 * Mutable guest counts that default to one adult, no children, and zero for child1, child2 and
 * child3.
 */
package com.seldara.cheaphotels.model

data class GuestsModel(
    var adults: Int = 1,
    var children: Int = 0,
    var child1: Int = 0,
    var child2: Int = 0,
    var child3: Int = 0
)
