package unnamed;

import kotlin.jvm.internal.Lambda;

import io.reactivex.functions.Consumer;

import kotlin.Metadata;

import android.content.Context;

import java.util.Map;

import whiz.android.dpuplus.USparkApp;
import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.result.Result;
import com.google.gson.GsonBuilder;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;

@Metadata(mv = {1, 1, 11}, d1 = "\0(\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\0\u001a>\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u00042*\u0010\u0005\u001a&\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u0007\u0012\u0010\u0012\u000e\u0012\u0004\u0012\u00020\t\u0012\u0004\u0012\u00020\n0\b\u0012\u0004\u0012\u00020\u00010\u0006\u00a8\u0006\u000b", d2 = {"fetch", "", "Lcom/github/kittinunf/fuel/core/Request;", "context", "Landroid/content/Context;", "callback", "Lkotlin/Function3;", "Lcom/github/kittinunf/fuel/core/Response;", "Lcom/github/kittinunf/result/Result;", "", "Lcom/github/kittinunf/fuel/core/FuelError;", "app_release"})
public final class RequestFetcherKt {
   public static final void fetch(Request $receiver, Context context, Function3<? super Request, ? super Response, ? super Result<String, FuelError>, Unit> callback) {
      bxz.b($receiver, "$receiver");
      bxz.b(context, "context");
      bxz.b(callback, "callback");
      $receiver.header(USparkApp.Companion.getDefaultHeaders());

      // On 401 the access token is refreshed and the request is sent again
      @Metadata(
         mv = {1, 1, 11},
         d1 = "\0\"\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0012\u0010\u0006\u001a\u000e\u0012\u0004\u0012\u00020\b\u0012\u0004\u0012\u00020\t0\u0007H\n\u00a2\u0006\u0002\b\n",
         d2 = {"<anonymous>", "", "req", "Lcom/github/kittinunf/fuel/core/Request;", "res", "Lcom/github/kittinunf/fuel/core/Response;", "result", "Lcom/github/kittinunf/result/Result;", "", "Lcom/github/kittinunf/fuel/core/FuelError;", "invoke"}
      )
      final class ResponseHandler extends Lambda implements Function3 {
         public final void a(Request req, Response res, Result<String, FuelError> result) {
            bxz.b(req, "req");
            bxz.b(res, "res");
            bxz.b(result, "result");
            if(res.getStatusCode() == 401) {
               AuthenticationInformation authToken = SessionStorageKt.retrieveAuthenticationInformation(context);
               String refreshToken;
               if(authToken == null || (refreshToken = authToken.getRefreshToken()) == null) {
                  refreshToken = "";
               }

               String deviceId = SessionStorageKt.retrieveDeviceID(context);
               if(deviceId == null) {
                  deviceId = "";
               }

               Student profile = SessionStorageKt.retrieveStudent(context);
               String userId;
               if(profile == null || (userId = profile.getUserId()) == null) {
                  userId = "";
               }

               ApiUtilityKt.registerHeader("");
               (new LoginRepositoryImpl(context, new LoginApiImpl(context))).refreshToken(userId, deviceId, refreshToken).subscribe((Consumer)(new Consumer<ApiResponse>() {
                  @Override
                  public final void accept(ApiResponse response) {
                     if(response.getStatusCode() == 200) {
                        String json = response.getBody();
                        AuthenticationInformation token;
                        if(json != null) {
                           token = new GsonBuilder().registerTypeAdapterFactory(new DateDeserializer()).setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create().fromJson(json, AuthenticationInformation.class);
                        } else {
                           token = null;
                        }

                        if(token == null || token.getAccessToken() == null) {
                           // No token came back: the caller gets its 401
                           callback.invoke(req, res, result);
                           return;
                        }

                        String newToken = token.getAccessToken();
                        AuthenticationInformation storedToken = SessionStorageKt.retrieveAuthenticationInformation(context);
                        if(storedToken != null) {
                           storedToken.setAccessToken(newToken);
                        }

                        if(storedToken != null) {
                           SessionStorageKt.saveAuthenticationInformation(context, storedToken);
                        }

                        ApiUtilityKt.registerHeader(newToken);
                        Map headers = $receiver.getHeaders();
                        headers.put("Authorization", CollectionsKt.listOf("bearer " + newToken));

                        @Metadata(
                           mv = {1, 1, 11},
                           d1 = "\0\"\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0012\u0010\u0006\u001a\u000e\u0012\u0004\u0012\u00020\b\u0012\u0004\u0012\u00020\t0\u0007H\n\u00a2\u0006\u0002\b\n",
                           d2 = {"<anonymous>", "", "request", "Lcom/github/kittinunf/fuel/core/Request;", "response", "Lcom/github/kittinunf/fuel/core/Response;", "result", "Lcom/github/kittinunf/result/Result;", "", "Lcom/github/kittinunf/fuel/core/FuelError;", "invoke"}
                        )
                        final class RetryHandler extends Lambda implements Function3 {
                           public final void a(Request request, Response response, Result<String, FuelError> retryResult) {
                              bxz.b(request, "request");
                              bxz.b(response, "response");
                              bxz.b(retryResult, "result");
                              callback.invoke(request, response, retryResult);
                           }

                           RetryHandler() {
                              super(3);
                           }

                           @Override
                           public Object invoke(Object request, Object response, Object retryResult) {
                              a((Request)request, (Response)response, (Result)retryResult);
                              return Unit.INSTANCE;
                           }
                        }

                        $receiver.header(headers).responseString(new RetryHandler());
                     } else {
                        SessionStorageKt.logout(context);
                     }
                  }
               }), (Consumer)(new Consumer<Throwable>() {
                  // A refresh that gets no answer hands the caller its 401
                  @Override
                  public final void accept(Throwable it) {
                     callback.invoke(req, res, result);
                  }
               }));
            } else {
               ApiErrorResponse error = ApiUtilityKt.transformApiResponse(res, result).getError();
               String status;
               if(error != null) {
                  status = error.getCode();
               } else {
                  status = null;
               }

               if(res.getStatusCode() == 403 && (bxz.a((Object)status, (Object)ApiErrorCode.REFRESH_TOKEN_INVALID.getCode()) || bxz.a((Object)status, (Object)ApiErrorCode.REFRESH_TOKEN_EXPIRED.getCode()))) {
                  SessionStorageKt.logout(context);
               } else {
                  callback.invoke(req, res, result);
               }
            }
         }

         ResponseHandler() {
            super(3);
         }

         @Override
         public Object invoke(Object req, Object res, Object result) {
            this.a((Request)req, (Response)res, (Result)result);
            return Unit.INSTANCE;
         }
      }

      $receiver.responseString(new ResponseHandler());
   }
}
