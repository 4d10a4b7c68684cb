/*
 * Completes the Single built by AppSettingApiImpl.savePersonalInformation once the POST finishes.
 * It logs the exchange, builds an ApiResponse from the response and result, and emits it through
 * the stored emitter.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import io.reactivex.SingleEmitter;

import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.result.Result;

/** Hands the parsed response of the personal-information request to the emitter. */
final class PersonalInfoHandler extends Lambda implements Function3
{
    final SingleEmitter emitter;
    
    @Override
    public Object invoke(final Object o, final Object o2, final Object o3) {
        // Unit.INSTANCE is returned because Function3 must yield an Object.
        this.a((Request)o, (Response)o2, (Result<String, FuelError>)o3);
        return Unit.INSTANCE;
    }
    
    public final void a(final Request request, final Response response, final Result<String, FuelError> result) {
        bxz.b((Object)request, "request");
        bxz.b((Object)response, "response");
        bxz.b((Object)result, "result");
        // Printing happens first, so the exchange is logged even if the conversion then throws.
        ApiUtilityKt.printApiResponse(request, response);
        final ApiResponse transformApiResponse = ApiUtilityKt.transformApiResponse(response, result);
        // Only onSuccess is used, so a rejected submission is reported through the ApiResponse,
        // not as an error.
        this.emitter.onSuccess(transformApiResponse);
    }
    
    PersonalInfoHandler(final SingleEmitter emitter) {
        super(3);
        this.emitter = emitter;
    }
}
