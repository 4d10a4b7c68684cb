package unnamed;

import com.github.kittinunf.fuel.Fuel;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import kotlin.Metadata;

import android.content.Context;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

@Metadata(mv = {1, 1, 11}, d1 = {"\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\t\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u000e\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006H\u0016J\u0016\u0010\b\u001a\b\u0012\u0004\u0012\u00020\u00070\u00062\u0006\u0010\t\u001a\u00020\nH\u0016J\u0016\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\u00070\u00062\u0006\u0010\f\u001a\u00020\nH\u0016J\u0010\u0010\r\u001a\u00020\u000e2\u0006\u0010\f\u001a\u00020\nH\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000f"}, d2 = {"Lwhiz/android/dpuplus/data/remote/impl/ClassCollaborationApiImpl;", "Lwhiz/android/dpuplus/data/remote/ClassCollaborationApi;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "getCollaborationSemester", "Lio/reactivex/Single;", "Lwhiz/android/dpuplus/data/entity/ApiResponse;", "listComments", "postId", "", "listPosts", "id", "read", "", "app_release"})
public final class ClassCollaborationApiImpl implements ClassCollaborationApi {
    private final Context context;

    public ClassCollaborationApiImpl(Context context) {
        Intrinsics.b(context, "context");
        this.context = context;
    }

    public static final Context getContext(ClassCollaborationApiImpl impl) {
        return impl.context;
    }

    @Override
    public Single<ApiResponse> getCollaborationSemester() {
        Single single = Single.create((SingleOnSubscribe) new SingleOnSubscribe() {
            @Override
            public final void subscribe(SingleEmitter emitter) {
                Intrinsics.b(emitter, "it");
                RequestFetcherKt.fetch(Fuel.INSTANCE.get("/v1/classes", null), ClassCollaborationApiImpl.getContext(ClassCollaborationApiImpl.this), new CollaborationSemesterHandler(emitter));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.a(single, "Single.create<ApiRespons\u2026dSchedulers.mainThread())");
        return single;
    }

    @Override
    public Single<ApiResponse> listPosts(long classId) {
        Single single = Single.create((SingleOnSubscribe) new SingleOnSubscribe() {
            @Override
            public final void subscribe(SingleEmitter emitter) {
                Intrinsics.b(emitter, "it");
                RequestFetcherKt.fetch(Fuel.INSTANCE.get("/v1/classes/" + classId + "/posts", null), ClassCollaborationApiImpl.getContext(ClassCollaborationApiImpl.this), new PostsHandler(emitter));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.a(single, "Single.create<ApiRespons\u2026dSchedulers.mainThread())");
        return single;
    }

    @Override
    public Single<ApiResponse> listComments(long postId) {
        Single single = Single.create((SingleOnSubscribe) new SingleOnSubscribe() {
            @Override
            public final void subscribe(SingleEmitter emitter) {
                Intrinsics.b(emitter, "it");
                RequestFetcherKt.fetch(Fuel.INSTANCE.get("/v1/posts/" + postId + "/comments", null), ClassCollaborationApiImpl.getContext(ClassCollaborationApiImpl.this), new CommentsHandler(emitter));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.a(single, "Single.create<ApiRespons\u2026dSchedulers.mainThread())");
        return single;
    }
}
