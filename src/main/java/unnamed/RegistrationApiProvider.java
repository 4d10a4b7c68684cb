package unnamed;

import dagger.internal.Preconditions;

public final class RegistrationApiProvider
{
  // Fails with the given message if the module returned null
  public static RegistrationApi provideRegistrationApi(ContextModule module) {
    return Preconditions.checkNotNull(module.getRegistrationApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
