/*
 * Checks DatabaseHelper's two stores against a database under Robolectric's application. A
 * favourite that is inserted is read back with its fields and removed by id. Recent searches come
 * back newest first and are removed by entity key.
 */
package com.app.hotelbooking.helperclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.hotelbooking.models.SavedSearch;
import com.app.hotelbooking.phasetwo.models.favourite.FavouriteRM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    /**
     * JUnit makes a new instance of the class for each test method, so each test gets its own
     * helper.
     */
    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    @Test
    public void storesListsAndDeletesAFavourite() {
        db.insertFavourite(new FavouriteRM(7, "Harbour Inn", "120", 8.4f, 4, "http://deal/7",
                "http://details/7", "Provider A", true, "http://img/7", true, false, 1500));

        List<FavouriteRM> saved = db.getSavedFavourites();
        assertEquals(1, saved.size());
        FavouriteRM favourite = saved.get(0);
        // The read-back checks the id, both URLs, the pay-later flag and the distance of 1500, so
        // a field read back in the wrong place shows up here.
        assertEquals(7, favourite.getId());
        assertEquals("http://deal/7", favourite.getBookUrl());
        assertEquals("http://details/7", favourite.getDetailsUrl());
        assertTrue(favourite.getCanPayLater());
        assertEquals(1500, favourite.getDistance());

        db.deleteFavourite(7);
        assertTrue(db.getSavedFavourites().isEmpty());
    }

    @Test
    public void recentSearchesComeNewestFirstAndDeleteByKey() {
        db.insertRecent("Paris", "Ile-de-France, France", "120 hotels", "place:paris");
        db.insertRecent("Rome", "Lazio, Italy", "80 hotels", "place:rome");

        List<SavedSearch> recent = db.getSavedSearches();
        // Rome was inserted last, so it comes first, and Paris, inserted before it, is second.
        assertEquals("Rome", recent.get(0).getTitle());
        assertEquals("Lazio, Italy", recent.get(0).getSubTitle());
        assertEquals("place:paris", recent.get(1).getEntityKey());

        db.deleteRecent("place:rome");
        // Deleting by Rome's entity key leaves only the Paris entry, one of the two.
        assertEquals(1, db.getRecentCount());
    }
}
