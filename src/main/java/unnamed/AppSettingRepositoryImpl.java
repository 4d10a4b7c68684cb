/*
 * Maps each AppSettingApi call to LiveData with no cache involved. Reads go through
 * RepositoryLiveData with a null cached value, network preferred and a null saver; writes go
 * through RepositoryLiveData.send.
 */
package unnamed;

import android.arch.lifecycle.LiveData;
import android.content.Context;

public final class AppSettingRepositoryImpl implements AppSettingRepository {

    private final Context context;
    private final AppSettingApi remoteSource;

    public AppSettingRepositoryImpl(Context context, AppSettingApi remoteSource) {
        this.context = context;
        this.remoteSource = remoteSource;
    }

    @Override
    public LiveData<DataWrapper<AppVersion>> getAppVersion() {
        // With a null cached value and a null saver, the version is never read from or written to
        // a local store here.
        return new RepositoryLiveData<>(null, true, remoteSource::getAppVersion, RepositoryLiveData.of(AppVersion.class), null);
    }

    @Override
    public LiveData<DataWrapper<TermAndCondition>> getTermAndCondition() {
        return new RepositoryLiveData<>(null, true, remoteSource::getTermAndCondition, RepositoryLiveData.of(TermAndCondition.class), null);
    }

    @Override
    public LiveData<DataWrapper<String>> acceptTermAndCondition() {
        // Passed as a method reference, so the request is made only when send invokes it.
        return RepositoryLiveData.send(remoteSource::acceptTermAndCondition);
    }

    @Override
    public LiveData<DataWrapper<String>> savePersonalInformation(String citizenID, String passportNumber, String issuedAt, String expiredAt) {
        // The lambda captures the four arguments and hands them to the API unchanged.
        return RepositoryLiveData.send(() -> remoteSource.savePersonalInformation(citizenID, passportNumber, issuedAt, expiredAt));
    }
}
