/*
 * Walks from the main hub to the class list and on to one class's detail, each screen built by
 * Robolectric from the intent the previous one started. Along the way it checks the seeded class
 * count, one row's text, and the detail's posts and member summary.
 */
package whiz.android.dpuplus.presentation.class_list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import whiz.android.dpuplus.StandIn;
import whiz.android.dpuplus.prd.R;
import whiz.android.dpuplus.presentation.class_detail.ClassDetailActivity;
import whiz.android.dpuplus.presentation.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static whiz.android.dpuplus.StandIn.text;

@RunWith(RobolectricTestRunner.class)
public class ClassListActivityTest {

    @Test
    public void theHubListsTheStudentsClassesAndAClassShowsItsPostsAndMembers() {
        StandIn.server();
        StandIn.signIn("6201000001");
        MainActivity hub = Robolectric.buildActivity(MainActivity.class).setup().get();
        hub.findViewById(R.id.tvMainClassList).performClick();
        // awaitNextScreen takes the intent the hub queued, so the list opens with whatever extras
        // the click put into it.
        ClassListActivity list = Robolectric.buildActivity(ClassListActivity.class, StandIn.awaitNextScreen(hub)).setup().get();
        RecyclerView classes = list.findViewById(R.id.rvClassList);
        StandIn.await(() -> classes.getChildCount() > 0);
        assertEquals(4, classes.getAdapter().getItemCount());
        assertEquals("CLASS COLLABORATION 1/" + LocalDate.now().getYear(), text(list, R.id.tvTitle));
        // Adapter position 1 is the second of the four classes; its code, name and section sit in
        // three separate views.
        View row = classes.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("MA202 Linear Algebra Section 02", text(row, R.id.tvClassCourseCode) + " "
                + text(row, R.id.tvClassCourseName) + " " + text(row, R.id.tvClassSection));

        row.performClick();
        ClassDetailActivity detail = Robolectric.buildActivity(ClassDetailActivity.class, StandIn.awaitNextScreen(list)).setup().get();
        RecyclerView posts = detail.findViewById(R.id.rvPost);
        // Posts and the member line load separately, so wait for both before reading either.
        StandIn.await(() -> posts.getChildCount() > 0 && !text(detail, R.id.tvClassMember).isEmpty());
        assertEquals("MA202 Linear Algebra", text(detail, R.id.tvTitle));
        assertEquals("Is question 4 of homework 3 about eigenvalues or eigenvectors?", text(posts.getChildAt(0), R.id.tvPostMessage));
        // Members are joined into one text: the instructors line, a newline, then the students
        // separated by commas.
        assertEquals("Instructors: Pimchanok Rattana\nStudents: Somchai Jaidee, Kanya Srisuk", text(detail, R.id.tvClassMember));
    }
}
