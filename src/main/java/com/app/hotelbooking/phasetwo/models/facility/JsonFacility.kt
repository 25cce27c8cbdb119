/*
 * Serializable facility entry; outside code can change only isSelected, since id has a private
 * setter and name is read-only.
 */
package com.app.hotelbooking.phasetwo.models.facility

import java.io.Serializable

class JsonFacility: Serializable {
    var id:Int = 0
        private set
    val name:String = ""
    var isSelected:Boolean = false

}
