package com.app.hotelbooking.phasetwo.interface_

/**
 * interface to use listeners
 * */
interface OnBookHotel {
    /**
     * Receives the booking URI and hotel id of the chosen deal.
     */
    fun onBookHotelDealClick(
        bookUri: String,
        hotelId: String
    )
}
