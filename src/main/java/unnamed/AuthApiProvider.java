package unnamed;

import dagger.internal.Preconditions;

public final class AuthApiProvider
{
  // Fails with the given message if the module returned null
  public static LoginApi provideAuthApi(ContextModule module) {
    return Preconditions.checkNotNull(module.getLoginApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
