/*
 * Keeps two local SQLite tables: recent, for saved searches, and favourite, for hotels the user
 * kept. SQLiteOpenHelper calls onCreate on first open and onUpgrade when DATABASE_VERSION rises,
 * and the upgrade simply drops and recreates both tables. The inserts, list queries and deletes
 * each open the database, do one operation and close it again. Lists come back newest first,
 * ordered by descending id.
 */
package com.app.hotelbooking.helperclass;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.hotelbooking.models.SavedSearch;
import com.app.hotelbooking.phasetwo.models.favourite.FavouriteRM;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {
    // Database Name
    private static final String DATABASE_NAME = "hcweb_db";
    // Database version
    private static final int DATABASE_VERSION = 2;
    // Table name
    private static final String TABLE_RECENT = "recent";
    private static final String TABLE_FAVOURITE = "favourite";
    // Table columns
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_SUB_TITLE = "sub_title";
    private static final String COLUMN_TITLE = "title";
    private static final String COLUMN_HOTELS = "hotels";
    /**
     * Key that deleteRecent matches on; it is not unique, so repeated inserts with one key leave
     * several rows.
     */
    private static final String COLUMN_ENTITY_KEY = "entity_key";

    /**
     * Same name, "id", as COLUMN_ID; getSavedFavourites reads the id through COLUMN_ID, which
     * works only while the two names are equal.
     */
    private static final String COLUMN_FAV_ID = "id";
    private static final String COLUMN_FAV_HOTEL_NAME = "name";
    private static final String COLUMN_FAV_PRICE = "price";
    private static final String COLUMN_FAV_RATING = "rating";
    private static final String COLUMN_FAV_STAR_RATING = "starRating";
    private static final String COLUMN_FAV_BOOK_URL = "bookurl";
    private static final String COLUMN_FAV_DEAL_NAME = "deal";
    private static final String COLUMN_FAV_IMAGE = "imageUrl";
    private static final String COLUMN_FAV_PAY_LATER = "payLater";
    private static final String COLUMN_FAV_FREE_CANCEL = "freeCancel";
    private static final String COLUMN_FAV_DISTANCE = "distance";
    private static final String COLUMN_FAV_DETAILS_URL = "detailsUrl";

    // Create table
    private static final String CREATE_TABLE_RECENT = "CREATE TABLE "
            + TABLE_RECENT + "(" + COLUMN_ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT," + COLUMN_TITLE
            + " TEXT," + COLUMN_SUB_TITLE
            + " TEXT," + COLUMN_HOTELS
            + " TEXT," + COLUMN_ENTITY_KEY
            + " TEXT" + ")";

    /**
     * Every favourite column except the id is declared TEXT, so numbers and the 1/0 flags are
     * stored as text and converted back by the typed cursor getters on read.
     */
    private static final String CREATE_TABLE_FAVOURITE = "CREATE TABLE "
            + TABLE_FAVOURITE + "(" + COLUMN_FAV_ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT," + COLUMN_FAV_HOTEL_NAME
            + " TEXT," + COLUMN_FAV_PRICE
            + " TEXT," + COLUMN_FAV_RATING
            + " TEXT," + COLUMN_FAV_STAR_RATING
            + " TEXT," + COLUMN_FAV_BOOK_URL
            + " TEXT," + COLUMN_FAV_DEAL_NAME
            + " TEXT," + COLUMN_FAV_IMAGE
            + " TEXT," + COLUMN_FAV_PAY_LATER
            + " TEXT," + COLUMN_FAV_FREE_CANCEL
            + " TEXT," + COLUMN_FAV_DISTANCE
            + " TEXT," + COLUMN_FAV_DETAILS_URL
            + " TEXT" + ")";

    public DatabaseHelper(Context context) {
        // Opens hcweb_db at version 2; raising DATABASE_VERSION makes onUpgrade run on devices
        // holding an older file.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_RECENT);
        db.execSQL(CREATE_TABLE_FAVOURITE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading discards every saved search and favourite, whatever the old version; no rows
        // are carried over.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_RECENT);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVOURITE);

        // Create tables again
        onCreate(db);
    }

    // insert search
    public long insertRecent(String title, String subTitle, String hotels, String entity_key) {
        // get writable database as we want to write data
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns the new row id, or -1 when SQLite rejects the insert, as SQLiteDatabase.insert
        // reports failures.
        ContentValues values = new ContentValues();
        values.put(COLUMN_TITLE, title);
        values.put(COLUMN_SUB_TITLE, subTitle);
        values.put(COLUMN_ENTITY_KEY, entity_key);
        values.put(COLUMN_HOTELS, hotels);
        // insert row
        long id = db.insert(TABLE_RECENT, null, values);
        // close db connection
        db.close();
        // return newly inserted rows
        return id;
    }

    // insert favourite
    public long insertFavourite(FavouriteRM favouriteRM) {
        // get writable database as we want to write data
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // The id comes from the model rather than the AUTOINCREMENT counter, so inserting a hotel
        // whose id is already stored violates the primary key and the method returns -1 instead of
        // throwing.
        values.put(COLUMN_FAV_ID, favouriteRM.getId());
        values.put(COLUMN_FAV_HOTEL_NAME, favouriteRM.getName());
        values.put(COLUMN_FAV_PRICE, favouriteRM.getPrice());
        values.put(COLUMN_FAV_RATING, favouriteRM.getGuestRating());
        values.put(COLUMN_FAV_STAR_RATING, favouriteRM.getStarRating());
        values.put(COLUMN_FAV_BOOK_URL, favouriteRM.getBookUrl());
        values.put(COLUMN_FAV_DETAILS_URL, favouriteRM.getDetailsUrl());
        values.put(COLUMN_FAV_DEAL_NAME, favouriteRM.getProviderName());
        values.put(COLUMN_FAV_IMAGE, favouriteRM.getImageUrl());

        // SQLite has no boolean type, so the flags are saved as 1 or 0 and read back with != 0 in
        // getSavedFavourites.
        int payLater = favouriteRM.getCanPayLater() ? 1 : 0;
        int freeCancel = favouriteRM.getHasFreeCancellation() ? 1 : 0;

        values.put(COLUMN_FAV_PAY_LATER, payLater);
        values.put(COLUMN_FAV_FREE_CANCEL, freeCancel);
        values.put(COLUMN_FAV_DISTANCE, favouriteRM.getDistance());
        // insert row
        long id = db.insert(TABLE_FAVOURITE, null, values);
        // close db connection
        db.close();
        // return newly inserted rows
        return id;
    }

    // get all saved search
    public List<SavedSearch> getSavedSearches() {
        List<SavedSearch> recentList = new ArrayList<>();
        // Select All Query ID Desc, and for all IDs
        String selectQuery = "SELECT  * FROM " + TABLE_RECENT + " ORDER BY " + COLUMN_ID + " DESC";
        // Rows are read newest first: AUTOINCREMENT ids only grow, so descending id puts the
        // latest insert at the top.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                SavedSearch savedSearch = new SavedSearch();
                savedSearch.setTitle(cursor.getString(cursor.getColumnIndex(COLUMN_TITLE)));
                savedSearch.setSubTitle(cursor.getString(cursor.getColumnIndex(COLUMN_SUB_TITLE)));
                savedSearch.setHotels(cursor.getString(cursor.getColumnIndex(COLUMN_HOTELS)));
                savedSearch.setEntityKey(cursor.getString(cursor.getColumnIndex(COLUMN_ENTITY_KEY)));
                recentList.add(savedSearch);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // close db connection
        db.close();
        // return saved searches list
        return recentList;
    }

    // get all saved favourite
    public List<FavouriteRM> getSavedFavourites() {
        List<FavouriteRM> favouriteList = new ArrayList<>();
        // Select All Query ID Desc, and for all IDs
        String selectQuery = "SELECT  * FROM " + TABLE_FAVOURITE + " ORDER BY " + COLUMN_ID + " DESC";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // Argument order must match the FavouriteRM constructor; the literal true is
                // passed for every row because the table has no column for that argument, and
                // distance is read back as an int.
                FavouriteRM favourite = new FavouriteRM(
                        cursor.getInt(cursor.getColumnIndex(COLUMN_ID)),
                        cursor.getString(cursor.getColumnIndex(COLUMN_FAV_HOTEL_NAME)),
                        cursor.getString(cursor.getColumnIndex(COLUMN_FAV_PRICE)),
                        cursor.getFloat(cursor.getColumnIndex(COLUMN_FAV_RATING)),
                        cursor.getInt(cursor.getColumnIndex(COLUMN_FAV_STAR_RATING)),
                        cursor.getString(cursor.getColumnIndex(COLUMN_FAV_BOOK_URL)),
                        cursor.getString(cursor.getColumnIndex(COLUMN_FAV_DETAILS_URL)),
                        cursor.getString(cursor.getColumnIndex(COLUMN_FAV_DEAL_NAME)),
                        true,
                        cursor.getString(cursor.getColumnIndex(COLUMN_FAV_IMAGE)),
                        cursor.getInt(cursor.getColumnIndex(COLUMN_FAV_PAY_LATER)) != 0,
                        cursor.getInt(cursor.getColumnIndex(COLUMN_FAV_FREE_CANCEL)) != 0,
                        cursor.getInt(cursor.getColumnIndex(COLUMN_FAV_DISTANCE))

                );

                favouriteList.add(favourite);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // close db connection
        db.close();
        // return saved favourites list
        return favouriteList;
    }

    // delete favourite
    public void deleteFavourite(int id) {
        // Deletes the favourite with this id; an unknown id deletes nothing and raises no error.
        SQLiteDatabase db = this.getWritableDatabase();
        // delete favourite record by id
        db.delete(TABLE_FAVOURITE, COLUMN_ID + " = ?", new String[]{String.valueOf(id)});
        db.close();
    }

    // get recent item count
    public int getRecentCount() {
        // Counts rows by fetching them all and taking the cursor's row count; an empty table gives
        // 0.
        int count = 0;
        String query = "SELECT  * FROM " + TABLE_RECENT;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        count = cursor.getCount();
        cursor.close();

        return count;
    }

    // delete recent item
    public void deleteRecent(String entity_key) {
        // Removes every recent row with this entity key, including duplicates left by repeated
        // insertRecent calls.
        SQLiteDatabase db = this.getWritableDatabase();
        // delete recent record by entity key
        db.delete(TABLE_RECENT, COLUMN_ENTITY_KEY + " = ?", new String[]{String.valueOf(entity_key)});
        db.close();
    }
}
