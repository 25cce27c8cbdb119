/*
 * Runs hotel searches from the dashboard under Robolectric against ApiServer and checks the hotel
 * list they lead to. The checks cover row binding and the header, paging as the scroll view
 * reaches its bottom, and the sort chips. They also cover the favourite heart backed by
 * DatabaseHelper, the deal link, the no-result screen and hotels without rates. Each test opens
 * home with a destination key and name and taps search. It then polls with ApiServer.waitFor until
 * the list's adapter holds the expected row count. tearDown unregisters this class from the
 * EventBus and destroys the dashboard held in controller.
 */
package com.app.hotelbooking.hotels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.widget.NestedScrollView;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hotelbooking.ApiServer;
import com.app.hotelbooking.Home;
import com.app.hotelbooking.R;
import com.app.hotelbooking.helperclass.DatabaseHelper;
import com.app.hotelbooking.phasetwo.home.DashboardActivity;
import com.app.hotelbooking.phasetwo.hotels.HotelListAdapter;
import com.app.hotelbooking.phasetwo.models.ResponseEvent;
import com.app.hotelbooking.phasetwo.models.Result;
import com.app.hotelbooking.phasetwo.models.favourite.FavouriteRM;
import com.app.hotelbooking.phasetwo.models.hotelDetails.HotelDetailRM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class HotelListTest {

    /**
     * Holds the messages of ResponseEvents posted while this test object is registered. The list
     * is thread-safe because EventBus's default POSTING mode calls onEnd on whichever thread
     * posts, while the test thread reads the list.
     */
    private final List<String> endings = new CopyOnWriteArrayList<>();
    private ActivityController<DashboardActivity> controller;
    private DashboardActivity dashboard;

    @Before
    public void setUp() {
        ApiServer.ensureStarted();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Unregisters the list from the EventBus, which outlives a test.
        if (controller != null) controller.pause().stop().destroy();
    }

    private void openHome(String key, String name) {
        // Check-in and check-out are fixed two days apart, so every list header counts 2 nights.
        controller = Home.open(key, name, "2030-05-10", "2030-05-12");
        dashboard = controller.get();
    }

    /**
     * Only the paging test registers for these events, and it does so after its first search, so
     * events from that search are not counted.
     */
    @Subscribe
    public void onEnd(ResponseEvent event) {
        endings.add(event.getMessage());
    }

    private void search(int rows) {
        dashboard.findViewById(R.id.search_button).performClick();
        // Polls until the adapter holds exactly that many rows. If waitFor gives up, its false
        // result fails the test.
        assertTrue(ApiServer.waitFor(() -> rows() == rows));
    }

    private RecyclerView list() {
        return dashboard.findViewById(R.id.recycler_hotels);
    }

    private int rows() {
        RecyclerView list = list();
        // Returns -1 before the hotel list is inflated or given an adapter, so a poll keeps
        // waiting instead of throwing. A result of 0 means the adapter is set but empty.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private View row(int position) {
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private List<Integer> ids() {
        List<Integer> ids = new ArrayList<>();
        // Collects hotel ids in adapter order, used to compare pages and orderings.
        for (Result result : ((HotelListAdapter) list().getAdapter()).getAdapterList()) ids.add(result.getId());
        return ids;
    }

    private NavHostFragment host() {
        return (NavHostFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    private int destination() {
        // Runs pending navigation first, so the destination read is the one reached after the last
        // tap.
        shadowOf(Looper.getMainLooper()).idle();
        return host().getNavController().getCurrentDestination().getId();
    }

    /** The view of the screen shown, the hotel list once a search is made. */
    private View screen() {
        return host().getChildFragmentManager().getPrimaryNavigationFragment().getView();
    }

    @Test
    public void aSearchShowsTheFirstPageAsTheStandInPricesIt() {
        openHome("place:lisbon", "Lisbon");
        // The first page holds 20 rows, while the header counts 25 hotels in all.
        search(20);

        assertEquals("Lisbon", text(screen(), R.id.toolbar));
        assertEquals("May 10-May 12", text(screen(), R.id.date));
        assertEquals("1", text(screen(), R.id.tv_room));
        assertEquals("2", text(screen(), R.id.tv_adult));
        assertEquals("25 hotels, 2 nights, taxes and fees included",
                text(screen(), R.id.hotel_count));
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.recycler_filter).getVisibility());

        // Two nights, 12% tax, cheapest rate 0.98 x 80 USD from RoomsNow, 5518 m from the centre.
        View row = row(10);
        assertEquals("Cais do Sodre Hostel", text(row, R.id.hotel_name));
        // The price works out as 80 x 0.98 = 78.4 a night, x 2 nights = 156.8, x 1.12 for tax =
        // 175.616, shown rounded as $176.
        assertEquals("$176", text(row, R.id.price));
        assertEquals("RoomsNow", text(row, R.id.tv_provider_name));
        assertEquals(1f, ((RatingBar) row.findViewById(R.id.ratingBar)).getRating(), 0f);
        assertEquals("9.4", text(row, R.id.guest_rating));
        assertEquals("Superb", text(row, R.id.guest_rating_value).trim());
        // The 5518 m distance is shown in kilometres to one decimal, so 5.518 becomes 5.5.
        assertEquals("5.5 Km", text(row, R.id.distance));
        // The image counter starts at the first of the hotel's four pictures.
        assertEquals("1/4", text(row, R.id.imageCount));
        assertEquals(View.VISIBLE, row.findViewById(R.id.pay_later_container).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.cancel_container).getVisibility());
        // Row 0 shows the two ways these are hidden: pay-later is GONE and takes no space, while
        // cancellation is INVISIBLE and keeps its space.
        assertEquals(View.GONE, row(0).findViewById(R.id.pay_later_container).getVisibility());
        assertEquals(View.INVISIBLE, row(0).findViewById(R.id.cancel_container).getVisibility());
    }

    @Test
    public void scrollingToTheBottomAppendsTheNextPageUntilTheLast() {
        openHome("place:lisbon", "Lisbon");
        search(20);
        List<Integer> firstPage = ids();
        NestedScrollView scroll = dashboard.findViewById(R.id.scrollView);

        // Scrolling to the content's full height reaches the bottom, which asks for the next page.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        assertTrue(ApiServer.waitFor(() -> rows() == 25));
        // The first 20 rows stay in place, and the second page's five rows are appended after them
        // in this fixed order.
        assertEquals(firstPage, ids().subList(0, 20));
        assertEquals(Arrays.asList(1025, 1015, 1018, 1006, 1014), ids().subList(20, 25));

        // Idles so the appended rows are laid out before the new bottom is measured and scrolled
        // to.
        shadowOf(Looper.getMainLooper()).idle();
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        View progress = dashboard.findViewById(R.id.progress_bar);
        // Reaching the bottom again shows the progress bar, and once it is GONE the count is still
        // 25.
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertTrue(ApiServer.waitFor(() -> progress.getVisibility() == View.GONE));
        assertEquals(25, rows());
    }

    @Test
    public void scrollingBackToTheBottomWhileTheNextPageIsComingAsksForItOnce() throws InterruptedException {
        openHome("place:lisbon", "Lisbon");
        search(20);
        // Registers only after the first search, so only events from the scrolling below are
        // counted.
        EventBus.getDefault().register(this);
        NestedScrollView scroll = dashboard.findViewById(R.id.scrollView);
        int bottom = scroll.getChildAt(0).getHeight();

        // The scroll goes to the bottom, 100 px up, then to the bottom again before the page
        // arrives: two hits on the bottom for one page.
        scroll.scrollTo(0, bottom);
        scroll.scrollTo(0, scroll.getScrollY() - 100);
        scroll.scrollTo(0, bottom);
        assertTrue(ApiServer.waitFor(() -> rows() == 25));
        // A second request would ask for the page after the last, which has no hotels: a second
        // for its answer to come.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The event messages serve as the failure message, so any that arrived are listed.
        assertTrue(endings.toString(), endings.isEmpty());
        // The appended ids are the same five, in the same order.
        assertEquals(Arrays.asList(1025, 1015, 1018, 1006, 1014), ids().subList(20, 25));
    }

    /** Taps the sort chip at that position and waits for the first page it orders, of that many rows. */
    private List<Result> sortBy(int chip, int rows) {
        RecyclerView chips = dashboard.findViewById(R.id.recycler_filter);
        chips.getChildAt(chip).findViewById(R.id.tv_filter_name).performClick();
        // Tapping a chip empties the list at once, before the sorted page arrives, so the wait
        // that follows needs the new count.
        assertEquals(0, rows());
        assertTrue(ApiServer.waitFor(() -> rows() == rows));
        return ((HotelListAdapter) list().getAdapter()).getAdapterList();
    }

    @Test
    public void theCheapestChipOrdersTheRowsByPrice() {
        openHome("place:lisbon", "Lisbon");
        search(20);
        List<Result> results = sortBy(1, 20);

        assertEquals("Mouraria Corner Hostel", text(row(0), R.id.hotel_name));
        assertEquals("$106", text(row(0), R.id.price));
        // Each lowest rate is no more than the next one, a non-decreasing order over all 20 rows.
        for (int i = 1; i < results.size(); i++) {
            assertTrue(results.get(i - 1).getLowestRate() <= results.get(i).getLowestRate());
        }
    }

    @Test
    public void theDealsChipPutsTheBestGuestRatingFirst() {
        openHome("place:lisbon", "Lisbon");
        search(20);
        List<Result> results = sortBy(3, 20);

        assertEquals("Avenida Liberdade Palace", text(row(0), R.id.hotel_name));
        assertEquals("9.4", text(row(0), R.id.guest_rating));
        // Guest ratings never increase down the list.
        for (int i = 1; i < results.size(); i++) {
            assertTrue(results.get(i - 1).getGuestRating() >= results.get(i).getGuestRating());
        }
    }

    @Test
    public void theHeartStoresAndRemovesAFavourite() {
        openHome("place:lisbon", "Lisbon");
        search(20);
        // The helper opened on the dashboard context reads the same store the heart writes to.
        DatabaseHelper database = new DatabaseHelper(dashboard);

        row(0).findViewById(R.id.btn_fav).performClick();
        assertEquals(dashboard.getString(R.string.added_to_fav), ShadowToast.getTextOfLatestToast());
        // The hotel in row 0, id 1020, is the first stored favourite.
        assertEquals(1020, database.getSavedFavourites().get(0).getId());

        // A new search shows the stored favourite with its heart set.
        dashboard.findViewById(R.id.back_button).performClick();
        assertEquals(R.id.homeFragment, destination());
        search(20);
        ToggleButton heart = row(0).findViewById(R.id.btn_fav);
        // The heart's state comes from the stored favourite: row 0 is checked and row 1 is not.
        assertTrue(heart.isChecked());
        assertFalse(((ToggleButton) row(1).findViewById(R.id.btn_fav)).isChecked());

        heart.performClick();
        assertEquals(dashboard.getString(R.string.removed_from_fav), ShadowToast.getTextOfLatestToast());
        // A second tap removes the favourite, leaving none.
        assertTrue(database.getSavedFavourites().isEmpty());
    }

    @Test
    public void viewDealOpensTheCheapestDealInACustomTab() {
        openHome("place:lisbon", "Lisbon");
        search(20);
        row(0).findViewById(R.id.btn_view_deal).performClick();

        // Gets the intent the tap started, the view action that opens the tab.
        Intent tab = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        String url = tab.getDataString();
        // The link names the first row's hotel, id 1020, and ends with its price parameter.
        assertTrue(url, url.startsWith("http://localhost/partners/direct/book?hotelId=1020&"));
        assertTrue(url, url.endsWith("&price=213"));
    }

    @Test
    public void noDestinationIsRefusedAndADestinationWithoutHotelsShowsNoResultWhoseButtonGoesBack() {
        // An empty key and name mean no destination, so search only shows a toast and home stays
        // the destination.
        openHome("", "");
        dashboard.findViewById(R.id.search_button).performClick();
        assertEquals(dashboard.getString(R.string.select_destination), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.homeFragment, destination());

        // The first dashboard is destroyed here because tearDown only destroys the one held last
        // in controller.
        controller.pause().stop().destroy();
        openHome("place:douro-valley", "Douro Valley");
        dashboard.findViewById(R.id.search_button).performClick();
        // The no-result container is checked for null first, since it exists only once the result
        // screen is inflated.
        assertTrue(ApiServer.waitFor(() -> dashboard.findViewById(R.id.no_result_hotel_container) != null
                && dashboard.findViewById(R.id.no_result_hotel_container).getVisibility() == View.VISIBLE));
        // With no hotels, the sort chips and the hotel count are removed from layout.
        assertEquals(View.GONE, dashboard.findViewById(R.id.recycler_filter).getVisibility());
        assertEquals(View.GONE, dashboard.findViewById(R.id.hotel_count).getVisibility());

        // The no-result button leads back to home.
        dashboard.findViewById(R.id.btnClearLocation).performClick();
        assertEquals(R.id.homeFragment, destination());
    }

    /** Porto's Bonfim Guest House, last by popularity, has no rates and no pictures. */
    private void searchPorto() {
        openHome("place:porto", "Porto");
        search(5);
        assertEquals("Bonfim Guest House", text(row(4), R.id.hotel_name));
    }

    @Test
    public void aHotelWithoutRatesOpensItsDetails() {
        searchPorto();
        // Tapping the whole row, not the deal button, opens the details screen even when the hotel
        // has no rate.
        row(4).findViewById(R.id.root_view).performClick();

        assertEquals(R.id.hotelDetailsFragment, destination());
        // The details screen gets the hotel as the serializable "hotel_data" argument of its back
        // stack entry, read back here for its id and deal URL.
        HotelDetailRM shown = (HotelDetailRM) host().getNavController().getCurrentBackStackEntry()
                .getArguments().getSerializable("hotel_data");
        assertEquals(1035, shown.getId());
        assertEquals("", shown.getDealUrl());
    }

    @Test
    public void theHeartStoresAHotelWithoutRates() {
        searchPorto();
        // A hotel without rates can still be stored; it is saved with id 1035 and no book URL.
        row(4).findViewById(R.id.btn_fav).performClick();

        assertEquals(dashboard.getString(R.string.added_to_fav), ShadowToast.getTextOfLatestToast());
        FavouriteRM saved = new DatabaseHelper(dashboard).getSavedFavourites().get(0);
        assertEquals(1035, saved.getId());
        assertEquals("", saved.getBookUrl());
    }

    @Test
    public void aRowReboundToAHotelWithoutRatesShowsNoEarlierProvider() {
        searchPorto();
        assertEquals("Cedofeita Art Hostel", text(row(0), R.id.hotel_name));
        // Row 0 first binds a hotel that shows a provider, so its view holder starts out carrying
        // a provider name.
        assertEquals("StayPoint", text(row(0), R.id.tv_provider_name));

        // Cheapest first: the hotel without rates (lowest rate 0) takes the first row.
        sortBy(1, 5);
        assertEquals("Bonfim Guest House", text(row(0), R.id.hotel_name));
        // After the sort, the same row shows the hotel without rates, and the provider text must
        // be cleared rather than left over from the earlier hotel.
        assertEquals("", text(row(0), R.id.tv_provider_name));
    }
}
