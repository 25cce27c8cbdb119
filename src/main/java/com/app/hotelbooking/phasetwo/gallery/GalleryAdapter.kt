/*
 * Shows a list of Image entries in a RecyclerView, one cell per entry, with Picasso loading each
 * entry's large URL into the cell's image view. Each view holder binds its inflated layout once
 * and reuses that binding each time it is bound to a new position.
 */
package com.app.hotelbooking.phasetwo.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.hotelbooking.R
import com.app.hotelbooking.databinding.InflateGalleryItemBinding
import com.app.hotelbooking.phasetwo.models.hotelDetails.Image
import com.squareup.picasso.Picasso

/**
 * Keeps the given list by reference and reads only its positions and size, so a change to the list
 * shows only after a notify call.
 */
class GalleryAdapter(private val imageList: List<Image>) : RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder>()
{
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        // attachToRoot is false because RecyclerView attaches the cell itself.
        return GalleryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.inflate_gallery_item,parent,false))
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        holder.onBindTo(imageList[position])
    }

    override fun getItemCount(): Int {
        return imageList.size
    }

    inner class GalleryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        private val binding = InflateGalleryItemBinding.bind(itemView)

        fun onBindTo(result: Image)
        {
            // Exceptions thrown while starting the load are swallowed so one bad entry does not
            // crash binding; the cell is then cleared of the picture it was recycled with.
            try {
                Picasso.get().load(result.large).into(binding.galleryImage)
            }catch (e:Exception)
            {
                Picasso.get().cancelRequest(binding.galleryImage)
                binding.galleryImage.setImageDrawable(null)
            }
        }
    }

}
