package unnamed;

import dagger.internal.Preconditions;

public final class RetrofitProvider
{
  // Fails with the given message if the module returned null
  public static ProfileApi provideRetrofit(ContextModule module) {
    return Preconditions.checkNotNull(module.getProfileApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
