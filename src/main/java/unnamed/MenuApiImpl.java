package unnamed;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Metadata;

import android.content.Context;

@Metadata(mv = {1, 1, 11}, d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u000e\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\bH\u0016R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\n", d2 = {"Lwhiz/android/dpuplus/data/remote/impl/MenuApiImpl;", "Lwhiz/android/dpuplus/data/remote/MenuApi;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "getContext", "()Landroid/content/Context;", "get", "Lio/reactivex/Single;", "Lwhiz/android/dpuplus/data/entity/ApiResponse;", "app_release"})
public final class MenuApiImpl implements MenuApi {
    private final Context context;

    @Override
    public Single<ApiResponse> get() {
        Single<ApiResponse> single = Single.create(new MenuApiImpl$get$1(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        bxz.a(single, "Single.create<ApiRespons\u2026dSchedulers.mainThread())");
        return single;
    }

    public final Context getContext() {
        return this.context;
    }

    public MenuApiImpl(Context context) {
        bxz.b(context, "context");
        this.context = context;
    }
}
