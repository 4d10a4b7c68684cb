package unnamed;

import kotlin.Metadata;
import com.google.gson.GsonBuilder;

@Metadata(mv = {1, 1, 11}, d1 = {"\0 \n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\0\n\u0002\b\u0005\n\u0002\u0010!\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0011\n\0\u001a\u0012\u0010\0\u001a\n \u0002*\u0004\u0018\u00010\u00010\u0001*\u00020\u0003\u001a\u0012\u0010\u0004\u001a\n \u0002*\u0004\u0018\u00010\u00010\u0001*\u00020\u0003\u001a\u001a\u0010\u0005\u001a\u0002H\u0006\"\u0006\b\0\u0010\u0006\u0018\u0001*\u00020\u0001H\u0086\b\u00a2\u0006\u0002\u0010\u0007\u001a/\u0010\b\u001a\b\u0012\u0004\u0012\u0002H\u00060\t\"\u0006\b\0\u0010\u0006\u0018\u0001*\u00020\u00012\u0012\u0010\n\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u0002H\u00060\f0\u000bH\u0086\b\u00a8\u0006\r"}, d2 = {"toJson", "", "kotlin.jvm.PlatformType", "", "toNullableJson", "toObject", "T", "(Ljava/lang/String;)Ljava/lang/Object;", "toObjects", "", "classOf", "Ljava/lang/Class;", "", "app_release"})
public final class JsonKt {
    public static final java.lang.String toJson(java.lang.Object $receiver) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // Serializer set up with the app's date handling and date format
        return new GsonBuilder()
                .registerTypeAdapterFactory(new DateDeserializer())
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create().toJson($receiver);
    }

    public static final java.lang.String toNullableJson(java.lang.Object $receiver) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        return new GsonBuilder().serializeNulls()
                .registerTypeAdapterFactory(new DateDeserializer())
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create().toJson($receiver);
    }

    public static final <T> T toObject(java.lang.String $receiver, java.lang.Class<T> classOf) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        return new GsonBuilder()
                .registerTypeAdapterFactory(new DateDeserializer())
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create().fromJson($receiver, classOf);
    }

    /**
     * A JSON array as a list; the text "null" gives null.
     */
    public static final <T> java.util.List<T> toObjects(java.lang.String $receiver, java.lang.Class<T[]> classOf) {
        T[] objects = toObject($receiver, classOf);
        return objects != null ? kotlin.collections.ArraysKt.toMutableList(objects) : null;
    }
}
