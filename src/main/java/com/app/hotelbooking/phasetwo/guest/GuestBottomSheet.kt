/*
 * Lets the user pick rooms, adults and a list of children, capping adults plus children at eight
 * per room. Room and adult counts are loaded from Pref when the view is created, while children
 * start at zero with an empty list for each new sheet. Each button updates the fields, refreshes
 * the cap, then writes all three counts to Pref, so changes are saved as they happen. Done posts a
 * new GuestModel on the default EventBus and dismisses; Cancel only dismisses, leaving what was
 * already saved.
 */
package com.app.hotelbooking.phasetwo.guest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.hotelbooking.R
import com.app.hotelbooking.databinding.GuestBottomSheetDialogBinding
import com.app.hotelbooking.phasetwo.home.DashboardActivity
import com.app.hotelbooking.phasetwo.interface_.OnChildListener
import com.app.hotelbooking.phasetwo.models.ChildModel
import com.app.hotelbooking.phasetwo.models.GuestModel
import com.app.hotelbooking.phasetwo.util.Pref
import com.app.hotelbooking.phasetwo.util.Util
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus

class GuestBottomSheet(activity: DashboardActivity? = null) : BottomSheetDialogFragment(),
    OnChildListener {

    lateinit var binding: GuestBottomSheetDialogBinding
    var roomCount = 1
    var adultCount = 1
    var childrenCount = 0
    /**
     * Starts at 8 to match one room; updateMaxCount recomputes it from roomCount after every
     * change.
     */
    var maximumCount = 8
    var childList = ArrayList<ChildModel>()
    /**
     * Shares childList with this sheet and uses the sheet as listener, so adding or removing
     * entries in childList and then calling notifyDataSetChanged is what changes the visible rows.
     */
    var childAdapter = ChildAdapter(childList, this)

    companion object {
        @JvmStatic
        fun newInstance(activity: DashboardActivity) = GuestBottomSheet(activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = GuestBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // updateUi needs the binding set in onCreateView, and it runs before any click so the
        // counts start from Pref.
        updateUi()
        clickEvents()
        setChildAdapter()
    }

    private fun updateUi() {
        roomCount = Pref.getPrefIntRoom("guest_count_room")
        adultCount = Pref.getPrefIntRoom("guest_count_adult")
        updateMaxCount()
        binding.adultRoomCount.text = adultCount.toString()
        binding.roomCount.text = roomCount.toString()
    }

    private fun setChildAdapter() {
        binding.recyclerChild.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerChild.adapter = childAdapter
    }

    private fun clickEvents() {
        binding.decreaseRooms.setOnClickListener {
            // The room count is read from the TextView before each step and kept between 1 and 8.
            // Lowering it does not trim adults or children, so the total may sit above the new
            // cap, and guest increments are then refused.
            roomCount = binding.roomCount.text.trim().toString().toInt()
            if (roomCount == 1) {
                Toast.makeText(requireContext(), "Minimum room is 1", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            binding.roomCount.text = (--roomCount).toString()

            updateMaxCount()
            updateGuestCountLocal()
        }
        binding.incrementRooms.setOnClickListener {
            roomCount = binding.roomCount.text.toString().trim().toInt()
            if (roomCount == 8) {
                Toast.makeText(requireContext(), "Maximum room filled", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            binding.roomCount.text = (++roomCount).toString()

            updateMaxCount()
            updateGuestCountLocal()
        }
        binding.decreaseAdultCount.setOnClickListener {
            adultCount = binding.adultRoomCount.text.toString().trim().toInt()
            if (adultCount == 1) {
                Toast.makeText(requireContext(), "Please add number of rooms<Actual text to be provided>", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            binding.adultRoomCount.text = (--adultCount).toString()
            // Dropping to a single adult also forces one room: with 3 rooms and 2 adults, one
            // decrement leaves 1 adult, 1 room and a cap of 8.
            if (adultCount == 1) {
                roomCount = 1
                binding.roomCount.text = roomCount.toString()
            }

            updateMaxCount()
            updateGuestCountLocal()
        }
        binding.incrementAdultCount.setOnClickListener {
            adultCount = binding.adultRoomCount.text.toString().trim().toInt()
            // The check runs before adding, so the total can reach the cap but not pass it. With 1
            // room, 5 adults and 3 children, 5 + 3 < 8 fails and the toast is shown.
            if (childrenCount + adultCount < maximumCount) {
                binding.adultRoomCount.text = (++adultCount).toString()
            } else {
                Util.showToastShort(this.getString(R.string.maximum_occupancy))
            }

            updateMaxCount()
            updateGuestCountLocal()
        }
        binding.decreaseChildrenCount.setOnClickListener {
            if (childAdapter.getChildAdapterList().size == 0) {
                return@setOnClickListener
            }
            // Removes the last row and keeps childrenCount equal to childList.size; the empty
            // check above stops it going below zero.
            childList.removeAt(childList.size - 1)
            binding.childrenRoomCount.text = (--childrenCount).toString()
            childAdapter.notifyDataSetChanged()

            updateMaxCount()
            updateGuestCountLocal()
        }
        binding.incrementChildCount.setOnClickListener {
            if (childrenCount + adultCount < maximumCount) {
                binding.childrenRoomCount.text = (++childrenCount).toString()
                // Each new row starts at 1, which the row can then raise as far as 17.
                childList.add(ChildModel("Child", 1))
                childAdapter.notifyDataSetChanged()
            } else {
                Util.showToastShort(this.getString(R.string.maximum_occupancy))
            }
            updateMaxCount()
            updateGuestCountLocal()
        }

        binding.doneButton.setOnClickListener{
            EventBus.getDefault().post(GuestModel())
            closeDialog()
        }
        binding.txtCancel.setOnClickListener {
            closeDialog()
        }

    }
    /**
     * Eight guests per room, so 3 rooms allow 24 adults and children together.
     */
    private fun updateMaxCount() {
        maximumCount = 0
        maximumCount = roomCount * 8
    }

    private fun updateGuestCountLocal() {
        Pref.setPrefInt("guest_count_room", roomCount)
        Pref.setPrefInt("guest_count_adult", adultCount)
        Pref.setPrefInt("guest_count_children", childrenCount)
    }

    /**
     * Row edits already change the ChildModel objects in the shared childList, so nothing more
     * happens here, and the per-row values are never written to Pref.
     */
    override fun onChildIncrementClick(childList: ArrayList<ChildModel>) {

    }

    override fun onChildDecrementClick() {
    }

    private fun closeDialog() {
        this.dismiss()
    }
}
