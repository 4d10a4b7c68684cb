package unnamed;

import dagger.internal.Preconditions;

public final class AcademicRecordApiProvider
{
  // Fails with the given message if the module returned null
  public static GradeListApi provideAcademicRecordApi(ContextModule module) {
    return Preconditions.checkNotNull(module.getGradeListApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
