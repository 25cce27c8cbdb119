package com.seldara.cheaphotels.ui.selection;

import ae.o_2;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.a0;

import be.h1_2;
import be.r1_2;

import com.seldara.cheaphotels.model.CurrencyModel;
import com.seldara.cheaphotels.model.RegionModel;

import db.q_2;

import eb.x_2;

import ee.g_2;
import ee.i_2;

import hb.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jb.e_2;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONObject;

import p7.x0;

import pb.p;

import s5.a_2;

/**
 * ViewModel for the SelectionFragment.
 * This class is responsible for managing the UI-related data for the SelectionFragment, such as
 * the lists of currencies and regions. It also handles the logic for searching for currencies and regions
 * based on the user's input.
 */
public final class SelectionViewModel extends ViewModel {
    /**
     * The Android application.
     */
    public final Application application;
    /**
     * The Mixpanel API for tracking user events.
     */
    public final MixpanelAPI mixpanelAPI;
    /**
     * The state flow for the fragment.
     */
    public final i_2 stateFlow;
    /**
     * The backing field for the live data of currencies.
     */
    public final a0<List<CurrencyModel>> currencies;
    /**
     * The backing field for the live data of regions.
     */
    public final a0<List<RegionModel>> regions;
    /**
     * The live data for the list of currencies.
     */
    public final a0 currencyData;
    /**
     * The live data for the list of regions.
     */
    public final a0 regionData;
    /**
     * The list of all currencies.
     */
    public java.util.List<com.seldara.cheaphotels.model.CurrencyModel> allCurrencies;
    /**
     * The list of all regions.
     */
    public java.util.List<com.seldara.cheaphotels.model.RegionModel> allRegions;
    /**
     * The search mode.
     */
    public java.lang.String searchMode;
    /**
     * The search job.
     */
    public r1_2 searchJob;
    /**
     * The state for the fragment.
     */
    public final g_2 state;

    /**
     * Constructs a new SelectionViewModel.
     *
     * @param application The Android application.
     * @param mixpanelAPI The Mixpanel API for tracking user events.
     */
    public SelectionViewModel(Application application, MixpanelAPI mixpanelAPI) {
        super();
        this.application = application;
        this.mixpanelAPI = mixpanelAPI;
        stateFlow = a_2.d();
        currencies = new a0<>();
        regions = new a0<>();
        state = new g_2<>(stateFlow);
        // currencyData and regionData are the same objects as currencies and regions. Values set
        // on the backing fields reach their observers.
        currencyData = currencies;
        regionData = regions;
        allCurrencies = x_2.a;
        allRegions = x_2.a;
        // An empty searchMode is not "LANGUAGE", so a search made before the mode is set filters
        // currencies.
        searchMode = "";
    }

    /**
     * Tracks a change of the selected region.
     *
     * @param newRegion The newly selected region.
     * @param previousRegion The previously selected region.
     */
    public final void logRegionChange(RegionModel newRegion, RegionModel previousRegion) {
        // Any exception from building the properties or from mixpanelAPI.track is printed and
        // swallowed, so tracking cannot interrupt the region change.
        try {
            JSONObject properties = new JSONObject();
            // A null region or a null country name puts null, which org.json treats as removing
            // the key. The property is then left out of the event instead of being sent as null.
            properties.put("Previous region", previousRegion != null ? previousRegion.getCountryName() : null);
            properties.put("New region", newRegion != null ? newRegion.getCountryName() : null);
            mixpanelAPI.track("Clicked Region", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Filters the regions or the currencies, depending on the search mode, by the given text.
     * A running search is cancelled first.
     *
     * @param query The text to search for.
     */
    public final void searchData(String query) {
        // The previous search job, if any, is dealt with before a new one starts. Only the latest
        // job is kept in searchJob.
        h1_2 job = this.searchJob;
        if (job != null) {
            job.d(null);
        }
        @e_2(c = "com.seldara.cheaphotels.ui.selection.SelectionViewModel$searchData$1", f = "SelectionViewModel.kt", l = {}, m = "invokeSuspend")
        final class SearchTask extends jb.i_2 implements p {
            public SearchTask(d_2<? super SearchTask> continuation) {
                super(2, (d_2) continuation);
            }

            @Override
            public final d_2<q_2> create(Object value, d_2<?> completion) {
                return (d_2<q_2>) (d_2) new SearchTask((d_2) completion);
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                return ((SearchTask) (Object) create((be.a0) scope, (d_2) continuation)).invokeSuspend(q_2.a);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                o7.d_2.x0(result);
                SelectionViewModel model = SelectionViewModel.this;
                // "LANGUAGE" filters regions by country name. Every other mode, including empty
                // text, filters currencies by abbreviation.
                if ("LANGUAGE".equals(model.searchMode)) {
                    ArrayList<RegionModel> list = new ArrayList<>();
                    for (RegionModel region : model.allRegions) {
                        String countryName = region.getCountryName();
                        // Entries with a null country name never match. Both sides are lower-cased
                        // with Locale.ROOT, so the comparison ignores case the same way on every
                        // device locale, for example with a Turkish default locale.
                        if (countryName != null
                                && o_2.C0(countryName.toLowerCase(Locale.ROOT), query.toLowerCase(Locale.ROOT))) {
                            list.add(region);
                        }
                    }
                    model.regions.k(list);
                } else {
                    ArrayList<CurrencyModel> list = new ArrayList<>();
                    for (CurrencyModel currency : model.allCurrencies) {
                        String abbreviation = currency.getAbbreviation();
                        // Currencies with a null abbreviation are always excluded from the result.
                        if (abbreviation != null
                                && o_2.C0(abbreviation.toLowerCase(Locale.ROOT), query.toLowerCase(Locale.ROOT))) {
                            list.add(currency);
                        }
                    }
                    model.currencies.k(list);
                }
                return q_2.a;
            }
        }
        // The job is stored so that the next call to searchData can reach it before starting its
        // own.
        this.searchJob = o7.d_2.d0(x0.y(this), null, 0, new SearchTask(null), 3);
    }
}
