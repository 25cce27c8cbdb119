/*
 * Shows one hotel image as a page, loaded by Picasso from the image's large URL, and opens the
 * gallery with the full image list when tapped. The fragment reads both values from its arguments
 * in onViewCreated, so it must be created through newInstance, which stores them under the keys
 * read there.
 */
package com.app.hotelbooking.phasetwo.hotelDetails.slider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.app.hotelbooking.R
import com.app.hotelbooking.databinding.ImagesViewFragmentBinding
import com.app.hotelbooking.phasetwo.models.GalleryImages
import com.app.hotelbooking.phasetwo.models.hotelDetails.Image
import com.squareup.picasso.Picasso

class ImagesViewFragment : Fragment() {
    private lateinit var image: Image
    private lateinit var galleryImages: GalleryImages
    private var binding: ImagesViewFragmentBinding? = null

    companion object {
        /**
         * The list is wrapped in GalleryImages so it fits in the Bundle as one Serializable, and
         * the click handler can later pass it on unchanged.
         */
        fun newInstance(data: Image, imageList: List<Image>): ImagesViewFragment {
            val fragment = ImagesViewFragment()
            val bundle = Bundle()
            bundle.putSerializable("image_details", data)
            bundle.putSerializable("image_list", GalleryImages(imageList))
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in a field so that onViewCreated and the click listener can reach
        // imageBg after inflation.
        binding = DataBindingUtil.inflate(inflater, R.layout.images_view_fragment, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These casts have no null check, so a missing argument makes the cast throw; only
        // arguments built by newInstance satisfy them.
        image = arguments?.getSerializable("image_details") as Image
        galleryImages = arguments?.getSerializable("image_list") as GalleryImages
        try {
            // The placeholder stays visible until Picasso delivers the large image.
            Picasso.get().load(image.large)
                .placeholder(
                    R.drawable.ic_placeholder
                )
                .into(binding!!.imageBg)
        } catch (e: Exception) {
        }

        // The tap passes the whole gallery, not just this image, so the gallery screen can show
        // every picture. The action starts from the hotel details destination, so navigate throws
        // if a different destination is current, and the surrounding catch absorbs that.
        binding!!.imageBg.setOnClickListener {
            try {
                val bundle = Bundle()
                bundle.putSerializable("gallery_data", galleryImages)
                findNavController().navigate(
                    R.id.action_hotelDetailsFragment_to_galleryFragment,
                    bundle
                )
            } catch (e: Exception) {
            }
        }
    }
}
