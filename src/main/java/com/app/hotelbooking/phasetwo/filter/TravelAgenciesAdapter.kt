/*
 * Feeds a RecyclerView with rows inflated from the inflate_travel_agencies_adapter layout. The row
 * count is fixed rather than taken from any data set, and each holder keeps only its inflated
 * view.
 */
package com.app.hotelbooking.phasetwo.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.hotelbooking.R

class TravelAgenciesAdapter: RecyclerView.Adapter<TravelAgenciesAdapter.TravelAgenciesViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TravelAgenciesViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view :View=   LayoutInflater.from(parent.context).inflate(R.layout.inflate_travel_agencies_adapter,parent,false)
        return TravelAgenciesViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Always five rows, whatever the screen holds.
        return 5
    }

    override fun onBindViewHolder(holder: TravelAgenciesViewHolder, position: Int) {

    }

    inner class TravelAgenciesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


    }

}
