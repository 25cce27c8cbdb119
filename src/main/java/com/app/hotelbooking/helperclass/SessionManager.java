/*
 * Keeps booking search state, session and tracking values as key-value pairs in one private
 * SharedPreferences file, so they outlive the screen or process that wrote them. Each setter
 * writes one key and commits at once, and each getter reads that key back with a fixed default.
 * Instances created from any Context open the same file by name, so a value set through one
 * instance is seen through another.
 */
package com.app.hotelbooking.helperclass;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {

    /**
     * pref is read by every getter. editor is created once in the constructor and reused by every
     * setter, which is why each setter commits right after its put and leaves no change pending
     * for the next call.
     */
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;
    /**
     * Only this app can read the file.
     */
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    /**
     * Name of the preferences file; changing it would make all saved values unreachable, and every
     * getter would then fall back to its default.
     */
    private static final String PREF_NAME = "HCWebPref";
    private static final String IS_LOGIN = "IsLoggedIn";
    /**
     * Date keys come in three independent pairs (plain, St and toolbar); writing one pair never
     * updates the others.
     */
    public static final String START_DATE = "start_date";
    public static final String END_DATE = "end_date";
    public static final String ST_START_DATE = "st_start_date";
    public static final String ST_END_DATE = "st_end_date";
    public static final String TOOL_BAR_START_DATE = "toolbar_start_date";
    public static final String TOOL_BAR_END_DATE = "toolbar_end_date";

    public static final String ENTITY_KEY = "entity_key";
    public static final String ENTITY_NAME = "entity_name";
    public static final String SESSION_ID = "session_id";
    public static final String REFRESH = "refresh";
    public static final String REGION = "region";
    public static final String CURRENCY = "currency";
    public static final String ROOM = "room";
    public static final String ADULTS = "adults";
    public static final String CHILD = "child";
    public static final String COUNTRY = "country";
    public static final String LANGUAGE = "language";
    public static final String DISPLAY_LANGUAGE = "display_language";
    public static final String UTM_SOURCE = "utm_source";
    public static final String UTM_MEDIUM = "utm_medium";
    public static final String UTM_DATE = "utm_date";
    public static final String UTM_GCLID = "utm_gclid";

    /**
     * Opens the file in private mode and takes one editor for the life of this instance; context
     * must not be null, because getSharedPreferences is called on it right away.
     */
    public SessionManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * commit() writes to disk synchronously on the calling thread, and its boolean result is
     * ignored, so a failed write goes unreported; every setter below follows the same pattern.
     * Passing null removes the key, so getStartDate returns the empty default again.
     */
    public void setStartDate(String start_date) {
        editor.putString(START_DATE, start_date);
        editor.commit();
    }

    public String getStartDate() {
        return pref.getString(START_DATE, "");
    }

    public void setEndDate(String end_date) {
        editor.putString(END_DATE, end_date);
        editor.commit();
    }

    public String getEndDate() {
        return pref.getString(END_DATE, "");
    }

    public void setStStartDate(String stStartDate) {
        editor.putString(ST_START_DATE, stStartDate);
        editor.commit();
    }

    public String getStStartDate() {
        return pref.getString(ST_START_DATE, "");
    }

    public void setStEndDate(String stEndDate) {
        editor.putString(ST_END_DATE, stEndDate);
        editor.commit();
    }

    public String getStEndDate() {
        return pref.getString(ST_END_DATE, "");
    }

    public String getToolbarEndDate() {
        return pref.getString(TOOL_BAR_END_DATE, "");
    }

    public void setToolbarEndDate(String toolBarEndDate) {
        editor.putString(TOOL_BAR_END_DATE, toolBarEndDate);
        editor.commit();
    }

    public String getToolbarStartDate() {
        return pref.getString(TOOL_BAR_START_DATE, "");
    }

    public void setToolbarStartDate(String toolBarStartDate) {
        editor.putString(TOOL_BAR_START_DATE, toolBarStartDate);
        editor.commit();
    }

    public void setEntityKey(String key) {
        editor.putString(ENTITY_KEY, key);
        editor.commit();
    }

    public String getEntityName(){
        return pref.getString(ENTITY_NAME, "");
    }

    public void setEntityName(String name){
        editor.putString(ENTITY_NAME, name);
        editor.commit();
    }

    public String getEntityKey() {
        return pref.getString(ENTITY_KEY, "");
    }

    public String getSessionId() {
        return pref.getString(SESSION_ID, "");
    }

    public void setSessionId(String session_id) {
        editor.putString(SESSION_ID, session_id);
        editor.commit();
    }

    /**
     * Stored as a real boolean, unlike the guest counts below; an unset value reads as false.
     */
    public void setRefresh(boolean refresh) {
        editor.putBoolean(REFRESH, refresh);
        editor.commit();
    }

    public boolean isRefresh() {
        return pref.getBoolean(REFRESH, false);
    }

    /**
     * Falls back to "USA" when nothing is stored, for example on first use or after
     * setRegion(null) removes the key.
     */
    public String getRegion() {
        return pref.getString(REGION, "USA");
    }

    public void setRegion(String region) {
        editor.putString(REGION, region);
        editor.commit();
    }

    public String getCurrency() {
        return pref.getString(CURRENCY, "");
    }

    public void setCurrency(String currency) {
        editor.putString(CURRENCY, currency);
        editor.commit();
    }

    /**
     * Room, adult and child counts are stored as strings with defaults "1", "1" and "0", so
     * callers must parse them into numbers; a non-numeric value saved here only fails at that
     * parse.
     */
    public String getRoom() {
        return pref.getString(ROOM, "1");
    }

    public void setRoom(String room) {
        editor.putString(ROOM, room);
        editor.commit();
    }

    public String getAdults() {
        return pref.getString(ADULTS, "1");
    }

    public void setAdults(String adults) {
        editor.putString(ADULTS, adults);
        editor.commit();
    }

    public String getChild() {
        return pref.getString(CHILD, "0");
    }

    public void setChild(String child) {
        editor.putString(CHILD, child);
        editor.commit();
    }

    public String getCountry() {
        return pref.getString(COUNTRY, "");
    }

    public void setCountry(String country) {
        editor.putString(COUNTRY, country);
        editor.commit();
    }

    public String getLanguage() {
        return pref.getString(LANGUAGE, "");
    }

    public void setLanguage(String language) {
        editor.putString(LANGUAGE, language);
        editor.commit();
    }

    public String getDisplayLanguage() {
        return pref.getString(DISPLAY_LANGUAGE, "");
    }

    public void setDisplayLanguage(String displayLanguage) {
        editor.putString(DISPLAY_LANGUAGE, displayLanguage);
        editor.commit();
    }

    /**
     * The UTM getters default to empty, so an unset value reads the same as one saved as an empty
     * string.
     */
    public String getUtmSource() {
        return pref.getString(UTM_SOURCE, "");
    }

    public void setUtmSource(String utmSource) {
        editor.putString(UTM_SOURCE, utmSource);
        editor.commit();
    }

    public String getUtmMedium() {
        return pref.getString(UTM_MEDIUM, "");
    }

    public void setUtmMedium(String utmMedium) {
        editor.putString(UTM_MEDIUM, utmMedium);
        editor.commit();
    }

    public String getUtmDate() {
        return pref.getString(UTM_DATE, "");
    }

    public void setUtmDate(String utmDate) {
        editor.putString(UTM_DATE, utmDate);
        editor.commit();
    }

    public String getUtmGclid() {
        return pref.getString(UTM_GCLID, "");
    }

    public void setUtmGclid(String utmGclid) {
        editor.putString(UTM_GCLID, utmGclid);
        editor.commit();
    }

}
