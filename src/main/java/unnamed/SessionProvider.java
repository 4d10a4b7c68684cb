package unnamed;

import dagger.internal.Preconditions;

public final class SessionProvider
{
  // Fails with the given message if the module returned null
  public static MenuApi provideSession(ContextModule module) {
    return Preconditions.checkNotNull(module.getMenuApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
