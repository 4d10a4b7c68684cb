/*
 * Builds a PaymentRepository via the module from the API alone; checkNotNull turns a null result
 * into a NullPointerException.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class PaymentRepositoryProvider {
  public static PaymentRepository providePaymentRepository(
      RepositoryDataModule module,
      PaymentApi remoteSource) {
    return Preconditions.checkNotNull(
      module.providePaymentRepository(remoteSource),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
