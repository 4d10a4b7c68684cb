/*
 * Remote calls to read the app version and the terms and conditions, to accept the terms, and to
 * save the citizen ID, passport number and its dates.
 */
package unnamed;

import io.reactivex.Single;

public interface AppSettingApi {

    Single<ApiResponse> getAppVersion();

    Single<ApiResponse> getTermAndCondition();

    Single<ApiResponse> acceptTermAndCondition();

    Single<ApiResponse> savePersonalInformation(String citizenID, String passportNumber, String issuedAt, String expiredAt);
}
