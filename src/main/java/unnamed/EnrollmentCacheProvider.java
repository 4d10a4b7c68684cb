package unnamed;

public final class EnrollmentCacheProvider
{
  // Fails with the given message if the module returned null
  public static EnrollmentCache provideEnrollmentCache(LocalCacheModule module) {
    return bmg.a(module.provideEnrollmentCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
