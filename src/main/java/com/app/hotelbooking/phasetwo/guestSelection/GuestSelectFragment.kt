/*
 * Lets the user set the number of rooms and the guests in each, then saves the choice. When the
 * view is created, it restores rooms from the Pref guest details or starts one room with two
 * adults. It then hands the room list to a RoomAdapter, which owns the edits from then on. The
 * room count lives in the roomCount field and is mirrored in the roomCount text view, which the
 * room buttons read back before changing it. Done turns the adapter's rooms into a compact search
 * string, stores it in Pref with the counts and the room models, and pops back.
 */
package com.app.hotelbooking.phasetwo.guestSelection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.hotelbooking.R
import com.app.hotelbooking.databinding.FragmentGuestSelectBinding
import com.app.hotelbooking.phasetwo.home.DashboardActivity
import com.app.hotelbooking.phasetwo.models.room.RoomModel
import com.app.hotelbooking.phasetwo.models.room.RoomRM
import com.app.hotelbooking.phasetwo.util.Pref
import org.json.JSONObject

class GuestSelectFragment : Fragment(), RoomAdapter.OnItemClickListener {
    lateinit var binding: FragmentGuestSelectBinding
    private var roomList = mutableListOf<RoomRM>()
    private var homeActivity = DashboardActivity()
    private lateinit var roomAdapter: RoomAdapter
    /**
     * Starts at 1, so the default room created in initUi is named with the number 1.
     */
    var roomCount: Int = 1
    /**
     * Summed over every room when Done is pressed.
     */
    var adultCount: Int = 0
    var childrenCount: Int = 0
    var maximumCount: Int = 8
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        binding = FragmentGuestSelectBinding.inflate(layoutInflater, container, false)
        // The cast throws ClassCastException unless the host is a DashboardActivity.
        homeActivity = activity as DashboardActivity
        homeActivity.hideBottomView()

        if (requireActivity() is DashboardActivity) {
            // Logs an analytics event named "Guest View" with no properties.
            val properties: JSONObject = JSONObject()

            (requireActivity() as DashboardActivity).addMixPanelData("Guest View", properties)
        }


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initUi runs first so that roomAdapter, a lateinit that every button handler uses, is
        // already set.
        initUi()

        onclickListener()

    }

    private fun initUi() {

        val guest = Pref.getGuestDetails()

        if (guest != null && guest.roomModel.size > 0) {

            roomList.clear()

            // The saved list replaces roomList, so the adapter built next edits the restored rooms
            // directly. The room count comes from its own preference key, not from the list size.
            roomList = guest.roomModel
            roomCount = Pref.getPrefInt("guest_count_room")

            binding.roomCount.text = roomCount.toString()

            setAdapter()

        } else {

            // With no saved rooms, one room with two adults is created and named from roomCount,
            // which is still 1.
            addRoom(2)

            setAdapter()

        }

    }

    private fun onclickListener() {

        binding.backButton.setOnClickListener {

            findNavController().popBackStack()

        }

        binding.doneButton.setOnClickListener {

            if (requireActivity() is DashboardActivity) {
                val properties: JSONObject = JSONObject()

                (requireActivity() as DashboardActivity).addMixPanelData("Clicked Change Guest", properties)
            }


            // Builds the search key. Each room is written as its adult count, followed by ":" and
            // comma-separated child ages when it has children, and rooms are joined by "|". For
            // example, a room of 2 adults and a room of 1 adult with children aged 3 and 5 give
            // "2|1:3,5|" before the final trim.
            val builderSingle = StringBuilder()

            for (room in roomAdapter.getRoomAdapterList()) {

                adultCount += room.adultCount

                builderSingle.append(room.adultCount)

                if (room.childrenCount > 0) {

                    childrenCount += room.childrenCount

                    // childrenCount is added even when the child list is empty, but ages are
                    // appended only when child entries exist.
                    if (room.child.size > 0) {

                        builderSingle.append(":")

                        for (child in room.child) {

                            builderSingle.append(child.age)
                            builderSingle.append(",")

                        }

                        // Drops the comma after the last age, turning "1:3,5," into "1:3,5".
                        try {

                            if (builderSingle.isNotEmpty()) {
                                builderSingle.deleteCharAt(builderSingle.length - 1).toString()
                            }

                        } catch (_: Exception) {
                        }

                    }


                }

                builderSingle.append("|")

            }

            // Drops the final "|", turning "2|1:3,5|" into "2|1:3,5".
            try {

                if (builderSingle.isNotEmpty()) {
                    builderSingle.deleteCharAt(builderSingle.length - 1).toString()
                }

            } catch (_: Exception) {
            }

            var search = builderSingle.toString()

            Pref.setPref("search_key", search)
            Pref.setPrefInt("guest_count_room", roomCount)
            Pref.setPrefInt("guest_count_adult", adultCount)
            Pref.setPrefInt("guest_count_children", childrenCount)

            // The adapter's current list is saved as the guest details that initUi restores on the
            // next visit.
            val roomModel = RoomModel()
            roomModel.roomModel = roomAdapter.getRoomAdapterList()

            Pref.saveGuestDetails(roomModel)

            findNavController().popBackStack()

        }

        binding.decreaseRooms.setOnClickListener {
            // Re-reads the count from the displayed text, so the view text is what the room
            // buttons treat as the current count.
            roomCount = binding.roomCount.text.toString().trim().toInt()

            // At one room, nothing is removed.
            if (roomCount == 1) return@setOnClickListener

            roomCount--

            binding.roomCount.text = roomCount.toString()

            // The new count is passed as the room to remove. onItemClick passes an adapter
            // position to this same call, so with three rooms this targets position 2, the last
            // room.
            roomAdapter.removeRoom(roomCount)

        }

        binding.incrementRooms.setOnClickListener {

            roomCount = binding.roomCount.text.toString().trim().toInt()

            // Eight rooms is the upper limit: a toast explains it and no room is added.
            if (roomCount == 8) {

                Toast.makeText(
                    requireContext(), getString(R.string.maximum_occupancy_room), Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            roomCount++

            binding.roomCount.text = roomCount.toString()

            // The new room is created with one adult, and the new count is passed along, for
            // example 4 when going from 3 to 4 rooms.
            roomAdapter.addRoom(roomCount, 1)

            updateMaxCount()
        }

    }

    private fun updateMaxCount() {

    }

    /**
     * Appends a room to roomList, named by formatting the room string with the current roomCount.
     */
    private fun addRoom(adult: Int) {

        val roomRM = RoomRM()

        roomRM.roomName = String.format(
            getString(R.string.two_string_no_space), getString(R.string.room), roomCount.toString()
        )


        roomRM.adultCount = adult

        roomList.add(roomRM)

    }

    /**
     * The adapter gets this fragment as its click listener, which routes row actions back to
     * onItemClick.
     */
    private fun setAdapter() {

        binding.recyclerRooms.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        roomAdapter = RoomAdapter(roomList, activity, this)

        binding.recyclerRooms.adapter = roomAdapter

    }

    override fun onItemClick(type: String, adapterPosition: Int) {

        // An "add" action reuses the increment button's handler, so the eight-room limit and its
        // toast apply. Any other type decrements the displayed count and removes the room at the
        // clicked row's position.
        if (type == "add") {

            binding.incrementRooms.performClick()

        } else {

            roomCount--

            binding.roomCount.text = roomCount.toString()

           roomAdapter.removeRoom(adapterPosition)

        }
    }
}
