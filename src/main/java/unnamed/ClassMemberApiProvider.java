package unnamed;

import dagger.internal.Preconditions;

public final class ClassMemberApiProvider
{
  // Fails with the given message if the module returned null
  public static ClassMemberApi provideClassMemberApi(ContextModule module) {
    return Preconditions.checkNotNull(module.getClassMemberApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
