package unnamed;

import java.util.List;

import whiz.android.dpuplus.data.entity.AcademicCalendar;

/**
 * Caches the academic calendar and its current events. The calendar is the same for every
 * student, so the keys carry no student code.
 */
final public class AcademicCalendarCacheImpl implements AcademicCalendarCache {

    @Override
    public void save(List<AcademicCalendar> calendars) {
        StoroCache.write(CacheKeys.INSTANCE.getAcademicCalendarCacheKey(), calendars, CacheKeys.INSTANCE.getAcademicCalendarCacheExpirySecond());
    }

    @Override
    public List<AcademicCalendar> list() {
        return StoroCache.readList(CacheKeys.INSTANCE.getAcademicCalendarCacheKey(), AcademicCalendar[].class);
    }

    @Override
    public void saveCurrentEvents(List<AcademicCalendar> events) {
        StoroCache.write(CacheKeys.INSTANCE.getCurrentAcademicCalendarEventKey(), events, CacheKeys.INSTANCE.getCurrentAcademicCalendarExpirySecond());
    }

    @Override
    public List<AcademicCalendar> listCurrentEvents() {
        return StoroCache.readList(CacheKeys.INSTANCE.getCurrentAcademicCalendarEventKey(), AcademicCalendar[].class);
    }
}
