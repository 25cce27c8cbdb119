/*
 * One callback that hands over the tapped property type as a PropertyTypeResponse.
 */
package com.app.hotelbooking.phasetwo.interface_

import com.app.hotelbooking.phasetwo.models.PropertyTypeResponse

interface OnPropertyListener {

    fun onPropertyItemClick(
        tag: PropertyTypeResponse
    )
}
