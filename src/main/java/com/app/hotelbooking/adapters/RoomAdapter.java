/*
 * Lists the rooms of a booking, each with adult and child counters and up to four child age
 * spinners. The adapter never changes a Room itself: every plus, minus or age pick is forwarded to
 * the OnRoomItemClick listener with the row position. Shown counts therefore only change when the
 * list is updated and the row is bound again. The child count decides how many age spinners are
 * visible.
 */
package com.app.hotelbooking.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hotelbooking.R;
import com.app.hotelbooking.listeners.OnRoomItemClick;
import com.app.hotelbooking.models.Room;

import java.util.List;

public class RoomAdapter extends RecyclerView.Adapter<RoomAdapter.ViewHolder> {
    private List<Room> roomList;
    private Context context;
    private LayoutInflater layoutInflater;
    private OnRoomItemClick listener;

    public RoomAdapter(List<Room> roomList, Context context, OnRoomItemClick onRoomItemClick) {
        this.roomList = roomList;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        listener = onRoomItemClick;
    }

    @Override
    public RoomAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.adapter_room, parent, false);
        return new RoomAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RoomAdapter.ViewHolder holder, final int position) {
        final Room room = roomList.get(position);
        // Rooms are numbered from one: position 0 shows the room string followed by " 1".
        holder.tvTitle.setText(context.getResources().getString(R.string.room) + " " + String.valueOf(position + 1));
        holder.tvAdults.setText(String.valueOf(room.getAdults()));
        holder.tvChildren.setText(String.valueOf(room.getChildren()));
        holder.minusAdults.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdultMinusClick(position);
            }
        });
        holder.plusAdults.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdultPlusClick(position);
            }
        });
        holder.minusChildren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChildMinusClick(position);
            }
        });
        holder.plusChildren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChildPlusClick(position);
            }
        });
        // Visibility follows the child count. With 1 child the second spinner is INVISIBLE,
        // keeping its space, while the third and fourth are GONE; with 3 children the fourth is
        // INVISIBLE. Any count outside 1 to 4, including 0 or a negative value, hides the age
        // title and all four spinners.
        switch (room.getChildren()) {
            case 1:
                holder.tvAgeTitle.setVisibility(View.VISIBLE);
                holder.spAge1.setVisibility(View.VISIBLE);
                holder.spAge2.setVisibility(View.INVISIBLE);
                holder.spAge3.setVisibility(View.GONE);
                holder.spAge4.setVisibility(View.GONE);
                break;
            case 2:
                holder.tvAgeTitle.setVisibility(View.VISIBLE);
                holder.spAge1.setVisibility(View.VISIBLE);
                holder.spAge2.setVisibility(View.VISIBLE);
                holder.spAge3.setVisibility(View.GONE);
                holder.spAge4.setVisibility(View.GONE);
                break;
            case 3:
                holder.tvAgeTitle.setVisibility(View.VISIBLE);
                holder.spAge1.setVisibility(View.VISIBLE);
                holder.spAge2.setVisibility(View.VISIBLE);
                holder.spAge3.setVisibility(View.VISIBLE);
                holder.spAge4.setVisibility(View.INVISIBLE);
                break;
            case 4:
                holder.tvAgeTitle.setVisibility(View.VISIBLE);
                holder.spAge1.setVisibility(View.VISIBLE);
                holder.spAge2.setVisibility(View.VISIBLE);
                holder.spAge3.setVisibility(View.VISIBLE);
                holder.spAge4.setVisibility(View.VISIBLE);
                break;
            default:
                holder.tvAgeTitle.setVisibility(View.GONE);
                holder.spAge1.setVisibility(View.GONE);
                holder.spAge2.setVisibility(View.GONE);
                holder.spAge3.setVisibility(View.GONE);
                holder.spAge4.setVisibility(View.GONE);
                break;
        }

        // Each spinner reports its slot number, 1 to 4, with the index i of the chosen entry; i is
        // a position in the spinner's entries, not an age.
        holder.spAge1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A spinner can fire onItemSelected when its initial selection is laid out, so the
                // listener may get age calls without a user tap.
                listener.onSelectAge(position, 1, i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Listeners are set on all four spinners on every bind, whether or not the child count
        // makes them visible.
        holder.spAge2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                listener.onSelectAge(position, 2, i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        holder.spAge3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                listener.onSelectAge(position, 3, i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        holder.spAge4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                listener.onSelectAge(position, 4, i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per Room; an empty list shows no rows.
        return roomList.size();
    }

    /**
     * Holds the views found once per inflated row, so each bind only sets text, visibility and
     * handlers without searching the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvAdults, tvChildren, tvAgeTitle;
        ImageView minusAdults, minusChildren, plusAdults, plusChildren;
        Spinner spAge1, spAge2, spAge3, spAge4;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvAdults = itemView.findViewById(R.id.tvAdults);
            tvChildren = itemView.findViewById(R.id.tvChildren);
            tvAgeTitle = itemView.findViewById(R.id.tvAgeTitle);
            minusAdults = itemView.findViewById(R.id.minusAdults);
            minusChildren = itemView.findViewById(R.id.minusChildren);
            plusAdults = itemView.findViewById(R.id.plusAdults);
            plusChildren = itemView.findViewById(R.id.plusChildren);
            spAge1 = itemView.findViewById(R.id.spAge1);
            spAge2 = itemView.findViewById(R.id.spAge2);
            spAge3 = itemView.findViewById(R.id.spAge3);
            spAge4 = itemView.findViewById(R.id.spAge4);
        }
    }
}
