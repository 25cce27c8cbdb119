/*
 * Lets the user set rooms, adults and children, both as totals and per room, through a RoomAdapter
 * list whose row callbacks edit Room items in place. onCreateView fills roomsList from the "rooms"
 * argument and wires the views. initView then overwrites the three totals with
 * MainActivity.getGuests(). Header buttons change the totals and write each new value to
 * SessionManager at once, while row buttons change one room and the totals but not the session.
 * Done hands the totals and the list to MainActivity.setGuests and goes back, while Cancel only
 * goes back.
 */
package com.app.hotelbooking.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hotelbooking.MainActivity;
import com.app.hotelbooking.R;
import com.app.hotelbooking.adapters.RoomAdapter;
import com.app.hotelbooking.helperclass.SessionManager;
import com.app.hotelbooking.listeners.OnRoomItemClick;
import com.app.hotelbooking.models.Room;

import java.util.ArrayList;
import java.util.Collection;

public class GuestFragment extends Fragment implements View.OnClickListener {

    private TextView tvDob, tvAdults, tvChildren, tvRooms, tvCancel;
    private ImageView minusRooms, minusAdults, minusChildren, plusRooms, plusAdults, plusChildren;

    private LinearLayout llDob;
    private RadioGroup radioGroup;
    private Button btnAdd, btnDone;
    private DatePickerDialog datepicker;
    private Bundle data;
    private boolean isUpdate = false;
    private String id, name, dob, gender;
    private EditText etName;
    private SessionManager sessionManager;

    /**
     * These defaults of 1 room, 2 adults and 0 children last only when the host is not a
     * MainActivity, because initView replaces them otherwise.
     */
    private int rooms = 1;
    private int adults = 2;
    private int children = 0;

    private RecyclerView rvRooms;
    private RoomAdapter mAdapter;

    /**
     * The same list instance goes to RoomAdapter and to MainActivity.setGuests, so edits made here
     * appear in the rows after notifyDataSetChanged and are what Done delivers.
     */
    private final ArrayList<Room> roomsList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so sessionManager exists before any click listener is
        // wired.
        sessionManager = new SessionManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_guest, container, false);

        data = getArguments();

        if (data != null) {

            // Clearing before addAll replaces what an earlier onCreateView put in the list instead
            // of appending to it. The "rooms" value must be a non-null collection of Room for the
            // unchecked cast and addAll to succeed. Without the key, the list keeps whatever it
            // already holds.
            if (data.containsKey("rooms")) {
                roomsList.clear();
                roomsList.addAll((Collection<Room>) data.getSerializable("rooms"));
            }

            // getTxt turns missing or null entries into empty strings. isUpdate becomes true for
            // any non-null arguments, whether or not these keys are present.
            name = getTxt("name");
            dob = getTxt("dob");
            gender = getTxt("gender");
            id = getTxt("id");
            isUpdate = true;
        }

        minusRooms = rootView.findViewById(R.id.minusRooms);
        minusAdults = rootView.findViewById(R.id.minusAdults);
        minusChildren = rootView.findViewById(R.id.minusChildren);
        plusRooms = rootView.findViewById(R.id.plusRooms);
        plusAdults = rootView.findViewById(R.id.plusAdults);
        plusChildren = rootView.findViewById(R.id.plusChildren);

        tvRooms = rootView.findViewById(R.id.tvRooms);
        tvAdults = rootView.findViewById(R.id.tvAdults);
        tvChildren = rootView.findViewById(R.id.tvChildren);

        btnDone = rootView.findViewById(R.id.btnDone);

        btnDone.setOnClickListener(this);
        minusRooms.setOnClickListener(this);
        minusAdults.setOnClickListener(this);
        minusChildren.setOnClickListener(this);
        plusRooms.setOnClickListener(this);
        plusAdults.setOnClickListener(this);
        plusChildren.setOnClickListener(this);
        tvCancel = rootView.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(this);

        rvRooms = rootView.findViewById(R.id.rvRooms);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        // Each row callback receives an adapter position and indexes roomsList with it directly,
        // so the adapter's positions must match this list's order.
        mAdapter = new RoomAdapter(roomsList, getActivity(), new OnRoomItemClick() {
            @Override
            public void onAdultPlusClick(int pos) {
                Room item = roomsList.get(pos);
                int adultCount;
                // A room holds at most eight guests. A room with 4 adults and 3 children (7) may
                // take another adult and reach 8, but at 5 adults and 3 children the sum is 8 and
                // a toast is shown instead.
                if (item.getAdults() + item.getChildren() < 8) {
                    adultCount = item.getAdults();
                    adultCount++;
                    item.setAdults(adultCount);
                    // The Room is changed in place, so the adapter must be told before the row
                    // shows the new count. The header adult total then moves by the same one.
                    mAdapter.notifyDataSetChanged();
                    adults++;
                    tvAdults.setText(String.valueOf(adults));
                } else {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.maximum_occupancy), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAdultMinusClick(int pos) {
                Room item = roomsList.get(pos);
                int adultCount;
                // A room's adults may drop to zero here. The header total drops with it, and
                // neither value is written to SessionManager.
                if (item.getAdults() > 0) {
                    adultCount = item.getAdults();
                    adultCount--;
                    item.setAdults(adultCount);
                    mAdapter.notifyDataSetChanged();
                    adults--;
                    tvAdults.setText(String.valueOf(adults));
                }
            }

            @Override
            public void onChildPlusClick(int pos) {
                Room item = roomsList.get(pos);
                int childCount;
                // This is the same eight-guest limit as for adults, counting adults and children
                // together.
                if (item.getAdults() + item.getChildren() < 8) {
                    childCount = item.getChildren();
                    childCount++;
                    item.setChildren(childCount);
                    mAdapter.notifyDataSetChanged();
                    children++;
                    tvChildren.setText(String.valueOf(children));
                } else {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.maximum_occupancy), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onChildMinusClick(int pos) {
                Room item = roomsList.get(pos);
                int childCount;
                if (item.getChildren() > 0) {
                    childCount = item.getChildren();
                    childCount--;
                    item.setChildren(childCount);
                    mAdapter.notifyDataSetChanged();
                    children--;
                    tvChildren.setText(String.valueOf(children));
                }
            }

            @Override
            public void onSelectAge(int pos, int childNum, int age) {

                switch (childNum) {
                    case 1:
                        roomsList.get(pos).setAge_child_1(age);
                        break;
                    case 2:
                        roomsList.get(pos).setAge_child_2(age);
                        break;
                    case 3:
                        roomsList.get(pos).setAge_child_3(age);
                        break;
                    case 4:
                        roomsList.get(pos).setAge_child_4(age);
                        break;
                    default:
                        break;
                }

            }
        });

        rvRooms.setLayoutManager(mLayoutManager);
        rvRooms.setAdapter(mAdapter);

        // initView must run after the TextViews are found, since it writes to them, and it
        // replaces the defaults with the activity's totals.
        initView();

        return rootView;
    }

    private void initView() {

        if (getActivity() instanceof MainActivity) {
            // getGuests must return at least three entries, read as rooms, adults and children in
            // that order.
            int[] guests = ((MainActivity) getActivity()).getGuests();
            rooms = guests[0];
            adults = guests[1];
            children = guests[2];
        }

        tvRooms.setText(String.valueOf(rooms));
        tvAdults.setText(String.valueOf(adults));
        tvChildren.setText(String.valueOf(children));
    }

    private String getTxt(String id) {
        // Returns "" both when the key is absent and when it maps to null, so callers never get
        // null. For example, arguments without "dob" leave dob as "".
        return data.containsKey(id) ? data.getString(id) != null ? data.getString(id) : "" : "";
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.plusRooms:
                // The totals and the stored values advance only while the five-room limit lets
                // addRoom grow the list.
                if (roomsList.size() < 5) {
                    ++rooms;
                    ++adults;
                    tvRooms.setText(String.valueOf(rooms));
                    tvAdults.setText(String.valueOf(adults));
                    sessionManager.setRoom(String.valueOf(rooms));
                    sessionManager.setAdults(String.valueOf(adults));
                }
                // addRoom is called even at the limit so that it shows its five-room toast.
                addRoom();
                break;
            case R.id.plusAdults:
                // Header plus and minus for adults and children change only the totals and the
                // session, never a Room in roomsList, and plus has no upper bound here.
                ++adults;
                tvAdults.setText(String.valueOf(adults));
                sessionManager.setAdults(String.valueOf(adults));
                break;
            case R.id.plusChildren:
                ++children;
                tvChildren.setText(String.valueOf(children));
                sessionManager.setChild(String.valueOf(children));
                break;
            case R.id.minusRooms:
                // rooms never goes below 1, and removeRoom then drops the last list entry and
                // subtracts its guests.
                if (rooms > 1) {
                    --rooms;
                    tvRooms.setText(String.valueOf(rooms));
                    sessionManager.setRoom(String.valueOf(rooms));
                    removeRoom();
                }
                break;
            case R.id.minusAdults:
                // The adult and child totals stop at zero.
                if (adults > 0) {
                    --adults;
                    tvAdults.setText(String.valueOf(adults));
                    sessionManager.setAdults(String.valueOf(adults));
                }
                break;
            case R.id.minusChildren:
                if (children > 0) {
                    --children;
                    tvChildren.setText(String.valueOf(children));
                    sessionManager.setChild(String.valueOf(children));
                }
                break;
            case R.id.btnDone:
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).setGuests(rooms, adults, children, roomsList);
                    getActivity().onBackPressed();
                }
                break;
            case R.id.tvCancel:
                if (getActivity() instanceof MainActivity) {
                    // Leaves without calling setGuests, but values that earlier clicks already
                    // wrote to SessionManager remain.
                    getActivity().onBackPressed();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Appends a Room built with arguments 1,0,0,0,0,0 and refreshes the list, up to five rooms. A
     * sixth attempt only shows a toast and changes nothing.
     */
    private void addRoom() {
        if (roomsList.size() < 5) {
            Room model = new Room(1, 0, 0, 0, 0, 0);
            roomsList.add(model);
            mAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(getActivity(), "You can't add more than 5 rooms", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Removes only the last room. For example, totals of 5 adults and 2 children with a last room
     * of 2 adults and 1 child become 3 and 1.
     */
    private void removeRoom() {
        // The guard avoids remove(-1) on an empty list. The removed room's guests leave the
        // totals with it. The adapter is notified either way.
        if (roomsList.size() > 0) {
            Room removed = roomsList.remove(roomsList.size() - 1);
            adults -= removed.getAdults();
            children -= removed.getChildren();
            tvAdults.setText(String.valueOf(adults));
            tvChildren.setText(String.valueOf(children));
            sessionManager.setAdults(String.valueOf(adults));
            sessionManager.setChild(String.valueOf(children));
        }
        mAdapter.notifyDataSetChanged();
    }
}
