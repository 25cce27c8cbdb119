/*
 * Draws the entries of one result group, one row each, filling three text views from the entry and
 * joining its getP() strings into the subtitle. A tap on a row hands that row's SearchResultChild
 * to the listener given by the parent adapter. The list is kept by reference and read on every
 * bind and count.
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
import com.app.hotelbooking.models.SearchResultChild;

import java.util.List;

public class SearchResultChildAdapter extends RecyclerView.Adapter<SearchResultChildAdapter.ViewHolder> {
    private List<SearchResultChild> searchResultChildren;
    private Context context;
    private LayoutInflater layoutInflater;
    private OnRecyclerItemClick listener;

    public SearchResultChildAdapter(List<SearchResultChild> searchResultChildren, Context context, OnRecyclerItemClick listener) {
        this.searchResultChildren = searchResultChildren;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public SearchResultChildAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.adapter_search_result_child, parent, false);
        return new SearchResultChildAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchResultChildAdapter.ViewHolder holder, int position) {
        final SearchResultChild searchResultChild = searchResultChildren.get(position);
        holder.tvTitle.setText(searchResultChild.getN());
        holder.tvHotel.setText(searchResultChild.getH());

        // Joins the strings with ", ": for [a, b, c] the subtitle becomes "a, b, c", and an empty
        // list leaves it empty.
        String subTitle="";

        for (int i = 0; i < searchResultChild.getP().size(); i++) {
            // The test is on text length rather than on i, so an empty first string makes the next
            // one start without a separator: ["", b] gives "b", while [a, "", c] gives "a, , c".
            if (subTitle.length()==0) {
                subTitle= searchResultChild.getP().get(i);
            } else {
                subTitle= subTitle+", "+ searchResultChild.getP().get(i);
            }
        }
        holder.tvSubTitle.setText(subTitle);

        holder.rlHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is captured as final above, so each row reports its own entry even
                // after recycling rebinds the holder.
                listener.onItemClick(searchResultChild);
            }
        });
    }

    @Override
    public int getItemCount() {
        return searchResultChildren.size();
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
