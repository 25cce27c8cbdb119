/*
 * Feeds a RecyclerView with rows inflated from the inflate_meals_and_payment layout. The row count
 * is fixed rather than taken from any data set, and each holder keeps only its inflated view.
 */
package com.app.hotelbooking.phasetwo.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.hotelbooking.R

class MealsAndPaymentsAdapter : RecyclerView.Adapter<MealsAndPaymentsAdapter.MealsAndPaymentsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MealsAndPaymentsViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view : View= LayoutInflater.from(parent.context).inflate(R.layout.inflate_meals_and_payment,parent,false)
        return MealsAndPaymentsViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Always five rows, whatever the screen holds.
        return 5
    }

    override fun onBindViewHolder(holder: MealsAndPaymentsViewHolder, position: Int) {

    }

    inner class MealsAndPaymentsViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {


    }
}
