/*
 * Drives a first launch end to end under Robolectric. The splash hands off to the walkthrough, and
 * three taps on its button reach the dashboard, whose Home shows tomorrow as check-in and one room
 * with two adults. The test then switches all three bottom tabs, checking the navigation
 * destination each time. Finally it relaunches the splash to confirm that a second start skips the
 * walkthrough. Everything stays in one test method because the relaunch relies on what the first
 * pass left behind.
 */
package com.app.hotelbooking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.app.hotelbooking.phasetwo.home.DashboardActivity;
import com.app.hotelbooking.phasetwo.walkthrough.WalkThroughActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Test
    public void firstRunGoesThroughTheWalkthroughToHomeAndTheTabsSwitch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper's clock by two seconds so any delayed start the splash posted
        // has fired before the next intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WalkThroughActivity.class.getName(), next.getComponent().getClassName());

        WalkThroughActivity walkThrough = Robolectric.buildActivity(WalkThroughActivity.class, next).setup().get();
        TextView button = walkThrough.findViewById(R.id.search_button);
        // Two taps reach the last page, where the button reads get_started; the third tap leaves
        // for the dashboard.
        button.performClick();
        button.performClick();
        assertEquals(walkThrough.getString(R.string.get_started), button.getText().toString());
        button.performClick();
        Intent home = shadowOf(walkThrough).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), home.getComponent().getClassName());

        // The dashboard is built from the captured intent, so any extras the walkthrough set reach
        // it.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // Only the check-in half, the text before " - ", is compared. It must be tomorrow in "dd
        // MMM", the default check-in day, formatted in the default locale.
        String day = new SimpleDateFormat("dd MMM", Locale.getDefault()).format(tomorrow.getTime());
        TextView dates = dashboard.findViewById(R.id.check_in_txt);
        assertEquals(day, dates.getText().toString().split(" - ")[0]);
        // The arguments are the room and adult counts, 1 and 2, the first-run defaults.
        assertEquals(dashboard.getString(R.string.guest_text_no_child, 1, 2),
                ((TextView) dashboard.findViewById(R.id.guest_txt)).getText().toString());

        BottomNavigationView bar = dashboard.findViewById(R.id.bottom_navigation);
        // setSelectedItemId fires the bar's listener just as a tap does, so each switch goes
        // through DashboardActivity's navigation.
        bar.setSelectedItemId(R.id.tab_favourites);
        assertEquals(R.id.favouriteFragment, currentDestination(dashboard));
        bar.setSelectedItemId(R.id.tab_settings);
        assertEquals(R.id.profileFragment, currentDestination(dashboard));
        // Home is reached by its own action, so this also checks the way back from Settings.
        bar.setSelectedItemId(R.id.tab_home);
        assertEquals(R.id.homeFragment, currentDestination(dashboard));

        // A later launch goes straight to the dashboard.
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The first run has already been recorded, so this time the splash starts the dashboard
        // directly.
        assertEquals(DashboardActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    private static int currentDestination(DashboardActivity dashboard) {
        // Idles first so the fragment work posted by the tab change runs before the destination is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getNavController().getCurrentDestination().getId();
    }
}
