package unnamed;

import com.github.kittinunf.fuel.Fuel;

import com.github.kittinunf.fuel.core.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Metadata;

import android.content.Context;

import java.io.File;
import java.net.URL;
import java.util.List;
import com.github.kittinunf.fuel.core.FileDataPart;
import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.fuel.core.requests.UploadRequest;
import com.github.kittinunf.result.Result;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;

@Metadata(mv = {1, 1, 11}, d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u000e\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\bH\u0016J\u0016\u0010\n\u001a\b\u0012\u0004\u0012\u00020\t0\b2\u0006\u0010\u000b\u001a\u00020\fH\u0016R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\r", d2 = {"Lwhiz/android/dpuplus/data/remote/impl/ProfileApiImpl;", "Lwhiz/android/dpuplus/data/remote/ProfileApi;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "getContext", "()Landroid/content/Context;", "getProfileInformation", "Lio/reactivex/Single;", "Lwhiz/android/dpuplus/data/entity/ApiResponse;", "saveProfileImage", "profileImage", "Ljava/io/File;", "app_release"})
public final class ProfileApiImpl implements ProfileApi {
    private final Context context;

    public ProfileApiImpl(Context context) {
        bxz.b(context, "context");
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public Single<ApiResponse> getProfileInformation() {
        Single single = Single.create(new SingleOnSubscribe() {
            @Override
            public final void subscribe(SingleEmitter it) {
                bxz.b(it, "it");
                RequestFetcherKt.fetch(Fuel.INSTANCE.get("v1/students/me", null), ProfileApiImpl.this.getContext(), new ProfileInformationCallback(it));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        bxz.a(single, "Single\n                .\u2026dSchedulers.mainThread())");
        return single;
    }

    @Override
    public Single<ApiResponse> saveProfileImage(File profileImage) {
        bxz.b(profileImage, "profileImage");
        AuthenticationInformation authenticationInformation = SessionStorageKt.retrieveAuthenticationInformation(this.context);
        if (authenticationInformation == null) {
            bxz.a();
        }
        ApiUtilityKt.registerHeaderForUploading(authenticationInformation.getAccessToken());
        Single single = Single.create(new SingleOnSubscribe() {
            @Override
            public final void subscribe(SingleEmitter it) {
                bxz.b(it, "it");
                @Metadata(mv = {1, 1, 11}, d1 = "\0\u0018\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u00012\u0006\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\n\u00a2\u0006\u0002\b\u0007", d2 = {"<anonymous>",
                        "", "Lcom/github/kittinunf/fuel/core/DataPart;", "<anonymous parameter 0>",
                        "Lcom/github/kittinunf/fuel/core/Request;", "<anonymous parameter 1>", "Ljava/net/URL;",
                        "invoke"})
                final class ProfileImageParts extends Lambda<List<? extends FileDataPart>> implements Function2<Request, URL, List<? extends FileDataPart>> {
                    @Override
                    public final List<FileDataPart> invoke(Request request, URL url) {
                        bxz.b(request, "<anonymous parameter 0>");
                        bxz.b(url, "<anonymous parameter 1>");
                        return CollectionsKt.listOf(new FileDataPart(profileImage, "ProfileImage", profileImage.getName(), FileDataPart.Companion.guessContentType(profileImage), "form-data; name=\"ProfileImage\"; filename=\"" + profileImage.getName() + "\""));
                    }

                    ProfileImageParts() {
                        super(2);
                    }
                }
                @Metadata(mv = {1, 1, 11}, d1 = "\0\"\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0012\u0010\u0006\u001a\u000e\u0012\u0004\u0012\u00020\b\u0012\u0004\u0012\u00020\t0\u0007H\n\u00a2\u0006\u0002\b\n", d2 = {"<anonymous>",
                        "", "request", "Lcom/github/kittinunf/fuel/core/Request;", "response",
                        "Lcom/github/kittinunf/fuel/core/Response;", "result", "Lcom/github/kittinunf/result/Result;",
                        "", "Lcom/github/kittinunf/fuel/core/FuelError;", "invoke"})
                final class UploadCallback extends Lambda implements Function3 {
                    @Override
                    public Object invoke(Object request, Object response, Object result) {
                        a((Request) request, (Response) response, (Result) result);
                        return Unit.INSTANCE;
                    }

                    public final void a(Request request, Response response, Result<String, FuelError> result) {
                        bxz.b(request, "request");
                        bxz.b(response, "response");
                        bxz.b(result, "result");
                        AuthenticationInformation currentInformation = SessionStorageKt.retrieveAuthenticationInformation(ProfileApiImpl.this.getContext());
                        if (currentInformation == null) {
                            bxz.a();
                        }
                        // Switch back from the upload header once the upload is done
                        ApiUtilityKt.registerHeader(currentInformation.getAccessToken());
                        ApiUtilityKt.printApiResponse(request, response);
                        ApiResponse apiResponse = ApiUtilityKt.transformApiResponse(response, result);
                        it.onSuccess(apiResponse);
                    }

                    UploadCallback() {
                        super(3);
                    }
                }
                UploadRequest upload = Fuel.INSTANCE.upload("v1/files/upload/profile", Method.POST, null);
                RequestFetcherKt.fetch(upload.plus(new ProfileImageParts().invoke(upload, upload.getUrl())), ProfileApiImpl.this.getContext(),
                        new UploadCallback());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        bxz.a(single, "Single\n                .\u2026dSchedulers.mainThread())");
        return single;
    }
}
