/*
 * Binds SelectionItem rows for a picker and passes each tap to the listener; the adapter itself
 * saves nothing. The check state is not stored in the adapter. It is read from SessionManager on
 * every bind, so after the listener saves a new value, a notify call is what moves the check mark.
 */
package com.app.hotelbooking.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hotelbooking.R;
import com.app.hotelbooking.helperclass.SessionManager;
import com.app.hotelbooking.listeners.OnRecyclerItemClick;
import com.app.hotelbooking.models.SelectionItem;

import java.util.List;

/**
 * Language (route 0) or currency (route 1) list. The row whose tag equals the saved language or
 * currency is shown checked. The list is held by reference, so the caller filters it in place and
 * calls notifyDataSetChanged.
 */
public class SelectionAdapter extends RecyclerView.Adapter<SelectionAdapter.ViewHolder> {
    private List<SelectionItem> selectionItems;
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * 0 compares rows against the saved language; any other value compares them against the saved
     * currency.
     */
    private int route;
    private OnRecyclerItemClick listener;
    private SessionManager sessionManager;

    public SelectionAdapter(List<SelectionItem> selectionItems, Context context, int route, OnRecyclerItemClick listener) {
        this.selectionItems = selectionItems;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.route = route;
        this.listener = listener;
        sessionManager = new SessionManager(context);
    }

    @Override
    public SelectionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.adapter_selection, parent, false);
        return new SelectionAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectionAdapter.ViewHolder holder, int position) {
        final SelectionItem selectionItem = selectionItems.get(position);
        holder.tvTitle.setText(selectionItem.getTitle());
        holder.tvAbr.setText(selectionItem.getTag());

        // The saved value is read on every bind rather than cached, so each bind reflects the
        // current saved value.
        String saved = route == 0 ? sessionManager.getLanguage() : sessionManager.getCurrency();
        // equals is called on the item's tag, so getTag() must not return null. A null saved value
        // simply leaves the box unchecked.
        holder.checkbox.setChecked(selectionItem.getTag().equals(saved));

        // The whole row takes the tap, and the listener receives the item captured at this bind.
        holder.llHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(selectionItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        return selectionItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llHolder;
        CheckBox checkbox;
        TextView tvAbr, tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            // The row's root is the llHolder LinearLayout.
            llHolder = (LinearLayout) itemView;
            checkbox = itemView.findViewById(R.id.checkbox);
            tvAbr = itemView.findViewById(R.id.tvAbr);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }
}
