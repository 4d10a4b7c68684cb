/*
 * Wraps the class attendance lookup in a lazy RxJava Single. Subscribing runs a Fuel GET on the io
 * scheduler through RequestFetcherKt.fetch, and AttendanceHandler emits the converted ApiResponse,
 * which is observed on the Android main thread.
 */
package unnamed;

import com.github.kittinunf.fuel.Fuel;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.content.Context;

public final class AttendanceApiImpl implements AttendanceApi
{
    private final Context context;
    
    @Override
    public Single<ApiResponse> get(final long id) {
        final Single<ApiResponse> single = Single.create(new SingleOnSubscribe() {
            @Override
            public final void subscribe(final SingleEmitter emitter) {
                bxz.b((Object)emitter, "it");
                // get(7) requests v1/classes/7/attendants, and every subscription repeats the
                // request.
                RequestFetcherKt.fetch(Fuel.INSTANCE.get("v1/classes/" + id + "/attendants", null), getContext(AttendanceApiImpl.this), new AttendanceHandler(emitter));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        bxz.a((Object)single, "Single.create<ApiRespons\u2026dSchedulers.mainThread())");
        return single;
    }
    
    public AttendanceApiImpl(final Context context) {
        bxz.b((Object)context, "context");
        this.context = context;
    }
    
    /**
     * Gives the anonymous callback access to the private context.
     */
    public static final Context getContext(final AttendanceApiImpl attendanceApiImpl) {
        return attendanceApiImpl.context;
    }
    
}
