package whiz.android.dpuplus.data.entity;

import java.util.Date;

/**
 * An event of the academic calendar, in the semester named "semester/year" (e.g. "1/2019").
 */
public final class AcademicCalendar {

    private String semester;

    private String title;

    private Date startDate;

    private Date endDate;

    public final String getSemester() {
        return semester;
    }

    public final String getTitle() {
        return title;
    }

    public final Date getStartDate() {
        return startDate;
    }

    public final Date getEndDate() {
        return endDate;
    }
}
