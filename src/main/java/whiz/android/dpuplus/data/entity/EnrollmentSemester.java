package whiz.android.dpuplus.data.entity;

import java.io.Serializable;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.ScheduleDay;

/**
 * A semester the student is enrolled in: its courses, and the dated class days of its current
 * week. Iterating a semester goes through its courses.
 */
public final class EnrollmentSemester implements Iterable<EnrollmentCourse>, Serializable {

    private int semester;

    private int year;

    private List<EnrollmentCourse> courses;

    private List<ScheduleDay> days;

    public final int getSemester() {
        return semester;
    }

    public final int getYear() {
        return year;
    }

    public final List<EnrollmentCourse> getCourses() {
        return courses != null ? courses : Collections.<EnrollmentCourse>emptyList();
    }

    public final List<ScheduleDay> getDays() {
        return days != null ? days : Collections.<ScheduleDay>emptyList();
    }

    /**
     * The semester as "semester/year", e.g. "1/2019", the form in which screens and repositories
     * name a semester.
     */
    public final String term() {
        return semester + "/" + year;
    }

    @Override
    public Iterator<EnrollmentCourse> iterator() {
        return getCourses().iterator();
    }
}
