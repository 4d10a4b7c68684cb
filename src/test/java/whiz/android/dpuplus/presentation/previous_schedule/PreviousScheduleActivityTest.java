/*
 * Checks PreviousScheduleActivity, which lists earlier semesters from the StandIn server as
 * tappable blocks and opens PreviousScheduleDetailActivity for the chosen one. Expected labels are
 * built from YEAR because the seeded semesters follow the current year: if it is N, the blocks
 * read 2/(N-1) then 1/(N-1). Two further tests cover an empty enrollment cache and a server error
 * caused by a null semester startDate.
 */
package whiz.android.dpuplus.presentation.previous_schedule;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonNull;

import java.time.LocalDate;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.LocalCacheModule;
import whiz.android.dpuplus.StandIn;
import whiz.android.dpuplus.prd.R;
import whiz.android.dpuplus.presentation.previous_schedule_detail.PreviousScheduleDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static whiz.android.dpuplus.StandIn.text;

@RunWith(RobolectricTestRunner.class)
public class PreviousScheduleActivityTest {

    private static final int YEAR = LocalDate.now().getYear();

    private static ViewGroup blocks(Activity activity) {
        return activity.findViewById(R.id.vPreviousScheduleBlockGroup);
    }

    /** The stand-in keeps its data for the whole class: each test starts from the seed. */
    @After
    public void reseed() {
        StandIn.reseed();
    }

    @Test
    public void listsTheEarlierSemestersAndATapOpensThatSemestersSchedule() {
        StandIn.server();
        StandIn.signIn("6201000001");
        PreviousScheduleActivity activity = Robolectric.buildActivity(PreviousScheduleActivity.class).setup().get();
        // Loading is asynchronous, so the test waits for the first block before counting. It
        // expects exactly two earlier semesters, newest first.
        StandIn.await(() -> blocks(activity).getChildCount() > 0);
        assertEquals(2, blocks(activity).getChildCount());
        assertEquals("2/" + (YEAR - 1), ((TextView) blocks(activity).getChildAt(0)).getText().toString());
        assertEquals("1/" + (YEAR - 1), ((TextView) blocks(activity).getChildAt(1)).getText().toString());
        assertTrue(text(activity, R.id.tvLatestUpdated).startsWith("Last updated "));

        // Tapping the first block opens that semester's detail screen. Row index 2 is Monday, and
        // its first slot holds CS102. The examination button passes the same semester string as
        // its semester extra.
        blocks(activity).getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviousScheduleDetailActivity.class.getName(), opened.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(PreviousScheduleDetailActivity.class, opened).setup().get();
        ViewGroup rows = detail.findViewById(R.id.llScheduleRow);
        StandIn.await(() -> rows.getChildCount() > 0);
        assertEquals("CLASS 2/" + (YEAR - 1), text(detail, R.id.tvTitle));
        View monday = rows.getChildAt(2);
        assertTrue(text(monday, R.id.tvScheduleRowLabel).startsWith("Mon "));
        assertEquals("CS102 Programming II", ((TextView) ((ViewGroup) monday.findViewById(R.id.llScheduleRowSlots)).getChildAt(0)).getText().toString());

        detail.findViewById(R.id.btnExamination).performClick();
        assertEquals("2/" + (YEAR - 1), shadowOf(detail).getNextStartedActivity().getStringExtra("semester"));
    }

    @Test
    public void noEnrolledSemesterShowsAnEmptyList() {
        StandIn.server();
        StandIn.signIn("6201000001");
        // Saving an empty semester list to the enrollment cache leaves nothing to list. The screen
        // still reaches its "Last updated" state, so the wait targets that label rather than a
        // block count.
        new LocalCacheModule(RuntimeEnvironment.getApplication()).provideEnrollmentCache().saveSemesters(new ArrayList<>());
        PreviousScheduleActivity activity = Robolectric.buildActivity(PreviousScheduleActivity.class).setup().get();
        StandIn.await(() -> text(activity, R.id.tvLatestUpdated).startsWith("Last updated "));
        assertEquals(0, blocks(activity).getChildCount());
    }

    @Test
    public void aServerErrorShowsTheAlert() {
        // Nulling the first semester's startDate in the server data makes the request fail. The
        // screen shows an alert titled Error 500 and no blocks.
        StandIn.server().data().getAsJsonArray("semesters").get(0).getAsJsonObject().add("startDate", JsonNull.INSTANCE);
        StandIn.signIn("6201000001");
        PreviousScheduleActivity activity = Robolectric.buildActivity(PreviousScheduleActivity.class).setup().get();
        StandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Error 500", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(0, blocks(activity).getChildCount());
    }
}
