/*
 * Offers three ways to sign in: anonymous sign-in, Google sign-in returned through an activity
 * result, and Facebook login reported through a callback manager. Each of them ends in a Firebase
 * sign-in. Successful Google, Facebook and back-press sign-ins go through routeSignedInUser, which
 * logs analytics for non-anonymous users and then opens either the main screen or, on Android 13
 * and later without notification permission, the notification screen. onCreate also builds the
 * sign-in terms sentence as a spannable whose terms and privacy ranges are clickable, underlined,
 * recolored and set in a medium font. Failures from each provider show the exception text in a
 * snackbar.
 */
package com.seldara.cheaphotels.ui.login

import analytics.AdEvent
import analytics.AdsManager
import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.seldara.cheaphotels.R
import com.seldara.cheaphotels.ui.main.MainActivity
import com.mixpanel.android.mpmetrics.MixpanelAPI
import dagger.hilt.android.AndroidEntryPoint
import binding.ActivityLoginBinding
import login.BaseLoginActivity
import login.PolicyLinkSpan
import org.json.JSONObject
import pub.devrel.easypermissions.EasyPermissions
import span.CustomTypefaceSpan
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class LoginActivity : BaseLoginActivity(0) {

    private lateinit var binding: ActivityLoginBinding
    /**
     * Assigned at the start of onCreate; every sign-in path and routeSignedInUser read it.
     */
    private lateinit var auth: FirebaseAuth
    /**
     * Assigned after the Google button's listener is registered; this works because clicks cannot
     * arrive before onCreate returns.
     */
    private lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Created in onCreate and registered with the Facebook LoginManager callback there.
     */
    private lateinit var callbackManager: CallbackManager

    @Inject
    lateinit var mixpanel: MixpanelAPI

    @Inject
    lateinit var analyticsManager: AdsManager

    /**
     * Checked only on Android 13 and later, the versions where this permission exists.
     */
    private val notificationPermissions: Array<String> =
        arrayOf(Manifest.permission.POST_NOTIFICATIONS)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        auth = Firebase.auth

        // Anonymous login
        binding.signInLater.setOnClickListener {
            // Tracking errors are caught and printed, so they never stop the anonymous sign-in
            // below.
            try {
                val json = JSONObject().apply {
                    put("Skipped", "")
                }
                mixpanel.track("Social login", json)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            auth.signInAnonymously()
                .addOnCompleteListener(this) {

                    if (it.isSuccessful) {
                        // This button sends anonymous users straight to the main screen, bypassing
                        // routeSignedInUser and its notification check.
                        startActivity(Intent(this, MainActivity::class.java))
                        finish()
                    } else {
                        Timber.d("signInAnonymously:failure ${it.exception}")
                        showSnackbar(it.exception.toString())
                    }
                }
        }

        // Start Google Sign-In
        binding.googleLoginBtn.setOnClickListener {
            // The result comes back through onActivityResult, matched by RC_SIGN_IN.
            startActivityForResult(googleSignInClient.signInIntent, RC_SIGN_IN)
        }

        // Configure Google Sign-In
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com").build()

        googleSignInClient = GoogleSignIn.getClient(this, gso)

        // Facebook Login
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance()
            .registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    // The Facebook access token is exchanged for a Firebase credential, so
                    // Facebook users end up in the same FirebaseAuth session model as the other
                    // providers.
                    val credential = FacebookAuthProvider.getCredential(result.accessToken.token)
                    auth.signInWithCredential(credential)
                        .addOnCompleteListener(this@LoginActivity) { task ->
                            if (task.isSuccessful) {
                                routeSignedInUser()
                            } else {
                                showSnackbar(task.exception.toString())
                            }
                        }
                }

                // Cancelling shows nothing and leaves the user on this screen.
                override fun onCancel() {}

                override fun onError(error: FacebookException) {
                    showSnackbar(error.toString())
                }
            })

        // Google terms and privacy policy
        try {
            val s1 = getString(R.string.string_by_sighning_in)
            val s2 = getString(R.string.string_terms_of_service)
            val s3 = getString(R.string.string_privacy_policy)
            val s4 = getString(R.string.string_by_signiing_in_view_string)
            // The four strings are joined with single spaces, and the index arithmetic below
            // depends on exactly that layout.
            val loginSentence = String.format("%s %s %s %s", s1, s2, s3, s4)

            val loginSpanText = SpannableString(loginSentence)
            val tos = PolicyLinkSpan(this, 1)
            val privacy = PolicyLinkSpan(this, 0)

            // Each range skips one separating space. Example: with s1 of length 10 and s2 of
            // length 5, the terms range runs from 11 to 16 (end exclusive) and the privacy range
            // starts at 17.
            val startIndexSecondBold = s1.length + 1

            val endIndexSecondBold = startIndexSecondBold + s2.length
            val startIndexFirstBold = endIndexSecondBold + " ".length

            val endIndexFirstBold = startIndexFirstBold + s3.length
            val firstPartStart = endIndexFirstBold + " ".length

            val firstPartEnd = firstPartStart + s4.length

            // The two PolicyLinkSpan objects make the terms substring and the privacy substring
            // clickable; the other spans only change how the same ranges look.
            loginSpanText.setSpan(tos, startIndexSecondBold, endIndexSecondBold, 0)
            loginSpanText.setSpan(privacy, startIndexFirstBold, endIndexFirstBold, 0)
            loginSpanText.setSpan(UnderlineSpan(), startIndexSecondBold, endIndexSecondBold, 0)
            loginSpanText.setSpan(UnderlineSpan(), startIndexFirstBold, endIndexFirstBold, 0)

            // The !! throws if the font cannot be loaded, and the catch below then drops the whole
            // styled sentence, leaving the text view as the layout set it.
            val typeFaceMedium = ResourcesCompat.getFont(this, R.font.zilla_slab_medium)!!
            loginSpanText.setSpan(
                CustomTypefaceSpan(typeFaceMedium),
                startIndexSecondBold,
                endIndexSecondBold,
                0
            )
            loginSpanText.setSpan(CustomTypefaceSpan(typeFaceMedium), startIndexFirstBold, endIndexFirstBold, 0)

            val termsColor = Color.parseColor("#1659BD")
            loginSpanText.setSpan(
                ForegroundColorSpan(termsColor),
                startIndexSecondBold,
                endIndexSecondBold,
                0
            )
            val privacyColor = Color.parseColor("#1659BD")
            loginSpanText.setSpan(
                ForegroundColorSpan(privacyColor),
                startIndexFirstBold,
                endIndexFirstBold,
                0
            )

            // LinkMovementMethod is what lets the clickable spans receive taps, and the
            // transparent highlight hides the tap highlight on them.
            binding.signinTermsText.highlightColor = Color.TRANSPARENT
            binding.signinTermsText.movementMethod = LinkMovementMethod.getInstance()
            binding.signinTermsText.setText(loginSpanText, TextView.BufferType.SPANNABLE)
            binding.signinTermsText.isSelected = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles only the Google sign-in request code; every result, matched or not, is then passed
     * on to the superclass.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RC_SIGN_IN) {
            val signInTask = GoogleSignIn.getSignedInAccountFromIntent(data)

            try {
                // getResult throws ApiException when Google sign-in failed or was cancelled, which
                // sends control to the catch below.
                val account =
                    signInTask.getResult(ApiException::class.java)
                Timber.d("firebaseAuthWithGoogle:")

                // The Google ID token becomes a Firebase credential; the access-token argument is
                // passed as null.
                GoogleAuthProvider.getCredential(account.idToken!!, null)
                    .let { firebaseCredential ->
                        auth.signInWithCredential(firebaseCredential)
                            .addOnCompleteListener(this, OnCompleteListener<AuthResult> { task ->
                                if (task.isSuccessful) {
                                    routeSignedInUser()
                                } else {
                                    // If sign-in fails, display a message to the user.
                                    Timber.d("signInWithCredential:failure ${task.exception}")
                                    showSnackbar(task.exception.toString())
                                }
                            })
                    }
            } catch (e: ApiException) {
                // Google Sign In failed; the user cancelling is not reported
                Timber.d("Google sign in failed ${e.status}")
                if (e.status.statusCode != GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                    showSnackbar(e.status.toString())
                }

            }

        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun showSnackbar(msg: String) {
        val snack = Snackbar.make(binding.rootLayout, msg, Snackbar.LENGTH_LONG)
        val sbView = snack.view
        val textView =
            sbView.findViewById<View>(R.id.snackbar_text) as TextView
        snack.show()
    }

    /**
     * Runs after a successful credential sign-in and does nothing when there is no current user.
     * Anonymous users open the main screen directly. Other users are tracked for analytics and
     * then routed by the notification-permission check.
     */
    private fun routeSignedInUser() {
        // Sign in success, update UI with the signed-in user's information
        val user = auth.currentUser ?: return
        if (user.isAnonymous) {
            val intent = Intent(
                this,
                MainActivity::class.java
            )
            startActivity(intent)
            finish()
        } else {
            val providerDataList = user.providerData
            // The first provider entry supplies the email and display name for tracking; null
            // values are recorded as empty strings.
            val info =
                providerDataList.first()

            try {
                val json = JSONObject(
                )
                json.put("Gmail", if (info.email != null) info.email else "")
                json.put("Name", if (info.displayName != null) info.displayName else "")

                analyticsManager.logEvent(
                    AdEvent(
                        "sign_up",
                        mapOf(
                            "first_name" to (if (info.displayName != null) info.displayName else "")
                        )
                    )
                )

                // The last provider entry decides which event is tracked: any provider id
                // containing google counts as Google, and every other id counts as Facebook.
                val providerId =
                    user.providerData.last()

                Timber.d("providerid = ${providerId.providerId.lowercase()}")

                if (providerId.providerId.lowercase().contains("google")) {
                    mixpanel.track("Clicked google", json)
                } else {
                    mixpanel.track("Clicked Facebook", json)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Users who already hold the permission go to the main screen and this screen
            // finishes; users without it are sent to NotificationActivity, and this screen stays
            // open below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (EasyPermissions.hasPermissions(
                        this,
                        *notificationPermissions
                    )
                ) {
                    val intent = Intent(
                        this@LoginActivity,
                        MainActivity::class.java
                    )
                    startActivity(intent)
                    finish()
                } else {
                    val intent = Intent(
                        this@LoginActivity,
                        NotificationActivity::class.java
                    )
                    startActivity(intent)
                }
            } else {
                // Below Android 13 there is no runtime notification permission, so the event
                // records it as not present and the user goes straight to the main screen.
                try {
                    val json = JSONObject(
                    )
                    json.put("Not Present", "")
                    mixpanel.track("Clicked notification", json)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val intent = Intent(
                    this, MainActivity::class.java
                )
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * Back press is taken over: instead of closing the screen, it tracks a skipped login, signs in
     * anonymously and routes through routeSignedInUser, which sends anonymous users to the main
     * screen.
     */
    override fun onBackPressed() {
        try {
            val json = JSONObject(
            )
            json.put("Skipped", "")
            mixpanel.track("Social login", json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        auth.signInAnonymously()
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    routeSignedInUser()
                } else {
                    showSnackbar(task.exception.toString())

                }
            }
    }

    companion object {
        /**
         * Pairs the Google sign-in launch with its result in onActivityResult.
         */
        private const val RC_SIGN_IN = 104
    }
}
