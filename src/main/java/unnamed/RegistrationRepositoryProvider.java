/*
 * Asks the module for a RegistrationRepository built from the API alone, so any null it returns is
 * caught here as NullPointerException.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class RegistrationRepositoryProvider {
  public static RegistrationRepository provideRegistrationRepository(
      RepositoryDataModule module,
      RegistrationApi remoteSource) {
    return Preconditions.checkNotNull(
      module.provideRegistrationRepository(remoteSource),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
