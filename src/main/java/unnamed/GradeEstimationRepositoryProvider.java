/*
 * Forwards the grade estimation cache and API to the module and returns the resulting repository,
 * which checkNotNull verifies is non-null, else throwing NullPointerException.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class GradeEstimationRepositoryProvider {
  public static GradeEstimationRepository provideGradeEstimationRepository(
      RepositoryDataModule module,
      GradeEstimationCache localSource,
      GradeEstimationApi remoteSource) {
    return Preconditions.checkNotNull(
      module.provideGradeEstimationRepository(localSource, remoteSource),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
