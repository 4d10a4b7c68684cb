package unnamed;

import dagger.internal.Preconditions;

public final class EnrollmentCacheProvider
{
  // Fails with the given message if the module returned null
  public static EnrollmentCache provideEnrollmentCache(LocalCacheModule module) {
    return Preconditions.checkNotNull(module.provideEnrollmentCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
