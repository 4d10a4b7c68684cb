package unnamed;

public interface UserSettingApi {

    bqi<ApiResponse> get();

    /**
     * Stores the user setting, given as its JSON text, and answers the stored setting.
     */
    bqi<ApiResponse> save(String userSetting);
}
