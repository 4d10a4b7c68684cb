/*
 * Each step except the notification token sets its flag in LoadingState to true, starts a
 * repository call and observes the answer forever. The answer clears the flag first. Data then
 * goes to the step's own live data, and an error goes to one of three error channels. Token and
 * login failures share loginError. User setting failures go to userSettingError. Version and
 * student failures share apiError. Fetching and updating the user setting both go through
 * observeUserSetting, so the two report on the same flag, data and error.
 */
package whiz.android.dpuplus.presentation.login;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;

import java.util.List;

import unnamed.ApiErrorResponse;
import unnamed.AppSettingRepository;
import unnamed.AppVersion;
import unnamed.AuthenticationInformation;
import unnamed.DataWrapper;
import unnamed.IdToken;
import unnamed.LoginRepository;
import unnamed.NotificationRepository;
import unnamed.ProfileRepository;
import unnamed.Student;
import unnamed.UserSetting;
import unnamed.UserSettingRepository;
import unnamed.UserSettingResponse;

/**
 * The sign-in steps of OAuthLoginActivity: version gate, sign-in token, app login, user setting
 * and student. Each step reports its loading flag, its data and its error.
 */
public final class OAuthLoginViewModel extends ViewModel {

    /**
     * The app's version code (the manifest's versionCode, shown as 5.7.2).
     */
    private static final int APP_VERSION_CODE = 572;

    /**
     * Assigned from outside. A step called before its repository is set throws a
     * NullPointerException.
     */
    public LoginRepository loginRepository;
    public NotificationRepository notificationRepository;
    public ProfileRepository profileRepository;
    public AppSettingRepository appSettingRepository;
    public UserSettingRepository userSettingRepository;

    /**
     * Each step has its own flag, so steps that overlap do not clear each other's indicator.
     */
    private final LoadingState loadingState = new LoadingState();
    private final MutableLiveData<AppVersion> appVersion = new MutableLiveData<>();
    private final MutableLiveData<List<String>> studentCodes = new MutableLiveData<>();
    private final MutableLiveData<AuthenticationInformation> authenticationInformation = new MutableLiveData<>();
    private final MutableLiveData<Student> student = new MutableLiveData<>();
    private final MutableLiveData<UserSettingResponse> userSetting = new MutableLiveData<>();
    private final MutableLiveData<ApiErrorResponse> userSettingError = new MutableLiveData<>();
    private final MutableLiveData<IdToken> idToken = new MutableLiveData<>();
    private final MutableLiveData<ApiErrorResponse> loginError = new MutableLiveData<>();
    private final MutableLiveData<ApiErrorResponse> apiError = new MutableLiveData<>();

    public LoadingState getLoadingState() {
        return loadingState;
    }

    public MutableLiveData<AppVersion> getAppVersion() {
        return appVersion;
    }

    public MutableLiveData<List<String>> getStudentCodes() {
        return studentCodes;
    }

    public MutableLiveData<AuthenticationInformation> getAuthenticationInformation() {
        return authenticationInformation;
    }

    public MutableLiveData<Student> getStudent() {
        return student;
    }

    public MutableLiveData<UserSettingResponse> getUserSetting() {
        return userSetting;
    }

    public MutableLiveData<ApiErrorResponse> getUserSettingError() {
        return userSettingError;
    }

    public MutableLiveData<IdToken> getIdToken() {
        return idToken;
    }

    public MutableLiveData<ApiErrorResponse> getLoginError() {
        return loginError;
    }

    public MutableLiveData<ApiErrorResponse> getApiError() {
        return apiError;
    }

    /**
     * True when this app is at least the lowest version the server still supports.
     */
    public boolean isSupportedVersion(int minimumVersionCode) {
        // Example: with 572, a minimum of 572 passes and a minimum of 573 fails.
        return APP_VERSION_CODE >= minimumVersionCode;
    }

    public void checkAppVersion() {
        loadingState.appVersion.setValue(true);
        appSettingRepository.getAppVersion().observeForever(new Observer<DataWrapper<AppVersion>>() {
            @Override
            public void onChanged(DataWrapper<AppVersion> result) {
                // The flag is cleared before the data or error is set, so observers see loading
                // end first.
                loadingState.appVersion.setValue(false);
                if (result.getData() != null) {
                    appVersion.setValue(result.getData());
                } else {
                    apiError.setValue(result.getError());
                }
            }
        });
    }

    /**
     * Trades the code of the sign-in redirect URL for the id token. The issuer is not sent: the
     * token address is the sign-in service's own.
     */
    public void requestAccessToken(String clientId, String clientSecret, String resource, String issuer, String redirectUrl, String url) {
        loadingState.accessToken.setValue(true);
        loginRepository.requestAccessToken(clientId, clientSecret, resource, redirectUrl, url).observeForever(new Observer<DataWrapper<IdToken>>() {
            @Override
            public void onChanged(DataWrapper<IdToken> result) {
                loadingState.accessToken.setValue(false);
                // Failures here go to loginError, the same channel login uses. The screen sees
                // token and login failures in one place.
                if (result.getData() != null) {
                    idToken.setValue(result.getData());
                } else {
                    loginError.setValue(result.getError());
                }
            }
        });
    }

    /**
     * Logs the student code in; an account with several student codes answers their list, to
     * choose one and log in again.
     */
    public void login(String studentCode, String deviceId, String operator) {
        loadingState.login.setValue(true);
        loginRepository.login(studentCode, deviceId, operator).observeForever(new Observer<DataWrapper<AuthenticationInformation>>() {
            @Override
            public void onChanged(DataWrapper<AuthenticationInformation> result) {
                loadingState.login.setValue(false);
                AuthenticationInformation data = result.getData();
                if (data == null) {
                    loginError.setValue(result.getError());
                } else if (data.getStudentCodes() != null && data.getStudentCodes().size() > 1) {
                    studentCodes.setValue(data.getStudentCodes());
                } else {
                    authenticationInformation.setValue(data);
                }
            }
        });
    }

    public void fetchUserSetting() {
        loadingState.userSetting.setValue(true);
        // Shares observeUserSetting with updateUserSetting, so a fetch and an update look the same
        // to observers.
        observeUserSetting(userSettingRepository.get());
    }

    /**
     * Stores the setting on the server; the stored setting is handed on like a fetched one.
     */
    public void updateUserSetting(UserSetting setting) {
        loadingState.userSetting.setValue(true);
        observeUserSetting(userSettingRepository.update(setting));
    }

    private void observeUserSetting(LiveData<DataWrapper<UserSettingResponse>> request) {
        request.observeForever(new Observer<DataWrapper<UserSettingResponse>>() {
            @Override
            public void onChanged(DataWrapper<UserSettingResponse> result) {
                // Cleared for each answer, so an update that runs right after a fetch can turn the
                // flag off when the fetch answers.
                loadingState.userSetting.setValue(false);
                if (result.getData() != null) {
                    userSetting.setValue(result.getData());
                } else {
                    userSettingError.setValue(result.getError());
                }
            }
        });
    }

    public void fetchStudent(boolean isCachePreferred) {
        loadingState.student.setValue(true);
        // isCachePreferred is passed straight through. Its sense is the reverse of the
        // network-preferred flags used elsewhere.
        profileRepository.getProfileInformation(isCachePreferred).observeForever(new Observer<DataWrapper<Student>>() {
            @Override
            public void onChanged(DataWrapper<Student> result) {
                loadingState.student.setValue(false);
                if (result.getData() != null) {
                    student.setValue(result.getData());
                } else {
                    apiError.setValue(result.getError());
                }
            }
        });
    }

    public void registerNotificationToken(String deviceId, String token) {
        // No flag is set and nothing observes the result, so the screen gets neither success nor
        // error for this call.
        notificationRepository.register(deviceId, token);
    }

    /**
     * Whether each sign-in step is waiting for its answer.
     */
    public static final class LoadingState {
        /**
         * Private, but the outer class writes these fields directly, which Java allows for a
         * nested class's members.
         */
        private final MutableLiveData<Boolean> appVersion = new MutableLiveData<>();
        private final MutableLiveData<Boolean> login = new MutableLiveData<>();
        private final MutableLiveData<Boolean> accessToken = new MutableLiveData<>();
        private final MutableLiveData<Boolean> userSetting = new MutableLiveData<>();
        private final MutableLiveData<Boolean> student = new MutableLiveData<>();

        public MutableLiveData<Boolean> getAppVersion() {
            return appVersion;
        }

        public MutableLiveData<Boolean> getLogin() {
            return login;
        }

        public MutableLiveData<Boolean> getAccessToken() {
            return accessToken;
        }

        public MutableLiveData<Boolean> getUserSetting() {
            return userSetting;
        }

        public MutableLiveData<Boolean> getStudent() {
            return student;
        }
    }
}
