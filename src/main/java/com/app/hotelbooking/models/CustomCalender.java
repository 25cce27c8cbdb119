package com.app.hotelbooking.models;

import java.util.List;

/**
 * One month of the calendar list: its title ("MMMM yyyy") and its day cells, led by empty cells.
 */
public class CustomCalender {

    private String month;
    private List<CustomDate> customDates;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<CustomDate> getCustomDates() {
        return customDates;
    }

    public void setCustomDates(List<CustomDate> customDates) {
        this.customDates = customDates;
    }
}
