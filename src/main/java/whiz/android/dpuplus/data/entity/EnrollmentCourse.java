/*
 * Holds one enrolled course as read-only fields: code, name, section, its class details and its
 * examination. Each getter returns the field as stored with no null fallback, unlike
 * EnrollmentSemester's lists. It must stay Serializable because EnrollmentSemester, which holds a
 * list of these, is serialized into a parcel by RegistrationResult.
 */
package whiz.android.dpuplus.data.entity;

import java.io.Serializable;
import java.util.List;

import unnamed.EnrollmentClassDetail;
import unnamed.Examination;

/**
 * A course the student is enrolled in, with its weekly classes and its examinations.
 */
public final class EnrollmentCourse implements Serializable {

    private String courseCode;

    private String courseName;

    private String section;

    private List<EnrollmentClassDetail> classDetails;

    private Examination examination;

    public final String getCourseCode() {
        return courseCode;
    }

    public final String getCourseName() {
        return courseName;
    }

    public final String getSection() {
        return section;
    }

    public final List<EnrollmentClassDetail> getClassDetails() {
        return classDetails;
    }

    public final Examination getExamination() {
        return examination;
    }
}
