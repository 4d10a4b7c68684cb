/*
 * Returns the ProfileRepository the module creates from the profile cache and API, throwing
 * NullPointerException with the message if the module returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProfileRepositoryProvider {
  public static ProfileRepository provideProfileRepository(
      RepositoryDataModule module,
      ProfileCache localSource,
      ProfileApi remoteSource) {
    return Preconditions.checkNotNull(
      module.provideProfileRepository(localSource, remoteSource),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
