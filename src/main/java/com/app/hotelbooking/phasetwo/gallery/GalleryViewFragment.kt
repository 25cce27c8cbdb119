/*
 * Shows images in a ScrollGalleryView with thumbnails and zoom, and hides the host activity's
 * bottom view. onViewCreated does the setup in order: it casts the host, hides the bottom view,
 * reads the "gallery_data" argument, wires the back button, then builds the gallery from each
 * image's large URL.
 */
package com.app.hotelbooking.phasetwo.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.app.hotelbooking.R
import com.app.hotelbooking.databinding.GalleryFragmentBinding
import com.app.hotelbooking.phasetwo.home.DashboardActivity
import com.app.hotelbooking.phasetwo.models.GalleryImages
import com.app.hotelbooking.phasetwo.util.imageGalleryLoader.dsl.DSL
import com.veinhorn.scrollgalleryview.ScrollGalleryView
import com.veinhorn.scrollgalleryview.builder.GallerySettings

class GalleryViewFragment : Fragment()
{
    private lateinit var binding: GalleryFragmentBinding
    private lateinit var galleryImages: GalleryImages

    private var galleryView: ScrollGalleryView? = null
    private var homeActivity: DashboardActivity = DashboardActivity()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Inflated with DataBindingUtil and not attached to the container; the framework attaches
        // the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.gallery_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be hosted by a DashboardActivity; the cast throws otherwise.
        homeActivity = activity as DashboardActivity
        homeActivity.hideBottomView()
        val bundle = arguments
        if (bundle != null) {
            galleryImages = bundle.getSerializable("gallery_data") as GalleryImages
        }

        clickEvents()
        // initView reads galleryImages, so it must come after the argument read; with no arguments
        // it throws UninitializedPropertyAccessException.
        initView()

    }

    private fun initView() {
        val images = galleryImages.images
        // Collects each image's large URL in list order; an empty images list gives an empty URL
        // list.
        val listData = mutableListOf<String>()
        for(image in images)
        {
            listData.add(image.large)
        }
        // The gallery is built on the scrollGallery view with this fragment's child fragment
        // manager, a thumbnail size of 200 and zoom on. Click and long-click do nothing.
        galleryView = ScrollGalleryView
            .from(binding.scrollGallery)
            .settings(
                GallerySettings
                    .from(childFragmentManager)
                    .thumbnailSize(200)
                    .enableZoom(true)
                    .build()
            )
            .onImageClickListener { }
            .onImageLongClickListener { }
            .add(
                DSL.images(listData)
            )
            .build()
    }

    private fun clickEvents() {
        binding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

}
