/*
 * Robolectric tests for Activity_theme. Each test gets a freshly set-up activity with its main
 * looper drained, acts on its views, then checks the "nav_sharePref" preferences and the colours
 * shown. pickRed opens the colour dialog from the selector image, finds its ColorPickerView
 * through the recursive wheel search and touches it. The two colour tests check that a pick
 * reaches preferences, selector and rows only after OK.
 */
package com.syrenor.inc.navigationbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
public class ThemeTest {
    /**
     * The nine rows that must all show the stored colour; RADIOS holds the nine style buttons,
     * only one of which may be checked.
     */
    private static final int[] ROWS = {R.id.the_lay_set_a, R.id.the_lay_set_b, R.id.the_lay_set_c,
            R.id.the_lay_set_d, R.id.the_lay_set_e, R.id.the_lay_set_f, R.id.the_lay_set_g,
            R.id.the_lay_set_h, R.id.the_lay_set_i};
    private static final int[] RADIOS = {R.id.radio_a, R.id.radio_b, R.id.radio_c, R.id.radio_d,
            R.id.radio_e, R.id.radio_f, R.id.radio_g, R.id.radio_h, R.id.radio_i};

    private Activity_theme screen;
    private SharedPreferences prefs;

    @Before
    public void open() {
        // setup() runs create, start and resume; the idle() after it runs whatever the activity
        // posted to the main looper meanwhile.
        screen = Robolectric.buildActivity(Activity_theme.class).setup().get();
        idle();
        prefs = screen.getSharedPreferences("nav_sharePref", Context.MODE_PRIVATE);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails with ClassCastException unless the row's background is a ColorDrawable.
     */
    private int rowColour(int id) {
        return ((ColorDrawable) screen.findViewById(id).getBackground()).getColor();
    }

    private static View wheel(View view) {
        if (view instanceof ColorPickerView) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = wheel(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the picker and touches the wheel's right-most point: hue 0, full saturation. */
    private AlertDialog pickRed() {
        screen.findViewById(R.id.the_img_color_select).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        View wheel = wheel(dialog.getWindow().getDecorView());
        // The wheel must be laid out: with width 0 the touch would land at x = -1.
        assertTrue(wheel.getWidth() > 0);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A 500 x 500 wheel is touched at (499, 250). ColorPickerView puts the centre at (250,
            // 250) with a radius of about 234, so the angle is 0 (red) and saturation clamps to 1.
            // The view notifies its listeners only on ACTION_UP, hence both events.
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, wheel.getWidth() - 1,
                    wheel.getHeight() / 2f, 0));
        }
        return dialog;
    }

    @Test
    public void styleRadioStoresItsStyleAloneCheckedAndAdsHide() {
        assertEquals(View.GONE, screen.findViewById(R.id.banner_container).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.banner_container_rectangle).getVisibility());
        screen.findViewById(R.id.radio_c).performClick();
        assertEquals(3, prefs.getInt("nav_appStyle", 0));
        for (int id : RADIOS) {
            assertEquals(id == R.id.radio_c, ((RadioButton) screen.findViewById(id)).isChecked());
        }
    }

    @Test
    public void seekBarsStoreAlphaWidthAndHeight() {
        ((SeekBar) screen.findViewById(R.id.the_alpha)).setProgress(4);
        ((SeekBar) screen.findViewById(R.id.the_width)).setProgress(30);
        ((SeekBar) screen.findViewById(R.id.the_height)).setProgress(20);
        // Defaults of -1 let a stored 0 pass while a missing key fails.
        assertEquals(4, prefs.getInt("nav_appBackgroundaLPHA", -1));
        assertEquals(30, prefs.getInt("nav_appwidth", -1));
        assertEquals(20, prefs.getInt("nav_appheight", -1));
    }

    private int selectorTint() {
        ImageView selector = screen.findViewById(R.id.the_img_color_select);
        return ((PorterDuffColorFilter) selector.getColorFilter()).getColor();
    }

    @Test
    public void okStoresThePickAndTintsSelectorAndRows() {
        AlertDialog dialog = pickRed();
        // Before OK the selector keeps its starting tint and nothing is stored, so a touch alone
        // commits nothing.
        assertEquals(0xBF3498DB, selectorTint());
        assertFalse(prefs.contains("nav_appBackgroundColor"));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Stored as six hex digits without alpha; the screen adds its alpha byte when tinting.
        assertEquals("ff0000", prefs.getString("nav_appBackgroundColor", null));
        assertEquals(0xBFFF0000, selectorTint()); // alpha index 15 = "BF"
        for (int id : ROWS) {
            assertEquals(0xBFFF0000, rowColour(id));
        }
    }

    @Test
    public void cancelLeavesStoredColourSelectorAndRows() {
        // commit() writes synchronously, so the activity built by the next open() finds 990099
        // while setting up.
        prefs.edit().putString("nav_appBackgroundColor", "990099").commit();
        open();
        AlertDialog dialog = pickRed();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("990099", prefs.getString("nav_appBackgroundColor", null));
        // Both keep 990099 with the BF alpha, so Cancel dropped the red pick.
        assertEquals(0xBF990099, selectorTint());
        for (int id : ROWS) {
            assertEquals(0xBF990099, rowColour(id));
        }
    }
}
