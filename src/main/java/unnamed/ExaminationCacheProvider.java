package unnamed;

import dagger.internal.Preconditions;

public final class ExaminationCacheProvider
{
  // Fails with the given message if the module returned null
  public static ExaminationCache provideExaminationCache(LocalCacheModule module) {
    return Preconditions.checkNotNull(module.provideExaminationCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
