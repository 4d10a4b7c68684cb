package unnamed;

import dagger.internal.Preconditions;

public final class GradeListApiProvider
{
  // Fails with the given message if the module returned null
  public static GradeListApi provideGradeListApi(ContextModule module) {
    return Preconditions.checkNotNull(module.getGradeListApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
