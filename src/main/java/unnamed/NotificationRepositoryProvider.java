/*
 * Obtains a NotificationRepository from the module using only the API source, and throws
 * NullPointerException with the given message if it is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class NotificationRepositoryProvider {
  public static NotificationRepository provideNotificationRepository(
      RepositoryDataModule module,
      NotificationApi remoteSource) {
    return Preconditions.checkNotNull(
      module.provideNotificationRepository(remoteSource),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
