/*
 * Serves the current semester's courses with their examinations as RepositoryLiveData over
 * ExaminationCache and ExaminationApi.
 */
package unnamed;

import android.arch.lifecycle.LiveData;
import android.content.Context;

import java.util.List;

import whiz.android.dpuplus.data.entity.EnrollmentCourse;

public final class ExaminationRepositoryImpl implements ExaminationRepository {

    private final Context context;
    private final ExaminationCache localSource;
    private final ExaminationApi remoteSource;

    public ExaminationRepositoryImpl(Context context, ExaminationCache localSource, ExaminationApi remoteSource) {
        bxz.b(context, "context");
        bxz.b(localSource, "localSource");
        bxz.b(remoteSource, "remoteSource");
        this.context = context;
        this.localSource = localSource;
        this.remoteSource = remoteSource;
    }

    @Override
    public LiveData<DataWrapper<List<EnrollmentCourse>>> listCurrentExaminations(boolean isNetworkPreferred) {
        // The cache is read at once on every call, whatever the flag. The remote call is only
        // referenced here, and the array class given to listOf sets the element type of the list.
        return new RepositoryLiveData<>(localSource.listCurrentExaminations(), isNetworkPreferred, remoteSource::listCurrentExaminations, RepositoryLiveData.listOf(EnrollmentCourse[].class), localSource::saveCurrentExaminations);
    }
}
