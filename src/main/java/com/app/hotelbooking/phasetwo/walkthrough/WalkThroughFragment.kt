/*
 * Shows one walkthrough page. getInstance stores a layout resource id under the key "position",
 * onCreate reads it back and onCreateView inflates it.
 */
package com.app.hotelbooking.phasetwo.walkthrough

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

// One walkthrough page, inflating the layout passed in its arguments
class WalkThroughFragment : Fragment() {

    private var layout: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments come only from getInstance, and without them the !! throws.
        layout = arguments?.getInt("position", -1)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(layout, container, false)
    }

    companion object {
        // Create a page showing the given layout
        fun getInstance(layout: Int): Fragment {
            val fragment: Fragment = WalkThroughFragment()
            val bundle = Bundle()
            bundle.putInt("position", layout)
            fragment.arguments = bundle
            return fragment
        }
    }
}
