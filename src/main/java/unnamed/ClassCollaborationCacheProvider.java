package unnamed;

import dagger.internal.Preconditions;

public final class ClassCollaborationCacheProvider
{
  // Fails with the given message if the module returned null
  public static ClassCollaborationCache provideClassCollaborationCache(LocalCacheModule module) {
    return Preconditions.checkNotNull(module.provideClassCollaborationCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
