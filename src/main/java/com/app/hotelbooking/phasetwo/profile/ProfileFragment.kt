/*
 * Builds the settings tab shown inside DashboardActivity: it fills the currency, language and
 * miles/kilometres labels from the session and preferences, then wires each row to its action. The
 * currency and language rows both navigate to one selection destination and differ only in the
 * "route" argument. The review row tries the in-app review flow before the store page, and the
 * contact and feedback rows open an email chooser. Analytics events go through the host when the
 * view is created and on some taps. Setup in onViewCreated runs in a fixed order, so saved values
 * are shown before any listener can write them back.
 */
package com.app.hotelbooking.phasetwo.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.app.hotelbooking.R
import com.app.hotelbooking.databinding.ProfileFragmentBinding
import com.app.hotelbooking.helperclass.SessionManager
import com.app.hotelbooking.phasetwo.AboutUsActivity
import com.app.hotelbooking.phasetwo.home.DashboardActivity
import com.app.hotelbooking.phasetwo.util.Pref
import com.app.hotelbooking.phasetwo.util.Util
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import org.json.JSONObject

class ProfileFragment : Fragment() {

    companion object {
        fun newInstance() = ProfileFragment()
    }

    private lateinit var binding: ProfileFragmentBinding
    /**
     * Placeholder only; onViewCreated replaces it with the real host before any click listener can
     * use it.
     */
    private var homeActivity: DashboardActivity = DashboardActivity()
    //sign in
    private var mGoogleSignInClient: GoogleSignInClient? = null
    private val RC_SIGN_IN = 1
    private var sessionManager: SessionManager? = null

    /**
     * Every view creation, not just the first, logs both settings events, and only when the host
     * is a DashboardActivity.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = ProfileFragmentBinding.inflate(layoutInflater, container,false)


        //Clicked Settings
        if (requireActivity() is DashboardActivity) {
            val jsonObject = JSONObject()
            (requireActivity() as DashboardActivity).addMixPanelData("Clicked Tab Settings", jsonObject)
            (requireActivity() as DashboardActivity).addMixPanelData("Settings View", jsonObject)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be set before updateUi reads it; if it were null, both labels would fall back to
        // empty text.
        sessionManager = SessionManager(requireActivity())

        // Requires a DashboardActivity host; any other host, or none, makes this cast throw.
        homeActivity = activity as DashboardActivity
        homeActivity.showBottomView()

        // Any analytics failure is swallowed so it cannot stop the setup below.
        try {
            homeActivity.analytics()?.logAnalytics("clicked_profile")
        }catch (e: Exception){}

        // initUi sets the switch before onclickListener attaches its change listener, so restoring
        // the saved value does not fire the listener or rewrite is_mile.
        initUi()
        updateUi()
        onclickListener()


    }

    private fun initUi() {
        // Only a country code equal to US, ignoring case (so "us" qualifies), shows the unit
        // switch; an empty or other code hides it and leaves the saved unit untouched.
        val country = Pref.getPref("country_code")
        if (country.isNotEmpty() && country.equals("US", true)) {
            binding.milesContainer.visibility = View.VISIBLE
            updateMileText(Pref.getBool("is_mile", false))
        } else {
            binding.milesContainer.visibility = View.GONE
        }
    }

    private fun updateUi() {

        try {
            // Both reads share one try, so if reading the currency throws, the language label is
            // left unset too.
            binding.tvCurrency.text = sessionManager?.currency ?: ""

            binding.tvLanguage.text = sessionManager?.displayLanguage ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onclickListener() {


        // The store page opens after the in-app review flow completes, and also when requesting
        // the flow fails; neither happens once the screen has been left.
        binding.reviewContainer.setOnClickListener {
            val manager = ReviewManagerFactory.create(requireActivity())
            var request = manager.requestReviewFlow()
            request.addOnCompleteListener { request ->
                val activity = activity ?: return@addOnCompleteListener
                if (request.isSuccessful) {
                    var reviewInfo = request.result
                    var flow = manager.launchReviewFlow(activity, reviewInfo)
                    // This listener ignores the flow's outcome, so the store page follows every
                    // launched flow.
                    flow.addOnCompleteListener { _ ->
                        println("" + it)
                        goToReview()
                    }
                } else {
                    goToReview()
                }
            }
        }
        binding.currencyContainer.setOnClickListener {
            if (requireActivity() is DashboardActivity) {
                (requireActivity() as DashboardActivity).addMixPanelData("Clicked Currency", JSONObject())
            }
            val bundle = Bundle()
            // This value is the only difference from the language row's navigation: 1 here, 0
            // there.
            bundle.putInt("route", 1)
            findNavController().navigate(
                R.id.action_profileFragment_to_selectionFragment, bundle
            )
        }

        binding.languageContainer.setOnClickListener {
            if (requireActivity() is DashboardActivity) {
                (requireActivity() as DashboardActivity).addMixPanelData("Clicked Language", JSONObject())
            }
            val bundle = Bundle()
            bundle.putInt("route", 0)
            findNavController().navigate(
                R.id.action_profileFragment_to_selectionFragment, bundle
            )
        }

        // Setting isChecked to the value it already has does not notify again, so neither this
        // line nor updateMileText loops back into this listener.
        binding.switchMile.setOnCheckedChangeListener { _, isChecked ->
            binding.switchMile.isChecked = isChecked
            Pref.setBool("is_mile", isChecked)
            updateMileText(isChecked)
        }


        binding.privacyContainer.setOnClickListener {
            Util.openCustomTab(
                homeActivity,
                "https://policies.example/app",
                true
            )
        }

        binding.aboutContainer.setOnClickListener {
            val intent = Intent(activity, AboutUsActivity::class.java)
            startActivity(intent)
        }
        //contact us
        binding.contactContainer.setOnClickListener {
            emailChooser(getString(R.string.contact_us), "")
        }
        //feedback
        binding.feedbackContainer.setOnClickListener {
            emailChooser(getString(R.string.send_us_feedback), "")
        }
    }

    //contact and feedback
    private fun emailChooser(subject: String, message: String) {
        try {
            // The mailto SENDTO selector narrows the chooser to email apps, while the SEND intent
            // carries recipient, subject and body; both callers pass an empty body.
            val emailSelectorIntent = Intent(Intent.ACTION_SENDTO)
            emailSelectorIntent.data = Uri.parse("mailto:")

            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("contact@app.example"))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            emailIntent.putExtra(Intent.EXTRA_TEXT, message)
            emailIntent.selector = emailSelectorIntent

            // Any failure to start the chooser is swallowed, so the tap then has no visible
            // effect.
            startActivity(Intent.createChooser(emailIntent, "Send email..."))
        } catch (e: Exception) {
        }
    }

    //mile
    private fun updateMileText(isMile: Boolean) {
        // The listener stays attached while this runs, which is harmless: callers pass either the
        // saved value before the listener exists or the value the switch already has.
        binding.switchMile.isChecked = isMile
        if (isMile) {
            binding.tvMiles.text = getString(R.string.miles)
        } else {
            binding.tvMiles.text = getString(R.string.km)
        }
    }

    //reviews
    fun goToReview() {
        // Returns early when detached, so review callbacks that arrive late open nothing.
        val activity = activity ?: return
        val appPackageName = activity.packageName
        var intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=$appPackageName")
        )
        // NO_HISTORY keeps the store page out of the history once it is left, and NEW_DOCUMENT
        // with MULTIPLE_TASK opens it in a separate task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        try {
            startActivity(intent)
        } catch (anfe: Exception) {
            // When no app handles the market scheme, the web store page opens instead; this second
            // start is not guarded, so its failure propagates.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }

    private var currentUser: FirebaseUser? = null
    private var mAuth: FirebaseAuth? = null
    //login
    private fun firebaseAuthWithGoogle(idToken: String?) {
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        mAuth!!.signInWithCredential(credential)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Sign in success
                    Log.d("HCLOGIN", "signInWithCredential:success")
                    val user: FirebaseUser? = mAuth!!.currentUser
                    sessionManager!!.setRefresh(true)
                    findNavController().popBackStack()
                } else {
                    Log.w(
                        "HCLOGIN",
                        "signInWithCredential:failure",
                        task.exception
                    )
                }
            }
    }

}
