/*
 * Robolectric tests of the class schedule screen, run against the StandIn server. open() starts
 * the server, signs in one student code, builds ClassScheduleActivity and waits for its
 * SwipeRefreshLayout to stop refreshing. row() turns one day row of a schedule grid into its label
 * followed by its class texts. The first test compares the week grid with the day detail grid for
 * today and then for a tapped day. The second test nulls a semester's startDate in the server data
 * to force an error alert, and reseed() after each test keeps that change from reaching the other
 * test.
 */
package whiz.android.dpuplus.presentation.class_schedule;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonNull;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import whiz.android.dpuplus.StandIn;
import whiz.android.dpuplus.prd.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static whiz.android.dpuplus.StandIn.text;

@RunWith(RobolectricTestRunner.class)
public class ClassScheduleActivityTest {

    private static final String[] DAYS = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

    private static ClassScheduleActivity open() {
        StandIn.server();
        StandIn.signIn("6201000001");
        ClassScheduleActivity activity = Robolectric.buildActivity(ClassScheduleActivity.class).setup().get();
        // Loading runs in the background, so the test waits for the refresh indicator to clear
        // before any assertion reads the grid or the error.
        StandIn.await(() -> !((SwipeRefreshLayout) activity.findViewById(R.id.srlClassSchedule)).isRefreshing());
        return activity;
    }

    /** A schedule grid's day row (1 Sunday to 7 Saturday): its label, then the classes in it. */
    private static List<String> row(View schedule, int day) {
        // The day number indexes the row container's children directly, so with 1 for Sunday,
        // child 0 is never read as a day.
        View row = ((ViewGroup) schedule.findViewById(R.id.llScheduleRow)).getChildAt(day);
        List<String> texts = new ArrayList<>();
        // The label always comes first, so a row with no class slots has size 1, and the detail
        // assertions rely on that.
        texts.add(text(row, R.id.tvScheduleRowLabel));
        ViewGroup slots = row.findViewById(R.id.llScheduleRowSlots);
        for (int i = 0; i < slots.getChildCount(); i++) {
            texts.add(((TextView) slots.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /** The stand-in keeps its data for the whole class: each test starts from the seed. */
    @After
    public void reseed() {
        StandIn.reseed();
    }

    @Test
    public void showsThisWeekWithTodaysDetailThenATappedDaysDetail() {
        ClassScheduleActivity activity = open();
        // The expected title is built from the current year, as "CLASS 1/" followed by that year.
        assertEquals("CLASS 1/" + LocalDate.now().getYear(), text(activity, R.id.tvTitle));
        assertTrue(text(activity, R.id.tvLatestUpdated).startsWith("Last updated "));
        // previousOrSame(SUNDAY) gives the Sunday that starts this week; if today is Wednesday the
        // 10th, sunday is the 7th and row 4 must read "Wed 10".
        LocalDate sunday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
        View week = activity.findViewById(R.id.vWeekSchedule);
        for (int day = 1; day <= 7; day++) {
            assertEquals(DAYS[day - 1] + " " + sunday.plusDays(day - 1).getDayOfMonth(), row(week, day).get(0));
        }
        // Row 2 is Monday, and its first slot holds the seeded course.
        assertEquals("CS201 Data Structures", row(week, 2).get(1));

        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, the same numbering row()
        // uses, so today indexes the grids directly and DAYS after subtracting one.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        View detail = activity.findViewById(R.id.vDaySchedule);
        assertEquals(DAYS[today - 1], text(activity, R.id.tvDetailDay));
        assertEquals(row(week, today), row(detail, today));
        // The detail grid fills only the selected day, and other rows keep just their label; the
        // next day is checked, where today % 7 + 1 wraps Saturday 7 round to Sunday 1.
        assertEquals(1, row(detail, today % 7 + 1).size());

        ((ViewGroup) activity.findViewById(R.id.llDayStrip)).getChildAt(1).performClick();
        // Child 1 of the day strip is Monday, so the detail switches to grid row 2.
        assertEquals("Mon", text(activity, R.id.tvDetailDay));
        assertEquals(row(week, 2), row(detail, 2));
        // Today's detail row is back to its label alone, unless today is Monday, when it still
        // holds the label and Monday's class (size 2).
        assertEquals(today == 2 ? 2 : 1, row(detail, today).size());
    }

    @Test
    public void aServerErrorShowsTheAlert() {
        // Nulling the first semester's startDate is expected to make the schedule request fail
        // with Error 500.
        StandIn.server().data().getAsJsonArray("semesters").get(0).getAsJsonObject().add("startDate", JsonNull.INSTANCE);
        Activity activity = open();
        assertEquals("Error 500", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals("Update failed", text(activity, R.id.tvLatestUpdated));
        // After the failure the title stays "CLASS", with no semester suffix.
        assertEquals("CLASS", text(activity, R.id.tvTitle));
    }
}
