/*
 * Lists saved searches as rows showing a title, hotel text and subtitle, reusing the row layout of
 * search result children. A tap on a row hands that row's SavedSearch to the OnRecyclerItemClick
 * listener, which decides what follows. The list is kept by reference and read on each bind and
 * count, so changes to it show once the adapter is notified.
 */
package com.app.hotelbooking.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hotelbooking.R;
import com.app.hotelbooking.listeners.OnRecyclerItemClick;
import com.app.hotelbooking.models.SavedSearch;

import java.util.List;

public class RecentAdapter extends RecyclerView.Adapter<RecentAdapter.ViewHolder> {
    private List<SavedSearch> savedSearches;
    private Context context;
    private LayoutInflater layoutInflater;
    private OnRecyclerItemClick listener;

    public RecentAdapter(List<SavedSearch> savedSearches, Context context, OnRecyclerItemClick listener) {
        this.savedSearches = savedSearches;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public RecentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.adapter_search_result_child, parent, false);
        return new RecentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecentAdapter.ViewHolder holder, int position) {
        // Captured as final so the click handler set below reports this row's search; the handler
        // is replaced on every bind, so a recycled row never reports a previous item.
        final SavedSearch savedSearch = savedSearches.get(position);
        holder.tvTitle.setText(savedSearch.getTitle());
        holder.tvHotel.setText(savedSearch.getHotels());
        holder.tvSubTitle.setText(savedSearch.getSubTitle());

        holder.rlHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item goes out as a plain Object, so the receiver has to cast it back to
                // SavedSearch to use it.
                listener.onItemClick(savedSearch);
            }
        });
    }

    @Override
    public int getItemCount() {
        return savedSearches.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvSubTitle, tvHotel;
        RelativeLayout rlHolder;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvSubTitle = itemView.findViewById(R.id.tvSubTitle);
            tvHotel = itemView.findViewById(R.id.tvHotel);
            rlHolder = itemView.findViewById(R.id.rlHolder);
        }
    }
}
