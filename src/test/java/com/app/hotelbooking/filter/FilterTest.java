/*
 * Tests the hotel filter against a Lisbon list whose first load shows 20 rows. openFilter taps a
 * button on the current screen, keeps the started request in the request field, and builds the
 * filter from it. answer taps Search or Reset and forwards the filter's own result code and intent
 * to the dashboard, so openFilter must run before answer. openAmenities builds the amenities
 * picker from the filter's request, and amenity reads its adapter's items. The tests check the
 * rows that remain after price, star, rating and amenity choices, and the state shown when the
 * filter is reopened. They also check the no-result view and that Reset brings the whole list
 * back.
 */
package com.app.hotelbooking.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hotelbooking.ApiServer;
import com.app.hotelbooking.Home;
import com.app.hotelbooking.R;
import com.app.hotelbooking.phasetwo.filter.FilterFragment;
import com.app.hotelbooking.phasetwo.filter.amenities.AmenitiesActivity;
import com.app.hotelbooking.phasetwo.filter.amenities.AmenitiesAdapter;
import com.app.hotelbooking.phasetwo.home.DashboardActivity;
import com.app.hotelbooking.phasetwo.hotels.HotelListAdapter;
import com.app.hotelbooking.phasetwo.models.Result;
import com.app.hotelbooking.phasetwo.models.facility.JsonFacility;
import com.google.android.material.slider.RangeSlider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FilterTest {

    private ActivityController<DashboardActivity> controller;
    private DashboardActivity dashboard;
    /**
     * Set by openFilter and read by answer, so the result goes back under the same request the
     * dashboard started.
     */
    private ShadowActivity.IntentForResult request;

    @Before
    public void openLisbonList() {
        ApiServer.ensureStarted();
        controller = Home.open("place:lisbon", "Lisbon", "2030-05-10", "2030-05-12");
        dashboard = controller.get();
        dashboard.findViewById(R.id.search_button).performClick();
        // 20 is the size of the first load; the count line later reports 25 hotels in all.
        assertTrue(ApiServer.waitFor(() -> rows() == 20));
    }

    @After
    public void tearDown() {
        // Unregisters the list from the EventBus, which outlives a test.
        controller.pause().stop().destroy();
    }

    private View screen() {
        NavHostFragment host = (NavHostFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The view of the fragment the nav host shows now.
        return host.getChildFragmentManager().getPrimaryNavigationFragment().getView();
    }

    private int rows() {
        RecyclerView list = dashboard.findViewById(R.id.recycler_hotels);
        // Returns -1 while the list or its adapter is missing, so a wait for a count, even 0,
        // never passes too early.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private List<Integer> ids() {
        RecyclerView list = screen().findViewById(R.id.recycler_hotels);
        List<Integer> ids = new ArrayList<>();
        // The ids follow adapter order.
        for (Result result : ((HotelListAdapter) list.getAdapter()).getAdapterList()) ids.add(result.getId());
        return ids;
    }

    private String text(int id) {
        return ((TextView) screen().findViewById(id)).getText().toString();
    }

    private FilterFragment openFilter(int button) {
        screen().findViewById(button).performClick();
        request = shadowOf(dashboard).getNextStartedActivityForResult();
        return Robolectric.buildActivity(FilterFragment.class, request.intent).setup().get();
    }

    /** Taps Search or Reset and hands the filter's answer to the list. */
    private void answer(FilterFragment filter, int button) {
        filter.findViewById(button).performClick();
        assertTrue(filter.isFinishing());
        // The filter's actual result code and intent are forwarded, so the list applies exactly
        // what the filter sent.
        shadowOf(dashboard).receiveResult(request.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    }

    private AmenitiesActivity openAmenities(FilterFragment filter) {
        filter.findViewById(R.id.amenities_container).performClick();
        AmenitiesActivity picker = Robolectric.buildActivity(AmenitiesActivity.class,
                shadowOf(filter).getNextStartedActivityForResult().intent).setup().get();
        // The idle lets the picker fill its list and title before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Amenities", ((TextView) picker.findViewById(R.id.txt_title)).getText().toString());
        return picker;
    }

    private static JsonFacility amenity(AmenitiesActivity picker, int position) {
        RecyclerView list = picker.findViewById(R.id.recycler_amenity);
        return ((AmenitiesAdapter) list.getAdapter()).getAdapterList().get(position);
    }

    @Test
    public void aPriceRangeStarClassesAndGuestRatingGiveOnlyHotelsInsideThem() {
        FilterFragment filter = openFilter(R.id.filter_container);
        RangeSlider price = filter.findViewById(R.id.seekbar_price);
        // The slider's upper bound is 510.
        assertEquals(510f, price.getValueTo(), 0f);
        price.setValues(0f, 300f);
        filter.findViewById(R.id.star3).performClick();
        filter.findViewById(R.id.star4).performClick();
        filter.findViewById(R.id.rating4).performClick();
        ((Spinner) filter.findViewById(R.id.spinner_price)).setSelection(2);
        answer(filter, R.id.search_button);

        // 3 and 4 stars, guest rating 8 or more, at most 300 for two nights without taxes: of
        // 1001 (246), 1015 (275) and 1008 (304), the last costs too much. Rows show a night.
        assertTrue(ApiServer.waitFor(() -> rows() == 2));
        assertEquals(Arrays.asList(1001, 1015), ids());
        RecyclerView list = screen().findViewById(R.id.recycler_hotels);
        // A night is half the two-night price: 246 / 2 gives $123, and 275 / 2 = 137.5 is shown as
        // $137.
        assertEquals("$123", ((TextView) list.getChildAt(0).findViewById(R.id.price)).getText().toString());
        assertEquals("$137", ((TextView) list.getChildAt(1).findViewById(R.id.price)).getText().toString());
        assertEquals("2 hotels, 2 nights, taxes and fees not included", text(R.id.hotel_count));

        filter = openFilter(R.id.filter_container);
        // The reopened filter's getters are pinned for the choices made above: the tapped star3,
        // star4 and rating4 read false, and the untouched star5 and rating3 read true.
        assertFalse(filter.getSelectionStar3());
        assertFalse(filter.getSelectionStar4());
        assertTrue(filter.getSelectionStar5());
        assertTrue(filter.getSelectionRating3());
        assertFalse(filter.getSelectionRating4());
        assertEquals(2, ((Spinner) filter.findViewById(R.id.spinner_price)).getSelectedItemPosition());
    }

    @Test
    public void anAmenityGivesOnlyHotelsThatHaveIt() {
        FilterFragment filter = openFilter(R.id.filter_container);
        AmenitiesActivity picker = openAmenities(filter);
        assertEquals("Restaurant", amenity(picker, 3).getName());
        ((RecyclerView) picker.findViewById(R.id.recycler_amenity)).getChildAt(3).performClick();
        picker.findViewById(R.id.btn_apply).performClick();
        assertTrue(picker.isFinishing());
        answer(filter, R.id.search_button);

        // Eight hotels have a restaurant. The ids are sorted into natural order, so only
        // membership is compared.
        assertTrue(ApiServer.waitFor(() -> rows() == 8));
        List<Integer> ids = ids();
        ids.sort(null);
        assertEquals(Arrays.asList(1002, 1005, 1010, 1012, 1014, 1015, 1016, 1019), ids);

        // Reopened, the picker shows Restaurant ticked.
        picker = openAmenities(openFilter(R.id.filter_container));
        // The reopened picker reads the saved tick from its items: Restaurant is ticked and the
        // next row is not.
        assertTrue(amenity(picker, 3).isSelected());
        assertFalse(amenity(picker, 4).isSelected());
    }

    @Test
    public void anAmenityTickedAndClearedAgainNoLongerFilters() {
        FilterFragment filter = openFilter(R.id.filter_container);
        // Only 1-star hotels are asked for, so the amenity's effect shows in the count.
        filter.findViewById(R.id.star1).performClick();
        AmenitiesActivity picker = openAmenities(filter);
        ((RecyclerView) picker.findViewById(R.id.recycler_amenity)).getChildAt(3).performClick();
        picker.findViewById(R.id.btn_apply).performClick();
        // The picker is reopened from the same filter before any search, and it still shows the
        // tick applied in the first pass.
        picker = openAmenities(filter);
        assertTrue(amenity(picker, 3).isSelected());
        ((RecyclerView) picker.findViewById(R.id.recycler_amenity)).getChildAt(3).performClick();
        picker.findViewById(R.id.btn_apply).performClick();
        answer(filter, R.id.search_button);

        // All four 1-star hotels, not only the two with a restaurant.
        assertTrue(ApiServer.waitFor(() -> rows() == 4));
        List<Integer> ids = ids();
        ids.sort(null);
        // All four 1-star hotels appear, because the untick leaves no amenity filter.
        assertEquals(Arrays.asList(1002, 1009, 1016, 1023), ids);
    }

    @Test
    public void aFilterLeavingNoHotelShowsNoResultWhoseButtonReopensTheFilterWhereResetGivesTheWholeList() {
        FilterFragment filter = openFilter(R.id.filter_container);
        ((RangeSlider) filter.findViewById(R.id.seekbar_price)).setValues(0f, 300f);
        filter.findViewById(R.id.star5).performClick();
        answer(filter, R.id.search_button);
        assertTrue(ApiServer.waitFor(() -> screen().findViewById(R.id.no_result_container).getVisibility() == View.VISIBLE));
        // The adapter exists with zero items, so rows gives 0 rather than -1.
        assertEquals(0, rows());
        // With no result, the list of active filters and the count line are both hidden.
        assertEquals(View.GONE, screen().findViewById(R.id.recycler_filter).getVisibility());
        assertEquals(View.GONE, screen().findViewById(R.id.hotel_count).getVisibility());

        // The no-result view's button opens the filter again, and Reset answers it.
        filter = openFilter(R.id.btnClearFilter);
        answer(filter, R.id.txt_reset);
        assertTrue(ApiServer.waitFor(() -> rows() == 20));
        assertEquals(View.GONE, screen().findViewById(R.id.no_result_container).getVisibility());
        // Reset restores the full count line, 25 hotels with taxes included, while the list again
        // loads 20 rows.
        assertEquals("25 hotels, 2 nights, taxes and fees included", text(R.id.hotel_count));
        assertEquals(View.VISIBLE, screen().findViewById(R.id.recycler_filter).getVisibility());
    }
}
