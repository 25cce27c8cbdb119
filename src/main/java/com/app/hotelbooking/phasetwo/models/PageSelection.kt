/*
 * Copies the boolean passed to the constructor into the read-only pageSelection property.
 */
package com.app.hotelbooking.phasetwo.models

class PageSelection(moreClicked:Boolean) {
    val pageSelection = moreClicked
}
