/*
 * Shows the about-us and contact-us layout under a white status bar with dark icons. It first
 * picks an insets controller by API level and requests light status bars through it, then colours
 * the bar. Only after that does it bind the layout and give the app bar a click listener.
 */
package com.seldara.cheaphotels.ui.aboutus

import androidx.core.content.ContextCompat
import insets.WindowInsetsHelper
import insets.InsetsControllerCompat30
import insets.InsetsControllerCompatLegacy
import insets.WindowInsetsStrategy
import listener.ClickListener
import base.BaseActivity
import binding.ActivityAboutUsContactUsBinding
import com.seldara.cheaphotels.R
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil

class AboutUsActivity : BaseActivity(){

    companion object {
        const val DEFAULT_MODE = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = this.window
        // getWindow() and this.window return the same Window; both names are used below.
        val decorView: View = getWindow().getDecorView()
        val helper = WindowInsetsHelper(decorView)
        val strategy: WindowInsetsStrategy
        strategy =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val controller = InsetsControllerCompat30(window.insetsController, helper)
                controller.window = window
                controller
            } else {
                InsetsControllerCompatLegacy(window, helper)
            }
        // Dark status bar icons on a light background
        strategy.setLightStatusBars(true)
        // The white bar has to stay light to match the dark icons requested above, or the icons
        // lose contrast.
        getWindow().statusBarColor = ContextCompat.getColor(this, R.color.white)

        // The data-binding call inflates and sets the content view itself, so no separate
        // setContentView is needed.
        val binding = DataBindingUtil.setContentView<ActivityAboutUsContactUsBinding>(this, R.layout.activity_about_us_contact_us)

        binding.appbar.setOnClickListener(ClickListener(this, 0))
    }

}
