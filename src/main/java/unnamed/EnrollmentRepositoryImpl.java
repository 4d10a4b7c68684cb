/*
 * Builds enrollment results as RepositoryLiveData over EnrollmentCache and EnrollmentApi. Each
 * result gets a cached value, a network flag, a deferred remote call, a converter and a cache
 * saver.
 */
package unnamed;

import android.arch.lifecycle.LiveData;
import android.content.Context;

import java.util.List;

import whiz.android.dpuplus.data.entity.EnrollmentSemester;

public final class EnrollmentRepositoryImpl implements EnrollmentRepository {

    private final Context context;
    private final EnrollmentCache localSource;
    private final EnrollmentApi remoteSource;

    public EnrollmentRepositoryImpl(Context context, EnrollmentCache localSource, EnrollmentApi remoteSource) {
        bxz.b(context, "context");
        bxz.b(localSource, "localSource");
        bxz.b(remoteSource, "remoteSource");
        this.context = context;
        this.localSource = localSource;
        this.remoteSource = remoteSource;
    }

    @Override
    public LiveData<DataWrapper<EnrollmentSemester>> get(boolean isNetworkPreferred) {
        return new RepositoryLiveData<>(localSource.getCurrentSemester(), isNetworkPreferred, remoteSource::getCurrentSchedule, RepositoryLiveData.of(EnrollmentSemester.class), localSource::saveCurrentSemester);
    }

    @Override
    public LiveData<DataWrapper<List<EnrollmentSemester>>> getSemesters(boolean isCachePreferred) {
        // The cache is read only when isCachePreferred is true, and the network flag is its
        // inverse: true gives the cached list with a flag of false, and false gives null with a
        // flag of true.
        return new RepositoryLiveData<>(isCachePreferred ? localSource.listSemesters() : null, !isCachePreferred, remoteSource::list, RepositoryLiveData.listOf(EnrollmentSemester[].class), localSource::saveSemesters);
    }

    @Override
    public LiveData<DataWrapper<EnrollmentSemester>> getEnrollmentSemester(String semester, boolean isCachePreferred) {
        // Both lambdas capture semester, so the remote call and the save use the same text as the
        // cache read.
        return new RepositoryLiveData<>(isCachePreferred ? localSource.getSemester(semester) : null, !isCachePreferred, () -> remoteSource.get(semester), RepositoryLiveData.of(EnrollmentSemester.class), value -> localSource.saveSemester(semester, value));
    }
}
