/*
 * Configures the default headers on the shared Fuel manager and turns Fuel responses into
 * ApiResponse objects. Each header-registering call replaces the base headers used by later
 * requests, so whichever call ran last decides the authorization and content type.
 * transformApiResponse puts the raw body into the result when the status is 200. For any other
 * status it parses the error body into an ApiErrorResponse with Gson. printApiResponse logs the
 * headers and body for debugging.
 */
package unnamed;

import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.FuelManager;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.result.Result;
import com.google.gson.GsonBuilder;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import whiz.android.dpuplus.USparkApp;

public final class ApiUtilityKt {
   public static final void registerHeader(@NotNull String token) {
      Intrinsics.checkParameterIsNotNull(token, "token");
      // A blank token, such as "" or "  ", leaves out the Authorization header but keeps the JSON,
      // API key and cache headers.
      if (StringsKt.isBlank(token)) {
         FuelManager.Companion.getInstance().setBaseHeaders(MapsKt.mapOf(new Pair[]{TuplesKt.to("Content-Type", "application/json"), TuplesKt.to("x-api-key", USparkApp.Companion.getApiKey()), TuplesKt.to("Cache-Control", "no-cache")}));
      } else {
         FuelManager.Companion.getInstance().setBaseHeaders(MapsKt.mapOf(new Pair[]{TuplesKt.to("Authorization", "bearer " + token), TuplesKt.to("Content-Type", "application/json"), TuplesKt.to("x-api-key", USparkApp.Companion.getApiKey()), TuplesKt.to("Cache-Control", "no-cache")}));
      }
   }

   /**
    * Switches the shared headers to multipart, so JSON requests need registerHeader to be called
    * again afterwards.
    */
   public static final void registerHeaderForUploading(@NotNull String token) {
      Intrinsics.checkParameterIsNotNull(token, "token");
      // The boundary is the current time in milliseconds written in hex, so a value of 255 gives
      // "ff".
      FuelManager.Companion.getInstance().setBaseHeaders(MapsKt.mapOf(new Pair[]{TuplesKt.to("Authorization", "bearer " + token), TuplesKt.to("Content-Type", "multipart/form-data;boundary=" + Long.toString(System.currentTimeMillis(), CharsKt.checkRadix(16))), TuplesKt.to("x-api-key", USparkApp.Companion.getApiKey()), TuplesKt.to("Cache-Control", "no-cache")}));
   }

   @NotNull
   public static final ApiResponse transformApiResponse(@NotNull Response response, @NotNull Result<String, FuelError> result) {
      Intrinsics.checkParameterIsNotNull(response, "response");
      Intrinsics.checkParameterIsNotNull(result, "result");
      int statusCode = response.getStatusCode();
      ApiResponse apiResponse;
      // Only exactly 200 counts as success, so 201 or 204 responses take the error path.
      if (statusCode != 200) {
         // component2 is the FuelError side of the result, and the body is read from the response
         // attached to that error.
         FuelError error = result.component2();
         Response errorResponse = error != null ? error.getResponse() : null;
         byte[] bytes = errorResponse != null ? errorResponse.getData() : null;
         // A missing body becomes an empty string, and Gson parses that to null, so the error
         // object can be null.
         if (bytes == null) {
            bytes = new byte[0];
         }

         String body = new String(bytes, Charsets.UTF_8);
         // The date format and DateDeserializer control how date fields in the error JSON are
         // parsed.
         apiResponse = new ApiResponse((String)null, statusCode, (ApiErrorResponse)((new GsonBuilder()).registerTypeAdapterFactory(new DateDeserializer()).setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create()).fromJson(body, ApiErrorResponse.class));
      } else {
         // String.valueOf turns an absent success value into the text "null".
         String data = String.valueOf(result.component1());
         apiResponse = new ApiResponse(data, statusCode, (ApiErrorResponse)null);
      }

      return apiResponse;
   }

   public static final void printApiResponse(@NotNull Request request, @NotNull Response response) {
      Intrinsics.checkParameterIsNotNull(request, "request");
      Intrinsics.checkParameterIsNotNull(response, "response");
      Logger.log(String.valueOf(request.getHeaders()));
      Logger.log(String.valueOf(response.getHeaders()));
      byte[] data = response.getData();
      // The body bytes are decoded as UTF-8 before they are logged.
      String body = new String(data, Charsets.UTF_8);
      Logger.log(body);
   }
}
