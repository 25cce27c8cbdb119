/*
 * Single no-argument click callback; implementers learn nothing about which item was clicked.
 */
package com.app.hotelbooking.listeners;

public interface OnDayItemClick {

    void onItemClick();

}
