/*
 * Builds an EnrollmentRepository through the module from the cache and API, so a null from the
 * module surfaces here as NullPointerException, not later.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class EnrollmentRepositoryProvider {
  public static EnrollmentRepository provideEnrollmentRepository(
      RepositoryDataModule module,
      EnrollmentCache localSource,
      EnrollmentApi remoteSource) {
    return Preconditions.checkNotNull(
      module.provideEnrollmentRepository(localSource, remoteSource),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
