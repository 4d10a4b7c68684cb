package unnamed;

public final class QRCodeRepositoryProvider {
  public static QRCodeRepository provideQRCodeRepository(
      RepositoryDataModule module,
      QRCodeApi remoteSource) {
    // Only a remote source goes in, matching the module's single parameter.
    return bmg.a(
      module.provideQRCodeRepository(remoteSource),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
