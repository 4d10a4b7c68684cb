/*
 * Checks how the grade strip view binds a course whose grade is not one of its choices, by reading
 * the weight label and the radio group after binding.
 */
package unnamed;

import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import whiz.android.dpuplus.prd.R;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GradeEstimationGradeStripViewTest {

    @Test
    public void aGradeOutsideTheListTakesTheFirstWeightAndButton() {
        GradeEstimationGradeStripView strip = new GradeEstimationGradeStripView(RuntimeEnvironment.getApplication());
        // Grade "S" is the value outside the strip's grade list; the assertions expect the first
        // weight, 4.00, and checked id 0.
        GradeEstimation course = new Gson().fromJson("{\"courseCode\":\"BA499\",\"courseName\":\"Internship\",\"credits\":3,\"grade\":\"S\"}", GradeEstimation.class);
        strip.bindGrade(course, picked -> kotlin.Unit.INSTANCE);
        assertEquals("4.00", ((TextView) strip.findViewById(R.id.tvCourseGradeWeight)).getText().toString());
        assertEquals(0, ((RadioGroup) strip.findViewById(R.id.rgGradeEstimation)).getCheckedRadioButtonId());
    }
}
