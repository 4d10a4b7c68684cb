package unnamed;

public final class RetrofitProvider
{
  // Fails with the given message if the module returned null
  public static ProfileApi provideRetrofit(ContextModule module) {
    return bmg.a(module.getProfileApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
