package com.app.hotelbooking.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hotelbooking.ApiServer;
import com.app.hotelbooking.Home;
import com.app.hotelbooking.R;
import com.app.hotelbooking.helperclass.SessionManager;
import com.app.hotelbooking.phasetwo.home.DashboardActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private SessionManager session;
    private ActivityController<DashboardActivity> controller;
    private DashboardActivity dashboard;
    private BottomNavigationView bar;

    @Before
    public void openSettings() {
        ApiServer.ensureStarted();
        session = new SessionManager(RuntimeEnvironment.getApplication());
        session.setCurrency("USD");
        controller = Home.open("place:lisbon", "Lisbon");
        dashboard = controller.get();
        bar = dashboard.findViewById(R.id.bottom_navigation);
        bar.setSelectedItemId(R.id.tab_settings);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPickedCurrencyIsStoredAndTheNextSearchIsPricedInIt() {
        dashboard.findViewById(R.id.currency_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = dashboard.findViewById(R.id.rvSelection);
        assertTrue(((CheckBox) rows.getChildAt(0).findViewById(R.id.checkbox)).isChecked());
        assertEquals("EUR", ((TextView) rows.getChildAt(1).findViewById(R.id.tvAbr)).getText().toString());
        rows.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("EUR", session.getCurrency());
        assertEquals("EUR", ((TextView) dashboard.findViewById(R.id.tv_currency)).getText().toString());

        bar.setSelectedItemId(R.id.tab_home);
        shadowOf(Looper.getMainLooper()).idle();
        dashboard.findViewById(R.id.search_button).performClick();
        assertTrue(ApiServer.waitFor(() -> {
            RecyclerView hotels = dashboard.findViewById(R.id.recycler_hotels);
            return hotels != null && hotels.getChildCount() > 0;
        }));
        RecyclerView hotels = dashboard.findViewById(R.id.recycler_hotels);
        assertTrue(((TextView) hotels.getChildAt(0).findViewById(R.id.price)).getText().toString().startsWith("€"));
    }

    @Test
    public void aPickedLanguageRestartsTheDashboardInIt() {
        dashboard.findViewById(R.id.language_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = dashboard.findViewById(R.id.rvSelection);
        assertEquals("de", ((TextView) rows.getChildAt(1).findViewById(R.id.tvAbr)).getText().toString());
        rows.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dashboard.isFinishing());
        Intent restart = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), restart.getComponent().getClassName());
        DashboardActivity restarted = Robolectric.buildActivity(DashboardActivity.class, restart).setup().get();
        assertEquals("de", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Deutsch", session.getDisplayLanguage());
    }

    @Test
    public void turningTheScreenRightAfterTappingReviewKeepsTheSettingsOpen() {
        dashboard.findViewById(R.id.review_container).performClick();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("USD", ((TextView) controller.get().findViewById(R.id.tv_currency)).getText().toString());
    }

    @Test
    public void aSearchThatMatchesNothingEmptiesTheList() {
        dashboard.findViewById(R.id.currency_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) dashboard.findViewById(R.id.etSearch)).setText("zzz");
        assertEquals(0, ((RecyclerView) dashboard.findViewById(R.id.rvSelection)).getAdapter().getItemCount());
    }
}
