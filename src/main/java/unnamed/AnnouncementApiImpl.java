/*
 * Builds lazy RxJava Singles for announcement endpoints. The subscribe callback of each Single
 * sends a Fuel GET through RequestFetcherKt.fetch, using the stored context and a handler that
 * emits the converted ApiResponse. Nothing is sent until a subscriber arrives, and each
 * subscription sends its own request. The subscribe work runs on the io scheduler, and results are
 * delivered on the Android main thread.
 */
package unnamed;

import com.github.kittinunf.fuel.Fuel;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.content.Context;

/**
 * Each method wraps one fetch. The fetch call sits inside the callback given to Single.create, so the
 * method body itself fetches nothing.
 */
public final class AnnouncementApiImpl implements AnnouncementApi
{
    private final Context context;
    
    @Override
    public Single<ApiResponse> getToday() {
        final Single<ApiResponse> single = Single.create(new SingleOnSubscribe() {
            @Override
            public final void subscribe(final SingleEmitter emitter) {
                bxz.b((Object)emitter, "it");
                // Because of the subscribeOn below, this runs on an io thread; the handler passed
                // here is what completes the emitter.
                RequestFetcherKt.fetch(Fuel.INSTANCE.get("v1/announcements/today", null), getContext(AnnouncementApiImpl.this), new TodayAnnouncementHandler(emitter));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        bxz.a((Object)single, "Single.create<ApiRespons\u2026dSchedulers.mainThread())");
        return single;
    }
    
    @Override
    public Single<ApiResponse> get(final long id) {
        final Single<ApiResponse> single = Single.create(new SingleOnSubscribe() {
            @Override
            public final void subscribe(final SingleEmitter emitter) {
                bxz.b((Object)emitter, "it");
                // The id is appended as decimal text, so get(42) requests v1/announcements/42.
                RequestFetcherKt.fetch(Fuel.INSTANCE.get("v1/announcements/" + id, null), getContext(AnnouncementApiImpl.this), new AnnouncementByIdHandler(emitter));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        bxz.a((Object)single, "Single.create<ApiRespons\u2026dSchedulers.mainThread())");
        return single;
    }
    
    public AnnouncementApiImpl(final Context context) {
        bxz.b((Object)context, "context");
        this.context = context;
    }
    
    /**
     * Static accessor that lets the anonymous subscribe callbacks read the private context field.
     */
    public static final Context getContext(final AnnouncementApiImpl announcementApiImpl) {
        return announcementApiImpl.context;
    }
    
}
