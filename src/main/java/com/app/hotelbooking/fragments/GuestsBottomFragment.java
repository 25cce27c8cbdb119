/*
 * A bottom sheet that edits only the three totals of rooms, adults and children, starting from
 * MainActivity.getGuests() in initView. Each change is shown in its TextView and written to
 * SessionManager right away. After plus-rooms and plus-adults, fourAdultsPerRoom raises rooms or
 * adults so that the rooms hold the adults at four per room and each room has an adult. Done only
 * dismisses the sheet, so the totals leave it solely through those SessionManager writes.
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

import androidx.annotation.Nullable;

import com.app.hotelbooking.MainActivity;
import com.app.hotelbooking.R;
import com.app.hotelbooking.helperclass.SessionManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GuestsBottomFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private TextView tvDob, tvAdults, tvChildren, tvRooms;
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
     * These defaults are used only when the host is not a MainActivity.
     */
    private int rooms = 1;
    private int adults = 2;
    private int children = 0;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate precedes onCreateView, so sessionManager exists before any listener can fire.
        sessionManager = new SessionManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_guest_bottom, container, false);

        data = getArguments();

        if (data != null) {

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

        initView();

        return rootView;
    }

    private void initView() {

        if (getActivity() instanceof MainActivity) {
            // getGuests must return at least three entries, read as rooms, adults and children.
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
        // Yields "" for a missing key or a null value, never null.
        return data.containsKey(id) ? data.getString(id) != null ? data.getString(id) : "" : "";
    }


    /**
     * Reads a yyyy-MM-dd string and returns the same date as dd-MM-yyyy. On a ParseException the
     * stack trace is printed and "" is returned.
     */
    private String formatDob(String serverDob) {
        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd");
        Date newDate;
        String toDob = "";
        try {
            newDate = spf.parse(serverDob);
            spf = new SimpleDateFormat("dd-MM-yyyy");
            toDob = spf.format(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return toDob;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.plusRooms:
                // For example, 2 rooms and 2 adults become 3 rooms, and fourAdultsPerRoom then
                // raises adults to 3 so that each room has one.
                ++rooms;
                tvRooms.setText(String.valueOf(rooms));
                sessionManager.setRoom(String.valueOf(rooms));
                fourAdultsPerRoom();
                break;
            case R.id.plusAdults:
                // For example, with 4 adults in 1 room, a fifth adult makes fourAdultsPerRoom
                // raise rooms to 2.
                ++adults;
                tvAdults.setText(String.valueOf(adults));
                sessionManager.setAdults(String.valueOf(adults));
                fourAdultsPerRoom();
                break;
            case R.id.plusChildren:
                // Children have no upper bound and do not affect the room count.
                ++children;
                tvChildren.setText(String.valueOf(children));
                sessionManager.setChild(String.valueOf(children));
                break;
            case R.id.minusRooms:
                // The room total never goes below 1, and no adult adjustment follows.
                if (rooms > 1) {
                    --rooms;
                    tvRooms.setText(String.valueOf(rooms));
                    sessionManager.setRoom(String.valueOf(rooms));
                }
                break;
            case R.id.minusAdults:
                // Each room keeps at least one adult.
                if (adults > rooms) {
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
                    // Dismisses only when hosted by a MainActivity, and otherwise Done does
                    // nothing.
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    // Keeps at least one room per four adults and at least one adult per room.
    private void fourAdultsPerRoom() {
        // The condition holds exactly when adults is positive. newRooms is adults divided by four,
        // rounded up, so 9 adults give 2 plus 1 for the remainder, which is 3 rooms.
        if (((adults % 4) > 0 || adults > 0) && adults > 0) {
            int newRooms = adults / 4;
            int remAdult = adults % 4;
            if (remAdult > 0) {
                ++newRooms;
            }
            // Rooms only grow here and never shrink, so 3 adults in 2 rooms leave rooms at 2.
            if (rooms < newRooms) {
                tvRooms.setText(String.valueOf(newRooms));
                rooms = newRooms;
                sessionManager.setRoom(String.valueOf(rooms));
            }

            // This check runs after any room increase above, so rooms already has its final value.
            // With 5 rooms and 3 adults, adults becomes 5.
            if (rooms > adults) {
                tvAdults.setText(String.valueOf(rooms));
                adults = rooms;
                sessionManager.setAdults(String.valueOf(adults));
            }
        }
    }
}
