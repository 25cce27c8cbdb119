/*
 * One callback that hands over the tapped meal option as a PropertyTypeResponse.
 */
package com.app.hotelbooking.phasetwo.interface_

import com.app.hotelbooking.phasetwo.models.PropertyTypeResponse

interface OnMealPaymentListener {

    fun onMealItemClick(
        tag: PropertyTypeResponse
    )
}
