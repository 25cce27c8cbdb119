/*
 * Shows a hotel's reviews: guest rating categories in a two-column grid and quote texts in a
 * vertical list. newInstance stores the Reviews under "review_details", and onCreate reads them
 * back. onCreateView inflates the binding. onActivityCreated then fills both lists, and it needs
 * reviews and binding to be set by that point. Because the lists are filled there, rotating the
 * screen or recreating the view rebuilds both adapters from the same reviews.
 */
package com.app.hotelbooking.phasetwo.hotelDetails.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.hotelbooking.databinding.FragmentRatingBinding
import com.app.hotelbooking.phasetwo.models.hotelDetails.Reviews

class RatingFragment : Fragment() {

    private lateinit var binding: FragmentRatingBinding
    private lateinit var reviews: Reviews

    companion object {
        @JvmStatic
        fun newInstance(reviews: Reviews): RatingFragment {
            val args = Bundle()
            args.putSerializable("review_details", reviews)
            val fragment = RatingFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // If there are no arguments, reviews stays unset, and the adapter setup later throws
            // UninitializedPropertyAccessException.
            reviews = arguments!!.getSerializable("review_details") as Reviews
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRatingBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both setters need the binding from onCreateView, which runs before onActivityCreated.
        setRatingAdapter()
        setReviewAdapter()
    }

    /**
     * This configures the same recyclerRating as setRatingAdapter, but with a single vertical
     * column. Whichever of the two runs last decides the layout.
     */
    private fun setStayAdapter() {
        binding.recyclerRating.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.recyclerRating.adapter = RatingAdapter(reviews.guestRatings)
    }

    private fun setReviewAdapter() {
        binding.recyclerReview.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerReview.adapter = ReviewAdapter(reviews.quotes)
    }

    private fun setRatingAdapter() {
        binding.recyclerRating.layoutManager =
            GridLayoutManager(requireActivity(), 2)
        binding.recyclerRating.adapter = RatingAdapter(reviews.guestRatings)
    }
}
