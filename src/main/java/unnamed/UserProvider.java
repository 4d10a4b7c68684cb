package unnamed;

import dagger.internal.Preconditions;

public final class UserProvider
{
  // Fails with the given message if the module returned null
  public static AcademicCalendarApi provideUser(ContextModule module) {
    return Preconditions.checkNotNull(module.getAcademicCalendarApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
