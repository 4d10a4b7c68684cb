package unnamed;

import dagger.internal.Preconditions;

public final class ClassMemberCacheProvider
{
  // Fails with the given message if the module returned null
  public static ClassMemberCache provideClassMemberCache(LocalCacheModule module) {
    return Preconditions.checkNotNull(module.provideClassMemberCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
