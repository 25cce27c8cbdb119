/*
 * Stores and reads app settings in one private SharedPreferences file, fetched from the
 * AppController instance on every call; that instance must exist before any method runs. Scalar
 * setters write one key and commit with apply, which updates memory at once and writes to disk in
 * the background. The object setters serialize a model to JSON with Gson under a fixed key. The
 * matching getters parse that JSON back and return null when nothing is stored or parsing fails.
 */
package com.app.hotelbooking.phasetwo.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.hotelbooking.appconfig.AppController;
import com.app.hotelbooking.phasetwo.models.filter.FilterMapData;
import com.app.hotelbooking.phasetwo.models.filter.FilterSearchItem;
import com.app.hotelbooking.phasetwo.models.room.RoomModel;
import com.google.gson.Gson;

public class Pref {
    public static final int MODE_PRIVATE = 0;

    /**
     * apply updates the in-memory map first, so a getBool straight after this call already sees
     * the value.
     */
    public static void setBool(String key, boolean value) {
        SharedPreferences preferences = AppController.getInstance().getSharedPreferences("", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Returns false when the key is absent, and also when the lookup throws, for instance a
     * ClassCastException because the key holds a non-boolean.
     */
    public static boolean getBool(String key) {
        boolean result = false;
        try {
            SharedPreferences preferences = AppController.getInstance().getSharedPreferences("", Context.MODE_PRIVATE);
            result = preferences.getBoolean(key, false);
        } catch (Exception ignored) {
        }

        return result;
    }

    /**
     * Returns defaultValue only when the key is absent; exceptions are swallowed like in the
     * one-argument form.
     */
    public static boolean getBool(String key, boolean defaultValue) {
        boolean result = false;
        try {
            SharedPreferences preferences = AppController.getInstance().getSharedPreferences("", Context.MODE_PRIVATE);
            result = preferences.getBoolean(key, defaultValue);
        } catch (Exception ignored) {
        }

        return result;
    }

    public static void setPref(String key, String value) {
        SharedPreferences preferences = AppController.getInstance().getSharedPreferences("", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * An absent key yields an empty string, so callers cannot tell a missing value from a stored
     * empty one. Unlike getBool, a ClassCastException here reaches the caller.
     */
    public static String getPref(String key) {
        SharedPreferences preferences = AppController.getInstance().getSharedPreferences("", Context.MODE_PRIVATE);
        return preferences.getString(key, "");
    }

    /**
     * The second argument is the default returned when the key is absent.
     */
    public static String getPref(String key, String value) {
        SharedPreferences preferences = AppController.getInstance().getSharedPreferences("", Context.MODE_PRIVATE);
        return preferences.getString(key, value);
    }
    public static void setPrefInt(String key, int value) {
        SharedPreferences preferences = AppController.getInstance().getSharedPreferences("", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }
    /**
     * Returns -1 for an absent key, so -1 means "not set" only as long as no caller stores -1.
     */
    public static int getPrefInt(String key) {
        SharedPreferences preferences = AppController.getInstance().getSharedPreferences("", Context.MODE_PRIVATE);
        return preferences.getInt(key, -1);
    }

    /**
     * Same lookup as getPrefInt, but a key that was never written reads as 1 instead of -1.
     */
    public static int getPrefIntRoom(String key) {
        SharedPreferences preferences = AppController.getInstance().getSharedPreferences("", Context.MODE_PRIVATE);
        return preferences.getInt(key, 1);
    }

    // clear Preference by key
    public static void clearPref(String key) {
        // After removal the getters fall back to their defaults, for example getPrefInt then
        // returns -1.
        AppController.getInstance().getSharedPreferences("", Context.MODE_PRIVATE).edit().remove(key).apply();
    }

    /**
     * Returns 0f for an absent key.
     */
    public static float getPrefFloat(String key) {
        SharedPreferences preferences = AppController.getInstance().getSharedPreferences("", Context.MODE_PRIVATE);
        return preferences.getFloat(key, 0f);
    }
    public static void setPrefFloat(String key, float value) {
        SharedPreferences preferences = AppController.getInstance().getSharedPreferences("", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(key, value);
        editor.apply();
    }
    public static void setPrefLong(String key, long value) {
        SharedPreferences preferences = AppController.getInstance().getSharedPreferences("", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * Returns 0 for an absent key.
     */
    public static long getPrefLong(String key) {
        SharedPreferences preferences = AppController.getInstance().getSharedPreferences("", Context.MODE_PRIVATE);
        return preferences.getLong(key, 0);
    }

    /**
     * Overwrites any earlier value under FilterObject. A null argument is stored as the JSON text
     * null, which later reads back as null.
     */
    public static void saveFilterDetails(FilterMapData filterMapData) {
        try {
            SharedPreferences sharedPreferences = AppController.getInstance().getSharedPreferences("", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Gson gson = new Gson();
            String json = gson.toJson(filterMapData);
            editor.putString("FilterObject", json);
            editor.apply();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * An absent key gives an empty string, which Gson parses to null. Malformed JSON throws and is
     * printed, also ending in null. Each call builds a new object, so edits to it persist only if
     * saved again.
     */
    public static FilterMapData getFilterDetails() {
        try {
            SharedPreferences preferences = AppController.getInstance().getSharedPreferences("", Context.MODE_PRIVATE);
            Gson gson = new Gson();
            return gson.fromJson(preferences.getString("FilterObject", ""), FilterMapData.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Same pattern as saveFilterDetails, under the FilterSearchObject key.
     */
    public static void saveFilterSearchItem(FilterSearchItem filterSearchItem) {
        try {
            SharedPreferences sharedPreferences = AppController.getInstance().getSharedPreferences("", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Gson gson = new Gson();
            String json = gson.toJson(filterSearchItem);
            editor.putString("FilterSearchObject", json);
            editor.apply();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns null when nothing was saved or the stored JSON cannot be parsed into
     * FilterSearchItem.
     */
    public static FilterSearchItem getFilterSearchDetails() {
        try {
            SharedPreferences preferences = AppController.getInstance().getSharedPreferences("", Context.MODE_PRIVATE);
            Gson gson = new Gson();
            return gson.fromJson(preferences.getString("FilterSearchObject", ""), FilterSearchItem.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Same pattern as saveFilterDetails, under the GuestObject key.
     */
    public static void saveGuestDetails(RoomModel roomModel) {
        try {
            SharedPreferences sharedPreferences = AppController.getInstance().getSharedPreferences("", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Gson gson = new Gson();
            String json = gson.toJson(roomModel);
            editor.putString("GuestObject", json);
            editor.apply();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns null when no guest details were saved or parsing fails, so callers must check before
     * use.
     */
    public static RoomModel getGuestDetails() {
        try {
            SharedPreferences preferences = AppController.getInstance().getSharedPreferences("", Context.MODE_PRIVATE);
            Gson gson = new Gson();
            return gson.fromJson(preferences.getString("GuestObject", ""), RoomModel.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
