/*
 * Sends the account calls as HTTP requests through Fuel and RequestFetcherKt.fetch, each wrapped
 * in a cold Single that runs on the io scheduler and delivers on the main thread. Login, refresh
 * and logout build a JSON body from a string map and share post, which targets a relative path.
 * requestAccessToken instead posts a URL-encoded form, with its own Content-Type header, to the
 * token address from USparkApp. The constructor's context goes to every fetch.
 */
package unnamed;

import com.github.kittinunf.fuel.Fuel;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.content.Context;
import android.net.Uri;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.text.Charsets;
import whiz.android.dpuplus.USparkApp;

public final class LoginApiImpl implements LoginApi
{
    private final Context context;

    @Override
    public Single<ApiResponse> login(final String studentCode, final String deviceId, final String operator) {
        // The platform is always "A"; all four pairs go out as one JSON object.
        final String body = JsonKt.toJson(MapsKt.mapOf(TuplesKt.to("studentCode", studentCode), TuplesKt.to("deviceId", deviceId), TuplesKt.to("operator", operator), TuplesKt.to("platform", "A")));
        return post("v1/accounts/login", body);
    }

    @Override
    public Single<ApiResponse> requestAccessToken(final String clientId, final String clientSecret, final String resource, final String redirectUrl, final String code) {
        // The sign-in service takes a form, not JSON.
        final String form = new Uri.Builder()
                .appendQueryParameter("grant_type", "authorization_code")
                .appendQueryParameter("client_id", clientId)
                .appendQueryParameter("client_secret", clientSecret)
                .appendQueryParameter("resource", resource)
                .appendQueryParameter("code", code)
                .appendQueryParameter("redirect_uri", redirectUrl)
                .build().getEncodedQuery();
        // Unlike post, this uses the absolute token address from USparkApp and declares a form
        // body. The body is the encoded query string, e.g.
        // grant_type=authorization_code&client_id=..., with each value percent-encoded by
        // Uri.Builder.
        final Single<ApiResponse> single = Single.create(new SingleOnSubscribe() {
            @Override
            public final void subscribe(final SingleEmitter emitter) {
                RequestFetcherKt.fetch(Fuel.INSTANCE.post(USparkApp.Companion.getTokenUrl(), null).header("Content-Type", "application/x-www-form-urlencoded").body(form, Charsets.UTF_8), context, new ResponseEmitter(emitter));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return single;
    }

    @Override
    public Single<ApiResponse> refreshToken(final String userId, final String deviceId, final String refreshToken) {
        // Three pairs, userId, deviceId and refreshToken, sent as JSON to the refresh path.
        final String body = JsonKt.toJson(MapsKt.mapOf(TuplesKt.to("userId", userId), TuplesKt.to("deviceId", deviceId), TuplesKt.to("refreshToken", refreshToken)));
        return post("v1/accounts/refresh_token", body);
    }

    @Override
    public Single<ApiResponse> logout(final String studentCode, final String deviceId) {
        final String body = JsonKt.toJson(MapsKt.mapOf(TuplesKt.to("studentCode", studentCode), TuplesKt.to("deviceId", deviceId)));
        return post("v1/accounts/logout", body);
    }

    /**
     * Shared by login, refreshToken and logout: a cold Single that posts the body as UTF-8 to a
     * relative path, with no explicit Content-Type. fetch runs on io, and the result is emitted on
     * the main thread; each subscription sends the request again.
     */
    private Single<ApiResponse> post(final String path, final String body) {
        final Single<ApiResponse> single = Single.create(new SingleOnSubscribe() {
            @Override
            public final void subscribe(final SingleEmitter emitter) {
                RequestFetcherKt.fetch(Fuel.INSTANCE.post(path, null).body(body, Charsets.UTF_8), context, new ResponseEmitter(emitter));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return single;
    }

    public LoginApiImpl(final Context context) {
        bxz.b((Object)context, "context");
        this.context = context;
    }
}
