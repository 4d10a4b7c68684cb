package unnamed;

public final class ConfigProvider2
{
  // Fails with the given message if the module returned null
  public static UserSettingApi provideConfig(ContextModule module) {
    return bmg.a(module.getUserSettingApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
