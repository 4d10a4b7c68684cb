package unnamed;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Metadata;

import android.content.Context;

@Metadata(mv = {1, 1, 11}, d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u001e\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\b2\u0006\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\u000bH\u0016J\u001e\u0010\r\u001a\b\u0012\u0004\u0012\u00020\t0\b2\u0006\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\u000bH\u0016R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u000e", d2 = {"Lwhiz/android/dpuplus/data/remote/impl/NotificationApiImpl;", "Lwhiz/android/dpuplus/data/remote/NotificationApi;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "getContext", "()Landroid/content/Context;", "register", "Lio/reactivex/Single;", "Lwhiz/android/dpuplus/data/entity/ApiResponse;", "deviceID", "", "token", "unregister", "app_release"})
public final class NotificationApiImpl implements NotificationApi {
    private final Context context;

    @Override
    public Single<ApiResponse> unregister(String deviceID, String token) {
        bxz.b(deviceID, "deviceID");
        bxz.b(token, "token");
        Single<ApiResponse> single = Single.create(new UnregisterNotificationRequest(this, deviceID, token)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        bxz.a(single, "Single.create<ApiRespons\u2026dSchedulers.mainThread())");
        return single;
    }

    @Override
    public Single<ApiResponse> register(String deviceID, String token) {
        bxz.b(deviceID, "deviceID");
        bxz.b(token, "token");
        Single<ApiResponse> single = Single.create(new RegisterNotificationRequest(this, deviceID, token)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        bxz.a(single, "Single.create<ApiRespons\u2026dSchedulers.mainThread())");
        return single;
    }

    public final Context getContext() {
        return this.context;
    }

    public NotificationApiImpl(Context context) {
        bxz.b(context, "context");
        this.context = context;
    }
}
