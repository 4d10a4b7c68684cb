package whiz.android.dpuplus.presentation.academic_calendar;

import android.app.AlertDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import unnamed.DateExtensionsKt;
import whiz.android.dpuplus.StandIn;
import whiz.android.dpuplus.prd.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static whiz.android.dpuplus.StandIn.text;

@RunWith(RobolectricTestRunner.class)
public class AcademicCalendarActivityTest {

    private static AcademicCalendarActivity open() {
        StandIn.server();
        StandIn.signIn("6201000001");
        AcademicCalendarActivity activity = Robolectric.buildActivity(AcademicCalendarActivity.class).setup().get();
        // The first load is over once the refresh indicator goes off; by then either the rows or
        // the error alert are in place.
        StandIn.await(() -> !refreshing(activity));
        return activity;
    }

    private static boolean refreshing(AcademicCalendarActivity activity) {
        return ((SwipeRefreshLayout) activity.findViewById(R.id.srlCalendar)).isRefreshing();
    }

    private static RecyclerView list(AcademicCalendarActivity activity) {
        return activity.findViewById(R.id.rvCalendar);
    }

    private static JsonArray events() {
        return StandIn.server().data().getAsJsonArray("calendar");
    }

    /** The stand-in keeps its data for the whole class: each test starts from the seed. */
    @After
    public void reseed() {
        StandIn.reseed();
    }

    @Test
    public void showsEventsUnderMonthHeadersFromTheCurrentMonthWithTheSemesterInTheTitle() {
        AcademicCalendarActivity activity = open();
        int year = LocalDate.now().getYear();
        RecyclerView list = list(activity);
        Set<String> months = new HashSet<>();
        events().forEach(event -> months.add(event.getAsJsonObject().get("startDate").getAsString().substring(0, 7)));
        // One row per event plus one header per distinct year-month, taken as the first seven
        // characters of each startDate.
        assertEquals(events().size() + months.size(), list.getAdapter().getItemCount());
        int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        // The list opens scrolled to the current month, so its first visible row is that month's
        // header.
        assertEquals(DateExtensionsKt.toExamMonthYear(new Date()).toUpperCase(), text(list.findViewHolderForAdapterPosition(first).itemView, R.id.tvCalendarMonth));
        assertEquals("CALENDAR 1/" + year, text(activity, R.id.tvTitle));
        assertTrue(text(activity, R.id.tvLatestUpdated).startsWith("Last updated "));

        list.scrollToPosition(0);
        // Scrolling back to the top changes the title to semester 2 of the previous year, so the
        // title follows the visible rows.
        StandIn.await(() -> text(activity, R.id.tvTitle).equals("CALENDAR 2/" + (year - 1)));
        assertEquals("Final examinations", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tvCalendarEventTitle));
    }

    @Test
    public void refreshShowsTheCachedEventsThenTheNetworksAnswer() {
        AcademicCalendarActivity activity = open();
        int shown = list(activity).getAdapter().getItemCount();
        JsonObject added = events().get(events().size() - 1).getAsJsonObject().deepCopy();
        added.addProperty("title", "Added event");
        events().add(added);

        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(activity.findViewById(R.id.srlCalendar), "mListener")).onRefresh();
        // Right after the refresh starts, the cached events stay shown with the updating label;
        // the added event appears only once the spinner stops.
        assertEquals(shown, list(activity).getAdapter().getItemCount());
        assertEquals("Updating…", text(activity, R.id.tvLatestUpdated));
        assertTrue(refreshing(activity));
        StandIn.await(() -> !refreshing(activity));
        assertEquals(shown + 1, list(activity).getAdapter().getItemCount());
        assertTrue(text(activity, R.id.tvLatestUpdated).startsWith("Last updated "));
    }

    @Test
    public void aServerErrorShowsTheAlert() {
        events().get(0).getAsJsonObject().add("startDate", JsonNull.INSTANCE);
        AcademicCalendarActivity activity = open();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Error 500", shadowOf(alert).getTitle().toString());
        assertEquals("Update failed", text(activity, R.id.tvLatestUpdated));
        // After the failure no rows are laid out.
        assertEquals(0, list(activity).getChildCount());
    }
}
