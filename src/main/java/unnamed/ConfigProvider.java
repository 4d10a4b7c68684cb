package unnamed;

import dagger.internal.Preconditions;

public final class ConfigProvider
{
  // Fails with the given message if the module returned null
  public static AttendanceApi provideConfig(ContextModule module) {
    return Preconditions.checkNotNull(module.getAttendanceApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
