package com.app.hotelbooking.models;

/**
 * One row of the language or currency list: the name shown and the code stored (a language tag
 * or an ISO currency code).
 */
public class SelectionItem {

    private String title;
    private String tag;

    public SelectionItem(String title, String tag) {
        this.title = title;
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }
}
