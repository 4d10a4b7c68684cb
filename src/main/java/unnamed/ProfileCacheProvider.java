package unnamed;

import dagger.internal.Preconditions;

public final class ProfileCacheProvider {
    // Fails with the given message if the module returned null
    public static ProfileCache provideProfileCache(LocalCacheModule module) {
        return Preconditions.checkNotNull(module.provideProfileCache(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
