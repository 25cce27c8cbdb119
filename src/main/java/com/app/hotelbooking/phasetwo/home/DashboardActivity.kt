/*
 * Applies the saved language, inflates the dashboard, then ties the bottom bar and the navigation
 * controller both ways: a tab tap navigates, and reaching one of the three tab screens by any
 * route re-checks its tab. Fragments reach the bar and analytics through the public methods. Those
 * use null-safe calls, so they do nothing before onCreate has run.
 */
package com.app.hotelbooking.phasetwo.home

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.app.hotelbooking.MainActivity
import com.app.hotelbooking.R
import com.app.hotelbooking.helperclass.SessionManager
import com.app.hotelbooking.phasetwo.AnalyticsEventLog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject

/**
 * Hosts every current screen: the navigation graph (start: Home) and the bottom bar with the Home,
 * Favourites and Settings tabs. Fragments create throw-away instances of this class as placeholders,
 * so no field initialiser may touch a Context.
 */
class DashboardActivity : AppCompatActivity() {

    private var mixpanel: MixpanelAPI? = null
    private var bottomView: BottomNavigationView? = null
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so whatever setLocale changes is in place when the layout
        // inflates; an empty saved language skips it.
        val language = SessionManager(applicationContext).language
        if (language.isNotEmpty()) {
            MainActivity.setLocale(this, language)
        }
        setContentView(R.layout.activity_dashboard)
        mixpanel = MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN")

        // The cast requires the view with this id to be a NavHostFragment; any other fragment
        // there throws.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        bottomView = findViewById(R.id.bottom_navigation)
        // While this callback runs, selectedItemId still holds the previous tab, so a tap on the
        // current tab navigates nowhere instead of stacking the same screen again.
        bottomView!!.setOnItemSelectedListener { item ->
            if (item.itemId != bottomView!!.selectedItemId) {
                when (item.itemId) {
                    R.id.tab_home -> navController.navigate(R.id.action_favFragment_to_homeFragment)
                    R.id.tab_favourites -> navController.navigate(R.id.action_global_favouriteFragment)
                    R.id.tab_settings -> navController.navigate(R.id.action_global_profileFragment)
                }
            }
            // Returning true lets the bar mark the tapped item selected; false would leave the old
            // tab highlighted.
            true
        }
        // Back from a tab lands on Home: keep the bar's selection on the screen shown.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            val tab = when (destination.id) {
                R.id.homeFragment -> R.id.tab_home
                R.id.favouriteFragment -> R.id.tab_favourites
                R.id.profileFragment -> R.id.tab_settings
                else -> return@addOnDestinationChangedListener
            }
            // Checking the menu item directly does not fire the item-selected listener, so syncing
            // the bar never triggers another navigation.
            bottomView!!.menu.findItem(tab).isChecked = true
        }
    }

    fun showBottomView() {
        bottomView?.visibility = View.VISIBLE
    }

    fun hideBottomView() {
        // GONE, unlike INVISIBLE, also frees the bar's space for the fragment above it.
        bottomView?.visibility = View.GONE
    }

    /**
     * Does nothing while mixpanel is null, as on the placeholder instances or before onCreate.
     */
    fun addMixPanelData(event: String, props: JSONObject) {
        mixpanel?.track(event, props)
    }

    fun analytics(): AnalyticsEventLog? = AnalyticsEventLog.getInstance()
}
