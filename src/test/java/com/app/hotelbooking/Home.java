/*
 * Seeds the guest counts, search key and session that Home reads, then builds the dashboard and
 * drains the main looper, so callers get a laid-out Home. The shorter overloads pass null, which
 * leaves the stored destination or dates as they were.
 */
package com.app.hotelbooking;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.hotelbooking.helperclass.SessionManager;
import com.app.hotelbooking.phasetwo.home.DashboardActivity;
import com.app.hotelbooking.phasetwo.util.Pref;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Opens the dashboard's Home as after the walkthrough, with an optional destination and dates. */
public final class Home {

    private Home() {
    }

    public static ActivityController<DashboardActivity> open() {
        return open(null, null, null, null);
    }

    public static ActivityController<DashboardActivity> open(String key, String name) {
        return open(key, name, null, null);
    }

    public static ActivityController<DashboardActivity> open(String key, String name, String start, String end) {
        // One room, two adults and no children, the same counts StartFlowTest finds on Home after
        // a first run.
        Pref.setPrefInt("guest_count_room", 1);
        Pref.setPrefInt("guest_count_adult", 2);
        Pref.setPrefInt("guest_count_children", 0);
        Pref.setPref("search_key", "2");
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        if (key != null) {
            session.setEntityKey(key);
            session.setEntityName(name);
        }
        // end is stored only together with start, so passing end without start has no effect.
        if (start != null) {
            session.setStartDate(start);
            session.setEndDate(end);
        }
        // Android creates the manifest's Picasso provider at start; Robolectric does not.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // setup() takes the activity through create, start, resume and visible. The idle that
        // follows runs posted work such as fragment transactions.
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }
}
