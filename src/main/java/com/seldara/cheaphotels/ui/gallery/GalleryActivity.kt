/*
 * Shows a full-screen pager of hotel images taken from the launching intent and logs one analytics
 * event when it opens. Images come from a HotelDetailsResponse extra when present, otherwise from
 * a ResultModel extra. Only in the second case does the pager jump to the start index passed as
 * "position". The status bar is styled before the layout is set, and the back icon closes the
 * screen.
 */
package com.seldara.cheaphotels.ui.gallery

import binding.ActivityGalleryBinding

import galleryadapter.GalleryPagerAdapter

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil

import com.seldara.cheaphotels.R
import com.seldara.cheaphotels.model.HotelDetailsResponse
import com.seldara.cheaphotels.model.ResultModel

import com.mixpanel.android.mpmetrics.MixpanelAPI

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.json.JSONObject

@AndroidEntryPoint
class GalleryActivity : AppCompatActivity() {

    companion object{
        const val DEFAULT_MODE = 0
    }

    private var hotelDetails: HotelDetailsResponse?=null
    private var result: ResultModel?=null
    /**
     * Start page for the pager, used only when images come from the ResultModel; it is 0 when the
     * extra is absent.
     */
    private var position : Int = 0
    private lateinit var binding: ActivityGalleryBinding
    @Inject
    lateinit var mixpanelAPI: MixpanelAPI
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val window = window
        // Light appearance makes the status bar icons dark, over the color set on the next line.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorBlackTranparent)
        hotelDetails = intent.getSerializableExtra("result") as? HotelDetailsResponse
        result = intent.getSerializableExtra("resultdata") as? ResultModel
        position = intent.getIntExtra("position",DEFAULT_MODE)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gallery)
        binding.ivBack.setOnClickListener {
            this@GalleryActivity.finish()
        }
        val adapter = GalleryPagerAdapter(this@GalleryActivity)
        binding.viewPager.adapter = adapter
        // Hotel details take priority, so when both extras are present the ResultModel is ignored.
        if(hotelDetails!=null) {
            val images = hotelDetails?.images
            // Clearing first leaves the adapter with only this hotel's images; a null image list
            // leaves the pager empty.
            adapter.imageList.clear()
            if (images != null) {
                adapter.imageList.addAll(images)
            }
            adapter.notifyDataSetChanged()
        } else if (result != null) {
            val images = result?.images
            adapter.imageList.clear()
            if (images != null) {
                adapter.imageList.addAll(images)
            }
            adapter.notifyDataSetChanged()
            // Passing false skips the scroll animation, so the pager opens directly on the
            // requested image.
            binding.viewPager.setCurrentItem(position, false)
        }
        // Any exception from tracking is caught and printed, so it does not stop the gallery from
        // opening. The event is sent with an empty properties object.
        try {
            mixpanelAPI.track("Viewed hotel image",JSONObject())
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }
}
