/*
 * Plugs into Gson as a TypeAdapterFactory so that Date values are converted with one fixed pattern
 * in both directions.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads and writes the API's dates, "yyyy-MM-dd'T'HH:mm:ss" in the device's time zone. Null stays
 * null both ways.
 */
public final class DateDeserializer implements TypeAdapterFactory {
    private static final String PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Only the exact Date class matches, so subclasses are not handled here; returning null
        // tells Gson to use another adapter for the type.
        if (type.getRawType() != Date.class) {
            return null;
        }
        return (TypeAdapter<T>) new TypeAdapter<Date>() {
            @Override
            public void write(JsonWriter out, Date value) throws IOException {
                if (value == null) {
                    out.nullValue();
                } else {
                    // A new SimpleDateFormat is made on each call because instances are not
                    // thread-safe; Locale.US keeps digits and separators in ASCII whatever the
                    // device language.
                    out.value(new SimpleDateFormat(PATTERN, Locale.US).format(value));
                }
            }

            @Override
            public Date read(JsonReader in) throws IOException {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                String text = in.nextString();
                try {
                    return new SimpleDateFormat(PATTERN, Locale.US).parse(text);
                } catch (ParseException e) {
                    // Text that does not fit the pattern becomes a JsonParseException, so a
                    // malformed date fails the whole parse instead of yielding a null field.
                    throw new JsonParseException("Not a date: " + text, e);
                }
            }
        };
    }
}
