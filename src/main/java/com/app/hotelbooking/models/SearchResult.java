/*
 * Pairs a title with its child results, both fixed by the constructor since there are no setters.
 * The list is stored as passed, so later changes the caller makes to it show through
 * getSearchResultChildren().
 */
package com.app.hotelbooking.models;

import java.util.List;

/**
 * A group of destination search results shown under one title.
 */
public class SearchResult {

    private String title;
    private List<SearchResultChild> searchResultChildren;

    public SearchResult(String title, List<SearchResultChild> searchResultChildren) {
        this.title = title;
        this.searchResultChildren = searchResultChildren;
    }

    public String getTitle() {
        return title;
    }

    public List<SearchResultChild> getSearchResultChildren() {
        return searchResultChildren;
    }
}
