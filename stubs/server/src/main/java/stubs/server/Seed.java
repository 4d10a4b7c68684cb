// Part of the API stand-in (stubs/server), not the real server: its seeded data.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Loads the seeded data file. A date in it may be written relative to the day it is loaded, as
 * "{today}", "{today+40}" or "{today-3 08:30}" (days, then an optional time), and a year as
 * "{year}" or "{year-1}" (a number alone, or inside a text such as "1/{year}"), so that the
 * current semester, today's events and the like hold whenever the stand-in runs.
 */
public final class Seed {

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final Pattern RELATIVE = Pattern.compile("\\{today([+-]\\d+)?(?: (\\d{2}:\\d{2}))?}");
    private static final Pattern YEAR = Pattern.compile("\\{year([+-]\\d+)?}");

    private Seed() {
    }

    /** The data of the seed file that ships with the stand-in, its dates resolved against today. */
    public static JsonObject load() {
        try (InputStream in = Seed.class.getResourceAsStream("/seed.json")) {
            return (JsonObject) resolve(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)), LocalDate.now());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonElement resolve(JsonElement element, LocalDate today) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                entry.setValue(resolve(entry.getValue(), today));
            }
        } else if (element.isJsonArray()) {
            for (int i = 0; i < element.getAsJsonArray().size(); i++) {
                element.getAsJsonArray().set(i, resolve(element.getAsJsonArray().get(i), today));
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            Matcher matcher = RELATIVE.matcher(element.getAsString());
            if (matcher.matches()) {
                LocalDate day = today.plusDays(matcher.group(1) == null ? 0 : Integer.parseInt(matcher.group(1)));
                LocalTime time = matcher.group(2) == null ? LocalTime.MIDNIGHT : LocalTime.parse(matcher.group(2));
                return new JsonPrimitive(DATE_TIME.format(LocalDateTime.of(day, time)));
            }
            Matcher year = YEAR.matcher(element.getAsString());
            StringBuilder text = new StringBuilder();
            while (year.find()) {
                year.appendReplacement(text, String.valueOf(today.getYear() + (year.group(1) == null ? 0 : Integer.parseInt(year.group(1)))));
            }
            year.appendTail(text);
            if (!text.toString().equals(element.getAsString())) {
                return text.toString().matches("\\d+") ? new JsonPrimitive(Integer.parseInt(text.toString())) : new JsonPrimitive(text.toString());
            }
        }
        return element;
    }

    static LocalDateTime dateTime(JsonElement value) {
        return LocalDateTime.parse(value.getAsString(), DATE_TIME);
    }
}
