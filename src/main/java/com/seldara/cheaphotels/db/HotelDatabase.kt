/*
 * Declares an abstract database type with one accessor for each of three DAOs and a shared
 * volatile instance slot.
 */
package com.seldara.cheaphotels.db

import dao.DestDao
import dao.FavDao
import dao.RecentDao
import y0.r_2

abstract class HotelDatabase : r_2() {
    abstract fun favDao(): FavDao
    abstract fun recentDao(): RecentDao
    abstract fun destDao(): DestDao

    companion object {
        @Volatile @JvmField var instance: HotelDatabase? = null
    }
}
