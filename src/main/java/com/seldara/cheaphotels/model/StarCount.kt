/*
 * Holds five nullable flags for star levels one to five, where null stays distinct from false.
 */
package com.seldara.cheaphotels.model

data class StarCount(
    val star1: Boolean?,
    val star2: Boolean?,
    val star3: Boolean?,
    val star4: Boolean?,
    val star5: Boolean?,
)
