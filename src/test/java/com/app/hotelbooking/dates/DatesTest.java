/*
 * Tests the check-in date picker from the dashboard through to what the dashboard shows and
 * stores. The test taps the check-in field and builds the calendar from the intent the dashboard
 * recorded. It taps day cells to choose a stay that spans three months, then hands a result back
 * to the dashboard. Finally it compares the range label and the SessionManager date strings.
 * dayCell finds a day by scrolling the outer month list and then searching that month's inner day
 * grid. idle runs queued main-looper work so that layout and result handling finish before each
 * lookup or assertion.
 */
package com.app.hotelbooking.dates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hotelbooking.CalenderActivity;
import com.app.hotelbooking.Home;
import com.app.hotelbooking.R;
import com.app.hotelbooking.helperclass.SessionManager;
import com.app.hotelbooking.phasetwo.home.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DatesTest {

    @Test
    public void aThreeMonthStayIsFilledThroughTheMiddleMonthAndReachesHome() {
        // The dashboard is taken from the controller that Home.open returns.
        DashboardActivity dashboard = Home.open().get();
        dashboard.findViewById(R.id.check_in_container).performClick();
        // The recorded request intent does two jobs: it builds the calendar, and it is passed back
        // in receiveResult, so the result matches the dashboard's own request.
        Intent intent = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        CalenderActivity calender = Robolectric.buildActivity(CalenderActivity.class, intent).setup().get();

        // The 12th of next month, then the 10th (on or before the start: starts over), then the
        // 10th two months later.
        dayCell(calender, 1, 12).performClick();
        dayCell(calender, 1, 10).performClick();
        dayCell(calender, 3, 10).performClick();
        // The 15th of the middle month is neither end of the stay, so a yellow background there
        // shows that the whole span is filled. The cast fails if the background is not a
        // ColorDrawable.
        assertEquals(ContextCompat.getColor(calender, R.color.yellow_selection),
                ((ColorDrawable) dayCell(calender, 2, 15).getBackground()).getColor());

        calender.findViewById(R.id.fabProceed).performClick();
        assertTrue(calender.isFinishing());
        // The result is RESULT_CANCELED with no data intent, yet the assertions below still expect
        // the chosen range on the dashboard.
        shadowOf(dashboard).receiveResult(intent, Activity.RESULT_CANCELED, null);
        idle();

        // month(1) gives the first of next month, and setting day 10 matches the cell tapped in
        // month row 1.
        Calendar start = month(1);
        start.set(Calendar.DAY_OF_MONTH, 10);
        Calendar end = month(3);
        end.set(Calendar.DAY_OF_MONTH, 10);
        // The label uses the default locale, while the stored strings below use Locale.ENGLISH, so
        // their month and day names are fixed.
        SimpleDateFormat shown = new SimpleDateFormat("dd MMM", Locale.getDefault());
        assertEquals(shown.format(start.getTime()) + " - " + shown.format(end.getTime()),
                ((TextView) dashboard.findViewById(R.id.check_in_txt)).getText().toString());
        SessionManager session = new SessionManager(dashboard);
        SimpleDateFormat stored = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        assertEquals(stored.format(start.getTime()), session.getStartDate());
        assertEquals(stored.format(end.getTime()), session.getEndDate());
        assertEquals(new SimpleDateFormat("EEE, dd MMM yyyy", Locale.ENGLISH).format(end.getTime()), session.getStEndDate());
        assertEquals(new SimpleDateFormat("MMM dd", Locale.ENGLISH).format(start.getTime()), session.getToolbarStartDate());
    }

    /** The first of the month that is months after the current one. */
    private static Calendar month(int months) {
        // The day is set to 1 before months are added, so the step cannot be clamped. For example,
        // on 31 January adding one month gives 1 February rather than 28 or 29 February.
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, months);
        return month;
    }

    /** The cell of the given day in the calendar's month row (0 is the current month). */
    private static View dayCell(CalenderActivity calender, int monthRow, int day) {
        RecyclerView months = calender.findViewById(R.id.rvCalender);
        // After the scroll, idle is needed before the holder lookup. Without it the row may not be
        // laid out, and findViewHolderForAdapterPosition returns null.
        months.scrollToPosition(monthRow);
        idle();
        RecyclerView days = months.findViewHolderForAdapterPosition(monthRow).itemView.findViewById(R.id.rvMonth);
        for (int i = 0; i < days.getChildCount(); i++) {
            View cell = days.getChildAt(i);
            // Cells are matched by their visible text, and the first cell whose text equals the
            // number is returned.
            if (String.valueOf(day).equals(((TextView) cell.findViewById(R.id.tvDay)).getText().toString())) return cell;
        }
        // This is reached when no laid-out child of the day grid shows that number.
        throw new AssertionError("no day " + day + " in month row " + monthRow);
    }

    private static void idle() {
        // Runs every task now queued on Robolectric's paused main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
