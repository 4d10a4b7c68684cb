/*
 * Has the module assemble a GradeListRepository from its cache and API, then rejects a null result
 * by throwing NullPointerException with the given message.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class GradeListRepositoryProvider {
  public static GradeListRepository provideGradeListRepository(
      RepositoryDataModule module,
      GradeListCache localSource,
      GradeListApi remoteSource) {
    return Preconditions.checkNotNull(
      module.provideGradeListRepository(localSource, remoteSource),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
