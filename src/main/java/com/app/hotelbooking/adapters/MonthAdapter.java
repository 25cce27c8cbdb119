/*
 * Draws one month's days as grid cells and turns taps into a date range kept on the hosting
 * CalenderActivity. The context must be a CalenderActivity, since both the click handler and
 * binding cast it to read and write the start date, the end date and a selection step. A tap on a
 * day from today onward either starts a new range or closes the open one. The grid then redraws
 * and the listener passes the event to the outer calendar, so that the other months redraw too.
 * Binding colours each cell by comparing it with today, the start and the end.
 */
package com.app.hotelbooking.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hotelbooking.CalenderActivity;
import com.app.hotelbooking.R;
import com.app.hotelbooking.appconfig.AppController;
import com.app.hotelbooking.listeners.OnDayItemClick;
import com.app.hotelbooking.models.CustomDate;

import java.util.Date;
import java.util.List;

public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.ViewHolder> {
    private List<CustomDate> customDates;
    private Context context;
    private LayoutInflater layoutInflater;
    private Date today;
    private int type = 0;

    private final OnDayItemClick listener;

    public MonthAdapter(List<CustomDate> customDates, Context context, Date today, OnDayItemClick listener) {
        this.customDates = customDates;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.today = today;
        this.listener = listener;
    }

    @Override
    public MonthAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.adapter_month, parent, false);
        return new MonthAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MonthAdapter.ViewHolder holder, int position) {
        // Captured as final so the click handler below uses this cell's date even after the holder
        // is rebound; a new handler replaces the old one on every bind.
        final CustomDate customDate = customDates.get(position);
        holder.tvDay.setText(customDate.getDay());
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Cells without a date cannot be selected, and nothing happens while today is
                    // unset.
                    if (customDate.getDate() != null && today != null) {
                        // Only today or later can be picked; Date.compareTo compares exact
                        // instants, so today only matches a cell if both hold the same time of
                        // day.
                        if (customDate.getDate().compareTo(today) >= 0) {
                            // Step 0 means no range is open: the tap sets a new start, clears the
                            // end and moves to step 1 to wait for the end date.
                            if (((CalenderActivity) context).getType() == 0) {
                                ((CalenderActivity) context).setStartDate(customDate.getDate());
                                ((CalenderActivity) context).setEndDate(null);
                                ((CalenderActivity) context).setType(1);
                            } else {
                                // In step 1 a tap on or before the start restarts the range there
                                // and stays in step 1, while a later day becomes the end and
                                // returns to step 0. Example: with the start on the 10th, tapping
                                // the 8th moves the start to the 8th; tapping the 12th then gives
                                // a range from the 8th to the 12th.
                                if (((CalenderActivity) context).getType() == 1) {
                                    // With step 1 but no start, no dates change, yet the redraw
                                    // and callback below still run.
                                    if (((CalenderActivity) context).getStartDate() != null) {
                                        if (((CalenderActivity) context).getStartDate().compareTo(customDate.getDate()) >= 0) {
                                            ((CalenderActivity) context).setStartDate(customDate.getDate());
                                            ((CalenderActivity) context).setEndDate(null);
                                            ((CalenderActivity) context).setType(1);
                                        } else {
                                            ((CalenderActivity) context).setEndDate(customDate.getDate());
                                            ((CalenderActivity) context).setType(0);
                                        }
                                    }
                                }
                            }
                            // This only redraws the current month; the listener call lets the
                            // outer adapter redraw the rest.
                            notifyDataSetChanged();
                            listener.onItemClick();
                        }
                    }
                } catch (Exception e) {
                    // Any exception in the tap, including a ClassCastException from a
                    // non-CalenderActivity context, is printed and the tap is dropped.
                    e.printStackTrace();
                }
            }
        });

        // Only Resources.NotFoundException is caught here, so a context that is not a
        // CalenderActivity makes binding throw.
        try {
            if (customDate.getDate() != null) {
                //current date
                if (customDate.getDate().compareTo(today) == 0) {
                    holder.rootView.setBackgroundResource(R.drawable.bg_calender_today);
                    holder.tvDay.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                } else if (customDate.getDate().compareTo(today) < 0) {
                    //past date
                    holder.tvDay.setTextColor(context.getResources().getColor(R.color.colorDarkGray));
                } else {
                    //from next day of today
                    holder.rootView.setBackgroundColor(context.getResources().getColor(R.color.white));
                }
                // Start and end styling runs after the today, past and future styling, so a
                // selected day is drawn as selected even when it is today.
                if (((CalenderActivity) context).getStartDate() != null) {
                    //active start date
                    if (customDate.getDate().compareTo(((CalenderActivity) context).getStartDate()) == 0) {
                        holder.rootView.setBackgroundResource(R.drawable.bg_calender_active_start);
                        holder.tvDay.setTextColor(context.getResources().getColor(R.color.white));
                    }
                }
                if (((CalenderActivity) context).getEndDate() != null) {
                    //active end date
                    if (customDate.getDate().compareTo(((CalenderActivity) context).getEndDate()) == 0) {
                        holder.rootView.setBackgroundResource(R.drawable.bg_calender_active_end);
                        holder.tvDay.setTextColor(context.getResources().getColor(R.color.white));
                    } else if (customDate.getDate().compareTo(((CalenderActivity) context).getEndDate()) < 0
                            && customDate.getDate().compareTo(((CalenderActivity) context).getStartDate()) > 0) {
                        //inside of range
                        // Every day strictly between start and end, whatever its month. An end date
                        // is only ever set while a start exists, so the start is not null here.
                        holder.rootView.setBackgroundColor(AppController.getInstance().getResources().getColor(R.color.yellow_selection));
                        holder.tvDay.setTextColor(context.getResources().getColor(R.color.walkThroughTextColor));
                    }
                }
            } else {
                // Cells with no date get a white background and keep their text colour.
                holder.rootView.setBackgroundColor(AppController.getInstance().getResources().getColor(R.color.white));
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return customDates.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rootView;
        TextView tvDay;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDay = itemView.findViewById(R.id.tvDay);
            rootView = itemView.findViewById(R.id.root_view);
        }
    }
}
