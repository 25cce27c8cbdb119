/*
 * Callbacks for the child count buttons; only increment passes a ChildModel list.
 */
package com.app.hotelbooking.phasetwo.interface_

import com.app.hotelbooking.phasetwo.models.ChildModel

interface OnChildListener {

    fun onChildIncrementClick(
        childList: ArrayList<ChildModel>
    )

    fun onChildDecrementClick()
}
