/*
 * Callbacks from hotel lists, for adding a favourite, opening a hotel or choosing a filter.
 */
package com.app.hotelbooking.phasetwo.interface_

import com.app.hotelbooking.phasetwo.models.FilterHotel
import com.app.hotelbooking.phasetwo.models.favourite.FavouriteRM
import com.app.hotelbooking.phasetwo.models.hotelDetails.HotelDetailRM

/**
 * interface to use listeners
 * */
interface OnHotelListener {

    fun onFavouriteAddItemClick(
        result: FavouriteRM
    )

    /**
     * HotelDetailsAdapter calls this when a card is tapped, with fields copied from its Result.
     */
    fun onHotelItemClick(
        result: HotelDetailRM
    )

    fun onFilterItemClick(
        filterHotel: FilterHotel
    )
}
