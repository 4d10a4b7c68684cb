/*
 * Turns AnnouncementCache and AnnouncementApi into LiveData through RepositoryLiveData. Today's
 * list pairs the cached list with the remote call and writes answers back through the cache's save
 * method; a single announcement is built with no cached value and no saver.
 */
package unnamed;

import android.arch.lifecycle.LiveData;
import android.content.Context;

import java.util.List;

public final class AnnouncementRepositoryImpl implements AnnouncementRepository {

    private final Context context;
    private final AnnouncementCache localSource;
    private final AnnouncementApi remoteSource;

    public AnnouncementRepositoryImpl(Context context, AnnouncementCache localSource, AnnouncementApi remoteSource) {
        bxz.b(context, "context");
        bxz.b(localSource, "localSource");
        bxz.b(remoteSource, "remoteSource");
        this.context = context;
        this.localSource = localSource;
        this.remoteSource = remoteSource;
    }

    @Override
    public LiveData<DataWrapper<List<Announcement>>> getToday(boolean isNetworkPreferred) {
        // The cached list is read now, when getToday is called, not when the LiveData is observed.
        return new RepositoryLiveData<>(localSource.listToday(), isNetworkPreferred, remoteSource::getToday, RepositoryLiveData.listOf(Announcement[].class), localSource::saveToday);
    }

    @Override
    public LiveData<DataWrapper<Announcement>> get(long id) {
        // A null cached value, network preferred and a null saver mean a single announcement is
        // never written to the cache here; the lambda captures id for the remote call.
        return new RepositoryLiveData<>(null, true, () -> remoteSource.get(id), RepositoryLiveData.of(Announcement.class), null);
    }
}
