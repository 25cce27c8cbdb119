/*
 * Runs app-start setup: on creation it builds the per-user tracking labels, picks a region from
 * the device's network country when none is stored, identifies the user to the analytics client
 * and records an app-open event. Labels and region are written to AppPreferences, and identifyUser
 * reads the region back from there, so a call made before a region is stored sends English and no
 * currency. sendUserData posts the user's name with region and source details on an IO scope that
 * onCleared cancels.
 */
package com.seldara.cheaphotels.ui.main

import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seldara.cheaphotels.model.EventData
import com.seldara.cheaphotels.model.RegionModel
import com.seldara.cheaphotels.network.RetrofitRepository
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import prefs.AppPreferences
import util.Logger
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MainViewModel(
    private val application: Application,
    private val repository: RetrofitRepository,
    private val preferences: AppPreferences,
    private val mixpanel: MixpanelAPI
) : ViewModel() {

    /**
     * Backs the IO scope used by sendUserData; cancelling it in onCleared stops a post still in
     * flight.
     */
    private val job = Job()
    private val scope = CoroutineScope(job + Dispatchers.IO)
    val labelState = MutableLiveData<Any?>()

    init {
        // setLabel itself calls identifyUser, so the next line identifies the user a second time.
        setLabel()
        identifyUser()
        try {
            val params = JSONObject()
            params.put("AppOpen", "Direct")
            mixpanel.track("App open", params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCleared() {
        job.cancel()
    }

    fun sendUserData(firstName: String, lastName: String) {
        val region = preferences.getRegion()
        val curCode = region?.currencyCode
        val countryCode = preferences.getRegion()?.countryCode
        // Single-letter source codes map to readable names; "o" and "f" are mapped, and any other
        // value is reported as "ads".
        val source = when (preferences.getSource()) {
            "o" -> "organic"
            "f" -> "facebook"
            else -> "ads"
        }
        val eventData = EventData(
            preferences.getUserId(),
            "m4_android_hotel",
            source,
            countryCode,
            lastName,
            firstName,
            curCode,
            preferences.getPrevCurrencyCode(),
        )
        scope.launch { repository.postUserData("https://data.travel-app.example/v1/user", eventData) }
    }

    fun setLabel() {
        // The label date is fixed at first use: an empty stored value is replaced by today's date
        // as ddMMyy and saved, and later runs reuse it.
        var label = preferences.getLabelDate()
        if (label == "") {
            val dateStartFormat = SimpleDateFormat("ddMMyy", Locale.ENGLISH)
            label = dateStartFormat.format(Date()).toString()
            viewModelScope.launch { preferences.setLabelDate(label) }
        }
        val source = preferences.getSource()
        val uid = preferences.getUserId()
        // The four labels share date, source and user id and differ only in the letter after
        // m4ah_, so source o and uid 42 give m4ah_h_<date>_o_42 for hotels.
        val hotelLabel = "m4ah_h_${label}_${source}_$uid"
        val flightLabel = "m4ah_f_${label}_${source}_$uid"
        val adsLabel = "m4ah_a_${label}_${source}_$uid"
        val carLabel = "m4ah_c_${label}_${source}_$uid"
        Logger.log("label = $hotelLabel")
        viewModelScope.launch {
            preferences.setHotelLabel(hotelLabel)
            preferences.setFlightLabel(flightLabel)
            preferences.setAdsLabel(adsLabel)
            preferences.setCarLabel(carLabel)
        }

        if (preferences.getRegion() == null) {
            val tm =
                application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // The network's country ISO code is taken as the user's country and compared in
            // lowercase against each countryCode in the bundled list.
            var ipstack = tm.networkCountryIso
            var devicelanguage = Locale.getDefault().language
            Logger.log("ipstack = $ipstack - $devicelanguage")
            try {
                var json: String? = null
                try {
                    val inputStream = application.assets.open("kayak_countries.json")
                    val size = inputStream.available()
                    val buffer = ByteArray(size)
                    inputStream.read(buffer)
                    inputStream.close()
                    json = buffer.toString(Charsets.UTF_8)
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }

                val gson = Gson()
                val listType = object : TypeToken<List<RegionModel?>?>() {}.type
                // If reading the asset failed, json stays null; any exception from here on is
                // caught below and no region is stored.
                val listCurrency: List<RegionModel> = gson.fromJson(json, listType)
                val filteredList = listCurrency.filter { it.countryCode?.lowercase() == ipstack.lowercase() }
                // Unknown country: fall back to the US in English
                if (filteredList.isEmpty()) {
                    ipstack = "us"
                    devicelanguage = "en"
                }
                // After the fallback exactly one entry must match; otherwise single throws and the
                // catch leaves the region unset.
                val regionModel = listCurrency.single { it.countryCode?.lowercase() == ipstack.lowercase() }
                // Narrows the languages to one entry: the device language if the region lists it,
                // else "en"; a device language of fr in a region listing fr and nl gives [fr],
                // while de gives [en].
                regionModel.supportedLanguages =
                    if (regionModel.supportedLanguages?.contains(devicelanguage) == true) {
                        mutableListOf(devicelanguage)
                    } else {
                        mutableListOf("en")
                    }
                preferences.setRegion(regionModel)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            identifyUser()
        } else {
            identifyUser()
        }

        // The first-open language is the first supported language, so the narrowing above decides
        // the value sent.
        val paramLanguage =
            preferences.getRegion()?.supportedLanguages?.get(0) ?: "en"
        // First open is reported once, because the flag is set even when tracking throws, so a
        // failed send is not retried.
        if (!preferences.isFirstOpenTracked()) {
            try {
                val firstOpenProperties = JSONObject()
                firstOpenProperties.put("Language", paramLanguage)
                firstOpenProperties.put("Currency", preferences.getRegion()?.currencyCode)
                firstOpenProperties.put("Label", hotelLabel)
                mixpanel.track("First open", firstOpenProperties)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            preferences.setFirstOpenTracked()
        }
    }

    /**
     * Identifies the user and sets profile properties only when a user id is stored; an empty id
     * sends nothing.
     */
    fun identifyUser() {
        var paramLanguage = "en"
        try {
            // An empty language list makes get(0) throw, and the catch keeps "en".
            paramLanguage =
                preferences.getRegion()?.supportedLanguages?.get(0) ?: "en"
        } catch (ignored: Exception) {
        }
        val paramCurrencyCode = preferences.getRegion()?.currencyCode
        val uid = preferences.getUserId()
        val instanceId = preferences.getInstanceId()
        try {
            if (uid.isNotEmpty()) {
                mixpanel.identify(uid)
                mixpanel.people.identify(uid)
                val sp = JSONObject()
                sp.put("Language", paramLanguage)
                sp.put("Currency", paramCurrencyCode)
                // Build is always sent as ANDROID, together with the stored instance id.
                sp.put("Build", "ANDROID")
                sp.put("instance_id", instanceId)
                mixpanel.people.set(sp)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
