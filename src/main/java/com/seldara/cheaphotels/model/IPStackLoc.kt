/*
 * Holds the nullable list of IPStackLan entries used by IPAPIResponse.location.
 */
package com.seldara.cheaphotels.model

data class IPStackLoc(
    val languages: List<IPStackLan>?
)
