package unnamed;

public final class ScheduleProvider
{
  // Fails with the given message if the module returned null
  public static AnnouncementApi provideSchedule(ContextModule module) {
    return bmg.a(module.getAnnouncementApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
