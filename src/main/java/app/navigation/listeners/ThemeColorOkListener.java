package app.navigation.listeners;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

import com.syrenor.inc.navigationbar.Activity_theme;

/**
 * The colour picker's OK: stores the colour as six hex digits without '#' or alpha, which the
 * previews and the running bar take from "nav_appBackgroundColor".
 */
public class ThemeColorOkListener implements ColorPickerClickListener {
    public Activity_theme screen;

    public ThemeColorOkListener(Activity_theme screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColour, Integer[] allColours) {
        String colourHex = String.format("%06x", selectedColour & 0xFFFFFF);
        screen.prefEditor_app.putString("nav_appBackgroundColor", colourHex);
        screen.prefEditor_app.commit();
        screen.backgroundColorHex = colourHex;
        screen.updateLayoutColors();
    }
}
