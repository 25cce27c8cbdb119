/*
 * Holds read-only start and end date strings plus start and end time strings, all nullable.
 */
package com.seldara.cheaphotels.model

data class SelectedDateModel3 constructor(
   val startDate:String?,
   val endDate:String?,
   val startTime:String?,
   val endTime:String?
)
