/*
 * Click callback that passes the clicked item as a plain Object, so implementers must cast it.
 */
package com.app.hotelbooking.listeners;

public interface OnRecyclerItemClick {

    void onItemClick(Object item);

}
