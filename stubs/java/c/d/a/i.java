// Stand-in for the obfuscated colour picker library used by Activity_theme (layout ids).
package c.d.a;

public final class i {
    public static final int color_edit = c.d.a.R.layout.color_edit;
    public static final int color_preview = c.d.a.R.layout.color_preview;
    public static final int color_selector = c.d.a.R.layout.color_selector;

    private i() {
    }
}
