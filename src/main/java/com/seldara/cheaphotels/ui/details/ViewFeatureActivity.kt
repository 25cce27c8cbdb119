/*
 * Shows a titled list of strings passed in the intent, using a FeatureAdapter. The "type" extra
 * picks the title. "general", or no extra at all, gives the featured properties title, and any
 * other value gives the featured destinations title. The strings come from the "result"
 * string-list extra and are copied into the adapter once in onCreate. Every ActivityCallbacks
 * method here has an empty body.
 */
package com.seldara.cheaphotels.ui.details

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import com.seldara.cheaphotels.R
import com.seldara.cheaphotels.db.models.FavData
import com.seldara.cheaphotels.model.AdsData
import com.seldara.cheaphotels.model.ResultModel
import com.seldara.cheaphotels.model.SortModel
import dagger.hilt.android.AndroidEntryPoint
import base.BaseActivity
import callbacks.ActivityCallbacks
import binding.ActivityViewFeatureBinding
import prefs.AppPreferences
import adapters.FeatureAdapter
import javax.inject.Inject

@Suppress("DEPRECATION")
@AndroidEntryPoint
class ViewFeatureActivity : BaseActivity(), ActivityCallbacks {

    private lateinit var binding: ActivityViewFeatureBinding
    private lateinit var featureAdapter: FeatureAdapter
    /**
     * Null when the intent has no "result" extra; the adapter list is then left empty.
     */
    private var results: ArrayList<String>? = null
    private var type: String = "general"

    @Inject
    lateinit var preferences: AppPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dark status bar icons are requested because the bar is painted white on the next line.
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = true
        window.statusBarColor = ContextCompat.getColor(this, R.color.md_white)
        type = intent.getStringExtra("type") ?: "general"
        results = intent.getStringArrayListExtra("result")

        binding = DataBindingUtil.setContentView(
            this@ViewFeatureActivity,
            R.layout.activity_view_feature
        )

        binding.backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })

        // The comparison is exact and case-sensitive, so "General" shows the destinations title.
        if (type == "general") {
            binding.titleText.text = getString(R.string.featured_properties)
        } else {
            binding.titleText.text = getString(R.string.featured_destinations)
        }

        featureAdapter = FeatureAdapter(false)
        binding.featuresRecyclerView.adapter = featureAdapter
        // Clearing first ensures the adapter holds only the strings from this intent.
        featureAdapter.items.clear()
        results?.let { featureAdapter.items.addAll(it) }
        featureAdapter.notifyDataSetChanged()
    }

    override fun onDismiss() {}

    override fun onFeaturesClicked(type: String, items: ArrayList<String>) {}

    override fun onResultClicked(model: ResultModel?) {}

    override fun onImageClicked(model: ResultModel?, position: Int) {}

    override fun onSortSelected(sort: SortModel?) {}

    override fun onAmenitiesClicked(type: String, items: ArrayList<String>) {}

    override fun onAdClicked(data: AdsData?) {}

    override fun onTextSelected(text: String?) {}

    override fun onTextRemoved(text: String?) {}

    override fun onResultDealClicked(url: String?, model: ResultModel?, name: String) {}

    override fun onAdImpression(data: AdsData?) {}

    override fun onShareClicked(model: ResultModel?) {}

    override fun onFavouriteClicked(data: FavData?) {}

    override fun onFavouriteToggled(model: ResultModel?, position: Int?) {}

    override fun onLinkOpened(url: String?, name: String) {}

}
