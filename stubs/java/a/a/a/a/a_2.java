// Stand-in for the obfuscated colour picker library used by Activity_theme: static helpers.
package a.a.a.a;

import java.util.Locale;

public final class a_2 {
    private a_2() {
    }

    /** Returns the wheel renderer for the given wheel type. */
    public static c.d.a.l.c_2 c0(c.d.a.c_2.b_2 type) {
        if (type == null) {
            throw new IllegalArgumentException("wheel type is null");
        }
        return new c.d.a.l.c_2();
    }

    /** "#RRGGBB", or "#AARRGGBB" when alpha is true; upper-case hex. */
    public static String O(int colour, boolean alpha) {
        return alpha
                ? String.format(Locale.US, "#%08X", colour)
                : String.format(Locale.US, "#%06X", colour & 0xFFFFFF);
    }
}
