package unnamed;

public final class ProfileRepositoryProvider {
  public static ProfileRepository provideProfileRepository(
      RepositoryDataModule module,
      ProfileCache localSource,
      ProfileApi remoteSource) {
    // Local cache precedes the remote source, as in the module method.
    return bmg.a(
      module.provideProfileRepository(localSource, remoteSource),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
