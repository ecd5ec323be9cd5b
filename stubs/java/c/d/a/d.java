// Stand-in for the obfuscated colour picker library used by Activity_theme: preview swatch click.
package c.d.a;

import android.view.View;

public class d implements View.OnClickListener {
    private final c_2 picker;

    public d(c_2 picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof Integer) {
            picker.selectInitialColor((Integer) tag);
        }
    }
}
