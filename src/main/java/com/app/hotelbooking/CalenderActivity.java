/*
 * Lets the user pick a check-in and check-out range on a scrolling list of thirteen month grids,
 * then saves it to the session. onCreate resolves the locale, finds the views, wires the
 * listeners, builds the adapter, fills the month list and restores any saved range, in that order:
 * getDaysOfMonth notifies the adapter created just before it, and updateDate can only scroll once
 * the months exist. The adapter receives customCalenders, the list that getDaysOfMonth later
 * refills, and reports taps through OnDayItemClick. After each tap, start_date and end_date decide
 * whether the apply bar shows. The proceed button writes both dates to SessionManager in three
 * formats and closes the screen.
 */
package com.app.hotelbooking;

import android.os.Bundle;
import android.view.View;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hotelbooking.adapters.CalenderAdapter;
import com.app.hotelbooking.helperclass.SessionManager;
import com.app.hotelbooking.listeners.OnDayItemClick;
import com.app.hotelbooking.models.CustomCalender;
import com.app.hotelbooking.models.CustomDate;
import com.app.hotelbooking.phasetwo.AnalyticsEventLog;
import com.app.hotelbooking.phasetwo.util.Util;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class CalenderActivity extends AppCompatActivity {
    private AnalyticsEventLog analytics;
    private CalendarView calendar;
    private CalenderAdapter calenderAdapter;
    private TextView checkIn;
    private TextView checkOut;
    /**
     * Chosen check-out day. The apply bar and the proceed button act only when it is non-null.
     */
    public Date end_date;
    private ConstraintLayout fabProceed;
    private LinearLayout layoutCheckinApply;
    private Locale locale;
    private MixpanelAPI mixpanel;
    private RecyclerView rvCalender;
    private SessionManager sessionManager;
    /**
     * Chosen check-in day, restored at midnight from the session's yyyy-MM-dd string or set
     * through setStartDate.
     */
    public Date start_date;
    public int type = 0;
    /**
     * One entry per month, rebuilt in place by getDaysOfMonth; clearing and refilling this same
     * list keeps the reference handed to the adapter valid.
     */
    public List<CustomCalender> customCalenders = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.sessionManager = new SessionManager(getApplicationContext());
        this.analytics = AnalyticsEventLog.getInstance();
        this.mixpanel = MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN");
        // Logs a screen-view event with no properties each time the activity is created.
        this.mixpanel.track("Calendar View", new JSONObject());
        String lang = this.sessionManager.getLanguage();
        // An empty stored language falls back to English. The locale only affects month and
        // weekday names in the display formats, while stored and parsed dates always use
        // Locale.ENGLISH.
        if (lang.length() > 0) {
            this.locale = new Locale(lang);
        } else {
            this.locale = new Locale("en");
        }
        setContentView(R.layout.activity_calender);
        initUi();
        clickListener();
        // Must run before getDaysOfMonth, which calls notifyDataSetChanged on calenderAdapter and
        // would hit a null field otherwise.
        calenderAdapterInit();
        getDaysOfMonth();
        updateDate();
    }

    private void calenderAdapterInit() {
        this.calendar.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                // month arrives zero-based, so a March selection comes in as 2 and is shown as 3.
                String date = dayOfMonth + "-" + (month + 1) + "-" + year;
                Toast.makeText(CalenderActivity.this, date, Toast.LENGTH_SHORT).show();
            }
        });
        // Formatting today and parsing it back drops the time of day, so currentDate is today at
        // 00:00 in the default time zone; if parsing fails it stays null.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String today = df.format(Calendar.getInstance().getTime());
        Date currentDate = null;
        try {
            currentDate = df.parse(today);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        this.calenderAdapter = new CalenderAdapter(this.customCalenders, this, currentDate, new OnDayItemClick() {
            @Override
            public void onItemClick() {
                // Only a full range shows the bar, and with just a check-in chosen the bar is
                // hidden. Labels print as "MMM dd" in the session locale.
                if (CalenderActivity.this.end_date != null) {
                    CalenderActivity.this.showApplyButton(true);
                    SimpleDateFormat df2 = new SimpleDateFormat("MMM dd", CalenderActivity.this.locale);
                    CalenderActivity.this.checkIn.setText(df2.format(CalenderActivity.this.start_date));
                    CalenderActivity.this.checkOut.setText(df2.format(CalenderActivity.this.end_date));
                    return;
                }
                CalenderActivity.this.showApplyButton(false);
            }
        });
        this.rvCalender.setLayoutManager(layoutManager);
        this.rvCalender.setAdapter(this.calenderAdapter);
    }

    private void clickListener() {
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CalenderActivity.this.onBackPressed();
            }
        });
        this.fabProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ends must be set; otherwise the tap does nothing and the screen stays open.
                if (CalenderActivity.this.start_date == null || CalenderActivity.this.end_date == null) {
                    return;
                }
                JSONObject prop = new JSONObject();
                CalenderActivity.this.mixpanel.track("Clicked Change Date", prop);
                try {
                    JSONObject prop2 = new JSONObject();
                    prop2.put("To Date", CalenderActivity.this.end_date);
                    prop2.put("From Date", CalenderActivity.this.start_date);
                    CalenderActivity.this.mixpanel.track("Selected Date", prop2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Each end is saved three ways: yyyy-MM-dd, which updateDate parses back, a long
                // "EEE, dd MMM yyyy" label and a short "MMM dd" label, the last two in the session
                // locale.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                SimpleDateFormat df1 = new SimpleDateFormat("yyyy_MM_dd", Locale.ENGLISH);
                SimpleDateFormat df2 = new SimpleDateFormat("EEE, dd MMM yyyy", CalenderActivity.this.locale);
                SimpleDateFormat df3 = new SimpleDateFormat("MMM dd", CalenderActivity.this.locale);
                CalenderActivity.this.sessionManager.setStartDate(df.format(CalenderActivity.this.start_date));
                CalenderActivity.this.sessionManager.setStStartDate(df2.format(CalenderActivity.this.start_date));
                CalenderActivity.this.sessionManager.setToolbarStartDate(df3.format(CalenderActivity.this.start_date));
                CalenderActivity.this.sessionManager.setEndDate(df.format(CalenderActivity.this.end_date));
                CalenderActivity.this.sessionManager.setStEndDate(df2.format(CalenderActivity.this.end_date));
                CalenderActivity.this.sessionManager.setToolbarEndDate(df3.format(CalenderActivity.this.end_date));
                // Marks the stored range as changed before this screen finishes.
                CalenderActivity.this.sessionManager.setRefresh(true);
                try {
                    // The event name is choose_date_ followed by start and end in yyyy_MM_dd,
                    // joined by an underscore. Any exception is printed and does not stop finish.
                    CalenderActivity.this.analytics.logAnalytics("choose_date_" + df1.format(CalenderActivity.this.start_date) + "_" + df1.format(CalenderActivity.this.end_date));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CalenderActivity.this.finish();
            }
        });
    }

    /**
     * Shared by updateDate and the day-tap callback; true shows the check-in/check-out bar.
     */
    private void showApplyButton(boolean show) {
        if (show) {
            this.layoutCheckinApply.setVisibility(View.VISIBLE);
        } else {
            // GONE also frees the bar's space in the layout.
            this.layoutCheckinApply.setVisibility(View.GONE);
        }
    }

    /**
     * Runs first after setContentView, because every later step in onCreate uses these view
     * fields.
     */
    private void initUi() {
        this.fabProceed = findViewById(R.id.fabProceed);
        this.layoutCheckinApply = findViewById(R.id.layout_checkin_apply);
        this.checkIn = findViewById(R.id.txt_check_in);
        this.checkOut = findViewById(R.id.txt_check_out);
        this.calendar = findViewById(R.id.calender);
        this.rvCalender = findViewById(R.id.rvCalender);
    }

    private void updateDate() {
        // Restores a saved range only when both ends exist; otherwise the bar is hidden. Both
        // strings are expected as yyyy-MM-dd, the format the proceed button writes.
        if (this.sessionManager.getStartDate() != null && this.sessionManager.getEndDate() != null) {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            try {
                this.start_date = df.parse(this.sessionManager.getStartDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                this.end_date = df.parse(this.sessionManager.getEndDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat df2 = new SimpleDateFormat("MMM dd", this.locale);
            this.checkIn.setText(df2.format(this.start_date));
            this.checkOut.setText(df2.format(this.end_date));
            // Uses "MMMM yyyy" in the same locale as the setMonth labels in getDaysOfMonth, so
            // this string can be matched against the month list to find the row to scroll to.
            SimpleDateFormat df3 = new SimpleDateFormat("MMMM yyyy", this.locale);
            String startDateGlobal = df3.format(this.start_date);
            // Skips scrolling when there is no adapter or its list is still empty.
            if (this.calenderAdapter != null && this.calenderAdapter.getCalenderAdapterList().size() > 0) {
                int position = Util.Companion.getSelectedMonthPosition(this.calenderAdapter.getCalenderAdapterList(), startDateGlobal);
                this.rvCalender.scrollToPosition(position);
            }
            showApplyButton(true);
            return;
        }
        showApplyButton(false);
    }

    private void getDaysOfMonth() {
        // Clearing first means a second call rebuilds the thirteen months instead of appending
        // another thirteen.
        this.customCalenders.clear();
        // One shared blank instance is inserted for every padding cell in every month.
        CustomDate customDateEmpty = new CustomDate(true);
        SimpleDateFormat sdfMonth = new SimpleDateFormat("MMMM yyyy", this.locale);
        SimpleDateFormat sdfDay = new SimpleDateFormat("d", Locale.ENGLISH);
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat sf = new SimpleDateFormat("EEE", Locale.ENGLISH);
        // c starts at the current moment, so the first month built is the current one.
        Calendar c = Calendar.getInstance();
        // Thirteen passes give the current month plus the next twelve.
        for (int a = 0; a < 13; a++) {
            // After the inner loop c already sits on the 1st of the next month, so this only
            // changes c on the first pass.
            c.set(Calendar.DAY_OF_MONTH, 1);
            int month = c.get(Calendar.MONTH);
            CustomCalender customCalender = new CustomCalender();
            customCalender.setMonth(sdfMonth.format(c.getTime()));
            List<CustomDate> customDates = new ArrayList<>();
            // Walks day by day until adding a day rolls c into the next month, so a 30-day month
            // yields 30 cells before padding.
            while (month == c.get(Calendar.MONTH)) {
                CustomDate customDate = new CustomDate();
                customDate.setDay(sdfDay.format(c.getTime()));
                String dateStr = sdfDate.format(c.getTime());
                Date date = null;
                try {
                    // The format/parse round trip gives each cell's Date a time of 00:00, the same
                    // midnight form as currentDate.
                    date = sdfDate.parse(dateStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                customDate.setDate(date);
                // The weekday abbreviation is always English, so the switch below can match fixed
                // names whatever the session locale is.
                customDate.setWeek(sf.format(c.getTime()));
                customDate.setEmpty(false);
                c.add(Calendar.DAY_OF_MONTH, 1);
                customDates.add(customDate);
            }
            if (customDates.size() > 0) {
                // Pad the start of the month with empty cells so the first day sits under its weekday (weeks start on Sunday)
                String day = customDates.get(0).getWeek();
                // dayKey is a lookup key, not a blank count. Wed keeps 5 and gets 3 blanks, Sat maps
                // to 2 and gets 6, and Sunday falls to default -1 and gets none. A month starting
                // on Thursday gets 4 blanks, so day 1 is the fifth cell.
                int dayKey = 5;
                switch (day) {
                    case "Fri":
                        dayKey = 0;
                        break;
                    case "Mon":
                        dayKey = 1;
                        break;
                    case "Sat":
                        dayKey = 2;
                        break;
                    case "Thu":
                        dayKey = 3;
                        break;
                    case "Tue":
                        dayKey = 4;
                        break;
                    case "Wed":
                        break;
                    default:
                        dayKey = -1;
                        break;
                }
                // Example: a 31-day month starting on Tuesday maps to key 4, gets 2 blanks and
                // ends with 33 cells.
                switch (dayKey) {
                    case 0:
                        customDates.add(0, customDateEmpty);
                        customDates.add(0, customDateEmpty);
                        customDates.add(0, customDateEmpty);
                        customDates.add(0, customDateEmpty);
                        customDates.add(0, customDateEmpty);
                        break;
                    case 1:
                        customDates.add(0, customDateEmpty);
                        break;
                    case 3:
                        customDates.add(0, customDateEmpty);
                        customDates.add(0, customDateEmpty);
                        customDates.add(0, customDateEmpty);
                        customDates.add(0, customDateEmpty);
                        break;
                    case 4:
                        customDates.add(0, customDateEmpty);
                        customDates.add(0, customDateEmpty);
                        break;
                    case 5:
                        customDates.add(0, customDateEmpty);
                        customDates.add(0, customDateEmpty);
                        customDates.add(0, customDateEmpty);
                        break;
                    case 2:
                        customDates.add(0, customDateEmpty);
                        customDates.add(0, customDateEmpty);
                        customDates.add(0, customDateEmpty);
                        customDates.add(0, customDateEmpty);
                        customDates.add(0, customDateEmpty);
                        customDates.add(0, customDateEmpty);
                        break;
                }
            }
            customCalender.setCustomDates(customDates);
            this.customCalenders.add(customCalender);
        }
        // The adapter is told to redraw only after all thirteen months are in place.
        this.calenderAdapter.notifyDataSetChanged();
    }

    public Date getStartDate() {
        return this.start_date;
    }

    /**
     * Replaces the check-in day without touching the labels or the bar, which change only in
     * updateDate or the onItemClick callback.
     */
    public void setStartDate(Date date) {
        this.start_date = date;
    }

    public Date getEndDate() {
        return this.end_date;
    }

    /**
     * Setting null here makes the proceed button ignore taps and hides the apply bar on the next
     * onItemClick.
     */
    public void setEndDate(Date end_date) {
        this.end_date = end_date;
    }

    /**
     * type starts at 0, and in this class only these two methods touch it.
     */
    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
