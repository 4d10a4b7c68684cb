package unnamed;

import com.github.kittinunf.fuel.Fuel;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import kotlin.Metadata;

import android.content.Context;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

@Metadata(mv = {1, 1, 11}, d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u000e\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\bH\u0016R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\n"}, d2 = {"Lwhiz/android/dpuplus/data/remote/impl/ExaminationApiImpl;", "Lwhiz/android/dpuplus/data/remote/ExaminationApi;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "getContext", "()Landroid/content/Context;", "listCurrentExaminations", "Lio/reactivex/Single;", "Lwhiz/android/dpuplus/data/entity/ApiResponse;", "app_release"})
public final class ExaminationApiImpl implements ExaminationApi {
    private final Context context;

    public ExaminationApiImpl(Context context) {
        Intrinsics.b(context, "context");
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    @Override
    public Single<ApiResponse> listCurrentExaminations() {
        Single single = Single.create((SingleOnSubscribe) new SingleOnSubscribe() {
            @Override
            public final void subscribe(SingleEmitter emitter) {
                Intrinsics.b(emitter, "it");
                RequestFetcherKt.fetch(Fuel.INSTANCE.get("v1/schedules/current_examination", null), ExaminationApiImpl.this.getContext(), new CurrentExaminationsHandler(emitter));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.a(single, "Single.create<ApiRespons\u2026dSchedulers.mainThread())");
        return single;
    }
}
