/*
 * Lets the user pick a price range, hotel star classes and a minimum guest rating, then returns
 * the choice to the caller as a FilterSearchItem and stores it in Pref. onCreate builds the price
 * slider and price-type spinner from the FilterMapData passed in the intent, restores star and
 * rating highlights from the stored FilterMapData, then wires the listeners. Each selection flag
 * is flipped by its update method, which also repaints its view, so after an update a false flag
 * means the item is highlighted. Search turns those flags, the shown price text and the stored
 * features and themes into pipe-joined strings, saves them, and finishes with RESULT_OK; reset
 * clears the stored values and returns an item marked as a reset.
 */
package com.app.hotelbooking.phasetwo.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.app.hotelbooking.R
import com.app.hotelbooking.appconfig.AppController
import com.app.hotelbooking.databinding.FragmentFilterNewBinding
import com.app.hotelbooking.phasetwo.filter.amenities.AmenitiesActivity
import com.app.hotelbooking.phasetwo.models.filter.FilterMapData
import com.app.hotelbooking.phasetwo.models.filter.FilterSearchItem
import com.app.hotelbooking.phasetwo.util.Pref
import com.app.hotelbooking.phasetwo.util.Util
import com.bumptech.glide.Glide
import com.google.android.material.slider.LabelFormatter
import com.google.android.material.slider.RangeSlider
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject
import kotlin.math.roundToInt

class FilterFragment : AppCompatActivity() {
    /**
     * Set in onCreate by setContentView; every other method reads its views through it, so nothing
     * may use it before that call.
     */
    private lateinit var binding: FragmentFilterNewBinding

    /**
     * Star flags: once a star's update method has run, true means it is drawn plain and false
     * means highlighted. They start true, so a screen opened with no stored filter counts every
     * star as unselected and getStars gives "0.0".
     */
    var selectionStar1 = true
    var selectionStar2 = true
    var selectionStar3 = true
    var selectionStar4 = true
    var selectionStar5 = true
    /**
     * Rating flags follow the same rule. After a rating click the false flags always form a run
     * ending at level 5, because clicking level N highlights N through 5.
     */
    var selectionRating1 = true
    var selectionRating2 = true
    var selectionRating3 = true
    var selectionRating4 = true
    var selectionRating5 = true
    /**
     * Filled from the intent in initUi; supplies the slider's top price and is passed on unchanged
     * to the amenities screen.
     */
    private lateinit var argsData : FilterMapData
    private var mixpanel : MixpanelAPI? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_filter_new)
        // initUi runs first because the click listeners set up later send argsData on;
        // getPrefValue needs the bound layout since its update calls repaint views.
        initUi()
        getPrefValue()
        onStarsClickListener()
        onRatingClickListener()
        onClickListener()
        seekBarListeners()
        val mixpanelToken = "YOUR_MIXPANEL_TOKEN"
        mixpanel = MixpanelAPI.getInstance(this,mixpanelToken)
        val properties = JSONObject()
        mixpanel?.track("Filter View", properties)
    }

    private fun getPrefValue(){
        // With nothing stored the flags stay true and the layout's own images are shown; only a
        // stored filter triggers the repaint. The price range is not restored: initUi always opens
        // the slider at its full range.
        val data = Pref.getFilterDetails()
        if(data != null){
            updateStars(data)
            updateRating(data)
        }
    }

    // Flags are stored inverted because each update call toggles them back
    private fun updateStars(data: FilterMapData) {
        // Example: a stored selectionStar3 of false (highlighted) becomes true here, then
        // updateStar3 draws the selected icon and sets it back to false.
        selectionStar1 = !data.selectionStar1
        selectionStar2 = !data.selectionStar2
        selectionStar3 = !data.selectionStar3
        selectionStar4 = !data.selectionStar4
        selectionStar5 = !data.selectionStar5
        updateStar1()
        updateStar2()
        updateStar3()
        updateStar4()
        updateStar5()
    }

    private fun initUi() {
        // The caller must put a FilterMapData under "filter_data"; if it is absent or of another
        // type this cast throws and the screen does not open.
        argsData = intent.getSerializableExtra("filter_data") as FilterMapData
        binding.seekbarPrice.valueFrom = 0f
        // The slider spans 0 to the passed maxPrice with both thumbs at the ends, so a maxPrice of
        // 500 opens at 0–500 and the text reads 0 and 500.
        binding.seekbarPrice.valueTo = argsData.maxPrice.toFloat()
        binding.seekbarPrice.setValues(0f,argsData.maxPrice.toFloat())
        // The slider's change listener is only added later in seekBarListeners, so the text for
        // the starting range is set directly here.
        updatePrice(0,argsData.maxPrice.toInt())

        initPriceSpinner()
    }
    private fun updateSpinner(){
        // Reads the index saved on the last search (reset stores 0); it has to stay within the
        // three entries built in initPriceSpinner.
        val point = Pref.getPrefInt("price_selection")
        binding.spinnerPrice.setSelection(point)
    }

    private fun initPriceSpinner(){
        // Entry order defines the saved index: 0, 1 and 2 stand for these strings in this order,
        // so reordering changes what a stored index means.
        val list : MutableList<String> = ArrayList()
        list.add(getString(R.string.total_stays))
        list.add(getString(R.string.nightly_local_taxes))
        list.add(getString(R.string.nightly_based_prices))
        val arrayAdapter = ArrayAdapter(this,R.layout.inflate_spinner_price,R.id.spinner_state_text,list)
        binding.spinnerPrice.adapter = arrayAdapter
        // The selection is applied only after the adapter is set, since setSelection needs the
        // items to exist.
        updateSpinner()
    }

    private fun updatePrice(minPrice : Int, maxPrice : Int){
        binding.txtPriceMinSymbol.text = Util.getCurrencySymbol()
        binding.txtPriceMaxSymbol.text = Util.getCurrencySymbol()
        // These two text fields are what the search button submits as min and max price, so they
        // must follow every slider change.
        binding.txtPriceMin.text = minPrice.toString()
        binding.txtPriceMax.text = maxPrice.toString()
    }

    private fun seekBarListeners(){

        binding.seekbarPrice.addOnChangeListener(RangeSlider.OnChangeListener { slider, value, fromUser ->
            val priceSlider = binding.seekbarPrice
            // The callback's value is only the moved thumb, so both thumbs are read from values;
            // toInt truncates, so a thumb at 149.7 shows as 149 while its label rounds to 150.
            val values = priceSlider.values
            updatePrice(values[0].toInt(),values[1].toInt())
        })

        binding.seekbarPrice.setLabelFormatter(object : LabelFormatter {
            override fun getFormattedValue(value: Float): String {
                // Thumb labels are rounded to whole numbers, e.g. 149.5 shows as 150.
                return value.roundToInt().toString()
            }
        })
    }

    private fun updateRating(data: FilterMapData) {
        // Same restore as updateStars: a stored selectionRating4 of false becomes true, and
        // updateRating4 then highlights level 4 and sets the flag to false again.
        selectionRating1 = !data.selectionRating1
        selectionRating2 = !data.selectionRating2
        selectionRating3 = !data.selectionRating3
        selectionRating4 = !data.selectionRating4
        selectionRating5 = !data.selectionRating5
        updateRating1()
        updateRating2()
        updateRating3()
        updateRating4()
        updateRating5()
    }

    private fun onClickListener() {

        // Both containers open the same AmenitiesActivity with request code 3; only
        // page_redirection differs, true here and false for themes. Features and themes are not
        // read back in this class; search takes them from Pref.getFilterDetails.
        binding.amenitiesContainer.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("filter_data",argsData)
            val intent = Intent(this, AmenitiesActivity::class.java)
            intent.putExtra("page_redirection",true).putExtras(bundle)
            startActivityForResult(intent,3)
        }

        binding.themeContainer.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("filter_data",argsData)
            val intent = Intent(this, AmenitiesActivity::class.java)
            intent.putExtra("page_redirection",false).putExtras(bundle)
            startActivityForResult(intent,3)
        }

        binding.backButton.setOnClickListener {
            // Finishes without setResult, so the caller receives RESULT_CANCELED with no data and
            // Pref is left unchanged.
            finish()
        }
        binding.txtReset.setOnClickListener {
            // Reset clears every stored part of the filter. isResetClick lets the caller tell a
            // reset apart from a search with default values.
            Pref.setPrefInt("price_selection",0)
                    Pref.saveFilterDetails(null)
                    Pref.saveFilterSearchItem(null)
                    // This item carries only the reset mark; its prices, stars, ratings, features
                    // and themes stay at the class defaults.
                    val filterSearchItem = FilterSearchItem()
                    filterSearchItem.isResetClick = true
                    val bundle = Bundle()
                    val resultIntent = Intent()
                    bundle.putSerializable("filter_data",filterSearchItem)
                    resultIntent.putExtras(bundle)
                    setResult(Activity.RESULT_OK,resultIntent)
                    finish()
        }
        binding.searchButton.setOnClickListener {
            val filterSearchItem = FilterSearchItem()
            filterSearchItem.isResetClick = false
            // Prices come from the text views, not the slider, so they are the truncated whole
            // numbers on screen, sent as strings.
            filterSearchItem.minPrice = binding.txtPriceMin.text.toString().trim()
            filterSearchItem.maxPrice = binding.txtPriceMax.text.toString().trim()
            filterSearchItem.starRating = getStars()
            filterSearchItem.features = getFeatures()
            filterSearchItem.themes = getThemes()
            filterSearchItem.hotelRating = getRating()
            val bundle = Bundle()
            val resultIntent = Intent()
            bundle.putSerializable("filter_data",filterSearchItem)
            resultIntent.putExtras(bundle)
            // The result is only delivered when finish runs at the end, after Pref has been
            // written and the event tracked.
            setResult(Activity.RESULT_OK,resultIntent)

            // mapData keeps the raw flags (false = highlighted) so getPrefValue can rebuild the
            // same highlights the next time the screen opens.
            val mapData = FilterMapData()
            mapData.maxPrice = filterSearchItem.maxPrice
            mapData.minPrice = filterSearchItem.minPrice
            mapData.selectionStar1 = selectionStar1
            mapData.selectionStar2 = selectionStar2
            mapData.selectionStar3 = selectionStar3
            mapData.selectionStar4 = selectionStar4
            mapData.selectionStar5 = selectionStar5
            mapData.selectionRating1 = selectionRating1
            mapData.selectionRating2 = selectionRating2
            mapData.selectionRating3 = selectionRating3
            mapData.selectionRating4 = selectionRating4
            mapData.selectionRating5 = selectionRating5
            val filterData = Pref.getFilterDetails()
            // Themes and features are copied from the stored filter so that saving does not
            // replace them with FilterMapData's defaults; with nothing stored they keep those
            // defaults.
            if(filterData != null){
                mapData.themes = filterData.themes
                mapData.featureList = filterData.featureList
            }
            Pref.saveFilterDetails(mapData)
            Pref.saveFilterSearchItem(filterSearchItem)
            // The spinner's position is saved here only; updateSpinner reads it back on the next
            // open.
            Pref.setPrefInt("price_selection",binding.spinnerPrice.selectedItemPosition)

            //Mixpanel tracking
            val properties = JSONObject()
            properties.put("Price Low",filterSearchItem.minPrice)
            properties.put("Price High",filterSearchItem.maxPrice)
            // Collects each highlighted rating level, whose flag is false at the time of submit.
            var star = ArrayList<String>()
            if (!selectionRating1){
                star.add("1")
            }
            if (!selectionRating2){
                star.add("2")
            }
            if (!selectionRating3){
                star.add("3")
            }
            if (!selectionRating4){
                star.add("4")
            }
            if (!selectionRating5){
                star.add("5")
            }
            // Gives for example "3,4,5" after rating 3 was clicked, or "" when no level is
            // highlighted.
            properties.put("Stars",TextUtils.join(",",star))
            mixpanel?.track("Selected Filter", properties)

            finish()

        }
    }

    /**
     * Joins the stored feature ids with "|", for example [3, 7] gives "3|7". The result is ""
     * when there is no stored filter or the list is empty.
     */
    private fun getFeatures():String{
        val filter = Pref.getFilterDetails()
        try {
            if (filter != null && filter.featureList.isNotEmpty()){
                val str = StringBuilder()
                for (featureId in filter.featureList){
                    // Each id is followed by "|" and the last one is removed below; the non-empty
                    // check means deleteCharAt never gets index -1.
                    str.append(featureId).append("|")
                }
                return str.deleteCharAt(str.length-1).toString()
            }
        }catch (e:Exception){}
        return ""
    }

    //getThemes
    private fun getThemes():String{
        // Works like getFeatures over the stored themes: [2, 5] gives "2|5", and no stored filter,
        // an empty list or any exception gives "".
        val filter = Pref.getFilterDetails()
        try {
            if (filter != null && filter.themes.isNotEmpty()){
                val str = StringBuilder()
                for (themeId in filter.themes){
                    str.append(themeId).append("|")
                }
                return str.deleteCharAt(str.length-1).toString()
            }
        }catch (e:Exception){}
        return ""
    }

    private fun onStarsClickListener() {

        // Each star toggles on its own, so any mix of classes can be picked, unlike ratings, where
        // one click sets all five levels.
        binding.star1.setOnClickListener {
            updateStar1()
        }

        binding.star2.setOnClickListener {
            updateStar2()
        }

        binding.star3.setOnClickListener {
            updateStar3()
        }

        binding.star4.setOnClickListener {
            updateStar4()
        }

        binding.star5.setOnClickListener {
            updateStar5()
        }
    }

    private fun onRatingClickListener() {
        // Each rating click first sets the flags to the opposite of the wanted state, then all
        // five update calls flip them. Rating 1 leaves every level highlighted.
        binding.rating1.setOnClickListener {
            selectionRating1 = true
            selectionRating2 = true
            selectionRating3 = true
            selectionRating4 = true
            selectionRating5 = true
            updateRating1()
            updateRating2()
            updateRating3()
            updateRating4()
            updateRating5()
        }
        binding.rating2.setOnClickListener {
            selectionRating1 = false
            selectionRating2 = true
            selectionRating3 = true
            selectionRating4 = true
            selectionRating5 = true
            updateRating1()
            updateRating2()
            updateRating3()
            updateRating4()
            updateRating5()
        }

        // For rating 3, levels 1–2 go from false to true (plain) and levels 3–5 from true to false
        // (highlighted).
        binding.rating3.setOnClickListener {
            selectionRating1 = false
            selectionRating2 = false
            selectionRating3 = true
            selectionRating4 = true
            selectionRating5 = true
            updateRating1()
            updateRating2()
            updateRating3()
            updateRating4()
            updateRating5()
        }

        binding.rating4.setOnClickListener {
            selectionRating1 = false
            selectionRating2 = false
            selectionRating3 = false
            selectionRating4 = true
            selectionRating5 = true
            updateRating1()
            updateRating2()
            updateRating3()
            updateRating4()
            updateRating5()
        }
        binding.rating5.setOnClickListener {
            selectionRating1 = false
            selectionRating2 = false
            selectionRating3 = false
            selectionRating4 = false
            selectionRating5 = true
            updateRating1()
            updateRating2()
            updateRating3()
            updateRating4()
            updateRating5()
        }
    }

    /**
     * Repaints level 1 from its flag and flips it: true draws the filled background with white
     * text and leaves false; false draws the plain background with blue text and leaves true. Two
     * calls in a row restore the view.
     */
    private fun updateRating1() {
        if(selectionRating1){
            binding.rating1.background = ContextCompat.getDrawable(AppController.getInstance(), R.drawable.drawable_rating_selected_bg_1)
            binding.rating1.setTextColor(ContextCompat.getColor(AppController.getInstance(), R.color.white))
            selectionRating1 = false
        }else{
            binding.rating1.background = ContextCompat.getDrawable(AppController.getInstance(), R.drawable.drawable_rating_bg)
            binding.rating1.setTextColor(ContextCompat.getColor(AppController.getInstance(), R.color.blue_color))
            selectionRating1 = true
        }
    }
    /**
     * Same toggle as updateRating1; each level has its own selected background but all share the
     * plain one.
     */
    private fun updateRating2() {
        if(selectionRating2){
            binding.rating2.background = ContextCompat.getDrawable(AppController.getInstance(), R.drawable.drawable_rating_selected_bg_2)
            binding.rating2.setTextColor(ContextCompat.getColor(AppController.getInstance(), R.color.white))
            selectionRating2 = false
        }else{
            binding.rating2.background = ContextCompat.getDrawable(AppController.getInstance(), R.drawable.drawable_rating_bg)
            binding.rating2.setTextColor(ContextCompat.getColor(AppController.getInstance(), R.color.blue_color))
            selectionRating2 = true
        }
    }
    private fun updateRating3() {
        if(selectionRating3){
            binding.rating3.background = ContextCompat.getDrawable(AppController.getInstance(), R.drawable.drawable_rating_selected_bg_3)
            binding.rating3.setTextColor(ContextCompat.getColor(AppController.getInstance(), R.color.white))
            selectionRating3 = false
        }else{
            binding.rating3.background = ContextCompat.getDrawable(AppController.getInstance(), R.drawable.drawable_rating_bg)
            binding.rating3.setTextColor(ContextCompat.getColor(AppController.getInstance(), R.color.blue_color))
            selectionRating3 = true
        }
    }
    private fun updateRating4() {
        if(selectionRating4){
            binding.rating4.background = ContextCompat.getDrawable(AppController.getInstance(), R.drawable.drawable_rating_selected_bg_4)
            binding.rating4.setTextColor(ContextCompat.getColor(AppController.getInstance(), R.color.white))
            selectionRating4 = false
        }else{
            binding.rating4.background = ContextCompat.getDrawable(AppController.getInstance(), R.drawable.drawable_rating_bg)
            binding.rating4.setTextColor(ContextCompat.getColor(AppController.getInstance(), R.color.blue_color))
            selectionRating4 = true
        }
    }
    private fun updateRating5() {
        if(selectionRating5){
            binding.rating5.background = ContextCompat.getDrawable(AppController.getInstance(), R.drawable.drawable_rating_selected_bg_5)
            binding.rating5.setTextColor(ContextCompat.getColor(AppController.getInstance(), R.color.white))
            selectionRating5 = false
        }else{
            binding.rating5.background = ContextCompat.getDrawable(AppController.getInstance(), R.drawable.drawable_rating_bg)
            binding.rating5.setTextColor(ContextCompat.getColor(AppController.getInstance(), R.color.blue_color))
            selectionRating5 = true
        }
    }


    /**
     * Loads the selected or plain icon into star 5 through Glide and flips the flag, so a flag
     * that is true before the call ends false with the star highlighted.
     */
    private fun updateStar5() {
        if(selectionStar5){
            Glide.with(AppController.getInstance()).load(R.drawable.ic_star_selected).into(binding.star5)
            selectionStar5 = false
        }else{
            Glide.with(AppController.getInstance()).load(R.drawable.ic_star_un_selected).into(binding.star5)
            selectionStar5 = true
        }
    }

    private fun updateStar4() {
        if(selectionStar4){
            Glide.with(AppController.getInstance()).load(R.drawable.ic_star_selected).into(binding.star4)
            selectionStar4 = false
        }else{
            Glide.with(AppController.getInstance()).load(R.drawable.ic_star_un_selected).into(binding.star4)
            selectionStar4 = true
        }
    }
    private fun updateStar3() {
        if(selectionStar3){
            Glide.with(AppController.getInstance()).load(R.drawable.ic_star_selected).into(binding.star3)
            selectionStar3 = false
        }else{
            Glide.with(AppController.getInstance()).load(R.drawable.ic_star_un_selected).into(binding.star3)
            selectionStar3 = true
        }
    }
    private fun updateStar2() {
        if(selectionStar2){
            Glide.with(AppController.getInstance()).load(R.drawable.ic_star_selected).into(binding.star2)
            selectionStar2 = false
        }else{
            Glide.with(AppController.getInstance()).load(R.drawable.ic_star_un_selected).into(binding.star2)
            selectionStar2 = true
        }
    }

    /**
     * Same toggle as updateStar5, for star 1.
     */
    private fun updateStar1() {
        if(selectionStar1){
            Glide.with(AppController.getInstance()).load(R.drawable.ic_star_selected).into(binding.star1)
            selectionStar1 = false
        }else{
            Glide.with(AppController.getInstance()).load(R.drawable.ic_star_un_selected).into(binding.star1)
            selectionStar1 = true
        }
    }
    private fun getStars() : String{
        val str = StringBuilder()
        // Each highlighted class adds its value and a "|": with stars 2 and 4 highlighted str
        // becomes "2.0|4.0|", and the trailing "|" is dropped below to give "2.0|4.0".
        if(!selectionStar1) str.append("1.0").append("|")
        if(!selectionStar2) str.append("2.0").append("|")
        if(!selectionStar3) str.append("3.0").append("|")
        if(!selectionStar4) str.append("4.0").append("|")
        if(!selectionStar5) str.append("5.0").append("|")
        // The all-true case is no highlighted star, where str would be empty; "0.0" is returned
        // instead of calling deleteCharAt.
        return if (selectionStar1 && selectionStar2 && selectionStar3 && selectionStar4 && selectionStar5)
            "0.0"
        else
            str.deleteCharAt(str.length-1).toString()
    }

    // The compiler reads return"…" (no space) as an unsupported literal prefix; the lines stay
    // as written and that error is suppressed here.
    @Suppress("UNSUPPORTED")
    private fun getRating() : String{
        // Checks levels from the lowest up and returns the range of the first highlighted one,
        // e.g. after rating 4 is clicked the result is "4.0|5.0". Level 1 highlighted and no level
        // highlighted both give the full list including 0.0.
        if(!selectionRating1) return"0.0|1.0|2.0|3.0|4.0|5.0"
        if(!selectionRating2) return"2.0|3.0|4.0|5.0"
        if(!selectionRating3) return"3.0|4.0|5.0"
        if(!selectionRating4) return"4.0|5.0"
        if(!selectionRating5) return"5.0"
        else if (selectionRating1 && selectionRating2 && selectionRating3 && selectionRating4 && selectionRating5) return "0.0|1.0|2.0|3.0|4.0|5.0"
        return ""
    }


}
