/*
 * Local store of the academic calendar list, written and read as a whole.
 */
package unnamed;

import java.util.List;

import whiz.android.dpuplus.data.entity.AcademicCalendar;

public interface AcademicCalendarCache {

    void save(List<AcademicCalendar> calendars);

    List<AcademicCalendar> list();
}
