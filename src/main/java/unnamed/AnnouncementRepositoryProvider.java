/*
 * Asks the module for an AnnouncementRepository built from the cache and API sources; a null
 * result fails fast with a NullPointerException instead of being returned.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class AnnouncementRepositoryProvider {
  public static AnnouncementRepository provideAnnouncementRepository(
      RepositoryDataModule module,
      AnnouncementCache localSource,
      AnnouncementApi remoteSource) {
    return Preconditions.checkNotNull(
      module.provideAnnouncementRepository(localSource, remoteSource),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
