/*
 * Gets a QRCodeRepository from the module using only the API source, rejecting a null result with
 * NullPointerException and the message.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class QRCodeRepositoryProvider {
  public static QRCodeRepository provideQRCodeRepository(
      RepositoryDataModule module,
      QRCodeApi remoteSource) {
    return Preconditions.checkNotNull(
      module.provideQRCodeRepository(remoteSource),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
