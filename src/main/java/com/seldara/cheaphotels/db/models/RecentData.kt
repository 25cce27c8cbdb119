/*
 * Holds a ResultModel with its Long id, timestamp and selected-date strings.
 */
package com.seldara.cheaphotels.db.models

import com.seldara.cheaphotels.model.ResultModel

data class RecentData(
    val id: Long,
    val json: ResultModel,
    val timestamp: String,
    val selectedDate: String
)
