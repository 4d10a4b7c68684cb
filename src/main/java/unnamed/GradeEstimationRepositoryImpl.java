/*
 * Serves grade estimation courses by handing RepositoryLiveData the cached list, the
 * network-preference flag, the remote list call, a parser built from the GradeEstimation array
 * type, and the cache's save.
 */
package unnamed;

import android.arch.lifecycle.LiveData;
import android.content.Context;

import java.util.List;

public final class GradeEstimationRepositoryImpl implements GradeEstimationRepository {

    private final Context context;
    private final GradeEstimationCache localSource;
    private final GradeEstimationApi remoteSource;

    public GradeEstimationRepositoryImpl(Context context, GradeEstimationCache localSource, GradeEstimationApi remoteSource) {
        bxz.b(context, "context");
        bxz.b(localSource, "localSource");
        bxz.b(remoteSource, "remoteSource");
        this.context = context;
        this.localSource = localSource;
        this.remoteSource = remoteSource;
    }

    @Override
    public LiveData<DataWrapper<List<GradeEstimation>>> list(boolean isNetworkPreferred) {
        // The cache is read right here, on the calling thread, each time list runs; the remote
        // call and save are passed as method references and are not invoked here.
        return new RepositoryLiveData<>(localSource.list(), isNetworkPreferred, remoteSource::list, RepositoryLiveData.listOf(GradeEstimation[].class), localSource::save);
    }
}
