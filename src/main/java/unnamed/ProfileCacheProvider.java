package unnamed;

public final class ProfileCacheProvider {
    // Fails with the given message if the module returned null
    public static ProfileCache provideProfileCache(LocalCacheModule module) {
        return bmg.a(module.provideProfileCache(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
