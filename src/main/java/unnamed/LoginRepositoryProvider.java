/*
 * Returns the LoginRepository the module builds from the API alone; a null result throws
 * NullPointerException instead.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class LoginRepositoryProvider {
  public static LoginRepository provideLoginRepository(
      RepositoryDataModule module,
      LoginApi remoteSource) {
    return Preconditions.checkNotNull(
      module.provideLoginRepository(remoteSource),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
