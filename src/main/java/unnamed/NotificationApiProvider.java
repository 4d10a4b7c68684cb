package unnamed;

import dagger.internal.Preconditions;

public final class NotificationApiProvider
{
  // Fails with the given message if the module returned null
  public static NotificationApi provideNotificationApi(ContextModule module) {
    return Preconditions.checkNotNull(module.getNotificationApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
