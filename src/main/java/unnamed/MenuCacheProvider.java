package unnamed;

public final class MenuCacheProvider
{
  // Fails with the given message if the module returned null
  public static MenuCache provideMenuCache(LocalCacheModule module) {
    return bmg.a(module.provideMenuCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
