/*
 * Delegates menu repository creation to the module with the cache and API, failing with
 * NullPointerException when the module gives back null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class MenuRepositoryProvider {
  public static MenuRepository provideMenuRepository(
      RepositoryDataModule module,
      MenuCache localSource,
      MenuApi remoteSource) {
    return Preconditions.checkNotNull(
      module.provideMenuRepository(localSource, remoteSource),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
