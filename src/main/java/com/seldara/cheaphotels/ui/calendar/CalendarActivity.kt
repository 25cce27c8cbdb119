/*
 * Shows a scrollable month calendar for choosing one date or a date range, with optional start and
 * end time sliders. onCreate reads mode flags and an optional FlightModel from the intent, then
 * takes one of three setups: single date, a timed range when the screen is not for hotels, or a
 * plain hotel range. Each setup seeds selectedStart and selectedEnd from stored preferences or
 * from the flight's dates, and shows or hides the time controls. The calendar then spans from this
 * month to twelve months ahead and gets its binders. updateSelection turns the selection, or the
 * defaults when it is null, into the start and end texts held by the view model.
 */
package com.seldara.cheaphotels.ui.calendar

import binding.ActivityCalendarBinding
import prefs.AppPreferences
import prefs.PreferencesStoreImpl
import calendar.EndTimeListener
import calendar.StartTimeListener
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.seldara.cheaphotels.R
import com.seldara.cheaphotels.model.FlightModel
import dagger.hilt.android.AndroidEntryPoint
import base.BaseActivity
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.WeekFields
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class CalendarActivity : BaseActivity() {


    /**
     * Holds the LiveData that the layout binds to; this class writes calendarReady, singleDate,
     * showTimes, startText and endText.
     */
    private val viewModel by viewModels<CalendarViewModel>()
    private lateinit var binding: ActivityCalendarBinding
    /**
     * Mode flags from the intent; isSingleDate wins over isHotel, and a screen that is neither
     * single-date nor hotel gets the time sliders.
     */
    private var isHotel = false
    private var isCar = false
    private var isSingleDate = false
    /**
     * Null when the "data" extra is missing or is not a FlightModel; a non-null flight seeds the
     * selection in place of stored preferences.
     */
    private var flight: FlightModel? = null
    /**
     * Fallbacks used only for the header texts when the matching selected date is null.
     */
    private var defaultStart: LocalDate = LocalDate.now()
    private var defaultEnd: LocalDate = LocalDate.now().plusDays(1)
    /**
     * Null means no date is chosen on that side; updateSelection handles both being null.
     */
    private var selectedStart: LocalDate? = LocalDate.now()
    private var selectedEnd: LocalDate? = LocalDate.now().plusDays(1)

    /**
     * ofPattern without a locale uses the default one, so month names follow the device language.
     */
    private val shortDateFormatter = DateTimeFormatter.ofPattern("MMM d")
    private val isoFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    @Inject
    lateinit var preferences: AppPreferences

    private var position = -1
    /**
     * Empty string means no lower limit; in hotel mode with a flight it replaces today as
     * defaultStart.
     */
    private var limitDate = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dark status bar icons are needed because the bar is made white on the next line.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)

        isHotel = intent.getBooleanExtra("ishotel", false)
        isCar = intent.getBooleanExtra("iscar", false)
        isSingleDate = intent.getBooleanExtra("singledate", false)
        position = intent.getIntExtra("position", -1)

        // The safe cast gives null instead of throwing when the extra holds another type.
        flight = intent.getSerializableExtra("data") as? FlightModel
        limitDate = intent.getStringExtra("limitdate")?:""

        binding = DataBindingUtil.setContentView(this, R.layout.activity_calendar)
        binding.viewModel = viewModel
        // A lifecycle owner is needed for LiveData bindings in the layout to update the views.
        binding.lifecycleOwner = this

        // Runs in a coroutine tied to this activity's lifecycle, started once it reaches the
        // created state.
        lifecycleScope.launchWhenCreated {
            binding.observeCalendar(this@CalendarActivity)
        }

        // Reset first; in this method only the single-date branch sets it back to true.
        viewModel.calendarReady.value = false

        if (isSingleDate) {
            viewModel.calendarReady.value = true
            viewModel.singleDate.value = isSingleDate
            binding.singleDateLabel.visibility = View.GONE
            binding.startTimeText.visibility = View.GONE
            binding.startSeekBar.visibility = View.GONE
            binding.endSeekBar.visibility = View.GONE
            binding.endTimeText.visibility = View.GONE
            binding.startLabel.visibility = View.GONE
            binding.endLabel.visibility = View.GONE

            if (flight == null) {
                defaultStart = LocalDate.now()
                defaultEnd = LocalDate.now().plusDays(1)
                val dates = (preferences as PreferencesStoreImpl).getSelectedDates()
                val startDate = dates?.startDate
                val endDate = dates?.endDate
                selectedStart = LocalDate.parse(startDate, isoFormatter)
                selectedEnd = LocalDate.parse(endDate, isoFormatter)
            } else {
                defaultStart = LocalDate.now()
                defaultEnd = LocalDate.now().plusDays(1)
                // If the flight's start fails to parse, the exception skips the next two lines, so
                // the selection stays at today and tomorrow.
                try {
                    val firstDate = flight?.date?.startDate
                    selectedStart = LocalDate.parse(firstDate, isoFormatter)
                    // A null end leaves only one day selected; updateSelection then shows the
                    // start date as the end text.
                    selectedEnd = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (!isHotel) {
            viewModel.showTimes.value = true

            val dates = (preferences as PreferencesStoreImpl).getRentalDates()
            val firsttime = dates?.startTime
            val secondtime = dates?.endTime
            val startDate = dates?.startDate
            val endDate = dates?.endDate

            // If the start parses but the end does not, the end keeps its initial value of
            // tomorrow.
            try {
                selectedStart = LocalDate.parse(startDate, isoFormatter)
                selectedEnd = LocalDate.parse(endDate, isoFormatter)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.singleDateLabel.visibility = View.GONE
            binding.startTimeText.visibility = View.VISIBLE
            binding.startSeekBar.visibility = View.VISIBLE
            binding.endSeekBar.visibility = View.VISIBLE
            binding.endTimeText.visibility = View.VISIBLE
            binding.startLabel.visibility = View.VISIBLE
            binding.endLabel.visibility = View.VISIBLE
            val timeArray = resources.getStringArray(R.array.times_array)
            // Max is the last index so that each seek bar position maps directly to one entry of
            // timeArray.
            binding.startSeekBar.max = timeArray.size - 1
            binding.endSeekBar.max = timeArray.size - 1

            val currentDate = LocalDate.now()
            val now = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            // Index of the hour after the current one, e.g. at 14:40 the hour is 14 and nowIndex
            // is 15; at 23:xx it is 24, which is used only if the array is longer than 24.
            val nowIndex = now + 1

            // Today: the earliest pick-up time is the next full hour
            if (selectedStart == currentDate && nowIndex < timeArray.size) {
                // The stored start time only decides whether the slider is set at all; its value
                // is ignored when the start date is today.
                firsttime?.let {
                    binding.startSeekBar.progress = nowIndex
                    binding.startTimeText.text = formatTime(timeArray[nowIndex])
                }
            } else {
                firsttime?.let {
                    // Position of the stored time string in timeArray.
                    val index = timeArray.indexOf(it)
                    binding.startSeekBar.progress = index
                    binding.startTimeText.text = formatTime(timeArray[index])
                }
            }

            // The listener receives today's date, nowIndex and the array, the same values used
            // above for the initial position.
            binding.startSeekBar.setOnSeekBarChangeListener(
                StartTimeListener(
                    this@CalendarActivity,
                    currentDate,
                    nowIndex,
                    timeArray
                )
            )

            // The end slider has no today check and is placed purely by the stored end time.
            secondtime?.let {
                val index = timeArray.indexOf(it)
                binding.endSeekBar.progress = index
                binding.endTimeText.text = formatTime(it)
            }

            binding.endSeekBar.setOnSeekBarChangeListener(
                EndTimeListener(
                    timeArray,
                    this@CalendarActivity
                )
            )
        } else {
            binding.singleDateLabel.visibility = View.VISIBLE
            binding.startTimeText.visibility = View.GONE
            binding.startSeekBar.visibility = View.GONE
            binding.endSeekBar.visibility = View.GONE
            binding.endTimeText.visibility = View.GONE
            binding.startLabel.visibility = View.GONE
            binding.endLabel.visibility = View.GONE

            if ((flight == null)) {
                defaultStart = LocalDate.now()
                defaultEnd = LocalDate.now().plusDays(1)
                val dates = (preferences as PreferencesStoreImpl).getSelectedDates()
                val startDate = dates?.startDate
                val endDate = dates?.endDate
                selectedStart = LocalDate.parse(startDate, isoFormatter)
                selectedEnd = LocalDate.parse(endDate, isoFormatter)
            } else {
                // Example: limitDate "yyyy-MM-dd" text parses to defaultStart, and defaultEnd
                // becomes the following day.
                if (limitDate.isEmpty()){
                    defaultStart = LocalDate.now()
                }else{
                    defaultStart = LocalDate.parse(limitDate, isoFormatter)
                }
                defaultEnd = defaultStart.plusDays(1)
                try {
                    val firstDate = flight?.date?.startDate
                    selectedStart = LocalDate.parse(firstDate, isoFormatter)
                    val lastDate = flight?.date?.endDate
                    selectedEnd = LocalDate.parse(lastDate, isoFormatter)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }


        // Rotate the week so that it begins on the locale's first day
        val firstDayOfWeek = WeekFields.of(Locale.ENGLISH).firstDayOfWeek
        // values() always starts at MONDAY, so no rotation is needed when the week already starts
        // on Monday.
        var daysOfWeek = DayOfWeek.values()
        if (firstDayOfWeek != DayOfWeek.MONDAY) {
            // Example: a first day of SUNDAY has ordinal 6, giving [SUNDAY] plus MONDAY..SATURDAY,
            // so Sunday comes first.
            val rest = daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.lastIndex)
            val leading = daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
            daysOfWeek = rest + leading
        }
        val currentMonth = YearMonth.now()
        val startMonth = currentMonth
        // The range runs from the current month to the same month next year.
        val endMonth = currentMonth.plusMonths(12)
        // Only the first day of the rotated array is passed; the rest of it is not used here.
        binding.calendar.setup(startMonth, endMonth, daysOfWeek.first())
        binding.calendar.scrollToMonth(currentMonth)
        val buttonBinder = CalendarButtonBinder(this@CalendarActivity)
        binding.calendar.dayBinder = buttonBinder
        val monthbinder = MonthHeaderBinder()
        binding.calendar.monthHeaderBinder = monthbinder
        // Runs after setup so the header texts reflect the initial selection before any tap.
        updateSelection()
    }

    companion object {
        // Turns entries such as "9am" into "9:00 AM"
        fun formatTime(time24: String): String {
            // Any text not ending in "am" goes through the pm branch, e.g. "12pm" becomes "12:00
            // PM"; text with neither suffix comes back unchanged.
            return if (time24.endsWith("am")) {
                time24.replace("am", ":00 AM")
            } else {
                time24.replace("pm", ":00 PM")
            }
        }
    }

    private fun updateSelection() {
        // In range modes a missing end dims the done button to half opacity, except in car mode
        // where a start alone shows full opacity.
        if (!isSingleDate) {
            if (selectedEnd == null) {
                if (isCar) {
                    binding.doneButton.alpha = 1.0f
                }else{
                    binding.doneButton.alpha = 0.5f
                }
            }else {
                binding.doneButton.alpha = 1.0f
            }
        } else {
            // A single-date pick is always shown at full opacity, even with no end date.
            binding.doneButton.alpha = 1.0f
        }
        val startDateText = if (selectedStart != null) {
            // The formatted text is parsed and re-formatted with the default locale. If the parse
            // fails, the formatter's own output is kept. The parse is strict: the text has no year,
            // so a lenient one would roll a leap-year February 29 over to March 1.
            var date = shortDateFormatter.format(selectedStart)
            try {
                // A new formatter is built for each call, and SimpleDateFormat is not shared
                // across threads here.
                val inputFormat = SimpleDateFormat("MMM d", Locale.getDefault())
                inputFormat.isLenient = false
                val date1 = inputFormat.parse(date)
                date = inputFormat.format(date1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            date
        } else {
            var date = shortDateFormatter.format(defaultStart)
            try {
                val inputFormat = SimpleDateFormat("MMM d", Locale.getDefault())
                inputFormat.isLenient = false
                val date1 = inputFormat.parse(date)
                date = inputFormat.format(date1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            date
        }
        // Start text is published and refreshed before the end text is worked out, so both values
        // pass through refresh in turn.
        viewModel.startText.value = startDateText
        viewModel.refresh()

        val endDateText = if (selectedEnd != null) {
            var date = shortDateFormatter.format(selectedEnd)
            try {
                val inputFormat = SimpleDateFormat("MMM d", Locale.getDefault())
                inputFormat.isLenient = false
                val date1 = inputFormat.parse(date)
                date = inputFormat.format(date1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            date
        } else {
            // With no end chosen but a start present, the end text repeats the start date, e.g.
            // both headers read the same day for a one-day selection.
            if (selectedStart != null) {
                var date = shortDateFormatter.format(selectedStart)
                try {
                    val inputFormat = SimpleDateFormat("MMM d", Locale.getDefault())
                    inputFormat.isLenient = false
                    val date1 = inputFormat.parse(date)
                    date = inputFormat.format(date1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                date
            } else {
                // Reached only when both selected dates are null; the default end is the day after
                // the default start.
                var date = shortDateFormatter.format(defaultEnd)
                try {
                    val inputFormat = SimpleDateFormat("MMM d", Locale.getDefault())
                    inputFormat.isLenient = false
                    val date1 = inputFormat.parse(date)
                    date = inputFormat.format(date1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                date
            }
        }
        viewModel.endText.value = endDateText
        viewModel.refresh()

    }
}
