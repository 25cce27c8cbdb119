package com.app.hotelbooking.phasetwo.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import com.app.hotelbooking.R
import com.app.hotelbooking.appconfig.AppController
import com.app.hotelbooking.models.CustomCalender
import java.io.IOException
import java.util.Currency
import java.util.Locale

/**
 * Shared helpers. They live in a companion object because Java calls them as Util.Companion.x.
 */
class Util {
    companion object {
        private const val CURRENCY_SYMBOL = "currency_symbol"
        private const val FACILITY_ASSET = "facility.json"
        private const val METERS_PER_MILE = 1609.344

        /**
         * Symbol of the currency the last hotel list was priced in, "" before any list arrived.
         * The JVM getter is renamed so it does not clash with getCurrencySymbol() below; Kotlin
         * reads it as Util.currencySymbol.
         */
        @get:JvmName("currencySymbolValue")
        val currencySymbol: String
            get() = Pref.getPref(CURRENCY_SYMBOL)

        fun getCurrencySymbol(): String {
            return currencySymbol
        }

        /**
         * Stores the symbol of an ISO 4217 code, e.g. "USD" gives "$". An unknown code is stored
         * as it is.
         */
        fun saveCurrencySymbol(currencyCode: String) {
            val symbol = try {
                Currency.getInstance(currencyCode).symbol
            } catch (e: IllegalArgumentException) {
                currencyCode
            }
            Pref.setPref(CURRENCY_SYMBOL, symbol)
        }

        fun showToastShort(message: String) {
            Toast.makeText(AppController.getInstance(), message, Toast.LENGTH_SHORT).show()
        }

        fun showToastLong(message: String) {
            Toast.makeText(AppController.getInstance(), message, Toast.LENGTH_LONG).show()
        }

        /**
         * Opens url in a Custom Tab. showTitle shows the page title in the tab's toolbar.
         */
        fun openCustomTab(context: Context, url: String, showTitle: Boolean = false) {
            try {
                val customTabsIntent = CustomTabsIntent.Builder()
                    .setShowTitle(showTitle)
                    .build()
                customTabsIntent.launchUrl(context, Uri.parse(url))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

        /**
         * A distance in metres as text with one decimal, in miles when the "is_mile" setting is
         * on, else in kilometres, e.g. "1.5 km".
         */
        fun convertMeterToKm(context: Context, meters: Int): String {
            return if (Pref.getBool("is_mile", false)) {
                String.format(Locale.getDefault(), "%.1f %s", meters / METERS_PER_MILE, context.getString(R.string.miles))
            } else {
                String.format(Locale.getDefault(), "%.1f %s", meters / 1000.0, context.getString(R.string.km))
            }
        }

        /**
         * The JSON array of facilities (id, name) from the asset facility.json, or "[]" when it
         * cannot be read.
         */
        fun getAssetFacilityJsonData(): String {
            return try {
                AppController.getInstance().assets.open(FACILITY_ASSET).bufferedReader().use { it.readText() }
            } catch (e: IOException) {
                e.printStackTrace()
                "[]"
            }
        }

        /**
         * Index of the month whose title equals month, or 0 when none does.
         */
        fun getSelectedMonthPosition(list: List<CustomCalender>, month: String): Int {
            val position = list.indexOfFirst { it.month == month }
            return if (position < 0) 0 else position
        }
    }
}
