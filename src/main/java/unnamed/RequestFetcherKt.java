package unnamed;

import android.content.Context;

import java.util.Map;

import whiz.android.dpuplus.USparkApp;

@bua(a = {1, 1, 11}, b = "\0(\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\0\u001a>\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u00042*\u0010\u0005\u001a&\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u0007\u0012\u0010\u0012\u000e\u0012\u0004\u0012\u00020\t\u0012\u0004\u0012\u00020\n0\b\u0012\u0004\u0012\u00020\u00010\u0006\u00a8\u0006\u000b", c = {"fetch", "", "Lcom/github/kittinunf/fuel/core/Request;", "context", "Landroid/content/Context;", "callback", "Lkotlin/Function3;", "Lcom/github/kittinunf/fuel/core/Response;", "Lcom/github/kittinunf/result/Result;", "", "Lcom/github/kittinunf/fuel/core/FuelError;", "app_release"})
public final class RequestFetcherKt {
   public static final void fetch(aes $receiver, Context context, bxj<? super aes, ? super aeu, ? super afm<String, aeo>, bul> callback) {
      bxz.b($receiver, "$receiver");
      bxz.b(context, "context");
      bxz.b(callback, "callback");
      $receiver.a(USparkApp.Companion.getDefaultHeaders());

      // On 401 the access token is refreshed and the request is sent again
      @bua(
         a = {1, 1, 11},
         b = "\0\"\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0012\u0010\u0006\u001a\u000e\u0012\u0004\u0012\u00020\b\u0012\u0004\u0012\u00020\t0\u0007H\n\u00a2\u0006\u0002\b\n",
         c = {"<anonymous>", "", "req", "Lcom/github/kittinunf/fuel/core/Request;", "res", "Lcom/github/kittinunf/fuel/core/Response;", "result", "Lcom/github/kittinunf/result/Result;", "", "Lcom/github/kittinunf/fuel/core/FuelError;", "invoke"}
      )
      final class ResponseHandler extends bya implements bxj {
         public final void a(aes req, aeu res, afm<String, aeo> result) {
            bxz.b(req, "req");
            bxz.b(res, "res");
            bxz.b(result, "result");
            if(res.b() == 401) {
               AuthToken authToken = UserPreferences.getAuthToken(context);
               String refreshToken;
               if(authToken == null || (refreshToken = authToken.getRefreshToken()) == null) {
                  refreshToken = "";
               }

               String deviceId = UserPreferences.getDeviceId(context);
               if(deviceId == null) {
                  deviceId = "";
               }

               UserProfile profile = UserPreferences.getUserProfile(context);
               String userId;
               if(profile == null || (userId = profile.getUserId()) == null) {
                  userId = "";
               }

               ApiClient.setAccessToken("");
               (new AuthRepository(context)).refreshToken(userId, deviceId, refreshToken).a((bre)(new bre<TokenResponse>() {
                  @Override
                  public final void a(TokenResponse response) {
                     if(response.getStatusCode() == 200) {
                        String json = response.getData();
                        AuthToken token;
                        if(json != null) {
                           token = new bay().a((bbo)new GsonAdapterFactory()).a("yyyy-MM-dd'T'HH:mm:ss").b().a(json, AuthToken.class);
                        } else {
                           token = null;
                        }

                        String newToken = String.valueOf(token != null?token.getAccessToken():null);
                        AuthToken storedToken = UserPreferences.getAuthToken(context);
                        if(storedToken != null) {
                           storedToken.setAccessToken(newToken);
                        }

                        if(storedToken != null) {
                           UserPreferences.saveAuthToken(context, storedToken);
                        }

                        ApiClient.setAccessToken(newToken);
                        Map headers = $receiver.n();
                        headers.put("Authorization", "bearer " + newToken);

                        @bua(
                           a = {1, 1, 11},
                           b = "\0\"\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0012\u0010\u0006\u001a\u000e\u0012\u0004\u0012\u00020\b\u0012\u0004\u0012\u00020\t0\u0007H\n\u00a2\u0006\u0002\b\n",
                           c = {"<anonymous>", "", "request", "Lcom/github/kittinunf/fuel/core/Request;", "response", "Lcom/github/kittinunf/fuel/core/Response;", "result", "Lcom/github/kittinunf/result/Result;", "", "Lcom/github/kittinunf/fuel/core/FuelError;", "invoke"}
                        )
                        final class RetryHandler extends bya implements bxj {
                           public final void a(aes request, aeu response, afm<String, aeo> retryResult) {
                              bxz.b(request, "request");
                              bxz.b(response, "response");
                              bxz.b(retryResult, "result");
                              callback.a(request, response, retryResult);
                           }

                           RetryHandler() {
                              super(3);
                           }

                           @Override
                           public Object a(Object request, Object response, Object retryResult) {
                              a((aes)request, (aeu)response, (afm)retryResult);
                              return bul.a;
                           }
                        }

                        aes.a($receiver.a(headers), null, (bxj)new RetryHandler(), 1, null);
                     } else {
                        UserPreferences.logout(context);
                     }
                  }
               }), (bre)NoOpErrorHandler.INSTANCE);
            } else {
               ApiError error = ApiClient.parseResponse(res, result).getError();
               String status;
               if(error != null) {
                  status = error.getCode();
               } else {
                  status = null;
               }

               if(res.b() == 403 && (bxz.a((Object)status, (Object)ApiErrorCode.REFRESH_TOKEN_INVALID.getCode()) || bxz.a((Object)status, (Object)ApiErrorCode.REFRESH_TOKEN_EXPIRED.getCode()))) {
                  UserPreferences.logout(context);
               } else {
                  callback.a(req, res, result);
               }
            }
         }

         ResponseHandler() {
            super(3);
         }

         @Override
         public Object a(Object req, Object res, Object result) {
            this.a((aes)req, (aeu)res, (afm)result);
            return bul.a;
         }
      }

      aes.a($receiver, null, (bxj)new ResponseHandler(), 1, null);
   }
}
