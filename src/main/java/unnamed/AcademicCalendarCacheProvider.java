package unnamed;

import dagger.internal.Preconditions;

public final class AcademicCalendarCacheProvider {

    // Fails with the given message if the module returned null
    public static AcademicCalendarCache provideAcademicCalendar(LocalCacheModule module) {
        return Preconditions.checkNotNull(module.provideAcademicCalendar(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
