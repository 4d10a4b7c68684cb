package unnamed;

import dagger.internal.Preconditions;

public final class LoginApiProvider
{
  // Fails with the given message if the module returned null
  public static LoginApi provideLoginApi(ContextModule module) {
    return Preconditions.checkNotNull(module.getLoginApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
