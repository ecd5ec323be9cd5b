// Stand-in for the colour picker library (com.flask.colorpicker) used by Activity_theme: static helpers.
package com.flask.colorpicker;

import com.flask.colorpicker.renderer.ColorWheelRenderer;

import java.util.Locale;

public final class Utils {
    private Utils() {
    }

    /** Returns the wheel renderer for the given wheel type. */
    public static ColorWheelRenderer getRenderer(ColorPickerView.WHEEL_TYPE type) {
        if (type == null) {
            throw new IllegalArgumentException("wheel type is null");
        }
        return new ColorWheelRenderer();
    }

    /** "#RRGGBB", or "#AARRGGBB" when alpha is true; upper-case hex. */
    public static String getHexString(int colour, boolean alpha) {
        return alpha
                ? String.format(Locale.US, "#%08X", colour)
                : String.format(Locale.US, "#%06X", colour & 0xFFFFFF);
    }
}
