/*
 * Shows one row per ChildModel in childList, each with a name and a number that the row's own
 * buttons step between 0 and 17. The list is held rather than copied, so rows edit the same models
 * the owner adds, removes and notifies about. Every press writes the new number back into its
 * model and hands the whole list to childClickListener through onChildIncrementClick.
 */
package com.app.hotelbooking.phasetwo.guest

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.hotelbooking.R
import com.app.hotelbooking.databinding.InflateChildItemBinding
import com.app.hotelbooking.phasetwo.interface_.OnChildListener
import com.app.hotelbooking.phasetwo.models.ChildModel

class ChildAdapter(val childList: ArrayList<ChildModel>, val childClickListener: OnChildListener) :
RecyclerView.Adapter<ChildAdapter.ChildViewHolder>() {

    inner class ChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding: InflateChildItemBinding = InflateChildItemBinding.bind(itemView)

        @SuppressLint("SetTextI18n")
        fun onBindTo(result: ChildModel) {
            binding.childName.text = result.childName
            binding.childCount.text = result.childYear.toString()

            binding.incrementChildCount.setOnClickListener {
                // The current value is read back from the TextView, not the model, so the text
                // must hold a plain integer; at 17 the press is ignored, which makes 17 the
                // highest shown value.
                var childCount = binding.childCount.text.toString().trim().toInt()
                if (childCount == 17) {
                    return@setOnClickListener
                }
                binding.childCount.text = (++childCount).toString()
                // The model keeps the new value, so a rebind shows it. The listener gets the whole
                // list, not the row or the new value.
                result.childYear = childCount
                childClickListener.onChildIncrementClick(childList)
            }

            binding.decreaseChildrenCount.setOnClickListener {
                // Same read from the text; at 0 the press is ignored, so the value never goes
                // negative. Decrements are also reported through onChildIncrementClick.
                var childCount = binding.childCount.text.toString().trim().toInt()
                if (childCount == 0) {
                    return@setOnClickListener
                }
                binding.childCount.text = (--childCount).toString()
                result.childYear = childCount
                childClickListener.onChildIncrementClick(childList)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.inflate_child_item, parent, false)
        return ChildViewHolder(view)
    }

    override fun onBindViewHolder(holder: ChildViewHolder, position: Int) {
        val child = childList[position]
        holder.onBindTo(child)
    }

    override fun getItemCount(): Int {
        return childList.size
    }

    /**
     * Returns the very list passed to the constructor, so callers see its live contents.
     */
    fun getChildAdapterList(): ArrayList<ChildModel> {
        return childList
    }
}
