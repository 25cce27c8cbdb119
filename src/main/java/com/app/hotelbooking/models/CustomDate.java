package com.app.hotelbooking.models;

import java.util.Date;

/**
 * One cell of a month grid. An empty cell only pads the first week, so its day is "" and its date
 * null.
 */
public class CustomDate {

    private String day;
    private Date date;
    /**
     * English short weekday name, "Sun" to "Sat".
     */
    private String week;
    private boolean empty;

    public CustomDate() {
    }

    public CustomDate(boolean empty) {
        this.empty = empty;
        this.day = "";
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }
}
