// Stand-in for the obfuscated colour picker library used by Activity_theme: the picker dialog builder.
package c.d.a.k;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

public class c_2 {
    /** Dialog builder; its view is {@link #b}. */
    public AlertDialog.Builder a;
    /** Vertical layout holding the wheel and, once added by the caller, sliders/edit/preview. */
    public LinearLayout b;
    /** The colour wheel. */
    public c.d.a.c_2 c_4;
    /** Lightness slider (created by the caller when {@link #h}). */
    public c.d.a.m.c_2 d;
    /** Alpha slider (created by the caller when {@link #i}). */
    public c.d.a.m.b_2 e;
    /** Hex edit (created by the caller when {@link #k}). */
    public EditText f;
    /** Preview row (created by the caller when {@link #l}). */
    public LinearLayout g_3;
    public boolean h = true;
    public boolean i = true;
    public boolean j = true;
    public boolean k = false;
    public boolean l = false;
    /** Number of preview swatches. */
    public int m = 1;
    /** Start colours; entries may be null. */
    public Integer[] p = new Integer[5];

    public c_2(Context context) {
        a = new AlertDialog.Builder(context);
        Context themed = a.getContext();
        int pad = a(themed, c.d.a.g.default_slider_height) / 3;
        b = new LinearLayout(themed);
        b.setOrientation(LinearLayout.VERTICAL);
        b.setPadding(pad, pad, pad, pad);
        c_4 = new c.d.a.c_2(themed);
        b.addView(c_4, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        a.setView(b);
    }

    /** Start colour: the colour at index {@link #c(Integer[])}, white if none. */
    public int b(Integer[] colours) {
        if (colours == null || colours.length == 0) {
            return Color.WHITE;
        }
        Integer colour = colours[c(colours)];
        return colour == null ? Color.WHITE : colour;
    }

    /** Start index: the last non-null entry, 0 if all are null. */
    public int c(Integer[] colours) {
        if (colours != null) {
            for (int idx = colours.length - 1; idx >= 0; idx--) {
                if (colours[idx] != null) {
                    return idx;
                }
            }
        }
        return 0;
    }

    /** A dimension resource in pixels. */
    public static int a(Context context, int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }
}
