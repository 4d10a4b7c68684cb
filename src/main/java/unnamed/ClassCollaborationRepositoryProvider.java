package unnamed;

public final class ClassCollaborationRepositoryProvider {
  public static ClassCollaborationRepository provideClassCollaborationRepository(
      RepositoryDataModule module,
      ClassCollaborationCache localSource,
      ClassCollaborationApi remoteSource) {
    // Cache first, then remote, the same order as the module method.
    return bmg.a(
      module.provideClassCollaborationRepository(localSource, remoteSource),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
