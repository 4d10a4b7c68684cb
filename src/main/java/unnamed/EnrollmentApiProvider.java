package unnamed;

import dagger.internal.Preconditions;

public final class EnrollmentApiProvider
{
  // Fails with the given message if the module returned null
  public static EnrollmentApi provideEnrollmentApi(ContextModule module) {
    return Preconditions.checkNotNull(module.getEnrollmentApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
