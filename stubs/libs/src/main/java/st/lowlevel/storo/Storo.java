// Stand-in for the Storo disk cache (st.lowlevel.storo, not served by any registry), written from the
// app's callers: values are kept as Gson JSON, one file per key, with an optional expiry time.
package st.lowlevel.storo;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class Storo {
    /** Dates are written as epoch milliseconds, so they come back exactly. */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Date.class, (JsonSerializer<Date>) (date, type, context) -> new JsonPrimitive(date.getTime()))
            .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, type, context) -> new Date(json.getAsLong()))
            .create();
    private static final String EXPIRES_AT = "expiresAt";
    private static final String VALUE = "value";

    private static File directory;

    private Storo() {
    }

    /** Keeps the cache in the "storo" folder of the context's cache directory. */
    public static synchronized void init(Context context) {
        directory = new File(context.getCacheDir(), "storo");
        directory.mkdirs();
    }

    public static <T> Put<T> put(String key, T value) {
        return new Put<>(key, value);
    }

    public static <T> Get<T> get(String key, Class<T> type) {
        return new Get<>(key, type);
    }

    public static HasExpired hasExpired(String key) {
        return new HasExpired(key);
    }

    /** Removes every entry. */
    public static synchronized void clear() {
        File[] files = directory().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    public static final class Put<T> {
        private final String key;
        private final T value;
        private long expiryMillis = -1;

        Put(String key, T value) {
            this.key = key;
            this.value = value;
        }

        /** The entry expires this long after execute(); without it, it never does. */
        public Put<T> setExpiry(long duration, TimeUnit unit) {
            expiryMillis = unit.toMillis(duration);
            return this;
        }

        public void execute() {
            JsonObject entry = new JsonObject();
            // 0 stands for "never expires".
            entry.addProperty(EXPIRES_AT, expiryMillis < 0 ? 0 : System.currentTimeMillis() + expiryMillis);
            entry.add(VALUE, GSON.toJsonTree(value));
            write(key, GSON.toJson(entry));
        }
    }

    public static final class Get<T> {
        private final String key;
        private final Class<T> type;

        Get(String key, Class<T> type) {
            this.key = key;
            this.type = type;
        }

        /** The stored value, expired or not (callers ask hasExpired first); null when the key is absent. */
        public T execute() {
            JsonObject entry = read(key);
            return entry == null ? null : GSON.fromJson(entry.get(VALUE), type);
        }
    }

    public static final class HasExpired {
        private final String key;

        HasExpired(String key) {
            this.key = key;
        }

        /** Null when the key is absent, true once its expiry time has passed. */
        public Boolean execute() {
            JsonObject entry = read(key);
            if (entry == null) {
                return null;
            }
            long expiresAt = entry.get(EXPIRES_AT).getAsLong();
            return expiresAt != 0 && System.currentTimeMillis() >= expiresAt;
        }
    }

    private static synchronized void write(String key, String json) {
        try {
            Files.write(file(key).toPath(), json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Storo could not write " + key, e);
        }
    }

    private static synchronized JsonObject read(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try {
            String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            return GSON.fromJson(json, JsonElement.class).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Storo could not read " + key, e);
        }
    }

    private static File file(String key) {
        try {
            return new File(directory(), URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static File directory() {
        if (directory == null) {
            throw new IllegalStateException("Storo.init(context) has not been called");
        }
        return directory;
    }
}
