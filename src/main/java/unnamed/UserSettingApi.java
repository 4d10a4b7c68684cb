package unnamed;

import io.reactivex.Single;

public interface UserSettingApi {

    Single<ApiResponse> get();

    /**
     * Stores the user setting, given as its JSON text, and answers the stored setting.
     */
    Single<ApiResponse> save(String userSetting);
}
