/*
 * Tests the hotel details screen that opens from a Valencia result list with five hotels, for a
 * search of 10 to 12 May 2030. Before each test, searchValencia waits for the list; tearDown takes
 * the dashboard through destroy. open finds a hotel by id in the adapter's list, taps its row and
 * waits for the details scroll view. It returns the list Result, whose rates, images and links the
 * assertions compare against. screen and page reach the current navigation fragment and its pager
 * pages. row and texts scroll a RecyclerView so that every holder exists before it is read. The
 * tests cover the header, deals, map, reviews, price mode, favourites, the gallery, the booking
 * web page and the User-Agent interceptor.
 */
package com.app.hotelbooking.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.hotelbooking.ApiServer;
import com.app.hotelbooking.Home;
import com.app.hotelbooking.R;
import com.app.hotelbooking.helperclass.DatabaseHelper;
import com.app.hotelbooking.phasetwo.home.DashboardActivity;
import com.app.hotelbooking.phasetwo.hotelDetails.WebViewFragment;
import com.app.hotelbooking.phasetwo.hotelDetails.deals.DealsFragment;
import com.app.hotelbooking.phasetwo.hotelDetails.details.DetailsFragment;
import com.app.hotelbooking.phasetwo.hotels.HotelListAdapter;
import com.app.hotelbooking.phasetwo.models.Result;
import com.app.hotelbooking.phasetwo.models.favourite.FavouriteRM;
import com.app.hotelbooking.phasetwo.util.Pref;
import com.app.hotelbooking.phasetwo.util.Util;
import com.app.hotelbooking.phasetwo.util.imageGalleryLoader.GlideImageLoader;
import com.app.hotelbooking.phasetwo.webService.UserAgentInterceptor;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.veinhorn.scrollgalleryview.ScrollGalleryView;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HotelDetailsTest {

    /**
     * The controller is kept so that tearDown can take the same activity through pause, stop and
     * destroy.
     */
    private ActivityController<DashboardActivity> controller;
    private DashboardActivity dashboard;

    /** Searches Valencia (5 hotels) for two nights from the home screen. */
    @Before
    public void searchValencia() {
        ApiServer.ensureStarted();
        // The arguments are the place id, its name, and the check-in and check-out dates, a stay
        // of two nights.
        controller = Home.open("place:valencia", "Valencia", "2030-05-10", "2030-05-12");
        dashboard = controller.get();
        dashboard.findViewById(R.id.search_button).performClick();
        // The wait ends only when the list exists, has an adapter, and holds exactly 5 rows. A
        // missing view or adapter counts as not ready.
        assertTrue(ApiServer.waitFor(() -> {
            RecyclerView list = dashboard.findViewById(R.id.recycler_hotels);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 5;
        }));
    }

    @After
    public void tearDown() {
        // Unregisters the screens from the EventBus, which outlives a test.
        controller.pause().stop().destroy();
    }

    /** Taps the list row of the hotel and waits for its details; returns its list result. */
    private Result open(int hotelId) {
        RecyclerView list = dashboard.findViewById(R.id.recycler_hotels);
        List<Result> results = ((HotelListAdapter) list.getAdapter()).getAdapterList();
        int position = 0;
        while (results.get(position).getId() != hotelId) position++;
        Result hotel = results.get(position);
        // The row is scrolled into view first, because only an attached view holder has a view to
        // click.
        row(list, position).findViewById(R.id.root_view).performClick();
        // The details are taken as loaded once scrollView turns VISIBLE.
        assertTrue(ApiServer.waitFor(() -> dashboard.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE));
        return hotel;
    }

    private Fragment screen() {
        NavHostFragment host = (NavHostFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The fragment the nav host shows now is its primary navigation fragment, so this follows
        // each navigation step.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The details screen's page of that class (DetailsFragment or DealsFragment). */
    private Fragment page(Class<? extends Fragment> type) {
        // Searches the current screen's child fragments, and the first instance of the class wins.
        for (Fragment fragment : screen().getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(View view, int id) {
        return view.findViewById(id);
    }

    /** The row at that position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Advances the paused looper by 100 ms, so scroll and layout tasks posted with short
        // delays run before the holder is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // findViewHolderForAdapterPosition returns null for a position that was not laid out, and
        // reading itemView then throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Each row is scrolled to in turn, so this works for lists longer than the screen. The
        // strings keep adapter order.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(text(row(list, i), id));
        }
        return texts;
    }

    @Test
    public void theDetailsScreenShowsTheChosenHotelFromTheStandIn() {
        Result hotel = open(1031);
        View screen = screen().getView();
        assertEquals("Ciutat Vella Boutique Hotel", text(screen, R.id.hotel_name));
        // The delta of 0 demands exactly 2 stars.
        assertEquals(2f, ((RatingBar) screen.findViewById(R.id.ratingBar)).getRating(), 0f);
        assertEquals("5.6", text(screen, R.id.guest_rating));
        // trim lets the label match even if the text around the string resource has padding
        // spaces.
        assertEquals(dashboard.getString(R.string.medium), text(screen, R.id.guest_rating_value).trim());
        assertEquals("779", text(screen, R.id.tv_reviews));
        assertEquals("Carrer dels Cavallers 25, 46001 Valencia, Spain", text(screen, R.id.distance));
        // The counter reads current page over picture count. Moving the pager to index 1 makes 1/2
        // become 2/2.
        assertEquals("1/2", text(screen, R.id.imageCount));
        ((ViewPager) screen.findViewById(R.id.image_view_slider)).setCurrentItem(1);
        assertEquals("2/2", text(screen, R.id.imageCount));

        View details = page(DetailsFragment.class).getView();
        RecyclerView deals = list(details, R.id.recycler_deals);
        assertEquals(List.of("StayPoint", "Hotel website"), texts(deals, R.id.tv_provider_name));
        String symbol = Util.Companion.getCurrencySymbol();
        // Each price is the currency symbol joined to the list result's total rate, with no
        // division in the default price mode.
        assertEquals(List.of(symbol + hotel.getRates().get(0).getTotalRate(), symbol + hotel.getRates().get(1).getTotalRate()),
                texts(deals, R.id.tv_price));
        assertEquals("Check-in from 15:00", text(details, R.id.txt_check_in));
        assertEquals("Check-out until 11:00", text(details, R.id.txt_check_out));
        // The inline list shows 8 amenities, and the dialog opened by show_all_amenity lists all
        // 9.
        assertEquals(8, list(details, R.id.recycler_facility).getAdapter().getItemCount());
        details.findViewById(R.id.show_all_amenity).performClick();
        RecyclerView all = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_facility);
        assertEquals(9, all.getAdapter().getItemCount());
        // Dismissed so the dialog does not stay on screen while later steps run.
        ShadowDialog.getLatestDialog().dismiss();

        SupportMapFragment map = (SupportMapFragment) page(DetailsFragment.class)
                .getChildFragmentManager().findFragmentById(R.id.containerMap);
        List<LatLng> markers = new ArrayList<>();
        // A list collects the marker position, because the callback lambda cannot assign a local.
        // The idle after it lets the callback run.
        map.getMapAsync(googleMap -> markers.add(googleMap.getMarkers().get(0).getPosition()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new LatLng(39.47375, -0.39985), markers.get(0));
        details.findViewById(R.id.txt_get_directions).performClick();
        Intent directions = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // The directions link uses the same coordinates as the map marker.
        assertEquals("https://maps.google.com/maps?q=39.47375,-0.39985", directions.getDataString());

        assertEquals(List.of("Cleanliness", "Location", "Service", "Rooms", "Value"),
                texts(list(details, R.id.recycler_rating), R.id.progress_title));
        assertEquals(List.of("Breakfast had a wide choice of fresh food.", "Breakfast was a little pricey."),
                texts(list(details, R.id.recycler_review), R.id.quotes_text));
    }

    @Test
    public void seeMoreDealsListsEveryRateAtTheNightlyPriceChosen() {
        // The filter's price mode "nightly price with taxes".
        Pref.setPrefInt("price_selection", 1);
        Result hotel = open(1033);
        View details = page(DetailsFragment.class).getView();
        // The inline deals list shows three rows, while the full deals page below lists every
        // rate.
        assertEquals(3, list(details, R.id.recycler_deals).getAdapter().getItemCount());

        details.findViewById(R.id.see_more_deals).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // See more deals switches the tab pager to index 1, where the deals page sits.
        assertEquals(1, ((ViewPager) screen().getView().findViewById(R.id.viewpager_tab)).getCurrentItem());
        RecyclerView deals = list(page(DealsFragment.class).getView(), R.id.recycler_deals);
        List<String> rooms = new ArrayList<>();
        List<String> prices = new ArrayList<>();
        for (com.app.hotelbooking.phasetwo.models.hotelDetails.Result rate : hotel.getRates()) {
            rooms.add(rate.getRoomName());
            // The search covers two nights, so this mode shows half the total. For example, a
            // total of 300 is shown as the symbol followed by 150.
            prices.add(Util.Companion.getCurrencySymbol() + rate.getTotalRate() / 2);
        }
        assertEquals(rooms, texts(deals, R.id.hotel_name));
        assertEquals(prices, texts(deals, R.id.tv_price));
        assertEquals(List.of("Hotel website", "Hotel website", "Travelia", "StayPoint"), texts(deals, R.id.tv_provider_name));
        String payLater = dashboard.getString(R.string.pay_later);
        // Rates without pay later or free cancellation show an empty line. Free cancellation is
        // appended after pay later with a comma.
        assertEquals(List.of("", "", payLater, payLater + ", " + dashboard.getString(R.string.free_cancel)),
                texts(deals, R.id.tv_facility));
        // Travelia's logo, stubs/api/logos/travelia.png, is 64 x 32; the bundled one is square.
        ImageView logo = row(deals, 2).findViewById(R.id.img_logo);
        // The logo loads asynchronously, so the test waits until the drawable is a bitmap with the
        // served 2 to 1 shape.
        assertTrue(ApiServer.waitFor(() -> logo.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth()
                == 2 * ((BitmapDrawable) logo.getDrawable()).getBitmap().getHeight()));

        row(deals, 2).performClick();
        Intent tab = shadowOf(dashboard).getNextStartedActivity();
        // Tapping a deal row starts an activity whose data is that rate's book URI.
        assertEquals(hotel.getRates().get(2).getBookUri(), tab.getDataString());
    }

    @Test
    public void theHeartStoresAFavouriteThatTheFavouritesTabListsAndOpensAgainAndTakesItBack() {
        Result hotel = open(1032);
        screen().getView().findViewById(R.id.btn_fav).performClick();
        // The favourite is read right after the click with no wait, so the heart stores it
        // synchronously. The stored links, image and distance come from the list result.
        FavouriteRM saved = new DatabaseHelper(dashboard).getSavedFavourites().get(0);
        assertEquals(hotel.getHref(), saved.getDetailsUrl());
        assertEquals(hotel.getRates().get(0).getBookUri(), saved.getBookUrl());
        assertEquals(hotel.getImages().get(0).getLarge(), saved.getImageUrl());
        assertEquals(hotel.getDistance(), saved.getDistance());

        // Back is tapped twice, with the looper run after each tap, because the second tap acts on
        // whatever screen the first one revealed.
        screen().getView().findViewById(R.id.back_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen().getView().findViewById(R.id.back_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((BottomNavigationView) dashboard.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_favourites);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView favourites = dashboard.findViewById(R.id.recycler_fav);
        // The favourites tab lists only this hotel.
        assertEquals(List.of(hotel.getName()), texts(favourites, R.id.hotel_name));

        row(favourites, 0).findViewById(R.id.root_view).performClick();
        assertTrue(ApiServer.waitFor(() -> dashboard.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE));
        // Reopening from the favourites row shows the same name and address as the list result.
        assertEquals(hotel.getName(), text(screen().getView(), R.id.hotel_name));
        assertEquals(hotel.getAddress(), text(screen().getView(), R.id.distance));
        ToggleButton heart = screen().getView().findViewById(R.id.btn_fav);
        // The heart starts checked for a stored hotel, and tapping it removes the entry at once.
        assertTrue(heart.isChecked());
        heart.performClick();
        assertTrue(new DatabaseHelper(dashboard).getSavedFavourites().isEmpty());
    }

    @Test
    public void theSliderLoadsThePictureFromTheStandInAndItOpensTheGalleryWithAllThePictures() {
        open(1033);
        ViewPager slider = screen().getView().findViewById(R.id.image_view_slider);
        ImageView picture = slider.findViewById(R.id.image_bg);
        // stubs/api/images/1.jpg is 160 x 100; the placeholder is square.
        assertTrue(ApiServer.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 160
                && ((BitmapDrawable) picture.getDrawable()).getBitmap().getHeight() == 100));
        picture.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ScrollGalleryView gallery = screen().getView().findViewById(R.id.scroll_gallery);
        // The gallery holds 3 media, all of hotel 1033's pictures.
        assertEquals(3, gallery.getMediaCount());
    }

    @Test
    public void aSizedThumbnailLeavesTheGalleryPicturesFittedToTheirPage() {
        Result hotel = open(1033);
        // A 20 x 20 thumbnail of the first picture, loaded in this screen before the gallery opens.
        boolean[] loaded = new boolean[1];
        // Loads the same URL at 20 x 20 into a throwaway ImageView. The test then checks that this
        // small load does not leave the gallery picture at that size.
        new GlideImageLoader(hotel.getImages().get(0).getLarge(), 20, 20)
                .loadThumbnail(dashboard, new ImageView(dashboard), () -> loaded[0] = true);
        assertTrue(ApiServer.waitFor(() -> loaded[0]));

        screen().getView().findViewById(R.id.image_view_slider).findViewById(R.id.image_bg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ScrollGalleryView gallery = screen().getView().findViewById(R.id.scroll_gallery);
        // Walks the gallery's first child, then its first page, then that page's first view, so
        // the lookup depends on the gallery's view nesting.
        ViewGroup page = (ViewGroup) ((ViewGroup) gallery.getChildAt(0)).getChildAt(0);
        ImageView picture = (ImageView) page.getChildAt(0);
        assertTrue(ApiServer.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable));
        int width = ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth();
        int height = ((BitmapDrawable) picture.getDrawable()).getBitmap().getHeight();
        // At least one bitmap side equals the view's side, so the picture is scaled to fit its
        // page.
        assertTrue(width == picture.getWidth() || height == picture.getHeight());
    }

    @Test
    public void theBookingPageLoadsTheLinkItIsOpenedWith() {
        RecyclerView list = dashboard.findViewById(R.id.recycler_hotels);
        // The link is the first rate of the first listed hotel, taken straight from the adapter.
        String link = ((HotelListAdapter) list.getAdapter()).getAdapterList().get(0).getRates().get(0).getBookUri();
        Bundle arguments = new Bundle();
        arguments.putString(WebViewFragment.BOOK_URL, link);
        // Navigates by action id with the link as an argument, without tapping a deal.
        NavHostFragment.findNavController(screen()).navigate(R.id.action_deal_to_webViewFragment, arguments);
        shadowOf(Looper.getMainLooper()).idle();

        WebView page = screen().getView().findViewById(R.id.webView);
        // The page loads the link with &splash=false appended as plain text.
        assertEquals(link + "&splash=false", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aDetailsRequestThroughTheUserAgentInterceptorIsAnsweredAndCarriesTheDeviceAgent() throws Exception {
        RecyclerView list = dashboard.findViewById(R.id.recycler_hotels);
        String href = ((HotelListAdapter) list.getAdapter()).getAdapterList().get(0).getHref();
        // The client carries only this interceptor, so the header checked below comes from it.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new UserAgentInterceptor()).build();
        try (okhttp3.Response response = client.newCall(new Request.Builder().url(href).build()).execute()) {
            assertEquals(200, response.code());
            // response.request() is the request as sent after the interceptors, and its User-Agent
            // equals the http.agent system property.
            assertEquals(System.getProperty("http.agent"), response.request().header("User-Agent"));
        }
    }
}
