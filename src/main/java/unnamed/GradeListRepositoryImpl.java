/*
 * Serves the academic record the same way: RepositoryLiveData receives the cached semesters, the
 * flag, the remote list call, a parser built from the AcademicRecordSemester array type, and the
 * cache's save.
 */
package unnamed;

import android.arch.lifecycle.LiveData;
import android.content.Context;

import java.util.List;

public final class GradeListRepositoryImpl implements GradeListRepository {

    private final Context context;
    private final GradeListCache localSource;
    private final GradeListApi remoteSource;

    public GradeListRepositoryImpl(Context context, GradeListCache localSource, GradeListApi remoteSource) {
        bxz.b(context, "context");
        bxz.b(localSource, "localSource");
        bxz.b(remoteSource, "remoteSource");
        this.context = context;
        this.localSource = localSource;
        this.remoteSource = remoteSource;
    }

    @Override
    public LiveData<DataWrapper<List<AcademicRecordSemester>>> list(boolean isNetworkPreferred) {
        // localSource.list() runs now, on the caller's thread, on every call; the remote call and
        // save are only passed along.
        return new RepositoryLiveData<>(localSource.list(), isNetworkPreferred, remoteSource::list, RepositoryLiveData.listOf(AcademicRecordSemester[].class), localSource::save);
    }
}
