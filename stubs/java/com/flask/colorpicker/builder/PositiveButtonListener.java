// Stand-in for the colour picker library (com.flask.colorpicker) used by Activity_theme: OK-button click handler.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public class PositiveButtonListener implements DialogInterface.OnClickListener {
    private final ColorPickerDialogBuilder builder;
    private final ColorPickerClickListener listener;

    public PositiveButtonListener(ColorPickerDialogBuilder builder, ColorPickerClickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (listener != null) {
            // Passes the builder's start colours, where the library passes the picker's current
            // colours.
            listener.onClick(dialog, builder.pickerView.getSelectedColor(), builder.initialColors);
        }
    }
}
