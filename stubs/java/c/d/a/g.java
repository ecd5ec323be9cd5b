// Stand-in for the obfuscated colour picker library used by Activity_theme (dimension ids).
package c.d.a;

public final class g {
    public static final int default_slider_height = c.d.a.R.dimen.default_slider_height;

    private g() {
    }
}
