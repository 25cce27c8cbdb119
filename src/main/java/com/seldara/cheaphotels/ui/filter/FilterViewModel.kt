/*
 * Supplies the filter screen's state as LiveData (three preset themes, a review rating and five
 * star toggles) and reports applied filters to Mixpanel. applyFilters turns a FilterModel into
 * eight one-key JSON objects, mostly lists of ids joined by "|", and tracks them as "Apply
 * filter". It then emits SEND through onFilterAction, which maps the screen's other action codes
 * to FilterEvent values in the same way. Events travel through a shared flow that collectors read
 * as eventState.
 */
package com.seldara.cheaphotels.ui.filter

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldara.cheaphotels.R
import com.seldara.cheaphotels.model.FilterModel
import com.seldara.cheaphotels.model.StarCount
import com.seldara.cheaphotels.model.ThemeModel
import com.mixpanel.android.mpmetrics.MixpanelAPI
import filterevents.FilterEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class FilterViewModel(application: Application, val mixpanel: MixpanelAPI) : ViewModel() {
    /**
     * The flow has no replay or buffer, so an event emitted while nothing collects is dropped.
     */
    val eventFlow = MutableSharedFlow<FilterEvent>()
    val eventState = eventFlow.asSharedFlow()

    val themes = MutableLiveData<List<ThemeModel>>()
    val reviewRating = MutableLiveData<Int>()
    /**
     * selectedReview and star5State refer to the same LiveData objects as reviewRating and star5,
     * so a write through either name reaches the same observers.
     */
    val selectedReview = reviewRating
    val star1 = MutableLiveData<Boolean>()
    val star2 = MutableLiveData<Boolean>()
    val star3 = MutableLiveData<Boolean>()
    val star4 = MutableLiveData<Boolean>()
    val star5 = MutableLiveData<Boolean>()
    val star5State = star5

    /**
     * The three preset themes share 0 as first argument, take 0, 1 and 2 as second, and all start
     * unselected.
     */
    init {
        val list = arrayListOf<ThemeModel>()
        list.add(ThemeModel(0, 0, application.getString(R.string.five_star), false))
        list.add(ThemeModel(0, 1, application.getString(R.string.eight_rating), false))
        list.add(ThemeModel(0, 2, application.getString(R.string.hotel_only), false))
        themes.value = list
        try {
            val fil = JSONObject()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Codes 1 to 5 each map to one event, and any other code sends nothing; applyFilters uses 5 to
     * emit SEND.
     */
    fun onFilterAction(action: Int) {
        when (action) {
            1 -> sendFilterEvent(FilterEvent.APPLYPOPULAR)
            2 -> sendFilterEvent(FilterEvent.RESETREVIEW)
            3 -> sendFilterEvent(FilterEvent.RESETALL)
            4 -> sendFilterEvent(FilterEvent.FILTERAPPLY)
            5 -> sendFilterEvent(FilterEvent.SEND)
        }
    }

    fun sendFilterEvent(event: FilterEvent) {
        viewModelScope.launch {
            eventFlow.emit(event)
        }
    }

    fun setReviewRating(v: Int) {
        reviewRating.value = v
    }

    /**
     * A null item sets all five stars to false.
     */
    fun setStarCount(item: StarCount?) {
        star1.value = item?.star1 ?: false
        star2.value = item?.star2 ?: false
        star3.value = item?.star3 ?: false
        star4.value = item?.star4 ?: false
        star5.value = item?.star5 ?: false
    }

    /**
     * Each section writes into its own JSONObject. A null or empty list leaves its object with no
     * keys, except property types, whose object always gets a key.
     */
    fun applyFilters(filterModel: FilterModel) {
        val filtersApplied = JSONArray()
        try {
            val popular = filterModel.popular
            val ratingVal = filterModel.ratingVal
            val reviewVal = filterModel.reviewVal
            val priceStart = filterModel.priceStart
            val priceEnd = filterModel.priceEnd
            val property = filterModel.propertyTypes
            val themesList = filterModel.hotelThemes
            val facilities = filterModel.facilities
            val providers = filterModel.providers
            val chains = filterModel.chains
            val price = JSONObject()
            // Price is recorded only when both bounds are set; for example, 50 and 200 give
            // "50-200".
            if (priceStart != null && priceEnd != null) {
                price.put("Price", priceStart.toString() + "-" + priceEnd.toString())
            }
            val ratingJson = JSONObject()
            //star Rating
            ratingVal?.let {
                val ratingModel = it
                // Selected stars are joined with a trailing bar, so stars 3 and 5 build "3|5|"
                // before the last bar is dropped.
                val text = StringBuilder()
                if (ratingModel.star1 == true) {
                    text.append(1)
                    text.append("|")
                }
                if (ratingModel.star2 == true) {
                    text.append(2)
                    text.append("|")
                }
                if (ratingModel.star3 == true) {
                    text.append(3)
                    text.append("|")
                }
                if (ratingModel.star4 == true) {
                    text.append(4)
                    text.append("|")
                }
                if (ratingModel.star5 == true) {
                    text.append(5)
                    text.append("|")
                }
                val star: String
                // With no star selected the builder is empty and deleteCharAt(-1) throws. The
                // catch then keeps the empty text, so starRating is still written.
                star = try {
                    text.deleteCharAt(text.length - 1).toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                    text.toString()
                }
                ratingJson.put("starRating", star)
            }
            val reviewJson = JSONObject()
            //review
            reviewVal?.let {
                val guestRating = it
                var rating: String? = null
                // The chosen option maps to accepted guest scores: 1 allows all ten, 2 allows 7 to
                // 10, and 3 and 4 allow 8 to 10. Any other value, including 0, allows 9 and 10.
                when (guestRating) {
                    1 -> rating = "1|2|3|4|5|6|7|8|9|10"
                    2 -> rating = "7|8|9|10"
                    3, 4 -> rating = "8|9|10"
                    else -> rating = "9|10"
                }
                reviewJson.put("guestRatings", rating)
            }

            val propertyTypes = JSONObject()
            //propertyTypes
            if (!property.isNullOrEmpty()) {
                val text = java.lang.StringBuilder()
                for (model in property) {
                    text.append(model.id)
                    text.append("|")
                }
                // Each popular filter with id 2 adds property type 0 once per occurrence, so ids 4
                // and 7 plus one such filter give "4|7|0".
                if (!popular.isNullOrEmpty()) {
                    for (popularModel in popular) {
                        if (popularModel.id == 2) {
                            text.append(0)
                            text.append("|")
                        }
                    }
                }
                val str = try {
                    text.deleteCharAt(text.length - 1).toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                    text.toString()
                }
                propertyTypes.put("propertyTypes", str)
            } else {
                // With no property types, the value stays "" unless a popular filter has id 2,
                // which gives "0", joined by "|" as above when id 2 repeats.
                var str = ""
                val text2 = java.lang.StringBuilder()
                if (!popular.isNullOrEmpty()) {
                    for (popularModel in popular) {
                        if (popularModel.id == 2) {
                            if (text2.isNotEmpty()) text2.append("|")
                            text2.append(0)
                            str = text2.toString()
                        }
                    }
                }
                propertyTypes.put("propertyTypes", str)
            }

            // hotel themes
            val theme = JSONObject()
            // Themes, facilities and chains follow the same pattern: ids are joined by bars and
            // the final bar is removed.
            if (!themesList.isNullOrEmpty()) {
                val text4: java.lang.StringBuilder = java.lang.StringBuilder()
                for (themeModel in themesList) {
                    text4.append(themeModel.id)
                    text4.append("|")
                }
                val str: String
                str = try {
                    text4.deleteCharAt(text4.length - 1).toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                    text4.toString()
                }
                theme.put("themes", str)
            }

            // facilities
            val facilitiesJs = JSONObject()
            // Facility ids are recorded under the key "features".
            if (!facilities.isNullOrEmpty()) {
                val str = java.lang.StringBuilder()
                for (facitiesModel in facilities) {
                    str.append(facitiesModel.id)
                    str.append("|")
                }
                val string: String
                string = try {
                    str.deleteCharAt(str.length - 1).toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                    str.toString()
                }
                facilitiesJs.put("features", string)
            }


            val providerJsonObject = JSONObject()
            if (!providers.isNullOrEmpty()) {
                // Each id is the position in providers of the first entry with the same name.
                // Three differently named providers give [0, 1, 2], and a repeated name repeats
                // the earlier position.
                val ids = ArrayList<Int>()
                for (providerModel in providers) {
                    val match = filterModel.providers?.find { it.name == providerModel.name }
                    if (match != null) {
                        ids.add(filterModel.providers?.indexOf(match) ?: 0)
                    }
                }
                providerJsonObject.put("providers", ids)
            }

            //chains
            val chainsJson = JSONObject()
            if (!chains.isNullOrEmpty()) {
                val str = java.lang.StringBuilder()
                for (chain in chains) {
                    str.append(chain.id)
                    str.append("|")
                }
                val string: String
                string = try {
                    str.deleteCharAt(str.length - 1).toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                    str.toString()
                }

                chainsJson.put("chains", string)
            }

            // The array keeps these eight objects in this order, including any left without keys.
            filtersApplied.put(price)
            filtersApplied.put(ratingJson)
            filtersApplied.put(reviewJson)
            filtersApplied.put(propertyTypes)
            filtersApplied.put(theme)
            filtersApplied.put(facilitiesJs)
            filtersApplied.put(providerJsonObject)
            filtersApplied.put(chainsJson)

            val filterSelected = JSONObject()
            filterSelected.put("Selected filters",filtersApplied)
            // Tracking is reached only when no step above threw.
            mixpanel.track("Apply filter",filterSelected)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This call sits outside the try block, so the screen gets SEND whether or not tracking
        // ran.
        onFilterAction(5)
    }

}
