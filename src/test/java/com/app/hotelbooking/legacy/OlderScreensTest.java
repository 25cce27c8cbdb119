/*
 * Starts each older activity or fragment directly with Robolectric and checks it. On the main
 * screen it checks the search summary, the guest picker and the search that ends in
 * SearchHotelActivity's web page. It also checks the main screen's rows, its navigation drawer and
 * the currency picker. Google and Firebase sign-in is tested through SignInActivity, and sign-out
 * on the profile screen. The room and guest limits are tested for GuestFragment's rows,
 * GuestsBottomFragment and GuestBottomSheet. SessionManager preferences carry values between
 * screens within a test, and signOut clears both sign-ins after each test. The helpers run
 * SignInActivity with a given Google result, fetch room rows, read texts and idle the main looper
 * a second at a time.
 */
package com.app.hotelbooking.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hotelbooking.CalenderActivity;
import com.app.hotelbooking.DestinationActivity;
import com.app.hotelbooking.Home;
import com.app.hotelbooking.MainActivity;
import com.app.hotelbooking.ProfileActivity;
import com.app.hotelbooking.R;
import com.app.hotelbooking.SearchHotelActivity;
import com.app.hotelbooking.SignInActivity;
import com.app.hotelbooking.appconfig.AppConfig;
import com.app.hotelbooking.fragments.GuestsBottomFragment;
import com.app.hotelbooking.helperclass.SessionManager;
import com.app.hotelbooking.phasetwo.guest.GuestBottomSheet;
import com.app.hotelbooking.phasetwo.home.DashboardActivity;
import com.app.hotelbooking.phasetwo.util.Pref;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

/** The older screens, each started on its own (nothing in the current flow reaches them). */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    /** A Google ID token (a JWT; its signature is not checked here) for "Ada Lovelace". */
    private static final String ID_TOKEN = "e30." + Base64.encodeToString(
            "{\"name\":\"Ada Lovelace\"}".getBytes(StandardCharsets.UTF_8),
            Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP) + ".c2ln";

    @After
    public void signOut() {
        // The sign-in stand-ins keep their user in memory, across tests.
        FirebaseAuth.getInstance().signOut();
        GoogleSignIn.getClient(RuntimeEnvironment.getApplication(), null).signOut();
    }

    @Test
    public void mainShowsTheSearchAndTheGuestsChosenReachTheSearchPage() {
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        // Language and currency are set before the activity is built, so they appear in the search
        // URL at the end.
        session.setLanguage("en");
        session.setCurrency("USD");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        Calendar day = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.ENGLISH);
        // Check-in is tomorrow and check-out the day after, shown as day name, day, month and
        // year.
        day.add(Calendar.DATE, 1);
        assertEquals(format.format(day.getTime()), text(main, R.id.tvCheckIn));
        day.add(Calendar.DATE, 1);
        assertEquals(format.format(day.getTime()), text(main, R.id.tvCheckOut));
        assertEquals(main.getString(R.string.select_your_destination), text(main, R.id.tvDestination));
        assertEquals("1 Room, 2 Adults, 0 Child", text(main, R.id.tvGuests));

        // A second room; its guest adds two children aged 5 and 8.
        main.findViewById(R.id.llGuests).performClick();
        idle();
        // A new room starts with one adult, so adults become 2 + 1 = 3.
        main.findViewById(R.id.plusRooms).performClick();
        idle();
        room(main, 1).findViewById(R.id.plusChildren).performClick();
        // Adds two children to the second room, each with its own age spinner.
        room(main, 1).findViewById(R.id.plusChildren).performClick();
        ((Spinner) room(main, 1).findViewById(R.id.spAge1)).setSelection(5);
        ((Spinner) room(main, 1).findViewById(R.id.spAge2)).setSelection(8);
        // Lets the spinner selections be delivered before the counts are read.
        idle();
        assertEquals("3", text(main, R.id.tvAdults));
        assertEquals("2", text(main, R.id.tvChildren));
        main.findViewById(R.id.btnDone).performClick();
        idle();
        // "Children" is plural for two, against "0 Child" before.
        assertEquals("2 Rooms, 3 Adults, 2 Children", text(main, R.id.tvGuests));

        // Without a destination Search only says so.
        main.findViewById(R.id.btnSearch).performClick();
        assertEquals("Please select a destination", ShadowToast.getTextOfLatestToast());
        // Nothing was started, so the toast is the only effect.
        assertNull(shadowOf(main).getNextStartedActivity());

        // Setting the entity key directly in the session gives the search a destination without
        // going through the destination screen.
        session.setEntityKey("place:London");
        main.findViewById(R.id.btnSearch).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        // Rooms are numbered from 1. Room 1 has two adults, and room 2 has one adult and children
        // aged 5 and 8, which are the spinner selections.
        assertEquals("&rooms=2&adults_1=2&adults_2=1&childages_2=5,8", search.getStringExtra("search_tag"));

        // The intent that main started builds the results screen, whose web view loads the search
        // URL.
        SearchHotelActivity results = Robolectric.buildActivity(SearchHotelActivity.class, search).setup().get();
        WebView webView = results.findViewById(R.id.webView);
        // The URL joins the session's destination, dates, language and currency, then the guest
        // tag, then a fixed mobile suffix.
        assertEquals(AppConfig.URL_ROOT + "/Hotels/Search?destination=place:London&checkin=" + session.getStartDate()
                        + "&checkout=" + session.getEndDate() + "&languageCode=en&currencyCode=USD"
                        + "&rooms=2&adults_1=2&adults_2=1&childages_2=5,8&Mobile=1&label=m1",
                shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void mainRowsAndDrawerOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.llSearch).performClick();
        // Each row starts its own screen, and nextStarted takes the intent off the queue so the
        // next check sees only the next start.
        assertEquals(DestinationActivity.class.getName(), nextStarted(main));
        main.findViewById(R.id.llCheckIn).performClick();
        assertEquals(CalenderActivity.class.getName(), nextStarted(main));

        // The menu row opens the drawer from the start side.
        main.findViewById(R.id.llNavMenu).performClick();
        idle();
        // The drawer slides as it is drawn, and Robolectric draws no frames itself.
        main.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        // Idles again so the slide, started by the drawn frame, runs to its end.
        idle();
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawerLayout)).isDrawerOpen(GravityCompat.START));
        NavigationView navView = main.findViewById(R.id.navView);
        // Invokes the drawer menu's Profile item the way a tap on it would.
        navView.getMenu().performIdentifierAction(R.id.navProfile, 0);
        assertEquals(ProfileActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void mainsCurrencyRowOpensThePickerAndAPickIsStored() {
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        // USD is stored first, so the pick below is a change to EUR.
        session.setCurrency("USD");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.llCurrency).performClick();
        idle();
        assertEquals(main.getString(R.string.currency), text(main, R.id.tvTitle));
        RecyclerView rows = main.findViewById(R.id.rvSelection);
        // Reads the child at index 1; the list has not scrolled, so that is the second row.
        assertEquals("EUR", ((TextView) rows.getChildAt(1).findViewById(R.id.tvAbr)).getText().toString());
        rows.getChildAt(1).performClick();
        idle();

        assertEquals("EUR", session.getCurrency());
        // Once a currency is picked, the list is gone from the activity's views.
        assertNull(main.findViewById(R.id.rvSelection));
    }

    @Test
    public void afterSignInFromTheDrawerItShowsTheUsersName() {
        // Android creates the manifest's Picasso provider at start; Robolectric does not.
        Robolectric.setupContentProvider(PicassoProvider.class);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        NavigationView navView = main.findViewById(R.id.navView);
        // The sign-in button sits in the drawer header, header view 0 of the navigation view.
        navView.getHeaderView(0).findViewById(R.id.btnSignIn).performClick();
        Intent signInIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), signInIntent.getComponent().getClassName());

        // SignInActivity gets Google's result carrying the token, and signing in finishes it.
        SignInActivity signIn = signIn(signInIntent, new Intent().putExtra("idToken", ID_TOKEN));
        assertTrue(signIn.isFinishing());

        // Back on the home screen, it restarts itself to show the user.
        controller.pause().resume();
        // On resume the old main finishes, and the intent it started is used to build its
        // replacement.
        assertTrue(main.isFinishing());
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View header = ((NavigationView) main.findViewById(R.id.navView)).getHeaderView(0);
        // The header shows the name from the token's payload, the profile row appears and the
        // sign-in button goes away.
        assertEquals("Ada Lovelace", ((TextView) header.findViewById(R.id.tvName)).getText().toString());
        assertEquals(View.VISIBLE, header.findViewById(R.id.llProfile).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.btnSignIn).getVisibility());
    }

    @Test
    public void signInThatFailsSaysSoAndLeavesNobodySignedIn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class);
        // A null result is delivered as RESULT_CANCELED.
        SignInActivity cancelled = signIn(intent, null);
        assertEquals("Google sign in failed", ShadowToast.getTextOfLatestToast());
        assertTrue(cancelled.isFinishing());

        // A result whose token is malformed gives a different message from the cancelled one.
        SignInActivity rejected = signIn(intent, new Intent().putExtra("idToken", "not a token"));
        assertEquals("Authentication failed", ShadowToast.getTextOfLatestToast());
        assertTrue(rejected.isFinishing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // Failed attempts leave the session's refresh flag off.
        assertFalse(new SessionManager(RuntimeEnvironment.getApplication()).isRefresh());
    }

    @Test
    public void profileShowsCurrencyAndLanguageAndSignsOutOfBoth() {
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        session.setCurrency("EUR");
        session.setDisplayLanguage("English");
        // Signs in with the token first, so sign-out has a user to end in both Firebase and
        // Google.
        signIn(new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class), new Intent().putExtra("idToken", ID_TOKEN));
        // Clearing the refresh flag here lets the check after sign-out show that sign-out is what
        // sets it.
        session.setRefresh(false);

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals("EUR", text(profile, R.id.tvCurrency));
        assertEquals("English", text(profile, R.id.tvLanguage));
        // One tap signs out of Firebase and Google, sets the refresh flag and shows a toast.
        profile.findViewById(R.id.tvSignOut).performClick();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(GoogleSignIn.getLastSignedInAccount(profile));
        assertTrue(session.isRefresh());
        assertEquals("User signed out", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guestFragmentTotalsFollowTheFiveRoomsListed() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.llGuests).performClick();
        idle();
        // The fifth "+ room" is refused, and so are its room and adult.
        for (int i = 0; i < 5; i++) main.findViewById(R.id.plusRooms).performClick();
        assertEquals("You can't add more than 5 rooms", ShadowToast.getTextOfLatestToast());
        assertEquals("5", text(main, R.id.tvRooms));
        // Six adults: two in the first room and one in each of the four added rooms.
        assertEquals("6", text(main, R.id.tvAdults));
        SessionManager session = new SessionManager(main);
        assertEquals("5", session.getRoom());
        // The session holds the counts as strings and is already updated before Done.
        assertEquals("6", session.getAdults());

        // The last room, with an adult and a child added, takes its guests away with it.
        room(main, 4).findViewById(R.id.plusAdults).performClick();
        room(main, 4).findViewById(R.id.plusChildren).performClick();
        main.findViewById(R.id.minusRooms).performClick();
        main.findViewById(R.id.btnDone).performClick();
        idle();
        assertEquals("4 Rooms, 5 Adults, 0 Child", text(main, R.id.tvGuests));
    }

    @Test
    public void guestsBottomFragmentKeepsFourAdultsPerRoomAndNoNegativeCounts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GuestsBottomFragment sheet = new GuestsBottomFragment();
        sheet.show(main.getSupportFragmentManager(), "guests");
        idle();
        View view = sheet.requireView();
        SessionManager session = new SessionManager(main);
        // Three more adults bring the total to five, over four for one room, so the room count
        // becomes 2.
        for (int i = 0; i < 3; i++) view.findViewById(R.id.plusAdults).performClick();
        // Minus children at zero leaves the count at zero.
        view.findViewById(R.id.minusChildren).performClick();
        assertEquals("2", ((TextView) view.findViewById(R.id.tvRooms)).getText().toString());
        assertEquals("2", session.getRoom());
        assertEquals("5", ((TextView) view.findViewById(R.id.tvAdults)).getText().toString());
        assertEquals("0", ((TextView) view.findViewById(R.id.tvChildren)).getText().toString());
        // Adding rooms raises the adult count with them to 6, in both the label and the session.
        for (int i = 0; i < 4; i++) view.findViewById(R.id.plusRooms).performClick();
        assertEquals("6", ((TextView) view.findViewById(R.id.tvAdults)).getText().toString());
        assertEquals("6", session.getAdults());
        // An adult per room stays, and a room stays.
        view.findViewById(R.id.minusAdults).performClick();
        assertEquals("6", ((TextView) view.findViewById(R.id.tvAdults)).getText().toString());
        // Six taps starting from several rooms stop at one room.
        for (int i = 0; i < 6; i++) view.findViewById(R.id.minusRooms).performClick();
        assertEquals("1", ((TextView) view.findViewById(R.id.tvRooms)).getText().toString());
        assertEquals("1", session.getRoom());

        // Done dismisses the sheet, so no fragment is left under its tag.
        view.findViewById(R.id.btnDone).performClick();
        idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("guests"));
    }

    @Test
    public void guestBottomSheetCountsGuestsUpToEightPerRoom() {
        ActivityController<DashboardActivity> controller = Home.open();
        DashboardActivity dashboard = controller.get();
        // The sheet is shown under a tag so it can be found again after recreation.
        GuestBottomSheet sheet = GuestBottomSheet.newInstance(dashboard);
        sheet.show(dashboard.getSupportFragmentManager(), "guests");
        idle();
        View view = sheet.requireView();
        // Seven taps stop the count at 6, which with two adults makes eight guests; the refused
        // tap leaves the maximum occupancy toast.
        for (int i = 0; i < 7; i++) view.findViewById(R.id.increment_child_count).performClick();
        assertEquals("6", ((TextView) view.findViewById(R.id.children_room_count)).getText().toString());
        assertEquals(dashboard.getString(R.string.maximum_occupancy), ShadowToast.getTextOfLatestToast());
        // The counts are saved per room in preferences as they change.
        assertEquals(2, Pref.getPrefIntRoom("guest_count_adult"));
        assertEquals(6, Pref.getPrefIntRoom("guest_count_children"));
        idle();
        RecyclerView children = view.findViewById(R.id.recycler_child);
        // Taps the first child row's own counter; that row's value is checked after the rows
        // rebind below.
        children.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.increment_child_count).performClick();

        // Another child rebinds the rows; the first child keeps its value.
        view.findViewById(R.id.increment_rooms).performClick();
        view.findViewById(R.id.increment_child_count).performClick();
        assertEquals("7", ((TextView) view.findViewById(R.id.children_room_count)).getText().toString());
        idle();
        // The holder is looked up again after idling because the rows were rebound.
        View first = children.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2", ((TextView) first.findViewById(R.id.child_count)).getText().toString());

        // The sheet comes back when the screen is recreated.
        controller.recreate();
        idle();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("guests") instanceof GuestBottomSheet);
    }

    /** Runs SignInActivity and hands it Google's sign-in result (null: cancelled). */
    private static SignInActivity signIn(Intent intent, Intent result) {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, intent).setup().get();
        // The activity starts Google's sign-in for a result once set up, and the test answers that
        // request directly.
        ShadowActivity.IntentForResult google = shadowOf(signIn).getNextStartedActivityForResult();
        shadowOf(signIn).receiveResult(google.intent, result == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
        // Idles so the sign-in callbacks finish before the activity is returned.
        idle();
        return signIn;
    }

    /** A room's row of GuestFragment, scrolled into view. */
    private static View room(MainActivity main, int position) {
        RecyclerView rooms = main.findViewById(R.id.rvRooms);
        // Rows off screen have no view holder, so the list scrolls to the row and idles for the
        // layout pass.
        rooms.scrollToPosition(position);
        idle();
        return rooms.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String nextStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs what is due, drawer and layout passes included. */
    private static void idle() {
        // idleFor advances the looper's clock by a second, running the delayed messages in that
        // span as well as those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
