/*
 * Shows the about screen and fills its version label with the installed package's versionName,
 * read through the application singleton's package manager.
 */
package com.app.hotelbooking.phasetwo

import android.content.pm.PackageInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.app.hotelbooking.R
import com.app.hotelbooking.appconfig.AppController
import com.app.hotelbooking.databinding.ActivityAboutUsBinding

class AboutUsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAboutUsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityAboutUsBinding>(this, R.layout.activity_about_us)

        // If the package lookup throws, the stack trace is printed and the label keeps whatever
        // text the layout gives it.
        try {
            val pInfo: PackageInfo = AppController.getInstance().packageManager
                .getPackageInfo(AppController.getInstance().packageName, 0)
            binding.version.text = ": ${pInfo.versionName}"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
