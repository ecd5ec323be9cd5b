package app.navigation.listeners;

import com.flask.colorpicker.OnColorSelectedListener;
import com.syrenor.inc.navigationbar.Activity_theme;

/** Hears each pick in the colour picker and leaves the screen as it is: only OK (ThemeColorOkListener) applies a colour. */
public class ThemeColorSelectedListener implements OnColorSelectedListener {

    public ThemeColorSelectedListener(Activity_theme screen) {
    }

    @Override
    public void onColorSelected(int colour) {
    }
}
