/*
 * Shows search results grouped into titled sections, each section holding a vertical nested list
 * drawn by SearchResultChildAdapter. A tap on any child row passes through a wrapper listener
 * built here and reaches the caller's listener with the child object unchanged, so one listener
 * serves every section.
 */
package com.app.hotelbooking.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hotelbooking.R;
import com.app.hotelbooking.listeners.OnRecyclerItemClick;
import com.app.hotelbooking.models.SearchResult;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {
    /**
     * Public, so callers can swap or edit the groups directly; changes show only after the adapter
     * is notified.
     */
    public List<SearchResult> searchResults;
    private Context context;
    private LayoutInflater layoutInflater;
    private OnRecyclerItemClick listener;

    public SearchResultAdapter(List<SearchResult> searchResults, Context context, OnRecyclerItemClick listener) {
        this.searchResults = searchResults;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public SearchResultAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.adapter_search_result, parent, false);
        return new SearchResultAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchResultAdapter.ViewHolder holder, int position) {
        // A new child adapter per bind means a recycled section shows the children of the group
        // now at this position.
        holder.rvSearch.setAdapter(new SearchResultChildAdapter(searchResults.get(position).getSearchResultChildren(), context, new OnRecyclerItemClick() {
            @Override
            public void onItemClick(Object object) {
                listener.onItemClick(object);
            }
        }));

        // Each bind also sets a new layout manager, so the nested list always lays out vertically,
        // one entry per row.
        holder.rvSearch.setLayoutManager(new LinearLayoutManager(context));
        // Fixed size tells the nested list that changes to its adapter's content do not change its
        // own size.
        holder.rvSearch.setHasFixedSize(true);
        holder.tvTitle.setText(searchResults.get(position).getTitle());

    }

    @Override
    public int getItemCount() {
        return searchResults.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rvSearch;
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            rvSearch = itemView.findViewById(R.id.rvSearch);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }
}
