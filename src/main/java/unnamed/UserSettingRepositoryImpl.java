/*
 * Turns UserSettingApi calls into RepositoryLiveData with no cached value and fetching on. Each
 * call therefore starts one network request at once, and its body is parsed as a
 * UserSettingResponse. No saver is given, so nothing is stored locally.
 */
package unnamed;

import android.arch.lifecycle.LiveData;
import android.content.Context;

public final class UserSettingRepositoryImpl implements UserSettingRepository {

    private final Context context;
    private final UserSettingApi remoteSource;

    public UserSettingRepositoryImpl(Context context, UserSettingApi remoteSource) {
        this.context = context;
        this.remoteSource = remoteSource;
    }

    @Override
    public LiveData<DataWrapper<UserSettingResponse>> get() {
        return new RepositoryLiveData<>(null, true, remoteSource::get, RepositoryLiveData.of(UserSettingResponse.class), null);
    }

    @Override
    public LiveData<DataWrapper<UserSettingResponse>> update(UserSetting userSetting) {
        // The server keeps the setting as the JSON text the app reads back.
        String json = JsonKt.toJson(userSetting);
        // The JSON text is made once, before the request. RepositoryLiveData invokes the lambda in
        // its constructor, so the POST starts as this method returns.
        return new RepositoryLiveData<>(null, true, () -> remoteSource.save(json), RepositoryLiveData.of(UserSettingResponse.class), null);
    }
}
