/*
 * Shows a gallery screen built from GalleryFragmentBinding and closes it through the navigation
 * back stack. onCreate reads the images from the "gallery_data" argument into a lateinit field,
 * and onCreateView inflates the binding. onActivityCreated runs after the view exists and wires
 * the back button, so the binding is ready before it is touched.
 */
package com.app.hotelbooking.phasetwo.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.app.hotelbooking.databinding.GalleryFragmentBinding
import com.app.hotelbooking.phasetwo.models.GalleryImages
import com.veinhorn.scrollgalleryview.ScrollGalleryView

class GalleryFragment : Fragment()
{
    private lateinit var binding:GalleryFragmentBinding
    private lateinit var galleryImages: GalleryImages

    private var galleryPhotosAdapter :GalleryAdapter? = null
    private var galleryView: ScrollGalleryView? = null

    companion object {
        fun newInstance() = GalleryFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // Without arguments galleryImages stays uninitialized, and any later read of it
            // throws. A value that is not GalleryImages makes this cast throw.
            galleryImages = bundle.getSerializable("gallery_data") as GalleryImages
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
       // The layout is not attached to the container here; the framework adds the returned root.
       binding = GalleryFragmentBinding.inflate(layoutInflater,container,false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        clickEvents()
    }

    private fun clickEvents() {
        binding.ivBack.setOnClickListener {
           // The fragment must sit inside a navigation host, or findNavController throws.
           findNavController().popBackStack()
        }
    }

    private fun setImagesAdapter()
    {
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        binding.recyclerGallery.layoutManager = layoutManager
        galleryPhotosAdapter=null
        val images = galleryImages.images
        galleryPhotosAdapter = GalleryAdapter(images)
        binding.recyclerGallery.adapter = GalleryAdapter(galleryImages.images)
        galleryPhotosAdapter?.notifyDataSetChanged()
    }

}
