/*
 * Delegates to the module to build an AppSettingRepository from the API alone, rejecting a null
 * result with a NullPointerException carrying the given message.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class AppSettingRepositoryProvider {
  public static AppSettingRepository provideAppSettingRepository(
      RepositoryDataModule module,
      AppSettingApi remoteSource) {
    return Preconditions.checkNotNull(
      module.provideAppSettingRepository(remoteSource),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
