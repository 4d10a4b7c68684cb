package unnamed;

public final class PaymentRepositoryProvider {
  public static PaymentRepository providePaymentRepository(
      RepositoryDataModule module,
      PaymentApi remoteSource) {
    // Each call builds a new repository through the module method.
    return bmg.a(
      module.providePaymentRepository(remoteSource),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
