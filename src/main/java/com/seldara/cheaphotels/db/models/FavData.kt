/*
 * Pairs a Long id with a ResultModel; equality compares both fields.
 */
package com.seldara.cheaphotels.db.models

import com.seldara.cheaphotels.model.ResultModel

data class FavData(
    val id: Long,
    val json: ResultModel
)
