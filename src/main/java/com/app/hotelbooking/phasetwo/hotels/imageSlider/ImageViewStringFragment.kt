/*
 * Shows one image, given as a URL string, inside a fragment. newInstance stores the string in the
 * arguments bundle under ARGS_IMAGE. onCreateView inflates the data-bound layout and keeps its
 * binding, then onViewCreated reads the string back and has Picasso load it into imageBg, showing
 * a placeholder until it arrives.
 */
package com.app.hotelbooking.phasetwo.hotels.imageSlider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.app.hotelbooking.R
import com.app.hotelbooking.databinding.ImageViewStringFragmentBinding
import com.squareup.picasso.Picasso

class ImageViewStringFragment : Fragment() {

    private var image: String? = null
    private var binding: ImageViewStringFragmentBinding? = null

    companion object {
        fun newInstance(image: String): ImageViewStringFragment {

            val fragment = ImageViewStringFragment()
            val bundle = Bundle()
            bundle.putString("ARGS_IMAGE", image)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.image_view_string_fragment,
            container,
            false
        )
        // binding was assigned by the inflate call just above, so the non-null assertion holds
        // here, and onViewCreated later uses the same field.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments are kept when the system recreates the fragment, so the URL is still found
        // here after a rebuild; with no arguments, image stays null.
        image = arguments?.getString("ARGS_IMAGE")

        try {
            Picasso.get().load(image).placeholder(R.drawable.ic_placeholder).into(binding!!.imageBg)
        } catch (e: Exception) {
        }

    }

}
