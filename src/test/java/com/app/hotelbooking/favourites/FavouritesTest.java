/*
 * Tests the favourites tab against entries written straight into the database before the dashboard
 * opens. The test inserts two favourites, switches the bottom navigation to favourites, and checks
 * their count and order. It then taps the heart on the top row twice, leaving the database empty
 * and the empty view shown in place of the list.
 */
package com.app.hotelbooking.favourites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hotelbooking.Home;
import com.app.hotelbooking.R;
import com.app.hotelbooking.helperclass.DatabaseHelper;
import com.app.hotelbooking.phasetwo.home.DashboardActivity;
import com.app.hotelbooking.phasetwo.models.favourite.FavouriteRM;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @Test
    public void storedFavouritesAreListedHighestIdFirstAndRemovingTheLastShowsTheEmptyView() {
        // The entries go in through the application context before the dashboard is created, so
        // the tab loads them on first display.
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.insertFavourite(favourite(100, "Garden Suites"));
        // Ids 100 and 900 are used: with the highest id listed first, Harbour Inn (900) tops the
        // list.
        db.insertFavourite(favourite(900, "Harbour Inn"));
        DashboardActivity dashboard = Home.open().get();
        ((BottomNavigationView) dashboard.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_favourites);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = dashboard.findViewById(R.id.recycler_fav);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Harbour Inn", ((TextView) list.getChildAt(0).findViewById(R.id.hotel_name)).getText().toString());

        // After the first removal Garden Suites moves up to row 0, so the same child index is
        // tapped twice. The idle after each tap lets the list rebind.
        list.getChildAt(0).findViewById(R.id.btn_fav).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).findViewById(R.id.btn_fav).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(db.getSavedFavourites().isEmpty());
        // Once nothing is stored, the list is hidden with GONE and the empty-favourites layout is
        // shown.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.layout_empty_favourites).getVisibility());
    }

    private static FavouriteRM favourite(int id, String name) {
        // Each favourite gets deal and details URLs built from its id, so the two entries differ.
        return new FavouriteRM(id, name, "120", 8.4f, 4, "http://localhost/deal/" + id,
                "http://localhost/details/" + id, "Travelia", true, "", true, false, 1500);
    }
}
