/*
 * Every key includes the student code, taken from the session afresh on each call, so each student
 * code has its own entries. The semester is stored under the current class list key and expiry.
 * Posts are stored under the post key followed by the student code, an underscore and the class
 * id, with their own expiry.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Caches the collaboration semester and the posts of each class, under keys ending with the
 * student code.
 */
final public class ClassCollaborationCacheImpl implements ClassCollaborationCache {

    private final Context context;

    public ClassCollaborationCacheImpl(Context context) {
        bxz.b(context, "context");
        this.context = context;
    }

    @Override
    public void saveCollaborationSemester(CollaborationSemester collaborationSemester) {
        StoroCache.write(CacheKeys.INSTANCE.getCurrentClassListCacheKey() + studentCode(), collaborationSemester, CacheKeys.INSTANCE.getCurrentClassListCacheExpirySecond());
    }

    @Override
    public CollaborationSemester getCollaborationSemester() {
        // Reads a single object under the same key that saveCollaborationSemester writes, so the
        // two key expressions must stay identical.
        return StoroCache.read(CacheKeys.INSTANCE.getCurrentClassListCacheKey() + studentCode(), CollaborationSemester.class);
    }

    @Override
    public void savePosts(long classId, List<PostItem> posts) {
        // The underscore keeps the code and the id apart; without it, student code 12 with class 3
        // and code 1 with class 23 would both end in 123.
        StoroCache.write(CacheKeys.INSTANCE.getCurrentPostCacheKey() + studentCode() + "_" + classId, posts, CacheKeys.INSTANCE.getCurrentPostCacheExpirySecond());
    }

    @Override
    public List<PostItem> listPosts(long classId) {
        return StoroCache.readList(CacheKeys.INSTANCE.getCurrentPostCacheKey() + studentCode() + "_" + classId, PostItem[].class);
    }

    /**
     * Not kept in a field, so a change of logged-in student is picked up by the next call.
     */
    private String studentCode() {
        return SessionStorageKt.retrieveStudentCode(this.context);
    }
}
