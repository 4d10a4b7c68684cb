/*
 * Builds lazy RxJava Singles for app-setting and account calls. When subscribed, each one sends a
 * single Fuel request through RequestFetcherKt.fetch with the stored context. A handler for that
 * endpoint then turns the reply into an ApiResponse and completes the Single.
 * savePersonalInformation is the only call that sends a body, and it writes that JSON text by hand
 * from escaped values.
 */
package unnamed;

import com.github.kittinunf.fuel.Fuel;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.content.Context;

import org.json.JSONObject;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class AppSettingApiImpl implements AppSettingApi
{
    private final Context context;
    
    @Override
    public Single<ApiResponse> getAppVersion() {
        // This runs when getAppVersion is called, not when the Single is subscribed. It therefore
        // takes effect even if nobody subscribes, and it is not repeated on resubscription.
        ApiUtilityKt.registerHeader("");
        // Unlike the other methods here, this one and acceptTermAndCondition chain no
        // .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) onto the result.
        final Single<ApiResponse> single = Single.create(new SingleOnSubscribe() {
            @Override
            public final void subscribe(final SingleEmitter emitter) {
                bxz.b((Object)emitter, "it");
                // With no subscribeOn, this fetch starts on the thread that subscribes.
                RequestFetcherKt.fetch(Fuel.INSTANCE.get("/v1/appsettings/minimum_version", null), getContext(AppSettingApiImpl.this), new AppVersionHandler(emitter));
            }
        });
        bxz.a((Object)single, "Single.create<ApiRespons\u2026              }\n        }");
        return single;
    }
    
    @Override
    public Single<ApiResponse> getTermAndCondition() {
        final Single<ApiResponse> single = Single.create(new SingleOnSubscribe() {
            @Override
            public final void subscribe(final SingleEmitter emitter) {
                bxz.b((Object)emitter, "it");
                RequestFetcherKt.fetch(Fuel.INSTANCE.get("v1/appsettings/terms", null), getContext(AppSettingApiImpl.this), new TermAndConditionHandler(emitter));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        bxz.a((Object)single, "Single.create<ApiRespons\u2026dSchedulers.mainThread())");
        return single;
    }
    
    @Override
    public Single<ApiResponse> acceptTermAndCondition() {
        final Single<ApiResponse> single = Single.create(new SingleOnSubscribe() {
            @Override
            public final void subscribe(final SingleEmitter emitter) {
                bxz.b((Object)emitter, "it");
                RequestFetcherKt.fetch(Fuel.INSTANCE.get("v1/accounts/accept_terms", null), getContext(AppSettingApiImpl.this), new AcceptTermsHandler(emitter));
            }
        });
        bxz.a((Object)single, "Single.create<ApiRespons\u2026              }\n        }");
        return single;
    }
    
    @Override
    public Single<ApiResponse> savePersonalInformation(final String citizenID, final String passportNumber, final String issuedAt, final String expiredAt) {
        // passportNumber is left out of these checks; the blank test below handles a null value.
        bxz.b((Object)citizenID, "citizenID");
        bxz.b((Object)issuedAt, "issuedAt");
        bxz.b((Object)expiredAt, "expiredAt");
        final Single<ApiResponse> single = Single.create(new SingleOnSubscribe() {
            @Override
            public final void subscribe(final SingleEmitter emitter) {
                bxz.b((Object)emitter, "it");
                String body;
                // The passport number is only sent when one was given
                if (passportNumber == null || StringsKt.isBlank((CharSequence)passportNumber)) {
                    // Blank means null, empty or only whitespace, so a passport of "  " yields
                    // this three-field object. The newlines and indentation in the text are valid
                    // JSON whitespace.
                    body = "\n                                {\n                                    \"citizenId\": \"" + escapeJson(citizenID) + "\",\n                                    \"issuedAt\": \"" + escapeJson(issuedAt) + "\",\n                                    \"expiredAt\": \"" + escapeJson(expiredAt) + "\"\n                                }\n                                ";
                }
                else {
                    // Every value goes through escapeJson, so a quote or backslash in the input
                    // stays inside its string. For example, a citizenId of a"b is written as a\"b.
                    body = "\n                                {\n                                    \"citizenId\": \"" + escapeJson(citizenID) + "\",\n                                    \"passportNumber\": \"" + escapeJson(passportNumber) + "\",\n                                    \"issuedAt\": \"" + escapeJson(issuedAt) + "\",\n                                    \"expiredAt\": \"" + escapeJson(expiredAt) + "\"\n                                }\n                                ";
                }
                // The body is built inside subscribe, so it is rebuilt for each subscription, then
                // sent as UTF-8 in a POST.
                RequestFetcherKt.fetch(Fuel.INSTANCE.post("/v1/appsettings/personal_info", null).body(body, Charsets.UTF_8), getContext(AppSettingApiImpl.this), new PersonalInfoHandler(emitter));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        bxz.a((Object)single, "Single.create<ApiRespons\u2026dSchedulers.mainThread())");
        return single;
    }
    
    public AppSettingApiImpl(final Context context) {
        bxz.b((Object)context, "context");
        this.context = context;
    }
    
    /**
     * Static accessor the anonymous callbacks use to reach the private context.
     */
    public static final Context getContext(final AppSettingApiImpl appSettingApiImpl) {
        return appSettingApiImpl.context;
    }
    
    /** Escapes a value for use inside a JSON string literal, without the surrounding quotes. */
    private static String escapeJson(final String value) {
        // JSONObject.quote escapes quotes, backslashes and control characters and wraps the result
        // in double quotes.
        final String quoted = JSONObject.quote(value);
        // Dropping the first and last characters removes only those wrapping quotes. Quoting ab
        // gives "ab", of length 4, and substring(1, 3) returns ab.
        return quoted.substring(1, quoted.length() - 1);
    }
    
}
