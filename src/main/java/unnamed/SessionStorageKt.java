package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;

import java.util.Iterator;
import java.util.UUID;

import kotlin.Metadata;
import whiz.android.dpuplus.USparkApp;
import whiz.android.dpuplus.presentation.login.OAuthLoginActivity;
import whiz.android.dpuplus.presentation.main.MainActivity;
import whiz.android.dpuplus.presentation.terms_and_condition.TermAndConditionActivity;
import com.google.gson.GsonBuilder;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

@Metadata(mv = {1, 1, 11}, d1 = {"\u00000\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0013\u001a\u000e\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003\u001a\u0006\u0010\u0004\u001a\u00020\u0005\u001a&\u0010\u0006\u001a\u00020\u00072\u0006\u0010\u0002\u001a\u00020\u00032\u0006\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\u0005\u001a\u000e\u0010\r\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003\u001a\u0010\u0010\u000e\u001a\u0004\u0018\u00010\u000f2\u0006\u0010\u0002\u001a\u00020\u0003\u001a\u000e\u0010\u0010\u001a\u00020\u00052\u0006\u0010\u0002\u001a\u00020\u0003\u001a\u0016\u0010\u0011\u001a\n \u0012*\u0004\u0018\u00010\u00050\u00052\u0006\u0010\u0002\u001a\u00020\u0003\u001a\u0016\u0010\u0013\u001a\n \u0012*\u0004\u0018\u00010\u00050\u00052\u0006\u0010\u0002\u001a\u00020\u0003\u001a\u0016\u0010\u0014\u001a\n \u0012*\u0004\u0018\u00010\u00050\u00052\u0006\u0010\u0002\u001a\u00020\u0003\u001a\u0010\u0010\u0015\u001a\u0004\u0018\u00010\u000b2\u0006\u0010\u0002\u001a\u00020\u0003\u001a\u0016\u0010\u0016\u001a\n \u0012*\u0004\u0018\u00010\u00050\u00052\u0006\u0010\u0002\u001a\u00020\u0003\u001a\u0016\u0010\u0017\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0018\u001a\u00020\u000f\u001a\u0016\u0010\u0019\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u001a\u001a\u00020\u0005\u001a\u0016\u0010\u001b\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u001c\u001a\u00020\u0005\u001a\u0016\u0010\u001d\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u001c\u001a\u00020\u0005\u001a\u0016\u0010\u001e\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u001f\u001a\u00020\u0005\u001a\u0016\u0010 \u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u00032\u0006\u0010\n\u001a\u00020\u000b\u001a\u000e\u0010!\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003\u00a8\u0006\""}, d2 = {"clearApplicationInformation", "", "context", "Landroid/content/Context;", "generateDeviceID", "", "getPostAuthenticationIntent", "Landroid/content/Intent;", "userSettingResponse", "Lwhiz/android/dpuplus/data/entity/UserSettingResponse;", "student", "Lwhiz/android/dpuplus/data/entity/Student;", "deeplink", "logout", "retrieveAuthenticationInformation", "Lwhiz/android/dpuplus/data/entity/AuthenticationInformation;", "retrieveDeviceID", "retrieveFirebaseToken", "kotlin.jvm.PlatformType", "retrieveIdToken", "retrieveProfileImage", "retrieveStudent", "retrieveStudentCode", "saveAuthenticationInformation", "authenticationInformation", "saveDeviceID", "deviceID", "saveFirebaseToken", "token", "saveIdToken", "saveProfileImage", "source", "saveStudent", "triggerSessionExpired", "app_release"})
public final class SessionStorageKt {
    public static final void saveAuthenticationInformation(Context context, AuthenticationInformation authenticationInformation) {

        SharedPreferences sharedPreference = context.getSharedPreferences("authenticationInformation", 0);
        SharedPreferences.Editor editor = sharedPreference.edit();
        String json = JsonKt.toJson(authenticationInformation);
        editor.putString("authenticationInformation", json);
        editor.apply();
    }

    public static final AuthenticationInformation retrieveAuthenticationInformation(Context context) {

        SharedPreferences sharedPreference = context.getSharedPreferences("authenticationInformation", 0);
        String string = sharedPreference.getString("authenticationInformation", "");
        return StringsKt.isBlank((CharSequence) string) ? (AuthenticationInformation)null : new GsonBuilder().registerTypeAdapterFactory(new DateDeserializer()).setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create().fromJson(string, AuthenticationInformation.class);
    }

    public static final void saveStudent(Context context, Student student) {

        SharedPreferences sharedPreference = context.getSharedPreferences("student", 0);
        SharedPreferences.Editor editor = sharedPreference.edit();
        String studentJson = JsonKt.toJson(student);
        editor.putString("studentCode", student.getStudentCode());
        editor.putString("student", studentJson);
        editor.apply();
    }

    public static final Student retrieveStudent(Context context) {

        SharedPreferences sharedPreference = context.getSharedPreferences("student", 0);
        String string = sharedPreference.getString("student", "");
        return StringsKt.isBlank((CharSequence) string) ? (Student)null : new GsonBuilder().registerTypeAdapterFactory(new DateDeserializer()).setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create().fromJson(string, Student.class);
    }

    public static final String retrieveStudentCode(Context context) {

        SharedPreferences sharedPreference = context.getSharedPreferences("student", 0);
        return sharedPreference.getString("studentCode", "");
    }

    public static final void saveProfileImage(Context context, String source) {

        SharedPreferences sharedPreference = context.getSharedPreferences("student", 0);
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString("ProfileImage", source);
        editor.apply();
    }

    public static final String retrieveProfileImage(Context context) {

        SharedPreferences sharedPreference = context.getSharedPreferences("student", 0);
        return sharedPreference.getString("ProfileImage", "");
    }

    public static final void saveFirebaseToken(Context context, String token) {

        SharedPreferences sharedPreference = context.getSharedPreferences("firebaseToken", 0);
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString("token", token);
        editor.apply();
    }

    public static final String retrieveFirebaseToken(Context context) {

        SharedPreferences sharedPreference = context.getSharedPreferences("firebaseToken", 0);
        return sharedPreference.getString("token", "");
    }

    public static final String generateDeviceID() {

        UUID uuid = UUID.randomUUID();
        return uuid.toString();
    }

    public static final void saveDeviceID(Context context, String deviceID) {

        SharedPreferences sharedPreference = context.getSharedPreferences("device", 0);
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString("deviceID", deviceID);
        editor.apply();
    }

    public static final String retrieveDeviceID(Context context) {

        SharedPreferences sharedPreference = context.getSharedPreferences("device", 0);
        String deviceID = sharedPreference.getString("deviceID", "");
        boolean isNullOrEmpty = deviceID == null || StringsKt.isBlank((CharSequence) deviceID);
        if (isNullOrEmpty) {
            deviceID = generateDeviceID();
            saveDeviceID(context, deviceID);
        }
        return deviceID;
    }

    public static final void saveIdToken(Context context, String idToken) {

        SharedPreferences sharedPreference = context.getSharedPreferences("authenticationInformation", 0);
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString("idToken", idToken);
        editor.apply();
    }

    public static final String retrieveIdToken(Context context) {

        SharedPreferences sharedPreference = context.getSharedPreferences("authenticationInformation", 0);
        return sharedPreference.getString("idToken", "");
    }

    public static final Intent getPostAuthenticationIntent(Context context, UserSettingResponse userSettingResponse, Student student, String deeplink) {

        Intent intent;
        if (userSettingResponse.getAcceptedTerms() == null) {
            //show terms
            if (StudentNationality.isThai(student)) {
                UserSetting setting = ContextUtilsKt.retrieveAppSetting(context);
                setting.setLanguage("th");
                ContextUtilsKt.saveAppSetting(context, setting);
            } else if (StudentNationality.isChinese(student)) {
                UserSetting setting = ContextUtilsKt.retrieveAppSetting(context);
                setting.setLanguage("zh");
                ContextUtilsKt.saveAppSetting(context, setting);
            }
            intent = new Intent(context, TermAndConditionActivity.class);
            intent.putExtra("deepLink", deeplink);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            //go to main with deeplink
            intent = new Intent(context, MainActivity.class);
            intent.putExtra("deepLink", deeplink);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }


        return intent;
    }

    public static final void logout(Context context) {

        LoginApi api = new LoginApiImpl(context);
        LoginRepositoryImpl loginRepository = new LoginRepositoryImpl(context, api);
        Student student = retrieveStudent(context);
        String studentCode = student != null ? student.getStudentAccount() : "";
        String deviceID = retrieveDeviceID(context);
        loginRepository.logout(studentCode != null ? studentCode : "", deviceID != null ? deviceID : "");
        String idToken = retrieveIdToken(context);

        clearApplicationInformation(context);

        ((Activity) context).finishAffinity();
        boolean isNullOrEmpty = StringsKt.isBlank((CharSequence) idToken);
        if (!isNullOrEmpty) {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            CustomTabsIntent customTabsIntent = builder.build();
            Uri uri = Uri.parse(USparkApp.Companion.getOAuthBaseUrl() + idToken);
            customTabsIntent.launchUrl(context, uri);
        } else {
            Intent intent = new Intent(context, OAuthLoginActivity.class);
            context.startActivity(intent);
        }
    }

    public static final void clearApplicationInformation(Context context) {

        String[] prefsNames = new String[]{"student", "authenticationInformation", "device", USparkApp.Companion.getCachePrefsName(), USparkApp.Companion.getSecondaryPrefsName(), USparkApp.Companion.getTertiaryPrefsName()};
        Iterable struct = ArraysKt.asList(prefsNames);

        Iterator iterator = struct.iterator();
        while (iterator.hasNext()) {
            String prefsName = (String) iterator.next();

            SharedPreferences sharedPreference = context.getSharedPreferences(prefsName, 0);
            SharedPreferences.Editor editor = sharedPreference.edit();
            editor.clear();
            editor.apply();
        }
    }
}
