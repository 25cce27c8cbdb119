/*
 * Shows hotel filters as tappable text rows, with a selected border on items whose isClicked flag
 * is set. A tap reports the item to OnHotelListener.onFilterItemClick. The caller can then call
 * updateAdapter to set the flag and redraw every row. The list is held by reference, so flag
 * changes made here are visible through getAdapterList and in the caller's own list.
 */
package com.app.hotelbooking.phasetwo.hotels

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.hotelbooking.R
import com.app.hotelbooking.appconfig.AppController
import com.app.hotelbooking.databinding.InflateFilterItemBinding
import com.app.hotelbooking.phasetwo.interface_.OnHotelListener
import com.app.hotelbooking.phasetwo.models.FilterHotel

class FilterListAdapter : RecyclerView.Adapter<FilterListAdapter.ViewHolder> {

    /**
     * Both fields are lateinit and set only by the two-argument constructor, so that constructor
     * must be used before RecyclerView asks for the item count.
     */
    private lateinit var list: List<FilterHotel>
    private lateinit var listener: OnHotelListener

    constructor() {}
    constructor(list: List<FilterHotel>, listener: OnHotelListener) : this() {
        this.list = list
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.inflate_filter_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindTo(list[position], position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: InflateFilterItemBinding
        /**
         * Every bind sets the background and text color in both branches. Holders are recycled, so
         * a row that once showed a selected item would otherwise keep that look for an unselected
         * one.
         */
        fun onBindTo(filterHotel: FilterHotel, position: Int) {
            val tvFilterName = binding.tvFilterName
            tvFilterName.text = filterHotel.filterName
            // The listener is reattached on each bind so that it captures the item now shown in
            // this row, not the one from an earlier bind.
            binding.tvFilterName.setOnClickListener { listener.onFilterItemClick(filterHotel) }

            if (filterHotel.isClicked) {
                tvFilterName.background = ContextCompat.getDrawable(
                    AppController.getInstance(),
                    R.drawable.border_line_selected
                )
                binding.tvFilterName.setTextColor(
                    ContextCompat.getColor(
                        AppController.getInstance(),
                        R.color.blue_color
                    )
                )
            } else {
                tvFilterName.background = ContextCompat.getDrawable(
                    AppController.getInstance(),
                    R.drawable.border_line
                )
                binding.tvFilterName.setTextColor(
                    ContextCompat.getColor(
                        AppController.getInstance(),
                        R.color.blue_color
                    )
                )
            }
        }

        init {
            // The binding must come from the inflate_filter_item layout created in
            // onCreateViewHolder.
            binding = InflateFilterItemBinding.bind(itemView)
        }
    }

    fun updateAdapter(filterHotel: FilterHotel) {
        // Only the given item's flag is set, and other items keep their flags.
        // notifyDataSetChanged rebinds every row, so the new selection is drawn.
        filterHotel.isClicked = true
        notifyDataSetChanged()
    }

    /**
     * This returns the same list object the adapter displays, not a copy.
     */
    fun getAdapterList(): List<FilterHotel> {
        return list
    }
}
