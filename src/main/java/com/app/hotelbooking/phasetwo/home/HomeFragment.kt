/*
 * Shows the home search form (destination, stay dates and guest counts), fills it from the session
 * and preferences, and refreshes it as those change. onCreateView takes the hosting
 * DashboardActivity, builds the Navigator and SessionManager from it, fills the three sections and
 * then wires the click handlers. The destination and calendar screens are launched for a result,
 * and onActivityResult refreshes the matching section plus the guest line. Guest counts live in
 * Pref under three keys, read both for the guest label and for the search analytics. The fragment
 * joins the default EventBus in onResume and leaves it in onDestroyView, and a GuestModel event
 * redraws the guest line.
 */
package com.app.hotelbooking.phasetwo.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.app.hotelbooking.CalenderActivity
import com.app.hotelbooking.DestinationActivity
import com.app.hotelbooking.R
import com.app.hotelbooking.databinding.FragmentHomeBinding
import com.app.hotelbooking.helperclass.SessionManager
import com.app.hotelbooking.phasetwo.models.GuestModel
import com.app.hotelbooking.phasetwo.navigator.Navigator
import com.app.hotelbooking.phasetwo.util.DateManager
import com.app.hotelbooking.phasetwo.util.Pref
import com.app.hotelbooking.phasetwo.util.Util

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class HomeFragment : Fragment() {
    private var binding: FragmentHomeBinding? = null
    private var sessionManager: SessionManager? = null
    /**
     * Replaced in onCreateView by the hosting activity; the cast there throws ClassCastException
     * if the host is any other activity type.
     */
    private var homeActivity: DashboardActivity = DashboardActivity()
    private var navigator: Navigator?=null

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(layoutInflater, container, false)
        homeActivity = activity as DashboardActivity
        navigator= Navigator(homeActivity)
        // Built from the application context, so the session object does not hold on to this
        // fragment's activity.
        sessionManager = SessionManager(homeActivity.applicationContext)
        homeActivity.showBottomView()
        updateUiGuest()
        updateUiLocation()
        updateUiDate()
        onclickListener()

        /* mixpanel home view tracking */

        if(requireActivity() is DashboardActivity)
        {
            // The same empty object is sent with both events, so neither carries any properties.
            val jsonObject=JSONObject()
            (requireActivity() as DashboardActivity).addMixPanelData("Clicked Tab Home", jsonObject)
            (requireActivity() as DashboardActivity).addMixPanelData("Home View", jsonObject)
        }

        return binding!!.root
    }

    private fun updateUiDate() {
        // Clears a stored check-in date that DateManager reports as passed, so the label calls
        // below fall back to freshly generated defaults instead of showing a stale stay.
        if (sessionManager!=null && sessionManager?.startDate!!.isNotEmpty()) {
            if (
                DateManager.getTodayDatePassed(sessionManager?.startDate!!,
                    "yyyy-MM-dd")
            ) {

                // The end date is cleared only when the passed start date is not today; in both
                // cases the start date is emptied, so setCheckInDate regenerates it.
                if(!DateManager.todayDate(sessionManager?.startDate!!))
                {
                    sessionManager?.endDate=""
                }
                sessionManager?.startDate=""

            }

        }
        // Building the label has side effects: each setter stores a default date in the session
        // when its value is empty. setCheckOutDate runs twice, and the second call reads the value
        // the first one stored.
        binding!!.checkInTxt.text = setCheckInDate() + " - " + setCheckOutDate()
        binding!!.checkOutTxt.text = setCheckOutDate()
    }

    private fun updateUiLocation() {
        if (sessionManager!=null&&sessionManager?.entityName!!.isNotEmpty()) {
            binding!!.destinationTxt.text = sessionManager?.entityName
        }
    }

    /**
     * Returns the check-out date as "dd MMM". When none is stored, it takes DateManager's default
     * check-out date, keeps it raw in stEndDate, stores it in endDate converted to the yyyy-MM-dd
     * form that the stored branch expects, and then formats that.
     */
    private fun setCheckOutDate(): String {

        if (sessionManager!=null&&sessionManager?.endDate!!.isNotEmpty()) {

            return DateManager.getFormattedDate(
                sessionManager?.endDate!!,
                "dd MMM",
                "yyyy-MM-dd"
            )

        } else {
            val currentDate = DateManager.getCheckOutEndDate()
            sessionManager?.stEndDate = currentDate
            sessionManager?.endDate = DateManager.getFormattedDate(
                currentDate,
                "yyyy-MM-dd",
                "EEE, dd MMM yyyy", true
            )
            return DateManager.getFormattedDate(
                sessionManager?.endDate!!,
                "dd MMM",
                "yyyy-MM-dd"
            )
        }

    }

    /**
     * Mirrors setCheckOutDate for the check-in side, writing stStartDate and startDate when no
     * start date is stored.
     */
    private fun setCheckInDate(): String {

        if (sessionManager!=null&&sessionManager?.startDate!!.isNotEmpty()) {

            return DateManager.getFormattedDate(
                sessionManager?.startDate!!,
                "dd MMM",
                "yyyy-MM-dd"
            )
        } else {
            val currentDate = DateManager.getCheckInStartDate()
            sessionManager?.stStartDate = currentDate
            sessionManager?.startDate = DateManager.getFormattedDate(
                currentDate,
                "yyyy-MM-dd",
                "EEE, dd MMM yyyy", true
            )
            return DateManager.getFormattedDate(
                sessionManager?.startDate!!,
                "dd MMM",
                "yyyy-MM-dd"
            )
        }
    }


    private fun onclickListener() {
        binding!!.destinationContainer.setOnClickListener {
            val intent = Intent(activity, DestinationActivity::class.java)
            // The chosen destination comes back through onActivityResult under this request code.
            startActivityForResult(intent, Navigator.REQUEST_CODE_DESTINATION)

            homeActivity.analytics()?.logAnalytics("clicked_destination")

        }
        binding!!.checkInContainer.setOnClickListener {
            val intent = Intent(activity, CalenderActivity::class.java)
            startActivityForResult(intent, Navigator.REQUEST_CODE_CALENDER)

            homeActivity.analytics()?.logAnalytics("clicked_calender")

        }

        binding!!.checkOutContainer.setOnClickListener {
            val intent = Intent(activity, CalenderActivity::class.java)
            // Check-out opens the same calendar screen with the same request code as check-in, so
            // both are handled by the same result branch.
            startActivityForResult(intent, Navigator.REQUEST_CODE_CALENDER)

            homeActivity.analytics()?.logAnalytics("clicked_calender")

        }

        binding!!.guestContainer.setOnClickListener {
            // Guest selection is a navigation destination, not an activity result; its changes
            // reach this screen through the GuestModel event or the refresh in onCreateView.
            findNavController().navigate(R.id.action_homeFragment_to_guest_selection_fragment)

            homeActivity.analytics()?.logAnalytics("clicked_guests")

        }
        binding!!.searchButton.setOnClickListener {

            val entityName = binding!!.destinationTxt.text.toString()
            val entityTrim = entityName.trim()
            // checkInTxt holds the combined "check-in - check-out" range, so the whole range is
            // logged as the date.
            val date = binding!!.checkInTxt.text.toString()
            val datedTrim = date.trim()


            var roomCount: Int = Pref.getPrefIntRoom("guest_count_room")
            var adultCount: Int = Pref.getPrefIntRoom("guest_count_adult")
            var childCount: Int = Pref.getPrefIntRoom("guest_count_children")

            // These analytics events fire before the destination check, so searches that are then
            // rejected are still recorded.
            if (requireActivity() is DashboardActivity)
            {
                val jsonObject=JSONObject()
                jsonObject.put("Destination",entityTrim)
                jsonObject.put("Date",datedTrim)
                jsonObject.put("Rooms",roomCount)
                jsonObject.put("Adult",adultCount)
                jsonObject.put("Children",childCount)
                (requireActivity() as DashboardActivity).addMixPanelData("Clicked Search Hotel", jsonObject)
                val guestProperties=JSONObject()
                guestProperties.put("Rooms",roomCount)
                guestProperties.put("Adult",adultCount)
                guestProperties.put("Children",childCount)
                (requireActivity() as DashboardActivity).addMixPanelData("Selected Guest", guestProperties)
            }

            // A destination made only of whitespace counts as empty; navigation and the
            // search-button analytics are skipped.
            if (entityTrim.isEmpty()) {
                Util.showToastShort(getString(R.string.select_destination))
                return@setOnClickListener
            }

            findNavController().navigate(R.id.action_homeFragment_to_hotelListFragment)

            homeActivity.analytics()?.logAnalytics("clicked_search_button")

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        /* destination activity */
        if (requestCode == Navigator.REQUEST_CODE_DESTINATION) {

            // The extra equals its own key name only when current location was picked. Any other
            // value, a missing extra or null data (as on a cancel) turns near_by off. The result
            // code is not checked.
            val args = data?.getStringExtra("current_location_args")

            if (args != null) {
                if(args == "current_location_args")
                {
                    Pref.setBool("near_by",true)  // local current location enabled
                }
                else
                {
                    Pref.setBool("near_by",false) // local current location disabled
                }
            }
            else
            {
                Pref.setBool("near_by",false)   // local current location disabled
            }
            updateUiLocation()
        }

        /* calender activity */
        if (requestCode == Navigator.REQUEST_CODE_CALENDER) {
            updateUiDateFromCalender()
        }

        // Runs after every result, including request codes this fragment did not start.
        updateUiGuest()
    }

    /**
     * Unlike updateUiDate, this puts the raw stEndDate in the check-out label. If anything in the
     * try throws, the catch rebuilds the range and uses the formatted check-out date instead.
     */
    private fun updateUiDateFromCalender() {

        try {
            binding!!.checkInTxt.text = setCheckInDate() + " - " + setCheckOutDate()
            binding!!.checkOutTxt.text = sessionManager?.stEndDate
        } catch (ex: Exception) {
            binding!!.checkInTxt.text = setCheckInDate() + " - " + setCheckOutDate()
            binding!!.checkOutTxt.text = setCheckOutDate()
        }

    }

    private fun updateUiGuest() {

        val roomCount: Int = Pref.getPrefIntRoom("guest_count_room")
        val adultCount: Int = Pref.getPrefIntRoom("guest_count_adult")
        val childCount: Int = Pref.getPrefIntRoom("guest_count_children")

        // Picks one of two format strings. With children it passes rooms, adults and children;
        // otherwise only rooms and adults, e.g. 1 room and 2 adults with 0 children use
        // guest_text_no_child with (1, 2).
        if (childCount > 0) {
            binding!!.guestTxt.text =
                String.format(
                    getString(R.string.guest_text),
                    roomCount,
                    adultCount,
                    childCount
                )

        } else {
            binding!!.guestTxt.text =
                String.format(
                    getString(R.string.guest_text_no_child),
                    roomCount,
                    adultCount
                )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onResume; after the view is destroyed, no events reach
        // the handler, which writes through binding.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()

        // onResume can run several times for one view, so the check prevents registering twice,
        // which the default EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Delivered on the main thread because the handler updates views; the event's contents are
     * ignored, and the counts are re-read from Pref.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hotelListDetails(data: GuestModel) {

        updateUiGuest()

    }

}
