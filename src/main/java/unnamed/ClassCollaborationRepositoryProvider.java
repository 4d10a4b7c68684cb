/*
 * Static entry point that has the module combine the collaboration cache and API into a
 * ClassCollaborationRepository, turning a null result into an immediate NullPointerException with
 * the message shown.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ClassCollaborationRepositoryProvider {
  public static ClassCollaborationRepository provideClassCollaborationRepository(
      RepositoryDataModule module,
      ClassCollaborationCache localSource,
      ClassCollaborationApi remoteSource) {
    return Preconditions.checkNotNull(
      module.provideClassCollaborationRepository(localSource, remoteSource),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
