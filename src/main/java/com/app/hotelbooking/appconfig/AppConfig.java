package com.app.hotelbooking.appconfig;

public class AppConfig {

    /**
     * Root of the web front end, without a trailing "/" since paths such as "/Hotels/Search?..."
     * are appended. Set with the system property "hotel.web.root".
     */
    public static final String URL_ROOT = System.getProperty("hotel.web.root", "http://localhost:8080");
}
