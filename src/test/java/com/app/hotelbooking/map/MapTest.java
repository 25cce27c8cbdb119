/*
 * Robolectric tests of the hotel map reached from the dashboard: each test first searches from
 * home, opens the map from the list, then checks markers, cards, paging, the location button,
 * filtering and placeholder pictures against the API server that ApiServer starts. The test
 * subscribes itself to EventBus and records each HotelJsonResponse page and each ResponseEvent
 * message, so every wait is a condition on those lists: page 0 is the list's search and page 1 the
 * map's first page. Registration comes before the search click, and tearDown unregisters and
 * destroys the dashboard.
 */
package com.app.hotelbooking.map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hotelbooking.ApiServer;
import com.app.hotelbooking.Home;
import com.app.hotelbooking.R;
import com.app.hotelbooking.Screens;
import com.app.hotelbooking.phasetwo.filter.FilterFragment;
import com.app.hotelbooking.phasetwo.home.DashboardActivity;
import com.app.hotelbooking.phasetwo.map.MapFragment;
import com.app.hotelbooking.phasetwo.models.HotelJsonResponse;
import com.app.hotelbooking.phasetwo.models.ResponseEvent;
import com.app.hotelbooking.phasetwo.models.Result;
import com.app.hotelbooking.phasetwo.models.filter.FilterMapData;
import com.app.hotelbooking.phasetwo.models.filter.FilterSearchItem;
import com.app.hotelbooking.phasetwo.models.hotelDetails.HotelDetailRM;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Native graphics, so marker icons and views draw real pixels for sameAs and the bitmap sizes to
 * compare.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapTest {

    /**
     * Copy-on-write, so a condition read inside waitFor is never broken by a delivery appending
     * meanwhile.
     */
    private final List<HotelJsonResponse> pages = new CopyOnWriteArrayList<>();
    /**
     * ResponseEvent messages, e.g. "no_hotels_found" when a page request has nothing more to give.
     */
    private final List<String> endings = new CopyOnWriteArrayList<>();
    /**
     * Kept so tearDown, and a test that reopens the map, can take the dashboard down through its
     * lifecycle.
     */
    private ActivityController<DashboardActivity> controller;
    private DashboardActivity dashboard;
    private MapFragment map;
    private RecyclerView cards;

    @Before
    public void openTheMapFromTheList() {
        // First, before the dashboard builds anything that reads the API address.
        ApiServer.ensureStarted();
        // Registered before the search click, or the first page could be delivered unseen.
        EventBus.getDefault().register(this);
        openTheMap("place:lisbon", "Lisbon");
    }

    /** Home → Search → list → map button, as a user does. */
    private void openTheMap(String key, String name) {
        // Cleared so the page counts below start again when a test opens the map a second time.
        pages.clear();
        controller = Home.open(key, name);
        dashboard = controller.get();

        dashboard.findViewById(R.id.search_button).performClick();
        // One page: the list's search result.
        assertTrue(ApiServer.waitFor(() -> pages.size() == 1));
        dashboard.findViewById(R.id.map_container).performClick();
        // A second page, fetched for the map, plus at least one laid-out card; the card list can
        // be missing until the map's view exists, hence the null check.
        assertTrue(ApiServer.waitFor(() -> pages.size() == 2 && dashboard.findViewById(R.id.recycler_hotel_details) != null
                && ((RecyclerView) dashboard.findViewById(R.id.recycler_hotel_details)).getChildCount() > 0));
        // The primary navigation fragment of the nav host is its current destination, here the
        // map.
        map = (MapFragment) navHost().getChildFragmentManager().getPrimaryNavigationFragment();
        cards = dashboard.findViewById(R.id.recycler_hotel_details);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // EventBus outlives the test: the screens left open must unregister too.
        controller.pause().stop().destroy();
    }

    @Subscribe
    public void onPage(HotelJsonResponse page) {
        // Pages are appended in arrival order, so indexes in the tests count requests: 0 list, 1
        // map, 2 the next page or filter result.
        pages.add(page);
    }

    @Subscribe
    public void onEnd(ResponseEvent event) {
        endings.add(event.getMessage());
    }

    @Test
    public void markersAreTheFirstPageHotelsWithTheirPrices() {
        // Page 1 is the page the map was built from.
        List<Result> hotels = pages.get(1).getResults();
        GoogleMap googleMap = map.mMap;
        List<Marker> markers = googleMap.getMarkers();
        // Twenty markers, one per hotel, in page order; the loop pairs them by index.
        assertEquals(20, markers.size());
        for (int i = 0; i < hotels.size(); i++) {
            Result hotel = hotels.get(i);
            assertEquals(new LatLng(hotel.getLatitude(), hotel.getLongitude()), markers.get(i).getPosition());
            assertEquals(hotel.getName(), markers.get(i).getTitle());
            // The icon must match, pixel for pixel, the price label drawn by priceLabel with that
            // hotel's lowest rate.
            assertTrue(markers.get(i).getIcon().getBitmap().sameAs(priceLabel(hotel.getLowestRate())));
        }
        // The camera ends on the last marker added, index 19, at zoom 10.
        assertEquals(markers.get(19).getPosition(), googleMap.getCameraPosition().target);
        assertEquals(10f, googleMap.getCameraPosition().zoom, 0f);

        googleMap.performMarkerClick(markers.get(3));
        assertTrue(markers.get(3).isInfoWindowShown());
    }

    @Test
    public void aCardOpensTheDetailsOfItsHotel() {
        // Card 1 belongs to hotel 1 of the map's page.
        Result hotel = pages.get(1).getResults().get(1);
        cards.getChildAt(1).findViewById(R.id.root_view).performClick();
        // Idling lets the navigation and the details screen's first layout run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        NavController nav = navHost().getNavController();
        assertEquals(R.id.hotelDetailsFragment, nav.getCurrentDestination().getId());
        // The details screen gets the hotel as a HotelDetailRM under "hotel_data"; its book URL
        // must be the hotel's href.
        HotelDetailRM shown = (HotelDetailRM) nav.getCurrentBackStackEntry().getArguments().getSerializable("hotel_data");
        assertEquals(hotel.getId(), shown.getId());
        assertEquals(hotel.getHref(), shown.getBookUrl());
        assertTrue(Screens.texts(dashboard).contains(hotel.getName()));
    }

    @Test
    public void scrollingTheCardsToTheEndAppendsTheNextPage() {
        // A scroll far wider than the strip lands on the last card, which asks for the next page.
        cards.scrollBy(100_000, 0);
        // 20 cards plus the 5 of page 2 gives 25.
        assertTrue(ApiServer.waitFor(() -> pages.size() == 3 && cards.getAdapter().getItemCount() == 25));
        assertEquals(25, map.mMap.getMarkers().size());
        // New markers follow the old 20, each tagged with its Result, so marker 20 is page 2's
        // first hotel.
        assertEquals(pages.get(2).getResults().get(0), map.mMap.getMarkers().get(20).getTag());

        // Past the last hotel there is no page: the map stays, with its 25 hotels.
        cards.scrollBy(100_000, 0);
        // The second scroll asks again; with all 25 hotels shown, the answer is a ResponseEvent,
        // not a page.
        assertTrue(ApiServer.waitFor(() -> endings.contains("no_hotels_found")));
        assertEquals(R.id.mapFragment, navHost().getNavController().getCurrentDestination().getId());
        assertEquals(25, cards.getAdapter().getItemCount());
    }

    @Test
    public void theLocationButtonAsksForLocationThenMovesThere() {
        LocationManager locationManager = (LocationManager) dashboard.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(41.15);
        here.setLongitude(-8.61);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // Before any click the camera is still on the last hotel's marker.
        LatLng onLastHotel = map.mMap.getCameraPosition().target;

        dashboard.findViewById(R.id.location).performClick();
        // Without permissions the first click only asks for both location permissions, and the
        // camera stays put.
        assertArrayEquals(new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                shadowOf(dashboard).getLastRequestedPermission().requestedPermissions);
        assertEquals(onLastHotel, map.mMap.getCameraPosition().target);

        // Granted app-wide, so the second click reads the last known GPS fix set above and moves
        // there at zoom 12.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        dashboard.findViewById(R.id.location).performClick();
        assertEquals(new LatLng(41.15, -8.61), map.mMap.getCameraPosition().target);
        assertEquals(12f, map.mMap.getCameraPosition().zoom, 0f);
    }

    @Test
    public void theFilterButtonAsksForAFilterAndTheMapShowsItsResults() {
        dashboard.findViewById(R.id.filter_container).performClick();
        // The filter opens through startActivityForResult, so the shadow holds the request to
        // answer.
        ShadowActivity.IntentForResult request = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(FilterFragment.class.getName(), request.intent.getComponent().getClassName());
        FilterMapData offered = (FilterMapData) request.intent.getSerializableExtra("filter_data");
        // The filter is offered the map page's highest total rate, as text, for its price range.
        assertEquals(String.valueOf(pages.get(1).getHighestTotalRate()), offered.getMaxPrice());

        FilterSearchItem fiveStars = new FilterSearchItem();
        fiveStars.setStarRating("5.0");
        shadowOf(dashboard).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("filter_data", fiveStars));
        // The filtered search is page 2 and replaces the 20 cards with its 5 hotels instead of
        // appending.
        assertTrue(ApiServer.waitFor(() -> pages.size() == 3 && cards.getAdapter().getItemCount() == 5));
        List<Marker> markers = map.mMap.getMarkers();
        assertEquals(5, markers.size());
        for (int i = 0; i < 5; i++) {
            // The markers are rebuilt in the order of the filtered page.
            assertEquals(pages.get(2).getResults().get(i), markers.get(i).getTag());
        }
    }

    @Test
    public void hotelsThatComeBeforeTheMapIsReadyGetTheirMarkersOnceItIs() throws InterruptedException {
        // Back on the list, the user scrolls to its end and opens the map before the next page
        // comes: that page reaches the map while its map is still on the way.
        dashboard.findViewById(R.id.back_button).performClick();
        // Idle so the back navigation to the list is done before the list is scrolled.
        shadowOf(Looper.getMainLooper()).idle();
        NestedScrollView scroll = dashboard.findViewById(R.id.scrollView);
        // Scrolling the list to its bottom starts its next page request.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        dashboard.findViewById(R.id.map_container).performClick();
        // The map opens, and listens for pages, before an answer that is already queued is delivered.
        navHost().getChildFragmentManager().executePendingTransactions();
        // Gives the server's answer time to reach the main looper's queue before waitFor idles it.
        Thread.sleep(1_000);
        // Four pages in all, two more than when the list was left.
        assertTrue(ApiServer.waitFor(() -> pages.size() == 4));
        // The map and card list were recreated by the new navigation; the old references point at
        // the first map.
        map = (MapFragment) navHost().getChildFragmentManager().getPrimaryNavigationFragment();
        cards = dashboard.findViewById(R.id.recycler_hotel_details);

        // The last page's delivery to the map can still be on the main thread's queue.
        ApiServer.waitFor(() -> map.mMap.getMarkers().size() == 25);
        assertEquals(25, cards.getAdapter().getItemCount());
        assertEquals(25, map.mMap.getMarkers().size());
    }

    @Test
    public void aCardReboundToAHotelWithoutPicturesShowsThePlaceholder() {
        // The Lisbon dashboard is destroyed first, so its subscribers do not also react to the
        // Porto search.
        controller.pause().stop().destroy();
        openTheMap("place:porto", "Porto");
        // stubs/api/images/1.jpg is 160 x 100; the placeholder is square.
        ImageView picture = cards.getChildAt(0).findViewById(R.id.image_bg);
        // A width of 160 means the real picture loaded, not the square placeholder.
        assertTrue(ApiServer.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 160));

        // Two stars: Bonfim Guest House alone, which has no pictures.
        dashboard.findViewById(R.id.filter_container).performClick();
        ShadowActivity.IntentForResult request = shadowOf(dashboard).getNextStartedActivityForResult();
        FilterSearchItem twoStars = new FilterSearchItem();
        twoStars.setStarRating("2.0");
        shadowOf(dashboard).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("filter_data", twoStars));
        // Page 2 is the two-star search, with one hotel and so one card.
        assertTrue(ApiServer.waitFor(() -> pages.size() == 3 && cards.getAdapter().getItemCount() == 1));
        // Idle so the rebound card's picture request settles before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        View card = cards.getChildAt(0);
        assertEquals("Bonfim Guest House", ((TextView) card.findViewById(R.id.hotel_name)).getText().toString());
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) card.findViewById(R.id.image_bg)).getDrawable();
        // Square means the placeholder replaced the 160 by 100 picture the card showed before.
        assertEquals(shown.getBitmap().getWidth(), shown.getBitmap().getHeight());
    }

    private NavHostFragment navHost() {
        // The nav host is the fragment in the nav_host_fragment container.
        return (NavHostFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /** marker_store_price showing "$" and the price, drawn as the map draws its marker icons. */
    private Bitmap priceLabel(int price) {
        // No parent, so measure below decides the size from the label's own content.
        View label = LayoutInflater.from(dashboard).inflate(R.layout.marker_store_price, null);
        ((TextView) label.findViewById(R.id.symbol)).setText("$");
        ((TextView) label.findViewById(R.id.price)).setText(String.valueOf(price));
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        label.measure(unspecified, unspecified);
        // Layout before draw; an unlaid view would draw with zero size.
        label.layout(0, 0, label.getMeasuredWidth(), label.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(label.getMeasuredWidth(), label.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        label.draw(new Canvas(bitmap));
        return bitmap;
    }
}
