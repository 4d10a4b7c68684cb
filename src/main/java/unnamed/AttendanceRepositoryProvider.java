/*
 * Gets an AttendanceRepository from the module using only the remote API; if the module yields
 * null, checkNotNull throws rather than returning it.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class AttendanceRepositoryProvider {
  public static AttendanceRepository provideAttendanceRepository(
      RepositoryDataModule module,
      AttendanceApi remoteSource) {
    return Preconditions.checkNotNull(
      module.provideAttendanceRepository(remoteSource),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
