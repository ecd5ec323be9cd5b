// Stand-in for the colour picker library (com.flask.colorpicker) used by Activity_theme: OK-button listener.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    /** Called when OK is pressed, with the picked colour (ARGB) and the builder's start colours. */
    void onClick(DialogInterface dialog, int selectedColour, Integer[] allColours);
}
