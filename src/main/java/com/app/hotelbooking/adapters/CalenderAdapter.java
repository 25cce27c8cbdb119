/*
 * Shows a vertical list of months, each row holding a month title and a nested seven-column grid
 * of days drawn by MonthAdapter. Each bind builds a fresh MonthAdapter over that month's dates and
 * wraps the caller's day-click listener. A tap in any month first redraws every month row and then
 * tells the caller. The same today value is passed to every grid, so all months compare their days
 * against one reference date.
 */
package com.app.hotelbooking.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hotelbooking.R;
import com.app.hotelbooking.listeners.OnDayItemClick;
import com.app.hotelbooking.models.CustomCalender;

import java.util.Date;
import java.util.List;

public class CalenderAdapter extends RecyclerView.Adapter<CalenderAdapter.ViewHolder> {
    /**
     * Public and also returned by getCalenderAdapterList, so callers can change the month list
     * directly; getItemCount reads its size on every call.
     */
    public List<CustomCalender> customCalenders;
    private Context context;
    private LayoutInflater layoutInflater;
    private Date today;
    private OnDayItemClick listener;

    public CalenderAdapter(List<CustomCalender> customCalenders, Context context, Date today, OnDayItemClick onDayItemClick) {
        this.customCalenders = customCalenders;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.today = today;
        listener = onDayItemClick;
    }

    @Override
    public CalenderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.adapter_calender, parent, false);
        return new CalenderAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CalenderAdapter.ViewHolder holder, int position) {
        // A new MonthAdapter per bind means a recycled row always shows the dates of the month now
        // at this position, never the one it held before.
        holder.rvMonth.setAdapter(new MonthAdapter(customCalenders.get(position).getCustomDates(), context, today, new OnDayItemClick() {
            @Override
            public void onItemClick() {
                // All months are redrawn, not just the tapped one, because a selected range can
                // run across months and its highlight must change in each of them.
                notifyDataSetChanged();
                listener.onItemClick();
            }
        }));

        // Seven columns make each grid row one week; which weekday a date falls under depends only
        // on its place in the CustomDate list.
        holder.rvMonth.setLayoutManager(new GridLayoutManager(context, 7));
        holder.rvMonth.setHasFixedSize(true);
        holder.tvMonth.setText(customCalenders.get(position).getMonth());
    }

    @Override
    public int getItemCount() {
        return customCalenders.size();
    }

    public List<CustomCalender> getCalenderAdapterList() {
        return customCalenders;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMonth;
        RecyclerView rvMonth;

        public ViewHolder(View itemView) {
            super(itemView);
            rvMonth = itemView.findViewById(R.id.rvMonth);
            tvMonth = itemView.findViewById(R.id.tvMonth);
        }
    }
}
