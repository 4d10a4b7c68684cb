package unnamed;

import dagger.internal.Preconditions;

public final class UserSettingRepositoryProvider {
  public static UserSettingRepository provideUserSettingRepository(
      RepositoryDataModule module,
      UserSettingApi remoteSource) {
    // The module supplies its shared Context when building this repository.
    return Preconditions.checkNotNull(
      module.provideUserSettingRepository(remoteSource),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
