package unnamed;

public final class ExamApiProvider
{
  // Fails with the given message if the module returned null
  public static ExaminationApi provideExamApi(ContextModule module) {
    return bmg.a(module.getExaminationApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
