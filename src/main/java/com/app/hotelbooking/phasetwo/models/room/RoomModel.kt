/*
 * Serializable container for a mutable list of room entries, empty by default.
 */
package com.app.hotelbooking.phasetwo.models.room

import java.io.Serializable

class RoomModel : Serializable {

    var roomModel: MutableList<RoomRM> = ArrayList()
}
