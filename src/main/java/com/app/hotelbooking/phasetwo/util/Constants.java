package com.app.hotelbooking.phasetwo.util;

public class Constants {

    /**
     * Base URL of the hotel API (its version path included) for Retrofit, so it must end with "/".
     * Set with the system property "hotel.api.url".
     */
    public static final String HOST_URL = System.getProperty("hotel.api.url", "http://localhost:8089/api/2.0/");

    /**
     * Sent as the apiKey query parameter. Set with the system property "hotel.api.key".
     */
    public static final String API_KEY = System.getProperty("hotel.api.key", "YOUR_API_KEY");
}
