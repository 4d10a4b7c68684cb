package unnamed;

import dagger.internal.Preconditions;

public final class GradeListCacheProvider
{
  // Fails with the given message if the module returned null
  public static GradeListCache provideGradeListCache(LocalCacheModule module) {
    return Preconditions.checkNotNull(module.provideGradeListCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
