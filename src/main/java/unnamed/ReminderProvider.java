package unnamed;

import dagger.internal.Preconditions;

public final class ReminderProvider
{
  // Fails with the given message if the module returned null
  public static AppSettingApi provideReminder(ContextModule module) {
    return Preconditions.checkNotNull(module.getAppSettingApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
