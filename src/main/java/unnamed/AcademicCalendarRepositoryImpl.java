/*
 * Builds the academic calendar LiveData from a cache and an API given at construction. Each get
 * hands RepositoryLiveData five things: the cached list, the network preference, the remote call,
 * a parser for an array of AcademicCalendar and the cache's save method.
 */
package unnamed;

import android.arch.lifecycle.LiveData;
import android.content.Context;

import java.util.List;

import whiz.android.dpuplus.data.entity.AcademicCalendar;

public final class AcademicCalendarRepositoryImpl implements AcademicCalendarRepository {

    private final Context context;
    private final AcademicCalendarCache localSource;
    private final AcademicCalendarApi remoteSource;

    public AcademicCalendarRepositoryImpl(Context context, AcademicCalendarCache localSource, AcademicCalendarApi remoteSource) {
        bxz.b(context, "context");
        bxz.b(localSource, "localSource");
        bxz.b(remoteSource, "remoteSource");
        this.context = context;
        this.localSource = localSource;
        this.remoteSource = remoteSource;
    }

    @Override
    public LiveData<DataWrapper<List<AcademicCalendar>>> get(boolean isNetworkPreferred) {
        // The cache is read eagerly, when get is called, so the list handed on is whatever was
        // stored at that moment.
        return new RepositoryLiveData<>(localSource.list(), isNetworkPreferred, remoteSource::get, RepositoryLiveData.listOf(AcademicCalendar[].class), localSource::save);
    }
}
