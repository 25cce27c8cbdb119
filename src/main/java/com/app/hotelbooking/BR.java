/*
 * Holds one data-binding field id, _all, fixed at zero.
 */
package com.app.hotelbooking;

public class BR {
    public static final int _all = 0;
}
