package unnamed;

import dagger.internal.Preconditions;

public final class AnnouncementCacheProvider {
    // Fails with the given message if the module returned null
    public static AnnouncementCache provideAnnouncementCache(LocalCacheModule module) {
        return Preconditions.checkNotNull(module.provideAnnouncementCache(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
