package unnamed;

import dagger.internal.Preconditions;

public final class StatusProvider
{
  // Fails with the given message if the module returned null
  public static ClassCollaborationApi provideStatus(ContextModule module) {
    return Preconditions.checkNotNull(module.getClassCollaborationApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
