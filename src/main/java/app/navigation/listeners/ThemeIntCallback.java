package app.navigation.listeners;

import com.flask.colorpicker.OnColorSelectedListener;
import com.syrenor.inc.navigationbar.Activity_theme;

/** Hears each pick in the colour picker and leaves the screen as it is: only OK (ThemeHolder) applies a colour. */
public class ThemeIntCallback implements OnColorSelectedListener {

    public ThemeIntCallback(Activity_theme screen) {
    }

    @Override
    public void onColorSelected(int colour) {
    }
}
