package unnamed;

import dagger.internal.Preconditions;

public final class PaymentApiProvider
{
  // Fails with the given message if the module returned null
  public static PaymentApi providePaymentApi(ContextModule module) {
    return Preconditions.checkNotNull(module.getPaymentApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
