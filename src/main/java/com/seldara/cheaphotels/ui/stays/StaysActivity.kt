/*
 * Shows a list of stays and, when the view model asks, reads the device's last known location into
 * that view model. onCreate sets light system bars, binds the layout to the view model, feeds the
 * view model's placesList flow into StaysAdapter while the activity is started, and routes
 * navigation events. checkLocation creates its location objects on first use. It then asks for
 * permissions with request code 101, or for location settings, before reading lastLocation into
 * latitude, longitude and isGpsEnabled. Permission results are forwarded to EasyPermissions, which
 * re-enters checkLocation after a grant through the @AfterPermissionGranted(101) annotation.
 */
package com.seldara.cheaphotels.ui.stays

import insets.WindowInsetsStrategy
import A5.ActivityHelper
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.activity.viewModels
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import pub.devrel.easypermissions.EasyPermissions
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.TaskExecutors
import com.seldara.cheaphotels.R
import dagger.hilt.android.AndroidEntryPoint
import base.BaseActivity
import g4.StaysAdapter
import kotlinx.coroutines.flow.collectLatest
import binding.ActivityStaysBinding
import insets.WindowInsetsHelper
import insets.InsetsControllerCompat30
import insets.InsetsControllerCompatLegacy
import util.LocationHelper
import o4.NavEvent
import o4.StaysListener
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import o6.ContextAvailableListener

@AndroidEntryPoint
class StaysActivity : BaseActivity(), StaysListener, ContextAvailableListener {

    private lateinit var binding: ActivityStaysBinding
    private lateinit var adapter: StaysAdapter
    private val viewModel: StaysViewModel by viewModels()

    private var locationHelper: LocationHelper? = null
    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    private var isLocationFetched = false

    /**
     * Fine and coarse are requested together, and hasPermissions needs every entry, so granting
     * only coarse still leads back to the permission request.
     */
    private val locationPermissions =
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

    companion object {
        const val RESULT_NONE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val windowInsetsHelper = WindowInsetsHelper(window.decorView)
        // From Android R (API 30) the strategy wraps window.insetsController, with the window
        // assigned afterwards; older versions use the legacy strategy, which takes the window
        // directly.
        val insetsController: WindowInsetsStrategy =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                InsetsControllerCompat30(window.insetsController, windowInsetsHelper).also { it.window = window }
            } else {
                InsetsControllerCompatLegacy(window, windowInsetsHelper)
            }
        insetsController.setLightBars(true)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryContainer)

        // The binding must exist before the view model and lifecycle owner are set on it; the
        // lifecycle owner lets LiveData expressions in the layout refresh.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stays)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)

        binding.etSearchLocation.requestFocus()

        adapter = StaysAdapter(this)
        binding.rvStaysList.adapter = adapter

        // Collection pauses while the activity is stopped. collectLatest drops handling of an
        // older emission once a newer one arrives, so the adapter ends up with the newest list.
        lifecycleScope.launchWhenStarted {
            viewModel.placesList.collectLatest { event ->
                adapter.setList(event.placesList)
            }
        }

        // A SHOW_LOCATION_SETTING event starts the location flow; BACK behaves like the system
        // back button.
        viewModel.navEvent.observe(this) { event ->
            when (event) {
                NavEvent.BACK -> onBackPressed()
                NavEvent.SHOW_LOCATION_SETTING -> checkLocation()
            }
        }
    }

    // Invoked again by the permission library once request 101 is granted
    @AfterPermissionGranted(101)
    private fun checkLocation() {
        // The null check also guards the lateinit mFusedLocationClient: both are created together
        // on the first call and reused later, and the client is read only after this block.
        if (locationHelper == null) {
            locationHelper = LocationHelper(this)
            val context = this@StaysActivity
            mFusedLocationClient =
                com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(context)
        }
        if (EasyPermissions.hasPermissions(this, *locationPermissions)) {
            // takeIf yields null when location services are off, so control falls to the elvis
            // branch below instead.
            locationHelper?.takeIf { it.isLocationEnabled }?.let { locationHelper ->
                val fineLocationPermission = ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                val coarseLocationPermission = ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                // Each permission is checked again on its own, and lastLocation is requested only
                // when both are granted.
                if (fineLocationPermission == PackageManager.PERMISSION_GRANTED &&
                    coarseLocationPermission == PackageManager.PERMISSION_GRANTED
                ) {
                    // lastLocation can succeed with a null location when no fix is cached; in that
                    // case nothing is written to the view model.
                    val locationTask = mFusedLocationClient.lastLocation
                    // The main-thread executor keeps these LiveData .value assignments on the main
                    // thread, which setValue requires.
                    locationTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { location ->
                        location?.let {
                            viewModel.run {
                                // Coordinates are narrowed from Double to Float, so digits past
                                // about seven significant figures are lost.
                                latitude.value = it.latitude.toFloat()
                                longitude.value = it.longitude.toFloat()
                                // isGpsEnabled is set only when a real location arrived, never to
                                // false here.
                                isGpsEnabled.value = true
                            }
                        }
                    }
                    // A failure restarts the whole check only when a permission or location
                    // services have gone since, so the user is asked again; a repeat of the same
                    // request would fail the same way without end.
                    locationTask.addOnFailureListener { _: Exception ->
                        if (!locationHelper.isLocationEnabled || !EasyPermissions.hasPermissions(this, *locationPermissions)) {
                            checkLocation()
                        }
                    }
                }
            } ?: run {
                // Reached when the helper reports location services disabled; the helper is asked
                // to request the settings change.
                locationHelper?.requestLocationSettings(this)
            }
        } else {
            // Request code 101 matches the annotation on checkLocation, so a full grant runs this
            // method again.
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.string_message_permission_allow),
                101,
                *locationPermissions
            )
        }
    }

    override fun onPermissionsDenied(perms: List<String>) {
        // This case is true when the user has chosen not to be asked again; only the app settings
        // screen can then grant the permission.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            val rationale = getString(R.string.rationale_ask_again)
            val title = getString(R.string.title_settings_dialog)
            val positiveButton = getString(android.R.string.ok)
            val negativeButton = getString(android.R.string.cancel)
            // 16061: request code of the app settings screen
            AppSettingsDialog(this, rationale, title, positiveButton, negativeButton, AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE).show()
        } else {
            ActivityHelper.handlePermissionDenied(this)
        }
    }

    override fun onPermissionsGranted(perms: ArrayList<String>) {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onDestroy() {
        // The helper is created lazily, so it is still null here if checkLocation never ran.
        locationHelper?.release()
        isLocationFetched = false
        super.onDestroy()
    }
}
