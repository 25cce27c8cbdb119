/*
 * Holds one flag that starts false; anyone can read it, but only this class can set it.
 */
package com.app.hotelbooking.phasetwo.models

class GuestModel {
    var updated = false
        private set
}
