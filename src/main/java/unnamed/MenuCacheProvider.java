package unnamed;

import dagger.internal.Preconditions;

public final class MenuCacheProvider
{
  // Fails with the given message if the module returned null
  public static MenuCache provideMenuCache(LocalCacheModule module) {
    return Preconditions.checkNotNull(module.provideMenuCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
