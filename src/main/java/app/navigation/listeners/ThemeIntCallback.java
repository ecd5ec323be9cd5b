package app.navigation.listeners;

import com.syrenor.inc.navigationbar.Activity_theme;

/** Previews a picked colour on the colour selector icon; nothing is stored before OK. */
public class ThemeIntCallback implements c.d.a.e {
    public Activity_theme screen;

    public ThemeIntCallback(Activity_theme screen) {
        this.screen = screen;
    }

    @Override
    public void a(int colour) {
        screen.colorSelect.setColorFilter(colour);
    }
}
