/*
 * Drives the dashboard's guest picker with Robolectric. Each test opens the picker from the home
 * card, which starts from the first-run default of one room with two adults. It then taps counters
 * and selectors in the room rows and checks three things: what the rows show, what is stored under
 * the "search_key" preference, and the guest summary written back on home. Every tap goes through
 * the helpers, which idle the main looper afterwards so rebound rows are looked up fresh.
 */
package com.app.hotelbooking.guests;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hotelbooking.Home;
import com.app.hotelbooking.R;
import com.app.hotelbooking.phasetwo.home.DashboardActivity;
import com.app.hotelbooking.phasetwo.util.Pref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GuestsTest {

    @Test
    public void twoRoomsOneWithTwoChildrenGiveTheSearchKeyAndHomeText() {
        DashboardActivity dashboard = openPicker();
        RecyclerView rooms = dashboard.findViewById(R.id.recycler_Rooms);
        // The radio button is tapped before any child counter in each test here that adds
        // children.
        click(rooms, 0, R.id.radioButton);
        click(rooms, 0, R.id.increment_child_count);
        click(rooms, 0, R.id.increment_child_count);
        // The child list sits inside the first room's row, one row per child added.
        RecyclerView children = row(rooms, 0).findViewById(R.id.recycler_child);
        assertEquals("Child2", ((TextView) children.getChildAt(1).findViewById(R.id.child_name)).getText().toString());
        ((Spinner) children.getChildAt(0).findViewById(R.id.spinner_child_age)).setSelection(5);
        ((Spinner) children.getChildAt(1).findViewById(R.id.spinner_child_age)).setSelection(7);
        // Lets the spinner selections settle before the room is added, so both ages are in place
        // when the picker saves.
        idle();
        // Adds a second room. With the first room's two adults and this room's one, that makes
        // three adults.
        click(rooms, 0, R.id.addRoomTextView);
        dashboard.findViewById(R.id.done_button).performClick();
        idle();

        // Rooms are joined with "|", and each starts with its adult count. A room with children
        // adds ":" and their ages. Here room one has 2 adults and ages 5 and 7 from the two
        // spinner picks, and room two has 1 adult and no children.
        assertEquals("2:5,7|1", Pref.getPref("search_key"));
        // The summary is formatted with 2, 3 and 2: the two rooms, the three adults (2 + 1) and
        // the two children.
        assertEquals(dashboard.getString(R.string.guest_text, 2, 3, 2),
                ((TextView) dashboard.findViewById(R.id.guest_txt)).getText().toString());

        // Reopening the picker must rebuild the rooms from what was saved: both rooms come back,
        // and so do the first room's two children.
        dashboard.findViewById(R.id.guest_container).performClick();
        idle();
        // The list is looked up again instead of reusing the earlier reference.
        rooms = dashboard.findViewById(R.id.recycler_Rooms);
        assertEquals(2, rooms.getAdapter().getItemCount());
        assertEquals("2", ((TextView) row(rooms, 0).findViewById(R.id.children_room_count)).getText().toString());
    }

    @Test
    public void aFifthGuestInARoomIsIgnored() {
        DashboardActivity dashboard = openPicker();
        RecyclerView rooms = dashboard.findViewById(R.id.recycler_Rooms);
        // Starting from two adults, three increments would make five, but the count stops at four.
        click(rooms, 0, R.id.increment_adult_count);
        click(rooms, 0, R.id.increment_adult_count);
        click(rooms, 0, R.id.increment_adult_count);
        assertEquals("4", ((TextView) row(rooms, 0).findViewById(R.id.adult_room_count)).getText().toString());

        // Going back to three adults means the first child brings the room to four guests. The
        // second child is then ignored, without a toast.
        click(rooms, 0, R.id.decrease_adult_count);
        click(rooms, 0, R.id.radioButton);
        click(rooms, 0, R.id.increment_child_count);
        click(rooms, 0, R.id.increment_child_count);
        assertEquals("1", ((TextView) row(rooms, 0).findViewById(R.id.children_room_count)).getText().toString());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void aCountSelectorThatWouldPassFourGuestsIsIgnored() {
        DashboardActivity dashboard = openPicker();
        RecyclerView rooms = dashboard.findViewById(R.id.recycler_Rooms);
        click(rooms, 0, R.id.radioButton);
        // Each selector sets its count directly. Two children with the two default adults make
        // four guests. Four adults or four children would then make six, so both of those taps
        // leave the counts as they were.
        click(rooms, 0, R.id.textView2Child);
        click(rooms, 0, R.id.textView4Adult);
        click(rooms, 0, R.id.textView4Child);
        assertEquals("2", ((TextView) row(rooms, 0).findViewById(R.id.adult_room_count)).getText().toString());
        assertEquals("2", ((TextView) row(rooms, 0).findViewById(R.id.children_room_count)).getText().toString());
        assertEquals("4 guest", ((TextView) row(rooms, 0).findViewById(R.id.tvTotalGuest)).getText().toString());
    }

    @Test
    public void theRoomMinusButtonRemovesTheLastRoom() {
        DashboardActivity dashboard = openPicker();
        dashboard.findViewById(R.id.increment_rooms).performClick();
        idle();
        // Adding then removing a room leaves only the first room with its two adults, so the saved
        // key is just "2".
        dashboard.findViewById(R.id.decrease_rooms).performClick();
        idle();
        assertEquals(1, ((RecyclerView) dashboard.findViewById(R.id.recycler_Rooms)).getAdapter().getItemCount());
        dashboard.findViewById(R.id.done_button).performClick();
        idle();
        assertEquals("2", Pref.getPref("search_key"));
        assertEquals(dashboard.getString(R.string.guest_text_no_child, 1, 2),
                ((TextView) dashboard.findViewById(R.id.guest_txt)).getText().toString());
    }

    @Test
    public void backAfterAddingARoomKeepsTheSavedGuests() {
        DashboardActivity dashboard = openPicker();
        dashboard.findViewById(R.id.increment_rooms).performClick();
        idle();
        // Back closes the picker, and the summary still shows one room and two adults rather than
        // the added room.
        dashboard.findViewById(R.id.back_button).performClick();
        idle();
        assertEquals(dashboard.getString(R.string.guest_text_no_child, 1, 2),
                ((TextView) dashboard.findViewById(R.id.guest_txt)).getText().toString());
    }

    /** Home with the first-run guest defaults, then its guest card. */
    private static DashboardActivity openPicker() {
        DashboardActivity dashboard = Home.open().get();
        dashboard.findViewById(R.id.guest_container).performClick();
        idle();
        return dashboard;
    }

    private static void click(RecyclerView rooms, int position, int id) {
        // Idles after each tap so the adapter's rebinding runs before the next lookup of a row.
        row(rooms, position).findViewById(id).performClick();
        idle();
    }

    private static View row(RecyclerView rooms, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which ends
        // the test with a NullPointerException here.
        return rooms.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void idle() {
        // Runs only what is already due on the main looper; it does not advance the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
