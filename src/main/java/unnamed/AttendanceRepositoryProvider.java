package unnamed;

public final class AttendanceRepositoryProvider {
  public static AttendanceRepository provideAttendanceRepository(
      RepositoryDataModule module,
      AttendanceApi remoteSource) {
    // A new repository comes from the module on every call.
    return bmg.a(
      module.provideAttendanceRepository(remoteSource),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
