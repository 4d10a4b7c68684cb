package unnamed;

import dagger.internal.Preconditions;

public final class ScheduleProvider
{
  // Fails with the given message if the module returned null
  public static AnnouncementApi provideSchedule(ContextModule module) {
    return Preconditions.checkNotNull(module.getAnnouncementApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
