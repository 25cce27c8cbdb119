/*
 * Callbacks for per-room guest edits, each given the room's list position; onSelectAge also gets
 * the child number and age.
 */
package com.app.hotelbooking.listeners;

public interface OnRoomItemClick {

    void onAdultMinusClick(int position);

    void onAdultPlusClick(int position);

    void onChildMinusClick(int position);

    void onChildPlusClick(int position);

    void onSelectAge(int roomPosition, int childNumber, int age);

}
