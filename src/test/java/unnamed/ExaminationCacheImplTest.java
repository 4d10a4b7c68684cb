/*
 * Checks that the examination cache is keyed to the signed-in student. It is empty before any
 * fetch, filled by a forced repository fetch, and empty again once a different student signs in.
 * The cache is built once, so both students read the same instance.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import whiz.android.dpuplus.StandIn;
import whiz.android.dpuplus.data.entity.EnrollmentCourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ExaminationCacheImplTest {

    @Test
    public void keepsTheExamsPerStudentCodeAndAnswersNullWhenAbsent() {
        StandIn.server();
        Context context = RuntimeEnvironment.getApplication();
        ExaminationCacheImpl cache = new ExaminationCacheImpl(context);
        StandIn.signIn("6201000001");
        assertNull(cache.listCurrentExaminations());
        assertNull(cache.getCurrentExaminationDateTime());

        List<EnrollmentCourse> exams = StandIn.value(new ExaminationRepositoryImpl(context, cache, new ExaminationApiImpl(context)).listCurrentExaminations(true));
        assertEquals(exams.size(), cache.listCurrentExaminations().size());
        assertEquals(exams.get(0).getCourseCode(), cache.listCurrentExaminations().get(0).getCourseCode());
        assertNotNull(cache.getCurrentExaminationDateTime());

        // Same cache object, new sign-in: the nulls below show that stored exams do not carry over
        // to another student code.
        StandIn.signIn("6311000004");
        assertNull(cache.listCurrentExaminations());
        assertNull(cache.getCurrentExaminationDateTime());
    }
}
