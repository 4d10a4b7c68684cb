package unnamed;

public final class RegistrationRepositoryProvider {
  public static RegistrationRepository provideRegistrationRepository(
      RepositoryDataModule module,
      RegistrationApi remoteSource) {
    // The message states the rule that non-@Nullable providers never return null.
    return bmg.a(
      module.provideRegistrationRepository(remoteSource),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
