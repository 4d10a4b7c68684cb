/*
 * Wraps the registration result request in a lazy Single. Each subscription calls fetch with a GET
 * for v1/registrations/result. The work runs on the io scheduler, and ResponseEmitter delivers the
 * ApiResponse on the Android main thread.
 */
package unnamed;

import com.github.kittinunf.fuel.Fuel;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.content.Context;

public final class RegistrationApiImpl implements RegistrationApi
{
    private final Context context;

    @Override
    public Single<ApiResponse> getRegistrationResult() {
        // Single.create defers the call, so nothing is fetched until something subscribes, and
        // each further subscription fetches again.
        final Single<ApiResponse> single = Single.create(new SingleOnSubscribe() {
            @Override
            public final void subscribe(final SingleEmitter emitter) {
                RequestFetcherKt.fetch(Fuel.INSTANCE.get("v1/registrations/result", null), context, new ResponseEmitter(emitter));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return single;
    }

    public RegistrationApiImpl(final Context context) {
        bxz.b((Object)context, "context");
        this.context = context;
    }
}
