/*
 * Pairs a string id and timestamp with a stored DestinationModel.
 */
package com.seldara.cheaphotels.db.models

import com.seldara.cheaphotels.model.DestinationModel

data class DestData(
    val id: String,
    val json: DestinationModel,
    val timestamp: String
)
