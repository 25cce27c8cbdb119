/*
 * Lets the user edit a flight passenger selection. It reads a FlightUser from the "data" extra,
 * seeds the view model's passenger counts and class, and turns the outbound and return parcel
 * values into dates. On back press it stores the received flightUser in
 * SharedFlightUser.currentUser and returns it with result code 103 before finishing.
 */
package com.seldara.cheaphotels.ui.user

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import insets.WindowInsetsStrategy
import com.seldara.cheaphotels.R
import com.seldara.cheaphotels.model.FlightUser
import d2.SharedFlightUser
import base.BaseActivity
import binding.ActivityUserBinding
import insets.WindowInsetsHelper
import insets.InsetsControllerCompat30
import insets.InsetsControllerCompatLegacy
import p4.UserViewModel

class UserActivity : BaseActivity() {
    private lateinit var binding: ActivityUserBinding
    private val viewModel: UserViewModel by viewModels()
    private var flightUser: FlightUser? = null

    companion object {
        const val RESULT_NONE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val windowInsetsHelper = WindowInsetsHelper(window.decorView)
        // API 30 and above use window.insetsController; older versions use the legacy strategy.
        val insetsController: WindowInsetsStrategy =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                InsetsControllerCompat30(window.insetsController, windowInsetsHelper).also { it.window = window }
            } else {
                InsetsControllerCompatLegacy(window, windowInsetsHelper)
            }
        insetsController.setLightBars(true)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryContainer)
        // as? gives null when the extra is missing or of another type, and the defaults below then
        // apply.
        flightUser = intent.getSerializableExtra("data") as? FlightUser

        binding = DataBindingUtil.setContentView(this, R.layout.activity_user)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)

        viewModel.apply {
            // When getDate returns null, or the parcel value is null, date1 keeps its previous
            // value; date2 follows the same rule.
            outboundParcel.observe(this@UserActivity) { value ->
                value?.let { viewModel.getDate(value) }?.also { date ->
                    viewModel.date1.value = date
                }
            }

            returnParcel.observe(this@UserActivity) { value ->

                value?.let { viewModel.getDate(value) }?.also { date ->
                    viewModel.date2.value = date
                }
            }
        }

        with(viewModel) {
            // With no user passed in, the selection starts at 1 adult, 0 children, 0 infants and
            // class 0.
            adults.value = flightUser?.adult ?: 1
            children.value = flightUser?.children ?: 0
            infants.value = flightUser?.infants ?: 0
            planeClass.value = flightUser?.planeclass ?: 0
        }

    }

    override fun onBackPressed() {
        val intent = Intent().apply {
            // The shared holder is updated first, and the extra then carries the same object,
            // which is null if none was received.
            SharedFlightUser.currentUser = flightUser
            putExtra("data", SharedFlightUser.currentUser)
        }

        // 103 is the result code the caller receives, with the intent carrying the "data" extra.
        setResult(103, intent)
        finish()
    }
}
