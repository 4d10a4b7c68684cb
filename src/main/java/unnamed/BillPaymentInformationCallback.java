package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import io.reactivex.SingleEmitter;

import kotlin.Metadata;

import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.result.Result;

@Metadata(mv = {1, 1, 11}, d1 = "\0\"\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0012\u0010\u0006\u001a\u000e\u0012\u0004\u0012\u00020\b\u0012\u0004\u0012\u00020\t0\u0007H\n\u00a2\u0006\u0002\b\n", d2 = {"<anonymous>",
        "", "request", "Lcom/github/kittinunf/fuel/core/Request;", "response",
        "Lcom/github/kittinunf/fuel/core/Response;", "result", "Lcom/github/kittinunf/result/Result;", "",
        "Lcom/github/kittinunf/fuel/core/FuelError;", "invoke"})
final class BillPaymentInformationCallback extends Lambda implements Function3 {
    final SingleEmitter emitter;

    @Override
    public Object invoke(Object request, Object response, Object result) {
        a((Request) request, (Response) response, (Result) result);
        return Unit.INSTANCE;
    }

    public final void a(Request request, Response response, Result<String, FuelError> result) {
        bxz.b(request, "request");
        bxz.b(response, "response");
        bxz.b(result, "result");
        ApiUtilityKt.printApiResponse(request, response);
        ApiResponse apiResponse = ApiUtilityKt.transformApiResponse(response, result);
        emitter.onSuccess(apiResponse);
    }

    BillPaymentInformationCallback(SingleEmitter emitter) {
        super(3);
        this.emitter = emitter;
    }
}
