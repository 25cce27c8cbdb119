/*
 * Lets the user tick amenities or hotel themes and saves the ticked ids into the stored filter.
 * initUi reads the FilterMapData passed in the intent and the "page_redirection" flag. It marks
 * items whose ids are already in the stored filter's featureList or themes, and hands the chosen
 * list to AmenitiesAdapter. The apply button reads that list back from the adapter, keeps the
 * selected ids, writes them into the matching field of the stored filter and closes the screen.
 * onCreate calls initUi before clickEvent, so isFromAmenity and the adapter are set before any
 * click can occur.
 */
package com.app.hotelbooking.phasetwo.filter.amenities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.hotelbooking.R
import com.app.hotelbooking.databinding.ActivityAmenitiesBinding
import com.app.hotelbooking.phasetwo.models.filter.FilterMapData
import com.app.hotelbooking.phasetwo.util.Pref

class AmenitiesActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAmenitiesBinding
    private var amenityAdapter: AmenitiesAdapter? = null
    /**
     * Set from the intent in initUi; it picks both which list is shown and which filter field the
     * apply button writes.
     */
    var isFromAmenity: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_amenities)
        initUi()
        clickEvent()
    }

    private fun clickEvent() {
        binding.backButton.setOnClickListener {
            finish()
        }
        binding.btnApply.setOnClickListener {
            // This is the same list the adapter toggles, so its isSelected flags are the user's
            // current ticks.
            val filterList = amenityAdapter?.getAdapterList()
            val selectedIds = filterList?.filter { it.isSelected }?.map { it.id }?.toMutableList()
            // The choice is written even when empty, so that clearing every tick clears this list
            // in the stored filter.
            if (selectedIds != null) {
                // When a filter is already stored, its other fields are kept and only featureList
                // or themes is replaced.
                var filterMap = Pref.getFilterDetails()
                if (filterMap == null) {
                    filterMap = FilterMapData()
                    if (isFromAmenity) {
                        filterMap.featureList = selectedIds
                    } else {
                        filterMap.themes = selectedIds
                    }
                    Pref.saveFilterDetails(filterMap)
                } else {
                    if (isFromAmenity) {
                        filterMap.featureList = selectedIds
                    } else {
                        filterMap.themes = selectedIds
                    }
                    Pref.saveFilterDetails(filterMap)
                }
            }
            finish()
        }
    }

    private fun initUi() {
        // Callers must put a FilterMapData under "filter_data"; the non-null cast fails otherwise.
        val data = intent.getSerializableExtra("filter_data") as FilterMapData
        // true shows amenities, false shows hotel themes
        isFromAmenity = intent.getBooleanExtra("page_redirection", false)
        if (isFromAmenity) {
            binding.txtTitle.text = getString(R.string.amenities)
        } else {
            binding.txtTitle.text = getString(R.string.theme)
        }
        val filterDetails = Pref.getFilterDetails()
        if (isFromAmenity) {
            // Ticks each item whose id matches a stored id, so reopening the screen shows earlier
            // choices. For example, a stored featureList of [3, 7] sets isSelected on the
            // facilities with ids 3 and 7, and stored ids with no match are ignored. Flags are
            // only ever set to true here.
            if (filterDetails != null && filterDetails.featureList.isNotEmpty()) {
                filterDetails.featureList.forEach { number ->
                    data.facilities.forEach { facility ->
                        if (number == facility.id) {
                            facility.isSelected = true
                        }
                    }
                }
            }
        } else {
            if (filterDetails != null && filterDetails.themes.isNotEmpty()) {
                filterDetails.themes.forEach { number ->
                    data.hotelThemes.forEach { facility ->
                        if (number == facility.id) {
                            facility.isSelected = true
                        }
                    }
                }
            }
        }
        binding.recyclerAmenity.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The adapter wraps the same item objects just marked, so those ticks show up in the rows.
        amenityAdapter = if (isFromAmenity) {
            AmenitiesAdapter(data.facilities)
        } else {
            AmenitiesAdapter(data.hotelThemes)
        }
        binding.recyclerAmenity.adapter = amenityAdapter
    }
}
