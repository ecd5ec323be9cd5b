/*
 * Covers Activity_position and Activity_Control, which share nav_sharePref with the service. open
 * builds an activity and idles the main looper so that queued callbacks run before the assertions.
 * The position screen stores left/right and vertical/horizontal as booleans, and on back it resets
 * the repeat counter that FirstActivity keeps. The control screen flips the stored toggle, asks
 * for the accessibility service when it is off, and has a help menu.
 */
package com.syrenor.inc.navigationbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class PositionControlTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("nav_sharePref", Context.MODE_PRIVATE);

    private static <T extends Activity> T open(Class<T> type) {
        T screen = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // the ad stand-in's no-fill arrives
        return screen;
    }

    /**
     * Fails on the first listed view that is not GONE.
     */
    private static void assertGone(Activity screen, int... ids) {
        for (int id : ids) assertEquals(View.GONE, screen.findViewById(id).getVisibility());
    }

    private static boolean checked(Activity screen, int id) {
        return ((RadioButton) screen.findViewById(id)).isChecked();
    }

    /**
     * Returns the resource id the button's current drawable was created from, so the on and off
     * images can be told apart.
     */
    private static int image(Activity screen) {
        ImageView button = screen.findViewById(R.id.control_service_btn);
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    private void enableService(String setting) {
        // The raw key is the value of Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES.
        Settings.Secure.putString(app.getContentResolver(), "enabled_accessibility_services", setting);
    }

    @Test
    public void positionRadiosStoreChoiceAndNewScreenShowsIt() {
        Activity_position first = open(Activity_position.class);
        assertGone(first, R.id.banner_container_rectangle);
        // Defaults are left and vertical, which are stored as true.
        assertTrue(checked(first, R.id.radio_position_left) && checked(first, R.id.radio_orientation_vertical));
        first.findViewById(R.id.radio_position_right).performClick();
        first.findViewById(R.id.radio_orientation_horizental).performClick();
        assertFalse(prefs.getBoolean("nav_appPosition", true));
        assertFalse(prefs.getBoolean("nav_appOrientation", true));

        // A new screen reads back the stored false values, so right and horizontal are checked.
        Activity_position second = open(Activity_position.class);
        assertTrue(checked(second, R.id.radio_position_right) && checked(second, R.id.radio_orientation_horizental));
        assertFalse(checked(second, R.id.radio_position_left) || checked(second, R.id.radio_orientation_vertical));
        second.findViewById(R.id.radio_position_left).performClick();
        second.findViewById(R.id.radio_orientation_vertical).performClick();
        assertTrue(prefs.getBoolean("nav_appPosition", false));
        assertTrue(prefs.getBoolean("nav_appOrientation", false));
    }

    @Test
    public void backOnPositionResetsRepeatCountAboveOneAndAlwaysCloses() {
        SharedPreferences mapper = app.getSharedPreferences("nav_btnmapper_add", Context.MODE_PRIVATE);
        // A count above 1 is reset to 0 on back, while 1 is left as it is; the screen finishes in
        // both cases, and opening it does not change the count.
        mapper.edit().putInt("nav_btnmapper_opened", 2).commit();
        Activity_position repeat = open(Activity_position.class);
        repeat.onBackPressed();
        assertEquals(0, mapper.getInt("nav_btnmapper_opened", -1));
        assertTrue(repeat.isFinishing());

        mapper.edit().putInt("nav_btnmapper_opened", 1).commit();
        Activity_position once = open(Activity_position.class);
        once.onBackPressed();
        assertEquals(1, mapper.getInt("nav_btnmapper_opened", -1));
        assertTrue(once.isFinishing());
    }

    @Test
    public void controlButtonFlipsStoredToggleAndImage() {
        Activity_Control screen = open(Activity_Control.class);
        assertGone(screen, R.id.banner_container_rectangle, R.id.banner_container, R.id.adView);
        // The toggle defaults to on; after a click the stored false also shows as off on a freshly
        // opened screen.
        assertEquals(R.drawable.on, image(screen));
        screen.findViewById(R.id.control_service_btn).performClick();
        assertFalse(prefs.getBoolean("nav_appToggle", true));
        assertEquals(R.drawable.off, image(screen));
        assertEquals(R.drawable.off, image(open(Activity_Control.class)));
        screen.findViewById(R.id.control_service_btn).performClick();
        assertTrue(prefs.getBoolean("nav_appToggle", false));
        assertEquals(R.drawable.on, image(screen));
    }

    @Test
    public void serviceOffDialogOpensAccessibilitySettingsAndReturnToastsOnceOn() {
        Activity_Control screen = open(Activity_Control.class);
        // With the service off, opening the screen shows a dialog whose positive button opens the
        // accessibility settings with request code 0.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, started.intent.getAction());
        assertEquals(0, started.requestCode);

        enableService(new ComponentName(app, SystemController.class).flattenToString());
        // Once the service is listed, the returned result shows the enabled toast.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals("Accesibility Enabled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serviceOnAmongMalformedEntriesShowsNoDialog() {
        // The real entry comes after a malformed one, so the scan has to skip it without stopping.
        enableService("malformed:" + new ComponentName(app, SystemController.class).flattenToString());
        open(Activity_Control.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void helpMenuShowsControlHelp() {
        Activity_Control screen = open(Activity_Control.class);
        shadowOf(screen).clickMenuItem(R.id.secondary_help);
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Control", ((TextView) help.findViewById(R.id.dialog_Title)).getText().toString());
    }
}
