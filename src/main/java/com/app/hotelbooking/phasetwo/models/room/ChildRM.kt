package com.app.hotelbooking.phasetwo.models.room

import java.io.Serializable

/**
 * One child of a room: its label ("Child1") and its age in years, 0 to 17, which is also the
 * index of the age spinner.
 */
class ChildRM : Serializable {
    var name: String = ""
    var age: Int = 0
}
