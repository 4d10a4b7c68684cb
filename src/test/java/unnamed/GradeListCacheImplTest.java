/*
 * Checks that the grade-list cache holds the academic record per signed-in student: null before a
 * fetch, the seeded record after a forced repository fetch, and null again under another student
 * code.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import whiz.android.dpuplus.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class GradeListCacheImplTest {

    @Test
    public void keepsTheRecordPerStudentCodeAndAnswersNullWhenAbsent() {
        StandIn.server();
        Context context = RuntimeEnvironment.getApplication();
        GradeListCacheImpl cache = new GradeListCacheImpl(context);
        StandIn.signIn("6201000001");
        assertNull(cache.list());
        assertNull(cache.getCacheDateTime());

        // The repository is given this same cache, so a forced fetch must write through to it; the
        // seed gives this student two semesters, the first starting with CS101.
        List<AcademicRecordSemester> record = StandIn.value(new GradeListRepositoryImpl(context, cache, new GradeListApiImpl(context)).list(true));
        assertEquals(2, record.size());
        assertEquals(2, cache.list().size());
        assertEquals("CS101", cache.list().get(0).getCourses().get(0).getCourseCode());
        assertNotNull(cache.getCacheDateTime());

        StandIn.signIn("6311000004");
        assertNull(cache.list());
        assertNull(cache.getCacheDateTime());
    }
}
