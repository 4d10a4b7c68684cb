/*
 * Posts a device removal to v1/notifications/unregister on each subscription, with the same JSON
 * body shape as registration: captured device ID, fixed platform field and token, sent as UTF-8
 * with the owning API's context. The unregister callback emits the transformed response through
 * the emitter.
 */
package unnamed;

import com.github.kittinunf.fuel.Fuel;

import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;

import org.json.JSONObject;
import kotlin.text.Charsets;

final class UnregisterNotificationRequest implements SingleOnSubscribe {
    private final NotificationApiImpl api;
    private final String deviceID;
    private final String token;

    /**
     * Every resubscription of the returned Single reuses these captured values and repeats the
     * request.
     */
    UnregisterNotificationRequest(NotificationApiImpl api, String deviceID, String token) {
        this.api = api;
        this.deviceID = deviceID;
        this.token = token;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        bxz.b(emitter, "it");
        // Values are quoted as JSON strings so that quotes or backslashes cannot break the body
        RequestFetcherKt.fetch(Fuel.INSTANCE.post("v1/notifications/unregister", null).body(
                "\n                        {\n                            \"uuid\": " + JSONObject.quote(deviceID)
                + ",\n                            \"platform\": \"A\",\n                            \"token\": "
                + JSONObject.quote(token) + "\n                        }\n                                ", Charsets.UTF_8),
                api.getContext(), new NotificationApiImpl$unregister$1$1(emitter));
    }
}
