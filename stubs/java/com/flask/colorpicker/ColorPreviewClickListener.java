// Stand-in for the colour picker library (com.flask.colorpicker) used by Activity_theme: preview swatch click.
package com.flask.colorpicker;

import android.view.View;

public class ColorPreviewClickListener implements View.OnClickListener {
    private final ColorPickerView picker;

    public ColorPreviewClickListener(ColorPickerView picker) {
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
