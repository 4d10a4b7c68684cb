package unnamed;

public final class PaymentApiProvider
{
  // Fails with the given message if the module returned null
  public static PaymentApi providePaymentApi(ContextModule module) {
    return bmg.a(module.getPaymentApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
