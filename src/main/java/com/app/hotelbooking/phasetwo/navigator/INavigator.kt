/*
 * Declares the two screen-launch actions that Navigator carries out for an activity.
 */
package com.app.hotelbooking.phasetwo.navigator

interface INavigator {

    fun launchDestinationPlace()
    fun launchCalender()
}
