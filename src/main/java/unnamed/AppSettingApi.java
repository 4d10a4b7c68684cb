package unnamed;

public interface AppSettingApi {

    bqi<ApiResponse> getAppVersion();

    bqi<ApiResponse> getTermAndCondition();

    bqi<ApiResponse> acceptTermAndCondition();

    bqi<ApiResponse> savePersonalInformation(String citizenID, String passportNumber, String issuedAt, String expiredAt);
}
