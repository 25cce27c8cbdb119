/*
 * Backs a RecyclerView of rooms where each row lets the user pick adult and child counts and lists
 * one named entry per child. Adults stay at least 1, and the count controls keep adults plus
 * children at most 4. On every tap, the counts shown in the row's adultRoomCount and
 * childrenRoomCount views are read back as the current values and written into the row's RoomRM
 * through updateModel. Taps that change children then resize room.child through addChild or
 * removeAt. Most changes end in notifyDataSetChanged, so onBindTo rebuilds every row from its
 * RoomRM, including a fresh ChildAdapter over room.child. The first row asks the
 * OnItemClickListener to add a room and the others to remove themselves, while addRoom and
 * removeRoom edit roomList and rebind.
 */
package com.app.hotelbooking.phasetwo.guestSelection

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.hotelbooking.R
import com.app.hotelbooking.databinding.InflaterAdapterRoomBinding
import com.app.hotelbooking.phasetwo.models.room.ChildRM
import com.app.hotelbooking.phasetwo.models.room.RoomRM

/**
 * roomList is used as given, not copied, so edits made here to the list or its RoomRM items are
 * seen by whoever passed it in. activity may be null, but addRoom and addChild dereference it with
 * !!, and the add/remove tap does nothing while it is null.
 */
class RoomAdapter(
    var roomList: MutableList<RoomRM>,
    val activity: FragmentActivity?,
    private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<RoomAdapter.ViewHolder>() {
    /**
     * Replaced with a new ChildAdapter on every bind, so it only refers to the adapter of the row
     * bound most recently; each row keeps its own through recyclerChild.adapter.
     */
    private lateinit var childAdapter: ChildAdapter

    /* <--------------------------------------------> */
    /* <<<<<<<<<< ViewHolder initialization >>>>>>>>>>> */
    /* <--------------------------------------------> */
    inner class ViewHolder(itemView: View, onItemClickListener: OnItemClickListener) :
        RecyclerView.ViewHolder(itemView) {
        val binding: InflaterAdapterRoomBinding = InflaterAdapterRoomBinding.bind(itemView)

        /**
         * Rebuilds the row entirely from room, including every click listener, so it runs again
         * after each notifyDataSetChanged; the listeners capture this room and write into it
         * directly.
         */
        fun onBindTo(room: RoomRM) {

            binding.apply {
                tvTitle.text = room.roomName
                adultRoomCount.text = room.adultCount.toString()
                childrenRoomCount.text = room.childrenCount.toString()
                // Example: 2 adults and 1 child shows "3 guest"; the suffix is fixed text.
                tvTotalGuest.text = (room.adultCount + room.childrenCount).toString() + " guest"

                // A room that already has children opens with the child panel shown and its count
                // highlighted; any other room gets the panel hidden, since this row may have shown
                // another room before.
                if (room.childrenCount != 0) {
                    radioButton.isChecked = true
                    radioButton.isSelected = true
                    childLinear.visibility = View.VISIBLE
                } else {
                    radioButton.isChecked = false
                    radioButton.isSelected = false
                    childLinear.visibility = View.GONE
                }
                // Runs after the branch so a count of 0 also clears any child highlight left by
                // the room this recycled row showed before.
                updateChildView(room.childrenCount)

                // Toggles on isSelected rather than isChecked. Opening only shows the panel;
                // closing also drops every child of the room and resets the child selectors.
                radioButton.setOnClickListener {
                    if (!radioButton.isSelected) {
                        radioButton.isChecked = true
                        radioButton.isSelected = true
                        childLinear.visibility = View.VISIBLE
                    } else {
                        radioButton.isChecked = false
                        radioButton.isSelected = false
                        room.childrenCount = 0
                        room.child.clear()
                        childLinear.visibility = View.INVISIBLE

                        textView1Child.setTextColor(Color.parseColor("#000000"))
                        textView1Child.setBackgroundResource(0)

                        textView2Child.setTextColor(Color.parseColor("#000000"))
                        textView2Child.setBackgroundResource(0)

                        textView3Child.setTextColor(Color.parseColor("#000000"))
                        textView3Child.setBackgroundResource(0)

                        textView4Child.setTextColor(Color.parseColor("#000000"))
                        textView4Child.setBackgroundResource(0)

                        // Only the model changed above, so this rebind is what refreshes
                        // childrenRoomCount, tvTotalGuest and the nested list; with the count now
                        // 0, the rebind also turns the INVISIBLE panel into GONE.
                        notifyDataSetChanged()

                    }
                }

                // Highlights the stored adult count; a value outside 1 to 4 leaves the adult
                // selectors as the recycled row had them.
                updateAdultUi(room.adultCount)


                //? Recycler Setup
                recyclerChild.layoutManager =
                    LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

                // The nested adapter shares room.child rather than copying it, so entries added or
                // removed in addChild and by the minus button appear once the outer
                // notifyDataSetChanged rebinds this row with a new ChildAdapter.
                childAdapter= ChildAdapter(room.child, activity)
                recyclerChild.adapter = childAdapter

                /* <--------------------------------------------> */
                /* <<<<<<<<<< Adult Onclick Listener >>>>>>>>>>> */
                /* <--------------------------------------------> */
                textView1Adult.setOnClickListener {
                    adultRoomCount.text = 1.toString()
                    // Children are read from the view, not from room, so the saved count is the
                    // one the user sees.
                    val childCount = binding.childrenRoomCount.text.toString().trim().toInt()
                    updateModel(1, childCount, room)
                }
                textView2Adult.setOnClickListener {
                    // Ignored, like the plus buttons, when the room would hold more than 4 guests.
                    if (2 + binding.childrenRoomCount.text.toString().trim().toInt() > 4) return@setOnClickListener
                    // Example: with 2 children, 2 + 2 = 4 passes here, while 3 adults would make 5
                    // and be ignored.
                    adultRoomCount.text = 2.toString()
                    val childCount = binding.childrenRoomCount.text.toString().trim().toInt()
                    updateModel(2, childCount, room)
                }
                textView3Adult.setOnClickListener {
                    if (3 + binding.childrenRoomCount.text.toString().trim().toInt() > 4) return@setOnClickListener
                    adultRoomCount.text = 3.toString()
                    val childCount = binding.childrenRoomCount.text.toString().trim().toInt()

                    updateModel(3, childCount, room)
                }
                textView4Adult.setOnClickListener {
                    // Example: with 1 child, 4 + 1 = 5 > 4, so the tap is ignored and the previous
                    // adult highlight stays; only a room without children can take 4 adults.
                    if (4 + binding.childrenRoomCount.text.toString().trim().toInt() > 4) return@setOnClickListener
                    adultRoomCount.text = 4.toString()
                    val childCount = binding.childrenRoomCount.text.toString().trim().toInt()

                    updateModel(4, childCount, room)
                }
                /* <--------------------------------------------> */
                /* <<<<<<<<<< Child Onclick Listener >>>>>>>>>>> */
                /* <--------------------------------------------> */
                textView1Child.setOnClickListener {
                    // Picks the child count directly. updateModel runs first, so addChild sees the
                    // new room.childrenCount. Ignored, like the plus buttons, when the room would
                    // hold more than 4 guests.
                    if (1 + binding.adultRoomCount.text.toString().trim().toInt() > 4) return@setOnClickListener
                    childrenRoomCount.text = 1.toString()
                    val adultCount = binding.adultRoomCount.text.toString().trim().toInt()

                    updateModel(adultCount, 1, room)
                    addChild(1, room)
                }
                textView2Child.setOnClickListener {
                    if (2 + binding.adultRoomCount.text.toString().trim().toInt() > 4) return@setOnClickListener
                    childrenRoomCount.text = 2.toString()
                    val adultCount = binding.adultRoomCount.text.toString().trim().toInt()

                    updateModel(adultCount, 2, room)
                    addChild(2, room)
                }
                textView3Child.setOnClickListener {
                    if (3 + binding.adultRoomCount.text.toString().trim().toInt() > 4) return@setOnClickListener
                    childrenRoomCount.text = 3.toString()
                    val adultCount = binding.adultRoomCount.text.toString().trim().toInt()

                    updateModel(adultCount, 3, room)
                    addChild(3, room)
                }
                textView4Child.setOnClickListener {
                    if (4 + binding.adultRoomCount.text.toString().trim().toInt() > 4) return@setOnClickListener
                    childrenRoomCount.text = 4.toString()
                    val adultCount = binding.adultRoomCount.text.toString().trim().toInt()

                    updateModel(adultCount, 4, room)
                    addChild(4, room)
                }

                /* <--------------------------------------------> */
                /* <<<<<<<<<< Add Or Remove Room Views >>>>>>>>>>> */
                /* <--------------------------------------------> */
                //? Updating TextView namely add/ remove according to Position
                if (adapterPosition == 0) {
                    // adapterPosition is read at bind time, so after a removal the following full
                    // rebind relabels rows by their new positions, and only the row at position 0
                    // offers adding.
                    addRoomTextView.text = "Add Room"
                } else {
                    addRoomTextView.text = "Remove Room"
                }

                //? Asking the listener to add or remove a room
                addRoomTextView.setOnClickListener {
                    // The position is read when the tap happens, not captured at bind, so the
                    // listener gets the row's current index.
                    if (activity != null) {
                        if (adapterPosition == 0) {
                            // "add" and "remove" are the only type strings this adapter passes to
                            // onItemClick.
                            onItemClickListener.onItemClick("add", adapterPosition)
                        } else {
                            onItemClickListener.onItemClick("remove", adapterPosition)
                        }
                    }
                }

                /* <--------------------------------------------> */
                /* <<<<<<<<<< + or - Adult Count >>>>>>>>>>> */
                /* <--------------------------------------------> */
                decreaseAdultCount.setOnClickListener {
                    // Adults never go below 1, because a tap at 1 is ignored.
                    var adultCount = binding.adultRoomCount.text.toString().trim().toInt()

                    if (adultCount == 1) return@setOnClickListener

                    adultCount--
                    binding.adultRoomCount.text = adultCount.toString()

                    var  childCount = binding.childrenRoomCount.text.toString().trim().toInt()
                    // Children are unchanged, so room.child needs no resize and no rebind happens;
                    // updateModel alone refreshes the adult highlight and the total.
                    updateModel(adultCount, childCount, room)

                }

                incrementAdultCount.setOnClickListener {
                    var adultCount = binding.adultRoomCount.text.toString().trim().toInt()
                    var childCount = binding.childrenRoomCount.text.toString().trim().toInt()

                    // Example: 2 adults and 2 children make 4, so the tap is ignored. The test is
                    // an equality, so it depends on the total never already being above 4.
                    if (adultCount + childCount == 4) return@setOnClickListener
                    adultCount++
                    binding.adultRoomCount.text = adultCount.toString()
                    updateModel(adultCount, childCount, room)

                }

                /* <--------------------------------------------> */
                /* <<<<<<<<<< + or - Child Count >>>>>>>>>>> */
                /* <--------------------------------------------> */
                decreaseChildrenCount.setOnClickListener {
                    var childCount = binding.childrenRoomCount.text.toString().trim().toInt()

                    // A tap at 0 is ignored, so the count never goes negative.
                    if (childCount == 0) return@setOnClickListener
                    childCount--
                    binding.childrenRoomCount.text = childCount.toString()
                    var adultCount = binding.adultRoomCount.text.toString().trim().toInt()

                    updateModel(adultCount, childCount, room)
                    // While room.child holds exactly the old count, the new count is the index of
                    // its last entry, so the newest child is dropped. Example: 3 children become
                    // 2, and index 2 is removed.
                    room.child.removeAt(childCount)
                    // addChild is not called here, so this rebind is what updates the child
                    // highlight and the nested list and, at 0, hides the panel.
                    notifyDataSetChanged()

                }

                incrementChildCount.setOnClickListener {
                    var childCount = binding.childrenRoomCount.text.toString().trim().toInt()
                    val adultCount = binding.adultRoomCount.text.toString().trim().toInt()
                    if (adultCount + childCount == 4) return@setOnClickListener

                    childCount++
                    binding.childrenRoomCount.text = childCount.toString()

                    updateModel(adultCount, childCount, room)
                    // Example: 1 adult and 2 children; plus gives 3 children, updateModel stores
                    // 3, and addChild appends one entry numbered 3.
                    addChild(childCount, room)

                }
            }

        }

         /**
          * Resizes room.child to childCount entries, then rebinds every row. It compares against
          * room.childrenCount, so every caller runs updateModel with the same count first.
          */
         fun addChild(childCount: Int, room: RoomRM) {
            updateChildView(childCount)
            // When the list already matches, the method returns before the rebind; updateModel has
            // already set the total text.
            if (room.childrenCount == room.child.size) return

            // Example: a list of 1 and childCount 3 gives 2, so two entries are appended, numbered
            // 2 and 3, because the size is read again after each add.
            val difference = childCount - room.child.size
            if (difference > 0) {
                for (i in 0 until difference) {
                    val child = ChildRM()
                    // Names come from the two_string_no_space format: the "child" string followed
                    // by the child's place in the room, counting from 1. activity!! throws if the
                    // adapter was built with a null activity.
                    child.name = String.format(
                        activity!!.getString(R.string.two_string_no_space),
                        activity.getString(R.string.child),
                        (room.child.size + 1).toString()
                    )
                    room.child.add(child)
                }
            } else {


                // Here the difference is negative. Example: a list of 3 and childCount 1 gives -2,
                // so the range -1..0 runs twice and two entries are dropped. A difference of 0
                // never arrives here because of the early return.
                System.out.println("$difference")
                // Drop entries from the end until the list matches the new count
                for (i in difference + 1..0) {
                    room.child.removeAt(room.child.size - 1)
                }

            }

            // Recomputed from room so the total matches the stored counts before the rebind.
            binding.tvTotalGuest.text = (room.adultCount + room.childrenCount).toString() + " guest"

             // Rebinds every row, not only this one; that also gives this row a new ChildAdapter
             // showing the resized list.
             notifyDataSetChanged()
        }


        /**
         * Writes both counts into room and refreshes the adult highlight and the total. The child
         * highlight and room.child are left to addChild or to a rebind.
         */
        fun updateModel(adultCount: Int, childCount: Int, room: RoomRM) {
            updateAdultUi(adultCount)
            room.adultCount = adultCount
            room.childrenCount = childCount

            binding.tvTotalGuest.text = (adultCount + childCount).toString() + " guest"

        }

        /**
         * Highlights the selector for adultCount with white text and a background: the rounded
         * left drawable for 1, the right one for 4, and round_number in between. The other three
         * get black text, and passing 0 to setBackgroundResource removes their background. Counts
         * outside 1 to 4 change nothing.
         */
        private fun updateAdultUi(adultCount: Int) {

            when (adultCount) {
                1 -> {

                    binding.textView1Adult.setTextColor(Color.parseColor("#ffffff"))
                    binding.textView1Adult.setBackgroundResource(R.drawable.left_round_number)

                    binding.textView2Adult.setTextColor(Color.parseColor("#000000"))
                    binding.textView2Adult.setBackgroundResource(0)

                    binding.textView3Adult.setTextColor(Color.parseColor("#000000"))
                    binding.textView3Adult.setBackgroundResource(0)

                    binding.textView4Adult.setTextColor(Color.parseColor("#000000"))
                    binding.textView4Adult.setBackgroundResource(0)

                }

                2 -> {
                    binding.textView1Adult.setTextColor(Color.parseColor("#000000"))
                    binding.textView1Adult.setBackgroundResource(0)

                    binding.textView2Adult.setTextColor(Color.parseColor("#ffffff"))
                    binding.textView2Adult.setBackgroundResource(R.drawable.round_number)

                    binding.textView3Adult.setTextColor(Color.parseColor("#000000"))
                    binding.textView3Adult.setBackgroundResource(0)

                    binding.textView4Adult.setTextColor(Color.parseColor("#000000"))
                    binding.textView4Adult.setBackgroundResource(0)
                }

                3 -> {
                    binding.textView1Adult.setTextColor(Color.parseColor("#000000"))
                    binding.textView1Adult.setBackgroundResource(0)

                    binding.textView2Adult.setTextColor(Color.parseColor("#000000"))
                    binding.textView2Adult.setBackgroundResource(0)

                    binding.textView3Adult.setTextColor(Color.parseColor("#ffffff"))
                    binding.textView3Adult.setBackgroundResource(R.drawable.round_number)

                    binding.textView4Adult.setTextColor(Color.parseColor("#000000"))
                    binding.textView4Adult.setBackgroundResource(0)
                }

                4 -> {
                    binding.textView1Adult.setTextColor(Color.parseColor("#000000"))
                    binding.textView1Adult.setBackgroundResource(0)

                    binding.textView2Adult.setTextColor(Color.parseColor("#000000"))
                    binding.textView2Adult.setBackgroundResource(0)

                    binding.textView3Adult.setTextColor(Color.parseColor("#000000"))
                    binding.textView3Adult.setBackgroundResource(0)

                    binding.textView4Adult.setTextColor(Color.parseColor("#ffffff"))
                    binding.textView4Adult.setBackgroundResource(R.drawable.right_round_number)
                }

            }

        }

        /**
         * Works the same way as updateAdultUi for the child selectors. A count of 0 clears all
         * four.
         */
        private fun updateChildView(childCount: Int) {
            // Counts outside 0 to 4 match no branch, so a recycled row keeps its earlier child
            // highlight.
            when (childCount) {
                0 -> {
                    binding.textView1Child.setTextColor(Color.parseColor("#000000"))
                    binding.textView1Child.setBackgroundResource(0)

                    binding.textView2Child.setTextColor(Color.parseColor("#000000"))
                    binding.textView2Child.setBackgroundResource(0)

                    binding.textView3Child.setTextColor(Color.parseColor("#000000"))
                    binding.textView3Child.setBackgroundResource(0)

                    binding.textView4Child.setTextColor(Color.parseColor("#000000"))
                    binding.textView4Child.setBackgroundResource(0)
                }

                1 -> {
                    binding.textView1Child.setTextColor(Color.parseColor("#ffffff"))
                    binding.textView1Child.setBackgroundResource(R.drawable.left_round_number)

                    binding.textView2Child.setTextColor(Color.parseColor("#000000"))
                    binding.textView2Child.setBackgroundResource(0)

                    binding.textView3Child.setTextColor(Color.parseColor("#000000"))
                    binding.textView3Child.setBackgroundResource(0)

                    binding.textView4Child.setTextColor(Color.parseColor("#000000"))
                    binding.textView4Child.setBackgroundResource(0)

                }

                2 -> {
                    binding.textView1Child.setTextColor(Color.parseColor("#000000"))
                    binding.textView1Child.setBackgroundResource(0)

                    binding.textView2Child.setTextColor(Color.parseColor("#ffffff"))
                    binding.textView2Child.setBackgroundResource(R.drawable.round_number)

                    binding.textView3Child.setTextColor(Color.parseColor("#000000"))
                    binding.textView3Child.setBackgroundResource(0)

                    binding.textView4Child.setTextColor(Color.parseColor("#000000"))
                    binding.textView4Child.setBackgroundResource(0)
                }

                3 -> {
                    binding.textView1Child.setTextColor(Color.parseColor("#000000"))
                    binding.textView1Child.setBackgroundResource(0)

                    binding.textView2Child.setTextColor(Color.parseColor("#000000"))
                    binding.textView2Child.setBackgroundResource(0)

                    binding.textView3Child.setTextColor(Color.parseColor("#ffffff"))
                    binding.textView3Child.setBackgroundResource(R.drawable.round_number)

                    binding.textView4Child.setTextColor(Color.parseColor("#000000"))
                    binding.textView4Child.setBackgroundResource(0)
                }

                4 -> {
                    binding.textView1Child.setTextColor(Color.parseColor("#000000"))
                    binding.textView1Child.setBackgroundResource(0)

                    binding.textView2Child.setTextColor(Color.parseColor("#000000"))
                    binding.textView2Child.setBackgroundResource(0)

                    binding.textView3Child.setTextColor(Color.parseColor("#000000"))
                    binding.textView3Child.setBackgroundResource(0)

                    binding.textView4Child.setTextColor(Color.parseColor("#ffffff"))
                    binding.textView4Child.setBackgroundResource(R.drawable.right_round_number)
                }

            }

        }
    }

    /* <--------------------------------------------> */
    /* <<<<<<<<<< Override Methods >>>>>>>>>>> */
    /* <--------------------------------------------> */

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated against the parent for layout params but not attached, since RecyclerView
        // attaches rows itself; the adapter's onItemClickListener is handed to each holder.
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.inflater_adapter_room, parent, false), onItemClickListener
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position indexes roomList directly, so roomList must not change size without a notify
        // call.
        holder.onBindTo(roomList[position])
    }

    override fun getItemCount(): Int {
        return roomList.size
    }

    /**
     * Returns the live list, not a copy, so callers see every count and child entry edited in the
     * rows.
     */
    fun getRoomAdapterList(): MutableList<RoomRM> {
        return roomList
    }

    /* <--------------------------------------------> */
    /* <<<<<<<<<< Remove click from TextView >>>>>>>>>>> */
    /* <--------------------------------------------> */

    fun removeRoom(adapterPosition: Int) {
        // Throws IndexOutOfBoundsException when the position is outside roomList. A full rebind
        // follows so later rows get their new positions and labels; the stored room names are not
        // renumbered.
        roomList.removeAt(adapterPosition)
        notifyDataSetChanged()
    }

    /* <--------------------------------------------> */
    /* <<<<<<<<<< Add Click from TextView >>>>>>>>>>> */
    /* <--------------------------------------------> */

    fun addRoom(roomCount: Int, adultCount: Int) {
        // roomCount only feeds the name, built with the two_string_no_space format and the room
        // string; activity!! throws when the adapter has a null activity. The fields not set here
        // keep RoomRM's defaults.
        val room = RoomRM()
        room.roomName = String.format(
            activity!!.getString(R.string.two_string_no_space),
            activity.getString(R.string.room),
            roomCount.toString()
        )
        room.adultCount = adultCount
        roomList.add(room)
        notifyDataSetChanged()
    }

    /**
     * Receives "add" with position 0, or "remove" with the position of the tapped row.
     */
    interface OnItemClickListener {
        fun onItemClick(type: String, adapterPosition: Int)
    }

}
