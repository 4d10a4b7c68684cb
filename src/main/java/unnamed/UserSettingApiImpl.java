/*
 * Reads and stores the user setting through two lazy Singles on the same path,
 * v1/accounts/user_setting. get sends a GET and save sends a POST, each through fetch. The work
 * runs on the io scheduler, and ResponseEmitter delivers each ApiResponse on the main thread.
 */
package unnamed;

import com.github.kittinunf.fuel.Fuel;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.content.Context;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.text.Charsets;

public final class UserSettingApiImpl implements UserSettingApi
{
    private final Context context;

    @Override
    public Single<ApiResponse> get() {
        final Single<ApiResponse> single = Single.create(new SingleOnSubscribe() {
            @Override
            public final void subscribe(final SingleEmitter emitter) {
                RequestFetcherKt.fetch(Fuel.INSTANCE.get("v1/accounts/user_setting", null), context, new ResponseEmitter(emitter));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return single;
    }

    @Override
    public Single<ApiResponse> save(final String userSetting) {
        // The body is built once, when save is called and before any subscription. It puts the
        // given text as the value of a single userSetting key, so every resubscription posts the
        // same body.
        final String body = JsonKt.toJson(MapsKt.mapOf(TuplesKt.to("userSetting", userSetting)));
        // Because the Single is created lazily, nothing is posted unless something subscribes to
        // the returned Single.
        final Single<ApiResponse> single = Single.create(new SingleOnSubscribe() {
            @Override
            public final void subscribe(final SingleEmitter emitter) {
                RequestFetcherKt.fetch(Fuel.INSTANCE.post("v1/accounts/user_setting", null).body(body, Charsets.UTF_8), context, new ResponseEmitter(emitter));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return single;
    }

    public UserSettingApiImpl(final Context context) {
        bxz.b((Object)context, "context");
        this.context = context;
    }
}
