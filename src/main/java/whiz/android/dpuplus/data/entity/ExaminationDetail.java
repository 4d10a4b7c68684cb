package whiz.android.dpuplus.data.entity;

import java.io.Serializable;
import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One examination: its day, its start and end times ("HH:mm") and its room. Inside a course's
 * Examination only these are given; the list of a screen copies the course's code, name and
 * section into it.
 */
public final class ExaminationDetail implements Serializable {

    private String courseCode;

    private String courseName;

    private String title;

    private String seat;

    private String sectionNumber;

    private String startTime;

    private String endTime;

    private String room;

    private Date examDate;

    public ExaminationDetail(String courseCode, String courseName, String title, String seat,
                             String sectionNumber, String startTime, String endTime, String room,
                             Date examDate) {
        this.courseCode = courseCode;
        this.courseName = courseName;
        this.title = title;
        this.seat = seat;
        this.sectionNumber = sectionNumber;
        this.startTime = startTime;
        this.endTime = endTime;
        this.room = room;
        this.examDate = examDate;
    }

    /**
     * Kotlin default-argument form: bit i of mask set means argument i takes its default; each
     * default is null.
     */
    public ExaminationDetail(String courseCode, String courseName, String title, String seat,
                             String sectionNumber, String startTime, String endTime, String room,
                             Date examDate, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : courseCode,
                (mask & 2) != 0 ? null : courseName,
                (mask & 4) != 0 ? null : title,
                (mask & 8) != 0 ? null : seat,
                (mask & 16) != 0 ? null : sectionNumber,
                (mask & 32) != 0 ? null : startTime,
                (mask & 64) != 0 ? null : endTime,
                (mask & 128) != 0 ? null : room,
                (mask & 256) != 0 ? null : examDate);
    }

    public final String getCourseCode() {
        return courseCode;
    }

    public final String getCourseName() {
        return courseName;
    }

    public final String getSectionNumber() {
        return sectionNumber;
    }

    public final String getStartTime() {
        return startTime;
    }

    public final String getEndTime() {
        return endTime;
    }

    public final String getRoom() {
        return room;
    }

    public final Date getExamDate() {
        return examDate;
    }
}
