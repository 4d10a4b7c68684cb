package unnamed;

import android.content.Context;

import java.util.List;

import st.lowlevel.storo.Storo;

/**
 * Caches the courses for grade estimation under a key ending with the student code. Like the
 * academic record, the entry has no expiry.
 */
final public class GradeEstimationCacheImpl implements GradeEstimationCache {

    private final Context context;

    public GradeEstimationCacheImpl(Context context) {
        bxz.b(context, "context");
        this.context = context;
    }

    @Override
    public void save(List<GradeEstimation> gradeEstimations) {
        bxz.b(gradeEstimations, "gradeEstimations");
        Storo.put(key(), gradeEstimations).execute();
    }

    @Override
    public List<GradeEstimation> list() {
        return StoroCache.readList(key(), GradeEstimation[].class);
    }

    private String key() {
        return CacheKeys.INSTANCE.getGradeEstimationSampleCacheKey() + SessionStorageKt.retrieveStudentCode(this.context);
    }
}
