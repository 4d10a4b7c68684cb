package unnamed;

import dagger.internal.Preconditions;

public final class ProfileApiProvider
{
  // Fails with the given message if the module returned null
  public static ProfileApi provideProfileApi(ContextModule module) {
    return Preconditions.checkNotNull(module.getProfileApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
