// Stand-in for the colour picker library (com.flask.colorpicker) used by Activity_theme: on-pick listener.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    /** Called with the picked colour (ARGB) when the user finishes a pick. */
    void onColorSelected(int colour);
}
