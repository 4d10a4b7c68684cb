package unnamed;

import dagger.internal.Preconditions;

public final class GradeEstimationApiProvider
{
  // Fails with the given message if the module returned null
  public static GradeEstimationApi provideGradeEstimationApi(ContextModule module) {
    return Preconditions.checkNotNull(module.getGradeEstimationApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
