package unnamed;

import android.arch.lifecycle.LiveData;

public interface UserSettingRepository {

    LiveData<DataWrapper<UserSettingResponse>> get();

    /**
     * Stores the setting on the server; the data is the stored setting.
     */
    LiveData<DataWrapper<UserSettingResponse>> update(UserSetting userSetting);
}
