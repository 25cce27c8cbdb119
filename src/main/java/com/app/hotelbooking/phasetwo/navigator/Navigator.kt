/*
 * Starts the destination and calendar screens from the given activity with startActivityForResult,
 * tagging each with its own request code so replies reaching that activity's result callback can
 * be told apart by code.
 */
package com.app.hotelbooking.phasetwo.navigator

import android.app.Activity
import android.content.Intent
import com.app.hotelbooking.CalenderActivity
import com.app.hotelbooking.DestinationActivity

class Navigator(private val activity: Activity) : INavigator {

    companion object{
        const val REQUEST_CODE_DESTINATION: Int = 1
        const val REQUEST_CODE_CALENDER: Int = 2
        const val REQUEST_CODE_FILTER: Int = 3
    }

    override fun launchDestinationPlace() {
        val intent = Intent(activity, DestinationActivity::class.java)
        activity.startActivityForResult(intent, REQUEST_CODE_DESTINATION)
    }

    override fun launchCalender() {
        val intent = Intent(activity, CalenderActivity::class.java)
        activity.startActivityForResult(intent, REQUEST_CODE_CALENDER)
    }
}
