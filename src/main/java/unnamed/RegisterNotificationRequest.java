/*
 * Posts a device registration to v1/notifications/register each time its Single is subscribed. The
 * captured device ID and token go into a JSON body with a fixed platform field, sent as UTF-8
 * through the shared fetcher with the owning API's context. The callback then emits the
 * transformed response to the emitter.
 */
package unnamed;

import com.github.kittinunf.fuel.Fuel;

import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;

import org.json.JSONObject;
import kotlin.text.Charsets;

final class RegisterNotificationRequest implements SingleOnSubscribe {
    private final NotificationApiImpl api;
    private final String deviceID;
    private final String token;

    /**
     * Values are captured once, so every subscription of the same Single sends the same body
     * again.
     */
    RegisterNotificationRequest(NotificationApiImpl api, String deviceID, String token) {
        this.api = api;
        this.deviceID = deviceID;
        this.token = token;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        bxz.b(emitter, "it");
        // Values are quoted as JSON strings so that quotes or backslashes cannot break the body
        RequestFetcherKt.fetch(Fuel.INSTANCE.post("v1/notifications/register", null).body(
                "\n                        {\n                            \"uuid\": " + JSONObject.quote(deviceID)
                + ",\n                            \"platform\": \"A\",\n                            \"token\": "
                + JSONObject.quote(token) + "\n                        }\n                                ", Charsets.UTF_8),
                api.getContext(), new NotificationApiImpl$register$1$1(emitter));
    }
}
