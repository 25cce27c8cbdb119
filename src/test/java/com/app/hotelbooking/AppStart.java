package com.app.hotelbooking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The README's start command: starts the hotel API stand-in (stubs/api), then runs the app from
 * its launcher, SplashActivity, through the first-run walkthrough to the home screen, printing
 * what each screen shows and saving a screenshot of each under target/screens. Not part of the
 * test suite (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        ApiServer.ensureStarted();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(splash, "1-splash");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The walkthrough shows on a first run; its button goes page by page, then home.
        Activity current = launch(shadowOf(splash).getNextStartedActivity());
        for (int page = 1; current.findViewById(R.id.walkthrough_view_pager) != null; page++) {
            show(current, "2-walkthrough-" + page);
            ((TextView) current.findViewById(R.id.search_button)).performClick();
            // The pager scrolls to the next page as it draws; let that finish before the page is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            ((ViewPager) current.findViewById(R.id.walkthrough_view_pager)).computeScroll();
            Intent started = shadowOf(current).getNextStartedActivity();
            if (started != null) current = launch(started);
        }
        show(current, "3-home");
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void show(Activity activity, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + "): "
                + String.join(" | ", Screens.texts(activity)));
        System.out.println("   screenshot: " + Screens.save(activity, name));
    }
}
