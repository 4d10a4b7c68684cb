package unnamed;

import android.graphics.Color;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 11}, d1 = {"\0\u000e\n\0\n\u0002\u0010\b\n\u0002\u0010\u000e\n\u0002\b\u0003\u001a\u0014\u0010\0\u001a\u00020\u0001*\u00020\u00022\b\b\u0002\u0010\u0003\u001a\u00020\u0001\u001a\n\u0010\u0004\u001a\u00020\u0002*\u00020\u0002\u00a8\u0006\u0005"}, d2 = {"toColor", "", "", "color", "toHex", "app_release"})
public final class ColorUtilsKt {
    public static final int toColor(String color, int defaultColor) {

        int parsedColor;
        try {
            parsedColor = Color.parseColor(color);
        } catch (Exception ignored) {
            parsedColor = defaultColor;
        }

        return parsedColor;
    }

    // Falls back to opaque black when the default color argument was omitted
    public static int toColor(String color, int defaultColor, int mask, Object marker) {
        if ((mask & 1) != 0) {
            defaultColor = Color.BLACK;
        }

        return toColor(color, defaultColor);
    }
}
