/*
 * Holds one child's age as display text and a number, with toString returning the text.
 */
package com.app.hotelbooking.phasetwo.models.room

class ChildAge {
    var ageString: String = ""
    var age: Int = 0

    override fun toString(): String {
        return this.ageString
    }
}
