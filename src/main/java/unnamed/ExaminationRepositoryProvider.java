/*
 * Returns the ExaminationRepository the module creates from the cache and API, guarding the result
 * with checkNotNull so null is rejected at this point.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ExaminationRepositoryProvider {
  public static ExaminationRepository provideExaminationRepository(
      RepositoryDataModule module,
      ExaminationCache localSource,
      ExaminationApi remoteSource) {
    return Preconditions.checkNotNull(
      module.provideExaminationRepository(localSource, remoteSource),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
