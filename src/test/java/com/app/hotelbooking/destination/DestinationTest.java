/*
 * Tests the destination picker that the dashboard opens. The first test seeds one recent search
 * and opens the picker from the dashboard's own request. It types a prefix, waits for results
 * grouped by type, and taps the first city. It then checks the picker's result, the stored country
 * code, the dashboard label and the saved searches. The second test builds the picker alone and
 * types text that matches nothing. It expects an empty result list and no toast.
 */
package com.app.hotelbooking.destination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hotelbooking.ApiServer;
import com.app.hotelbooking.DestinationActivity;
import com.app.hotelbooking.Home;
import com.app.hotelbooking.R;
import com.app.hotelbooking.adapters.SearchResultAdapter;
import com.app.hotelbooking.helperclass.DatabaseHelper;
import com.app.hotelbooking.phasetwo.home.DashboardActivity;
import com.app.hotelbooking.phasetwo.util.Pref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DestinationTest {

    private DashboardActivity dashboard;

    @Before
    public void openHome() {
        // Started before the dashboard opens, so that the searches typed in each test get answers.
        ApiServer.ensureStarted();
        // The field is shared by both tests, but only the first one uses it.
        dashboard = Home.open().get();
    }

    @Test
    public void aTypedPrefixShowsPlacesByTypeAndPickingOneSetsHomeAndRecents() {
        // Inserted before the picker is built, so the recent list loads exactly this one row.
        new DatabaseHelper(dashboard).insertRecent("Porto", "Portugal", "4 hotels", "place:porto");
        dashboard.findViewById(R.id.destination_container).performClick();
        ShadowActivity.IntentForResult request = shadowOf(dashboard).getNextStartedActivityForResult();
        DestinationActivity picker = Robolectric.buildActivity(DestinationActivity.class, request.intent).setup().get();

        RecyclerView recent = picker.findViewById(R.id.rvRecent);
        assertEquals(1, recent.getAdapter().getItemCount());

        ((EditText) picker.findViewById(R.id.etSearch)).setText("lis");
        RecyclerView results = picker.findViewById(R.id.rvSearch);
        // waitFor returns false if the condition never holds. The results adapter is checked for
        // null, so a non-null adapter marks the arrival of the search answer.
        assertTrue(ApiServer.waitFor(() -> results.getAdapter() != null));
        SearchResultAdapter groups = (SearchResultAdapter) results.getAdapter();
        // The groups come back in order: the City group first and the Hotel group second, each
        // with its first child checked.
        assertEquals("City", groups.searchResults.get(0).getTitle());
        assertEquals("Lisbon", groups.searchResults.get(0).getSearchResultChildren().get(0).getN());
        assertEquals("Hotel", groups.searchResults.get(1).getTitle());
        assertEquals("Baixa Grand Lisbon", groups.searchResults.get(1).getSearchResultChildren().get(0).getN());

        // Each group row holds a nested list with the same id rvSearch, so looking it up inside
        // the first row's view reaches that group's city rows.
        RecyclerView cities = results.getChildAt(0).findViewById(R.id.rvSearch);
        cities.getChildAt(0).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Picking Lisbon stores the country code PT in preferences before the dashboard is told
        // anything.
        assertEquals("PT", Pref.getPref("country_code"));

        // The dashboard gets RESULT_OK with null data, yet it is expected to show Lisbon.
        shadowOf(dashboard).receiveResult(request.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Lisbon", ((TextView) dashboard.findViewById(R.id.destination_txt)).getText().toString());
        // Lisbon is the first saved search, listed ahead of the Porto row seeded earlier.
        assertEquals("Lisbon", new DatabaseHelper(dashboard).getSavedSearches().get(0).getTitle());
        assertEquals("Lisbon District, Portugal", new DatabaseHelper(dashboard).getSavedSearches().get(0).getSubTitle());
    }

    @Test
    public void aTextThatMatchesNothingShowsNoResultAndNoError() {
        // Built from a bare Intent without the dashboard, because only the picker's own handling
        // of an empty answer is checked.
        DestinationActivity picker = Robolectric.buildActivity(DestinationActivity.class, new Intent()).setup().get();
        ((EditText) picker.findViewById(R.id.etSearch)).setText("zzzz");
        RecyclerView results = picker.findViewById(R.id.rvSearch);
        assertTrue(ApiServer.waitFor(() -> results.getAdapter() != null));
        // With no match the adapter is still set, so the wait ends, and it holds zero items.
        assertEquals(0, results.getAdapter().getItemCount());
        // No toast at all confirms that an empty answer is not reported as an error.
        assertNull(ShadowToast.getLatestToast());
    }
}
