/*
 * Holds one saved search as four strings, each with a plain getter and setter. Nothing is checked
 * or derived, so every field starts null and keeps whatever its setter was last given, and hotels
 * is kept as text rather than as a number.
 */
package com.app.hotelbooking.models;

/**
 * One row of the recent-search table.
 */
public class SavedSearch {

    private String title;
    private String subTitle;
    private String hotels;
    private String entityKey;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getHotels() {
        return hotels;
    }

    public void setHotels(String hotels) {
        this.hotels = hotels;
    }

    public String getEntityKey() {
        return entityKey;
    }

    public void setEntityKey(String entityKey) {
        this.entityKey = entityKey;
    }
}
