package unnamed;

import dagger.internal.Preconditions;

public final class GradeEstimationCacheProvider
{
  // Fails with the given message if the module returned null
  public static GradeEstimationCache provideGradeEstimationCache(LocalCacheModule module) {
    return Preconditions.checkNotNull(module.provideGradeEstimationCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
