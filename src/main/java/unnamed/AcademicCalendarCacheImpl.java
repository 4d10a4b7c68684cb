package unnamed;

import java.util.List;

import whiz.android.dpuplus.data.entity.AcademicCalendar;

/**
 * Caches the academic calendar. The calendar is the same for every student, so the key carries no
 * student code.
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
}
