/*
 * Robolectric tests of the main hub and of logging out. The first test builds MainActivity with no
 * server and no sign-in, clicks each of the nine entries in order and checks, index by index, that
 * the started intent targets the matching screen; the registration result entry must also carry a
 * title extra. The second test signs in, logs out from AppSettingActivity and checks that the
 * session is cleared. It then checks that a fresh OAuthLoginActivity stops at its login button.
 */
package whiz.android.dpuplus.presentation.main;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.SessionStorageKt;
import whiz.android.dpuplus.StandIn;
import whiz.android.dpuplus.presentation.academic_calendar.AcademicCalendarActivity;
import whiz.android.dpuplus.presentation.app_setting.AppSettingActivity;
import whiz.android.dpuplus.presentation.class_schedule.ClassScheduleActivity;
import whiz.android.dpuplus.presentation.exam.ExamActivity;
import whiz.android.dpuplus.presentation.grade_list.GradeListActivity;
import whiz.android.dpuplus.presentation.login.OAuthLoginActivity;
import whiz.android.dpuplus.presentation.pass_code.PassCodeActivity;
import whiz.android.dpuplus.presentation.previous_schedule.PreviousScheduleActivity;
import whiz.android.dpuplus.presentation.registration_result.RegistrationResultActivity;
import whiz.android.dpuplus.presentation.virtual_card.VirtualCardActivity;
import whiz.android.dpuplus.prd.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachEntryOpensItsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // entries and screens are parallel arrays: entries[i] must open screens[i], so both must
        // keep the same order and length.
        int[] entries = {R.id.tvMainAcademicCalendar, R.id.tvMainClassSchedule, R.id.tvMainPreviousSchedule, R.id.tvMainExam,
                R.id.tvMainGrade, R.id.tvMainRegistrationResult, R.id.tvMainVirtualCard, R.id.tvMainAccessCode, R.id.tvMainAppSetting};
        Class<?>[] screens = {AcademicCalendarActivity.class, ClassScheduleActivity.class, PreviousScheduleActivity.class, ExamActivity.class,
                GradeListActivity.class, RegistrationResultActivity.class, VirtualCardActivity.class, PassCodeActivity.class, AppSettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop reads
            // only the screen its own click started.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Only the registration result entry is checked for a title extra, taken from the
            // main_registration_result string.
            if (screens[i] == RegistrationResultActivity.class) {
                assertEquals(activity.getString(R.string.main_registration_result), intent.getStringExtra("title"));
            }
        }
    }

    @Test
    public void logOutInTheSettingsClearsTheSessionAndTheNextStartShowsTheSignIn() {
        StandIn.server();
        StandIn.signIn("6201000001");
        AppSettingActivity settings = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        settings.findViewById(R.id.tvAppSettingLogout).performClick();
        // Logging out finishes the settings screen and removes both the authentication and the
        // student record.
        assertTrue(settings.isFinishing());
        assertNull(SessionStorageKt.retrieveAuthenticationInformation(settings));
        assertNull(SessionStorageKt.retrieveStudent(settings));
        OAuthLoginActivity start = Robolectric.buildActivity(OAuthLoginActivity.class).setup().get();
        // With nothing stored, the login screen shows its button instead of moving on to the hub
        // as a signed-in start does.
        StandIn.await(() -> start.findViewById(R.id.tvLogin).getVisibility() == View.VISIBLE);
    }
}
