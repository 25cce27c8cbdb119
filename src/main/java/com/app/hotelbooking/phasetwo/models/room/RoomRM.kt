/*
 * Serializable room entry with a name, adults starting at one, children and ChildRM list.
 */
package com.app.hotelbooking.phasetwo.models.room

import java.io.Serializable

class RoomRM : Serializable {

    var roomName: String = ""
    var adultCount: Int = 1
    var childrenCount: Int = 0
    var child: MutableList<ChildRM> = ArrayList()
}
