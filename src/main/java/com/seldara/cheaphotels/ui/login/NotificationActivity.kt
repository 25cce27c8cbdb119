/*
 * Asks for the notification permission and moves on to the main screen once it is granted. A
 * context-available listener injects mixpanel through the Hilt component, and initHilt must run as
 * the first step of onCreate. All three buttons call checkNotification. It either tracks the event
 * and opens the main screen, or asks EasyPermissions to request the permission with a rationale.
 * Permission results are forwarded to EasyPermissions, which reports denials to
 * onPermissionsDenied and, on a grant, runs checkNotification again because of its annotation.
 */
package com.seldara.cheaphotels.ui.login

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.seldara.cheaphotels.R
import com.seldara.cheaphotels.ui.main.MainActivity
import com.mixpanel.android.mpmetrics.MixpanelAPI
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import binding.ActivityNotificationBinding
import org.json.JSONObject
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import util.handlePermissionDenied
import javax.inject.Inject

@AndroidEntryPoint
class NotificationActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks,
    GeneratedComponentManagerHolder {

    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    @Volatile
    private var _componentManager: ActivityComponentManager? = null

    private val lock = Any()

    /** Whether the Hilt component was created and injected in this activity. */
    private var injected = false

    lateinit var binding: ActivityNotificationBinding

    @Inject
    lateinit var mixpanel: MixpanelAPI

    private val permissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)

    init {
        // Injects the Hilt dependencies once the context is available
        addOnContextAvailableListener {
            // The flag makes injection run once, even if the listener fires again.
            if (!injected) {
                injected = true
                (generatedComponent() as NotificationActivity_GeneratedInjector)
                    .injectNotificationActivity(this)
            }
        }
    }

    override fun componentManager(): ActivityComponentManager {
        if (_componentManager == null) {
            synchronized(lock) {
                if (_componentManager == null) {
                    _componentManager = ActivityComponentManager(this)
                }
            }
        }
        return _componentManager!!
    }

    /**
     * Calls the superclass onCreate first, then, only for a Hilt application, gives the
     * saved-state holder the default creation extras when it is not yet valid.
     */
    private fun initHilt(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            savedStateHandleHolder = componentManager().savedStateHandleHolder
            if (savedStateHandleHolder!!.isInvalid) {
                savedStateHandleHolder!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    /**
     * Routes view model creation through Hilt's activity factory, which wraps the default one.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        initHilt(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification)
        // All three buttons lead to the same check, so pressing any of them after the permission
        // was granted in settings moves on to the main screen.
        binding.enableNoti.setOnClickListener {
            checkNotification()
        }
        binding.recheck.setOnClickListener { checkNotification() }
        binding.alreadyEnabled.setOnClickListener { checkNotification() }
    }

    // Invoked again by EasyPermissions once the permission is granted
    @AfterPermissionGranted(105)
    private fun checkNotification() {
        // The annotation's 105 matches the request code passed to requestPermissions below; that
        // match is what makes EasyPermissions call this method again after a grant.
        if (EasyPermissions.hasPermissions(
                this, *permissions
            )
        ) {
            try {
                val json = JSONObject()
                json.put("Turned on", "")
                mixpanel.track("Clicked notification", json)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            // EasyPermissions shows the rationale first when the system says one is needed, then
            // prompts; the outcome arrives through onRequestPermissionsResult.
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.rationale_notifcation),
                105, *permissions
            )
        }
    }

    /**
     * Left empty because a grant is already handled when the annotated checkNotification runs
     * again.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {}

    /**
     * A denial with no further prompts allowed can only be undone in system settings, so the
     * settings dialog is shown; any other denial goes to handlePermissionDenied.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(
                this, perms
            )
        ) {
            AppSettingsDialog.Builder(this).build().show()
        } else {
            handlePermissionDenied(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skipped when initHilt never set the holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder?.clear()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Without this forwarding, neither the denial callbacks nor the re-run after a grant would
        // happen.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults, this
        )
    }
}
