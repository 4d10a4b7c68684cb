/*
 * Passes the member cache and API to the module's factory method and returns its
 * ClassMemberRepository, throwing NullPointerException if that method returned null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ClassMemberRepositoryProvider {
  public static ClassMemberRepository provideClassMemberRepository(
      RepositoryDataModule module,
      ClassMemberCache localSource,
      ClassMemberApi remoteSource) {
    return Preconditions.checkNotNull(
      module.provideClassMemberRepository(localSource, remoteSource),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
