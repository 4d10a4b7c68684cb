package unnamed;

public final class AuthApiProvider
{
  // Fails with the given message if the module returned null
  public static LoginApi provideAuthApi(ContextModule module) {
    return bmg.a(module.getLoginApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
