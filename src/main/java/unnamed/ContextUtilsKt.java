package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.LocaleList;
import android.util.Base64;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Metadata;
import whiz.android.dpuplus.USparkApp;
import whiz.android.dpuplus.prd.R;
import com.google.gson.GsonBuilder;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

@Metadata(mv = {1, 1, 11}, d1 = {"\0@\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0012\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\b\u001a\u000e\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003\u001a\u000e\u0010\u0004\u001a\u00020\u00012\u0006\u0010\u0005\u001a\u00020\u0006\u001a\u0010\u0010\u0007\u001a\u00020\u00062\u0006\u0010\u0005\u001a\u00020\u0006H\u0007\u001a\u0018\u0010\b\u001a\u0004\u0018\u00010\t2\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\n\u001a\u00020\u0001\u001a\u0016\u0010\u000b\u001a\u00020\u00012\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\f\u001a\u00020\r\u001a\u000e\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\u0005\u001a\u00020\u0006\u001a\u000e\u0010\u0010\u001a\u00020\u00112\u0006\u0010\u0005\u001a\u00020\u0006\u001a\u0010\u0010\u0012\u001a\u0004\u0018\u00010\u00132\u0006\u0010\u0005\u001a\u00020\u0006\u001a\u0016\u0010\u0014\u001a\u00020\u00152\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0016\u001a\u00020\u0011\u001a\u0016\u0010\u0017\u001a\u00020\u00152\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0016\u001a\u00020\u0013\u001a\u0016\u0010\u0018\u001a\u00020\u00152\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0019\u001a\u00020\u000f\u001a\n\u0010\u001a\u001a\u00020\u0001*\u00020\u0001\u001a\u0012\u0010\u001b\u001a\n \u001c*\u0004\u0018\u00010\u00010\u0001*\u00020\u0001\u00a8\u0006\u001d"}, d2 = {"bytesToHex", "", "bytes", "", "getAPKSignedSignature", "context", "Landroid/content/Context;", "getContextWrapper", "getFacebookIntent", "Landroid/content/Intent;", "facebookID", "getLatestUpdatedDateTime", "date", "Ljava/util/Date;", "isFingerprintEnabled", "", "retrieveAppSetting", "Lwhiz/android/dpuplus/data/entity/UserSetting;", "retrieveAppSettingResponse", "Lwhiz/android/dpuplus/data/entity/UserSettingResponse;", "saveAppSetting", "", "appSetting", "saveAppSettingResponse", "saveIsFingerprintEnabled", "isEnabled", "toDecryptedAccessCode", "toEncryptedAccessCode", "kotlin.jvm.PlatformType", "app_release"})
public final class ContextUtilsKt {
    public static final String getLatestUpdatedDateTime(Context context, Date date) {

        String dateTimeFormat = DateExtensionsKt.isThaiLanguage()
                ? new SimpleDateFormat("dd/MM/yy HH:mm", Locale.getDefault()).format(DateExtensionsKt.toThaiYear(date))
                : new SimpleDateFormat("dd/MM/yy HH:mm", Locale.getDefault()).format(date);
        String subtitle = context.getResources().getString(R.string.screen_header_subtitle, dateTimeFormat);
        return subtitle;
    }

    @SuppressLint(value = {"NewApi"})
    public static final Context getContextWrapper(Context context) {

        UserSetting userSetting = retrieveAppSetting(context);
        String language = userSetting.getLanguage();
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale = new Locale(language);
        if (kotlin.jvm.internal.Intrinsics.areEqual((Object) language, (Object) "cn")) {
            locale = Locale.CHINA;
        }
        configuration.setLocale(locale);
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
        }
        Locale.setDefault(locale);
        USparkApp.Companion.setLocale(locale);
        Context localizedContext = context.createConfigurationContext(configuration);

        return localizedContext;
    }

    public static final Intent getFacebookIntent(Context context, String facebookID) {

        Intent intent = (Intent)null;
        try {
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            intent = new Intent("android.intent.action.VIEW", Uri.parse("fb://page/" + facebookID));
        } catch (Exception exception) {
            // Facebook app is not installed, no intent is returned
        }
        return intent;
    }

    public static final void saveAppSettingResponse(Context context, UserSettingResponse appSetting) {

        String userSettingResponseKey = USparkApp.Companion.getAppSettingResponseKey();
        String json = JsonKt.toNullableJson(appSetting);
        SharedPreferences.Editor editor = context.getSharedPreferences(userSettingResponseKey, 0).edit();
        editor.putString(userSettingResponseKey, json);
        editor.apply();
    }

    public static final UserSettingResponse retrieveAppSettingResponse(Context context) {

        String jsonKey = USparkApp.Companion.getAppSettingResponseKey();
        String string = context.getSharedPreferences(jsonKey, 0).getString(jsonKey, "");
        if (string == null) {
            string = "";
        }
        return StringsKt.isBlank((CharSequence) string) ? (UserSettingResponse)null : new GsonBuilder().registerTypeAdapterFactory(new DateDeserializer()).setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create().fromJson(string, UserSettingResponse.class);
    }

    public static final void saveAppSetting(Context context, UserSetting appSetting) {

        String userSettingKey = USparkApp.Companion.getAppSettingKey();
        String json = JsonKt.toNullableJson(appSetting);
        SharedPreferences.Editor editor = context.getSharedPreferences(userSettingKey, 0).edit();
        editor.putString(userSettingKey, json);
        editor.apply();
    }

    public static final UserSetting retrieveAppSetting(Context context) {

        String userSettingKey = USparkApp.Companion.getAppSettingKey();
        String string = context.getSharedPreferences(userSettingKey, 0).getString(userSettingKey, "");
        return StringsKt.isBlank((CharSequence) string) ? new UserSetting(null, false, null, false, false, false, 63, null) : new GsonBuilder().registerTypeAdapterFactory(new DateDeserializer()).setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create().fromJson(string, UserSetting.class);
    }

    public static final boolean isFingerprintEnabled(Context context) {

        return context.getSharedPreferences(USparkApp.Companion.getFingerprintPreferencesName(), 0).getBoolean("fingerprint", false);
    }

    public static final void saveIsFingerprintEnabled(Context context, boolean isEnabled) {

        SharedPreferences.Editor editor = context.getSharedPreferences(USparkApp.Companion.getFingerprintPreferencesName(), 0).edit();
        editor.putBoolean("fingerprint", isEnabled);
        editor.apply();
    }

    public static final String toEncryptedAccessCode(String string) {

        byte[] bytes = string.getBytes(Charsets.UTF_8);
        return Base64.encodeToString(bytes, 0);
    }

    public static final String toDecryptedAccessCode(String string) {

        byte[] bytes = Base64.decode(string, 0);
        return new String(bytes, Charsets.UTF_8);
    }

    public static final String getAPKSignedSignature(Context context) {

        try {
            String signedSignature;
            if (Build.VERSION.SDK_INT >= 28) {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);

                SigningInfo signature = packageInfo.signingInfo;
                Signature[] current;
                if (signature.hasMultipleSigners()) {
                    current = signature.getApkContentsSigners();
                } else {
                    current = signature.getSigningCertificateHistory();
                }
                Collection<String> results = new ArrayList<>(current.length);
                int count = current.length;
                for (int index = 0; index < count; ++index) {
                    Signature mSignature = current[index];
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                    messageDigest.update(mSignature.toByteArray());
                    byte[] digest = messageDigest.digest();

                    String hex = bytesToHex(digest);
                    results.add(hex);
                }

                List<String> hashes = (List<String>) results;
                signedSignature = (String) CollectionsKt.firstOrNull(hashes);
            } else {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                Signature[] current = packageInfo.signatures;
                Collection<String> results = new ArrayList<>(current.length);
                int count = current.length;
                for (int index = 0; index < count; ++index) {
                    Signature mSignature = current[index];
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                    messageDigest.update(mSignature.toByteArray());
                    byte[] digest = messageDigest.digest();

                    String hex = bytesToHex(digest);
                    results.add(hex);
                }
                List<String> hashes = (List<String>) results;
                signedSignature = (String) CollectionsKt.firstOrNull(hashes);
            }
            return signedSignature != null ? signedSignature : "";
        } catch (Exception exception) {
            return "";
        }
    }

    public static final String bytesToHex(byte[] bytes) {

        char[] hexArray = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        int length = bytes.length;

        for (int i = 0; i < length; ++i) {
            int v = bytes[i] & 255;
            hexChars[i * 2] = hexArray[v >>> 4];
            hexChars[i * 2 + 1] = hexArray[v & 15];
        }

        return new String(hexChars);
    }
}
