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
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads and writes the API's dates, "yyyy-MM-dd'T'HH:mm:ss" in the device's time zone. Read dates
 * may also carry a fraction of a second and a zone (Z or +07:00), which are honoured. Null stays
 * null both ways.
 */
public final class DateDeserializer implements TypeAdapterFactory {
    private static final String PATTERN = "yyyy-MM-dd'T'HH:mm:ss";
    private static final Pattern DATE = Pattern.compile("(\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2})(?:\\.(\\d+))?(Z|[+-]\\d{2}:?\\d{2})?");

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (type.getRawType() != Date.class) {
            return null;
        }
        return (TypeAdapter<T>) new TypeAdapter<Date>() {
            @Override
            public void write(JsonWriter out, Date value) throws IOException {
                if (value == null) {
                    out.nullValue();
                } else {
                    out.value(new SimpleDateFormat(PATTERN, Locale.US).format(value));
                }
            }

            @Override
            public Date read(JsonReader in) throws IOException {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                return parse(in.nextString());
            }
        };
    }

    private static Date parse(String text) {
        Matcher matcher = DATE.matcher(text.trim());
        if (!matcher.matches()) {
            throw new JsonParseException("Not a date: " + text);
        }
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.US);
        String zone = matcher.group(3);
        if (zone != null) {
            format.setTimeZone(TimeZone.getTimeZone(zone.equals("Z") ? "UTC" : "GMT" + zone));
        }
        try {
            Date date = format.parse(matcher.group(1));
            String fraction = matcher.group(2);
            if (fraction != null) {
                // Milliseconds are the first three digits of the fraction.
                date.setTime(date.getTime() + Long.parseLong((fraction + "00").substring(0, 3)));
            }
            return date;
        } catch (ParseException e) {
            throw new JsonParseException(e);
        }
    }
}
