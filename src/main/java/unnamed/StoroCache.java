package unnamed;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.ArraysKt;
import st.lowlevel.storo.Storo;

/**
 * Storo reads and writes shared by the caches. As in GradeListCacheImpl, a key that hasExpired
 * answers null for (never stored) counts as expired, and an expired key reads as null.
 */
final class StoroCache {
    private StoroCache() {
    }

    static <T> T read(String key, Class<T> type) {
        Boolean expired = Storo.hasExpired(key).execute();
        if (expired == null || expired.booleanValue()) {
            return null;
        }
        return Storo.get(key, type).execute();
    }

    static <T> List<T> readList(String key, Class<T[]> type) {
        T[] cached = read(key, type);
        return cached == null ? null : ArraysKt.toList(cached);
    }

    static void write(String key, Object value, long expirySecond) {
        Storo.put(key, value).setExpiry(expirySecond, TimeUnit.SECONDS).execute();
    }
}
