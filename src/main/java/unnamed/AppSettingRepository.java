/*
 * Exposes app settings as LiveData. The version and the terms are fetched as typed values, while
 * accepting the terms and saving personal information each answer with a string.
 */
package unnamed;

import android.arch.lifecycle.LiveData;

public interface AppSettingRepository {

    /**
     * The minimum version the server still accepts.
     */
    LiveData<DataWrapper<AppVersion>> getAppVersion();

    LiveData<DataWrapper<TermAndCondition>> getTermAndCondition();

    LiveData<DataWrapper<String>> acceptTermAndCondition();

    LiveData<DataWrapper<String>> savePersonalInformation(String citizenID, String passportNumber, String issuedAt, String expiredAt);
}
