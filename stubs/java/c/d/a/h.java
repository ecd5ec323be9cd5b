// Stand-in for the obfuscated colour picker library used by Activity_theme (view ids).
package c.d.a;

public final class h {
    public static final int image_preview = c.d.a.R.id.image_preview;

    private h() {
    }
}
