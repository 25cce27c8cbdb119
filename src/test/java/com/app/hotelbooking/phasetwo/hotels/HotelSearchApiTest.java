package com.app.hotelbooking.phasetwo.hotels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.app.hotelbooking.ApiServer;
import com.app.hotelbooking.helperclass.SessionManager;
import com.app.hotelbooking.phasetwo.hotelDetails.HotelDetailsViewModel;
import com.app.hotelbooking.phasetwo.models.HotelJsonResponse;
import com.app.hotelbooking.phasetwo.models.Result;
import com.app.hotelbooking.phasetwo.models.hotelDetails.FeatureSummary;
import com.app.hotelbooking.phasetwo.models.hotelDetails.JsonHotelDetails;
import com.app.hotelbooking.phasetwo.util.Pref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class HotelSearchApiTest {

    private final List<Object> events = new CopyOnWriteArrayList<>();
    private volatile boolean onMainThread = true;

    @Before
    public void setUp() {
        ApiServer.ensureStarted();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onHotels(HotelJsonResponse response) {
        received(response);
    }

    @Subscribe
    public void onDetails(JsonHotelDetails details) {
        received(details);
    }

    private void received(Object event) {
        onMainThread &= Looper.myLooper() == Looper.getMainLooper();
        events.add(event);
    }

    @Test
    public void listPagesArePricedForTheStayAndDetailsFollowHref() {
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        session.setEntityKey("place:lisbon");
        session.setCurrency("EUR");
        Pref.setPref("search_key", "2|1:5,7");
        HotelListViewModel viewModel = new HotelListViewModel();

        session.setStartDate("2030-05-10");
        session.setEndDate("2030-05-12");
        viewModel.getHotels(session, "popularity", 0);
        assertTrue(ApiServer.waitFor(() -> events.size() == 1));
        HotelJsonResponse twoNights = (HotelJsonResponse) events.get(0);

        session.setEndDate("2030-05-14");
        viewModel.getHotels(session, "popularity", 0);
        assertTrue(ApiServer.waitFor(() -> events.size() == 2));
        HotelJsonResponse fourNights = (HotelJsonResponse) events.get(1);

        assertEquals(20, twoNights.getResults().size());
        assertEquals(25, twoNights.getTotalFilteredResults());
        assertEquals("EUR", twoNights.getCurrencyCode());
        for (int i = 0; i < 20; i++) {
            Result a = twoNights.getResults().get(i);
            Result b = fourNights.getResults().get(i);
            assertEquals(a.getId(), b.getId());
            assertTrue(Math.abs(b.getLowestRate() - 2 * a.getLowestRate()) <= 1);
        }

        Result hotel = twoNights.getResults().get(0);
        new HotelDetailsViewModel().getHotelDetails(hotel.getHref());
        assertTrue(ApiServer.waitFor(() -> events.size() == 3));
        JsonHotelDetails details = (JsonHotelDetails) events.get(2);
        assertEquals(hotel.getId(), details.getId());
        assertEquals(hotel.getLowestRate(), details.getResults().get(0).getTotalRate());
        assertTrue(details.getResults().get(0).isCheapestRate());
        assertTrue(details.getFeatureSummary().stream().map(FeatureSummary::getName).anyMatch("Check-in"::equals));
        assertTrue(onMainThread);
    }
}
