package unnamed;

public final class GradeListRepositoryProvider {
  public static GradeListRepository provideGradeListRepository(
      RepositoryDataModule module,
      GradeListCache localSource,
      GradeListApi remoteSource) {
    // Each call asks the module for a fresh repository instance.
    return bmg.a(
      module.provideGradeListRepository(localSource, remoteSource),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
