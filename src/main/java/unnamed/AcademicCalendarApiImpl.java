/*
 * Exposes two calendar GET endpoints, "v1/calendars" and "v1/calendars/today", as RxJava Singles
 * that do nothing until subscribed. On subscription the request is started through
 * RequestFetcherKt.fetch on an io scheduler, with the stored Context and a three-argument
 * callback. That callback logs the exchange with printApiResponse, turns the response and result
 * into an ApiResponse with transformApiResponse, and emits it through onSuccess. Subscribers
 * receive the value on the Android main thread because of observeOn.
 */
package unnamed;

import com.github.kittinunf.fuel.Fuel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.content.Context;
import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.result.Result;

/**
 * Calendar endpoints, each wrapped in a Single. Both methods share the same fetch and transform steps
 * and differ only in path.
 */
final public class AcademicCalendarApiImpl implements AcademicCalendarApi {

    /**
     * Set once in the constructor and read through getContext() by both request callbacks, so each
     * fetch uses this same Context.
     */
    private final Context context;

    public AcademicCalendarApiImpl(Context context) {
        bxz.b(context, "context");
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Each subscription to the returned Single sends a fresh request, because the work runs inside
     * SingleOnSubscribe rather than when get() is called.
     */
    @Override
    public Single<ApiResponse> get() {
        // The request is sent from inside the SingleOnSubscribe callback. The value built from the response is
        // the only thing passed to it.
        Single<ApiResponse> single = Single.create(new SingleOnSubscribe<ApiResponse>() {
            @Override
            public final void subscribe(SingleEmitter<ApiResponse> it) {
                bxz.b(it, "it");
                // The Fuel request is built with no parameters (null) and handed to fetch along
                // with the Context and the callback that completes the Single.
                RequestFetcherKt.fetch(Fuel.INSTANCE.get("v1/calendars", null), getContext(), (Function3) (new Function3() {
                    @Override
                    public Object invoke(Object p1, Object p2, Object p3) {
                        // The untyped three-argument callback forwards to the typed overload and
                        // returns Unit.INSTANCE to satisfy the Object return type.
                        this.a((Request) p1, (Response) p2, (Result) p3);
                        return Unit.INSTANCE;
                    }

                    public final void a(Request request, Response response, Result<String, FuelError> result) {
                        bxz.b(request, "request");
                        bxz.b(response, "response");
                        bxz.b(result, "result");
                        // Logging comes before the transform, so the exchange is printed whatever
                        // transformApiResponse produces.
                        ApiUtilityKt.printApiResponse(request, response);
                        ApiResponse apiResponse = ApiUtilityKt.transformApiResponse(response, result);
                        // The emitter captured from subscribe is completed here, and the value
                        // reaches subscribers on the main thread.
                        it.onSuccess(apiResponse);
                    }
                }));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        bxz.a((Object) single, "Single.create<ApiRespons…dSchedulers.mainThread())");
        return single;
    }

    /**
     * Uses the same fetch, log, transform and emit steps as get(), differing only in the
     * "v1/calendars/today" path.
     */
    @Override
    public Single<ApiResponse> listCurrentEvents() {
        Single<ApiResponse> single = Single.create(new SingleOnSubscribe<ApiResponse>() {
            @Override
            public final void subscribe(SingleEmitter<ApiResponse> it) {
                bxz.b(it, "it");
                RequestFetcherKt.fetch(Fuel.INSTANCE.get("v1/calendars/today", null), getContext(), (Function3) (new Function3() {
                    @Override
                    public Object invoke(Object p1, Object p2, Object p3) {
                        this.a((Request) p1, (Response) p2, (Result) p3);
                        return Unit.INSTANCE;
                    }

                    public final void a(Request request, Response response, Result<String, FuelError> result) {
                        bxz.b(request, "request");
                        bxz.b(response, "response");
                        bxz.b(result, "result");
                        ApiUtilityKt.printApiResponse(request, response);
                        ApiResponse apiResponse = ApiUtilityKt.transformApiResponse(response, result);
                        // Like get(), this path only calls onSuccess, so subscribers receive
                        // whatever ApiResponse transformApiResponse builds from the response.
                        it.onSuccess(apiResponse);
                    }
                }));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        bxz.a((Object) single, "Single.create<ApiRespons…dSchedulers.mainThread())");
        return single;
    }
}
