/*
 * Holds read-only, nullable start and end date strings, and does not implement Serializable.
 */
package com.seldara.cheaphotels.model

data class SelectedDateModel constructor(
   val startDate:String?,
   val endDate:String?
)
