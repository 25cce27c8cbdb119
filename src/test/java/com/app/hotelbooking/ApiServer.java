package com.app.hotelbooking;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.hotelbooking.phasetwo.util.Constants;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import standin.api.HotelApiServer;

/**
 * The hotel API stand-in (stubs/api) for tests that go through the app's web calls.
 */
public final class ApiServer {

    private ApiServer() {
    }

    /**
     * Starts the stand-in once per JVM on a free loopback port and points the app at it. Call it
     * before app code builds a WebHandler (Constants.HOST_URL is read once per Robolectric sandbox).
     */
    public static void ensureStarted() {
        // Robolectric loads test classes once per sandbox class loader, so a static field here is
        // not shared by all test classes; the system property is the JVM-wide mark.
        synchronized (System.getProperties()) {
            if (System.getProperty("hotel.api.url") == null) {
                try {
                    HotelApiServer server = new HotelApiServer(
                            Paths.get(System.getProperty("basedir", "."), "stubs/api/hotels.json"));
                    System.setProperty("hotel.api.url", "http://localhost:" + server.start(0) + "/api/2.0/");
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        // Retrofit 2.9 delivers callbacks on the Android main thread only when java.vm.name is
        // "Dalvik"; otherwise on OkHttp's thread, unlike a device, and the view models' toasts
        // would run off the main thread. OkHttp then takes its Android platform (Robolectric's
        // android-all holds the conscrypt classes it looks for).
        System.setProperty("java.vm.name", "Dalvik");
        // Set by the runtime on a device, unset under Robolectric; BaseRepository's User-Agent
        // interceptor needs it (a null there kills the call without any callback).
        if (System.getProperty("http.agent") == null) {
            System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Robolectric)");
        }
        if (!Constants.HOST_URL.equals(System.getProperty("hotel.api.url"))) {
            throw new IllegalStateException("Constants.HOST_URL was read before ApiServer.ensureStarted()");
        }
    }

    /**
     * Idles the main looper until condition holds, for at most 10 seconds. Returns whether it held.
     */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }
}
