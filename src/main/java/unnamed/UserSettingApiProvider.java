package unnamed;

import dagger.internal.Preconditions;

public final class UserSettingApiProvider
{
  // Fails with the given message if the module returned null
  public static UserSettingApi provideUserSettingApi(ContextModule module) {
    return Preconditions.checkNotNull(module.getUserSettingApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
