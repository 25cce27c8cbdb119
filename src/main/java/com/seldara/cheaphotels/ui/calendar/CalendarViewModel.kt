/*
 * Holds the calendar screen's selected dates as LiveData strings and derives a date range label
 * and a nights count from them. The view sets startDate, endDate and isSingleDay, then calls
 * updateDateLabel to refresh dateRangeText and nightsText. Selection events go out through
 * eventFlow, and collectors read them as eventStream.
 */
package com.seldara.cheaphotels.ui.calendar

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import calendarevents.CalendarEvent
import com.seldara.cheaphotels.R
import com.mixpanel.android.mpmetrics.MixpanelAPI
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class CalendarViewModel(val application: Application, val mixpanel: MixpanelAPI) : ViewModel() {
    /**
     * The flow has no replay or buffer, so an event emitted while nothing collects is dropped, and
     * emit suspends until every collector has taken it.
     */
    val eventFlow = MutableSharedFlow<CalendarEvent>()
    val eventStream = eventFlow.asSharedFlow()

    val dateRangeText = MutableLiveData<String>()
    val startDate = MutableLiveData<String>()
    val endDate = MutableLiveData<String>()
    val nightsText = MutableLiveData<String>()
    val isDateSelectionOpen = MutableLiveData<Boolean>()
    val isSingleDay = MutableLiveData<Boolean>()
    val isNightsVisible = MutableLiveData<Boolean>()


    /**
     * A missing start or end date falls back to today or tomorrow, which gives 1 night. Labels
     * parse as days of 1970, so Dec 30 to Jan 2 first makes check-out the earlier date; it is then
     * moved into the next year, giving 3 nights.
     */
    fun updateDateLabel() {
        val isSingleDay = isSingleDay.value ?: false

       if (isSingleDay) {
            dateRangeText.value = "${startDate.value}  "
        } else {
            dateRangeText.value = "${startDate.value} - ${endDate.value} "
        }

        val cal = Calendar.getInstance()
        val checkIn = startDate.value ?: SimpleDateFormat("MMM d", Locale.ENGLISH).format(cal.time)
        cal.add(Calendar.DAY_OF_YEAR, 1)  // increments by one
        val checkOut = endDate.value ?: SimpleDateFormat("MMM d", Locale.ENGLISH).format(cal.time)

        val fmt: DateFormat = SimpleDateFormat("MMM d", Locale.ENGLISH)
        try {
            val d1 = fmt.parse(checkIn) ?: Date()
            var d2 = fmt.parse(checkOut) ?: Date()
            // The labels carry no year, so a check-out that reads before check-in is in the next year.
            if (d2.before(d1)) d2 = Calendar.getInstance().apply { time = d2; add(Calendar.YEAR, 1) }.time
            val diff = d2.time - d1.time
            // Millisecond gap divided by 86,400,000 and rounded, so 172,800,000 ms gives 2 nights
            // and a gap a daylight-saving hour short of that still gives 2.
            val diffDays = Math.round(diff / (24 * 60 * 60 * 1000.0)).toInt()
            val nightsText1 = application.getString(R.string.nights)
            val nightText = application.getString(R.string.night)
            val text = if (diffDays == 1) {
                " (${diffDays} $nightText)"
            } else {
                " (${diffDays} $nightsText1)"
            }
            nightsText.value = text
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun sendSelectedEvent(event: CalendarEvent) {
        viewModelScope.launch {
            eventFlow.emit(event)
        }
    }

}
