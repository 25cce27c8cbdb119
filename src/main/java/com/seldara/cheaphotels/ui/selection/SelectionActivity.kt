/*
 * Lets the user pick a language or a currency, chosen by the "type" string extra. onCreate builds
 * one SelectionAdapter for that type, hands the type to SelectionViewModel, launches the matching
 * loader and observes regionState and currencyState. A successful region state reaches
 * applySelection, which is also the SelectionContract callback this activity passes to
 * LanguageSelectListener. For languages it either asks the user to choose among the region's
 * languages or applies one directly, stores the region and returns to MainActivity. For currencies
 * it only logs an analytics event.
 */
package com.seldara.cheaphotels.ui.selection

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import assets.AssetFiles
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seldara.cheaphotels.R
import com.seldara.cheaphotels.model.LanguageModel
import com.seldara.cheaphotels.model.RegionModel
import com.seldara.cheaphotels.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import binding.SelectionBinding
import kotlinx.coroutines.launch
import localization.LocaleUtils
import org.json.JSONObject
import prefs.AppPreferences
import prefs.PreferencesStoreImpl
import selection.CurrencyViewState
import selection.LanguageSelectListener
import selection.RegionViewState
import selection.SelectionAdapter
import selection.SelectionContract
import selection.SelectionType
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class SelectionActivity : AppCompatActivity(), SelectionContract {
private lateinit var binding: SelectionBinding
private val viewModel: SelectionViewModel by viewModels()
/**
 * Created once in onCreate, so every language dialog sets its title and items on this same
 * builder.
 */
private var dialogBuilder:MaterialAlertDialogBuilder? = null
/**
 * Initialized only when the type is the language type, and applySelection reads it only under the
 * same check, so the currency screen never touches it uninitialized.
 */
private lateinit var languageAdapter:SelectionAdapter
private var currencyAdapter:SelectionAdapter? = null
/**
 * Stays empty when the extra is missing, which sends both checks in onCreate to the currency side.
 */
private var selectionType = ""

@Inject
lateinit var preferences: AppPreferences







    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = true
        window.statusBarColor = ContextCompat.getColor(this,R.color.grey50)


        selectionType = intent.getStringExtra("type") ?: ""
        binding = DataBindingUtil.setContentView(this,R.layout.selection)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        dialogBuilder = MaterialAlertDialogBuilder(this)
        if (selectionType == SelectionType.LANGUAGE.name) {
            languageAdapter = SelectionAdapter(this, preferences, 1)
            binding.recyclerView.adapter = languageAdapter
        } else {
            currencyAdapter = SelectionAdapter(this, preferences, 0)
            binding.recyclerView.adapter = currencyAdapter
        }
        // The type is set on the view model before the loader starts, and the load runs in
        // viewModelScope rather than in this activity's lifecycleScope.
        selectionType.let {
            viewModel.selectionType = it
            if (it == "LANGUAGE") {
                viewModel.viewModelScope.launch { viewModel.loadLanguages() }
            } else {
                viewModel.viewModelScope.launch { viewModel.loadCurrencies() }
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.regionFlow.collect { }
        }
        // Only Success states act here; any other state is ignored.
        viewModel.regionState.observe(this) { state ->
            when (state) {

                is RegionViewState.Success -> {
                    applySelection(state.data,state.oldData)
                }
                else -> {}
            }
        }
        viewModel.currencyState.observe(this) { state ->
            when (state) {

                is CurrencyViewState.Success -> {
                    // A null previous code drops that key, because JSONObject.put with a null
                    // value removes the name.
                    viewModel.analyticsManager.logEvent("Clicked Currency", JSONObject().apply {
                        put("Previous Currency", state.oldData?.currencyCode)
                        put("New Currency", state.data.currencyCode)
                    })
                }
                else -> {}
            }
        }
    }

    override fun applySelection(data: RegionModel?, oldData: RegionModel?) {
        if (selectionType == SelectionType.LANGUAGE.name) {
            // A null region gives an empty list, which ends in the English branch below.
            val currentLanguage = data?.supportedLanguages ?: listOf()
            // languages.json is read and parsed again on every call.
            val jsonString = AssetFiles.readText(this, "languages.json")
            val listType = object : TypeToken<List<LanguageModel>>() {}.type
            val languages: List<LanguageModel> = Gson().fromJson(jsonString, listType)
            val finalData = mutableListOf<LanguageModel>()
            // Matches keep the region's order and include every file entry with a matching code,
            // so region ["de","en"] lists the "de" entries before the "en" ones; codes absent from
            // the file add nothing.
            for (lanCode in currentLanguage) {
                val filtered = languages.filter {
                    it.language_code != null && it.language_code == lanCode
                }
                finalData.addAll(filtered)
            }
            // Counts the region's codes, not the matches, so ["en","xx"] with only "en" in the
            // file still shows a one-item dialog; with no match at all, English is applied below.
            if (currentLanguage.size > 1 && finalData.isNotEmpty()) {
                val names = mutableListOf<CharSequence?>()
                for (lang in finalData) {
                    names.add(lang.language)
                }
                val builder = dialogBuilder?.setTitle(getString(R.string.select_your_language_title))
                // A tap hands the matched list, the region and this activity to
                // LanguageSelectListener; this path neither stores the region nor leaves the
                // screen.
                builder?.setItems(names.toTypedArray(),
                    LanguageSelectListener(finalData,data,this)
                )?.create()?.show()
            } else {
                if (currentLanguage.isEmpty() || finalData.isEmpty()) {
                    LocaleUtils.setLocale(this, Locale("en"))
                } else {
                    // Example: region ["fr"] with "fr" in the file sets Locale("fr"); an entry
                    // whose code is null falls back to "en".
                    val code = finalData[0].language_code ?: "en"
                    LocaleUtils.setLocale(this, Locale(code))
                }
                // The stored region is read before it is overwritten, so updateRegion receives the
                // previous value as oldData.
                val oldData = (preferences as PreferencesStoreImpl).getRegion()
                viewModel.updateRegion(selectedData = data, oldData = oldData)
                (preferences as PreferencesStoreImpl).setRegion(data)
                languageAdapter.notifyDataSetChanged()
                // If MainActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP closes the
                // activities above it, and finish removes this screen as well.
                val main = Intent(this, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                startActivity(main)
                finish()
            }
        } else {
            // Any exception while building or logging the event is printed and dropped, so the
            // currency path does not crash on it.
            try {
                viewModel.analyticsManager.logEvent("Clicked Currency", JSONObject().apply {
                    put("Previous Currency", oldData?.currencyCode)
                    put("New Currency", data?.currencyCode)
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
