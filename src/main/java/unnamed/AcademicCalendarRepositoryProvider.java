/*
 * Obtains an AcademicCalendarRepository from the given module, passing the cache and API through,
 * and throws NullPointerException with the stated message if that result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class AcademicCalendarRepositoryProvider {
  public static AcademicCalendarRepository provideAcademicCalendarRepository(
      RepositoryDataModule module,
      AcademicCalendarCache localSource,
      AcademicCalendarApi remoteSource) {
    return Preconditions.checkNotNull(
      module.provideAcademicCalendarRepository(localSource, remoteSource),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
