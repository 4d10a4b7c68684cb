/*
 * Robolectric tests of the exam screen, run against the StandIn server. open() starts the server,
 * signs in a student code, adds a semester extra when one is given, builds ExamActivity and waits
 * for its refresh to end. shown() collects the course codes of the ExamDetailView children of
 * egvCalendar in order. The tests cover switching from midterms to finals, a semester with a
 * single exam kind that hides the rgExamType selector, a student with no exams who sees the
 * remark, and a server error. reseed() after each test keeps the error test's nulled startDate
 * from carrying over.
 */
package whiz.android.dpuplus.presentation.exam;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonNull;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ExamDetailView;
import whiz.android.dpuplus.StandIn;
import whiz.android.dpuplus.prd.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static whiz.android.dpuplus.StandIn.text;

@RunWith(RobolectricTestRunner.class)
public class ExamActivityTest {

    private static ExamActivity open(String studentCode, String semester) {
        StandIn.server();
        StandIn.signIn(studentCode);
        Intent intent = new Intent();
        // A null semester sends no extra at all, which the tests use for the screen's default
        // semester.
        if (semester != null) {
            intent.putExtra("semester", semester);
        }
        ExamActivity activity = Robolectric.buildActivity(ExamActivity.class, intent).setup().get();
        StandIn.await(() -> !((SwipeRefreshLayout) activity.findViewById(R.id.srlExam)).isRefreshing());
        return activity;
    }

    /** The course codes of the examinations shown, in order. */
    private static List<String> shown(ExamActivity activity) {
        ViewGroup group = activity.findViewById(R.id.egvCalendar);
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            // Children of egvCalendar that are not ExamDetailView are skipped, so an empty list
            // means no exam entries are shown.
            if (group.getChildAt(i) instanceof ExamDetailView) {
                codes.add(text(group.getChildAt(i), R.id.tvCourseCode));
            }
        }
        return codes;
    }

    /** The stand-in keeps its data for the whole class: each test starts from the seed. */
    @After
    public void reseed() {
        StandIn.reseed();
    }

    @Test
    public void showsTheMidtermsThenTheFinalsWhenSwitched() {
        ExamActivity activity = open("6201000001", null);
        // The midterm list is what appears first, before any click.
        assertEquals("[CS201, MA202]", shown(activity).toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rgExamType).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvRemark).getVisibility());
        assertTrue(text(activity, R.id.tvLatestUpdated).startsWith("Last updated "));

        // Clicking rbFinal rebuilds the same egvCalendar, so shown() is read again afterwards.
        activity.findViewById(R.id.rbFinal).performClick();
        assertEquals("[CS201, MA202, EN201, GE105]", shown(activity).toString());
    }

    @Test
    public void aSemestersExamsWithOneKindHideTheSelector() {
        // The semester extra has the form term/year; here it is term 2 of the year before the
        // current one.
        ExamActivity activity = open("6301000003", "2/" + (LocalDate.now().getYear() - 1));
        assertEquals("[IT611]", shown(activity).toString());
        // With only one exam kind in that semester the type selector is gone, while the remark
        // stays hidden because exams exist.
        assertEquals(View.GONE, activity.findViewById(R.id.rgExamType).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvRemark).getVisibility());
    }

    @Test
    public void noExaminationShowsTheRemark() {
        ExamActivity activity = open("5901000002", null);
        assertEquals("[]", shown(activity).toString());
        // With no exam entries the remark replaces the list.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvRemark).getVisibility());
        assertEquals("NO EXAMINATION", text(activity, R.id.tvRemark));
    }

    @Test
    public void aServerErrorShowsTheAlert() {
        // Nulling the first semester's startDate is expected to make the request fail with Error
        // 500.
        StandIn.server().data().getAsJsonArray("semesters").get(0).getAsJsonObject().add("startDate", JsonNull.INSTANCE);
        ExamActivity activity = open("6201000001", null);
        assertEquals("Error 500", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals("Update failed", text(activity, R.id.tvLatestUpdated));
    }
}
