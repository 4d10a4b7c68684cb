package unnamed;

import dagger.internal.Preconditions;

public final class ExaminationApiProvider
{
  // Fails with the given message if the module returned null
  public static ExaminationApi provideExaminationApi(ContextModule module) {
    return Preconditions.checkNotNull(module.getExaminationApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
