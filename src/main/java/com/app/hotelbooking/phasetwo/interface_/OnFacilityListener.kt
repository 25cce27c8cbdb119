/*
 * One callback that hands over the tapped facility as a PropertyTypeResponse.
 */
package com.app.hotelbooking.phasetwo.interface_

import com.app.hotelbooking.phasetwo.models.PropertyTypeResponse

interface OnFacilityListener {

    fun onFacilityItemClick(
        tag: PropertyTypeResponse
    )
}
