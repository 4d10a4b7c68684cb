package unnamed;

import dagger.internal.Preconditions;

public final class VirtualCardApiProvider
{
  // Fails with the given message if the module returned null
  public static QRCodeApi provideVirtualCardApi(ContextModule module) {
    return Preconditions.checkNotNull(module.getQRCodeApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
