/*
 * Robolectric tests of the grade screen, whose vTab radio buttons swap fragments in flContainer.
 * open() starts the StandIn server, signs in and builds GradeListActivity. pick() clicks a tab and
 * shown() reads the fragment currently in flContainer. children() counts a view group's children
 * and gives 0 while the group is absent, so await() can poll it. The tests check the record tab's
 * semester list, a grade pick recomputing the estimated GPA, and that only the high-school code
 * gets a third tab placed first.
 */
package whiz.android.dpuplus.presentation.grade_list;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.GradeEstimationFragment;
import unnamed.GradeRecordFragment;
import whiz.android.dpuplus.StandIn;
import whiz.android.dpuplus.prd.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static whiz.android.dpuplus.StandIn.text;

@RunWith(RobolectricTestRunner.class)
public class GradeListActivityTest {

    private GradeListActivity open(String studentCode) {
        StandIn.server();
        StandIn.signIn(studentCode);
        return Robolectric.buildActivity(GradeListActivity.class).setup().get();
    }

    private static ViewGroup tabs(GradeListActivity activity) {
        return activity.findViewById(R.id.vTab);
    }

    private static void pick(GradeListActivity activity, int tab) {
        ((RadioButton) tabs(activity).getChildAt(tab)).performClick();
    }

    private static Fragment shown(GradeListActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    private static int children(GradeListActivity activity, int id) {
        ViewGroup group = activity.findViewById(id);
        // findViewById gives null until the tab's fragment has inflated its layout; counting that
        // as 0 lets await() keep polling instead of throwing.
        return group == null ? 0 : group.getChildCount();
    }

    @Test
    public void recordTabShowsEachSemesterWithTheLastUpdatedLine() {
        GradeListActivity activity = open("6201000001");
        // For this student tab 0 is Grade Estimation, so tab 1 opens the record fragment.
        pick(activity, 1);
        // The test waits for six semester blocks; the id lookups below search the whole list
        // container.
        StandIn.await(() -> children(activity, R.id.llGradeRecordSemesters) == 6);
        View semesters = activity.findViewById(R.id.llGradeRecordSemesters);
        assertTrue(text(semesters, R.id.tvSemesterTitle).startsWith("Semester 1/"));
        assertEquals("GPA 3.75", text(semesters, R.id.tvSemesterGrade));
        assertEquals("CS101", text(semesters, R.id.tvCourseCode));
        assertEquals("A", text(semesters, R.id.tvCourseGrade));
        assertTrue(text(activity, R.id.tvLatestUpdated).startsWith("Last updated "));
    }

    @Test
    public void estimationTabPickingAGradeUpdatesThatStripAndTheEstimate() {
        GradeListActivity activity = open("6201000001");
        // Estimation is the tab shown at start for this student, so no pick is needed; at least
        // two strips are needed to compare one strip against another.
        StandIn.await(() -> children(activity, R.id.llGradeEstimationCourses) > 1);
        ViewGroup strips = activity.findViewById(R.id.llGradeEstimationCourses);
        View first = strips.getChildAt(0);
        String otherWeight = text(strips.getChildAt(1), R.id.tvCourseGradeWeight);
        ((RadioGroup) first.findViewById(R.id.rgGradeEstimation)).getChildAt(7).performClick();

        // Clicking child 7 of the first strip's RadioGroup sets its weight to 0.00, while the
        // second strip keeps its weight, so each strip changes only itself.
        assertEquals("0.00", text(first, R.id.tvCourseGradeWeight));
        assertEquals(otherWeight, text(strips.getChildAt(1), R.id.tvCourseGradeWeight));
        // The expected estimate is the credit-weighted mean: for example 3 CR at 0.00 and 3 CR at
        // 4.00 give (0 + 12) / 6 = 2.00.
        double points = 0;
        double credits = 0;
        for (int i = 0; i < strips.getChildCount(); i++) {
            // Credits are shown as, for example, "3 CR", so the suffix is stripped before parsing.
            double credit = Double.parseDouble(text(strips.getChildAt(i), R.id.tvCourseCredit).replace(" CR", ""));
            points += credit * Double.parseDouble(text(strips.getChildAt(i), R.id.tvCourseGradeWeight));
            credits += credit;
        }
        // Locale.US keeps the decimal point a dot, so the expected text does not depend on the
        // default locale.
        assertEquals(String.format(java.util.Locale.US, "Estimated GPA %.2f", points / credits), text(activity, R.id.tvEstimatedGrade));
    }

    @Test
    public void onlyHighSchoolStudentsGetTheFirstTab() {
        GradeListActivity bachelor = open("6201000001");
        // A bachelor code gets two tabs: estimation first, then record.
        assertEquals(2, tabs(bachelor).getChildCount());
        assertEquals("Grade Estimation", ((TextView) tabs(bachelor).getChildAt(0)).getText().toString());

        GradeListActivity highSchool = open("6311000004");
        // The high-school code adds Grade Progress as tab 0, which shifts estimation to 1 and
        // record to 2, as the awaits below check.
        assertEquals(3, tabs(highSchool).getChildCount());
        assertEquals("Grade Progress", ((TextView) tabs(highSchool).getChildAt(0)).getText().toString());
        pick(highSchool, 1);
        StandIn.await(() -> shown(highSchool) instanceof GradeEstimationFragment);
        pick(highSchool, 2);
        StandIn.await(() -> shown(highSchool) instanceof GradeRecordFragment);
    }
}
