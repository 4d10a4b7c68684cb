/*
 * Stores today's announcements in StoroCache with the expiry that CacheKeys gives. The key is
 * rebuilt on each call from the session's current student code, so when the student changes, saves
 * and reads go to a separate entry.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Caches today's announcements under a key ending with the student code.
 */
final public class AnnouncementCacheImpl implements AnnouncementCache {

    private final Context context;

    public AnnouncementCacheImpl(Context context) {
        bxz.b(context, "context");
        this.context = context;
    }

    @Override
    public void saveToday(List<Announcement> announcements) {
        StoroCache.write(key(), announcements, CacheKeys.INSTANCE.getTodayAnnouncementExpirySecond());
    }

    @Override
    public List<Announcement> listToday() {
        return StoroCache.readList(key(), Announcement[].class);
    }

    /**
     * The prefix and the student code are joined directly, with no separator between them.
     */
    private String key() {
        return CacheKeys.INSTANCE.getTodayAnnouncementKey() + SessionStorageKt.retrieveStudentCode(this.context);
    }
}
