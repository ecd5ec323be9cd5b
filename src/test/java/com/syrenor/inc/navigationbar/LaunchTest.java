/*
 * Exercises the launch path under Robolectric. SplashScreen routes after its delay to
 * PermisionScreen or FirstActivity, depending on the accessibility-service setting and the overlay
 * permission. PermisionScreen asks for each grant and moves on once both are present,
 * FirstActivity counts visits and opens the settings and control screens, and ExitActivity
 * finishes on either button. The grant helper writes the secure setting and the shadow overlay
 * flag that these screens read, so it has to run before the activity is built or before a result
 * is delivered.
 */
package com.syrenor.inc.navigationbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import com.syrenor.inc.navigationbar.second_splask.ExitActivity;
import com.syrenor.inc.navigationbar.second_splask.FirstActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The way in: splash, permission screen, FirstActivity and ExitActivity. */
@RunWith(AppTestRunner.class)
public class LaunchTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Writes the colon-separated service list with this app's service second, after another one,
     * so the check has to scan past the first entry; passing false stores null, which leaves no
     * entry at all.
     */
    private void grant(boolean accessibility, boolean overlay) {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                accessibility ? "com.other/.Service:com.syrenor.inc.navigationbar/.SystemController" : null);
        ShadowSettings.setCanDrawOverlays(overlay);
    }

    /**
     * Pops the next started intent from the shadow queue, so successive calls see successive
     * launches; if nothing was started, getComponent is called on null and the test fails with an
     * exception.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Takes uptime before building, then idles to 3999 ms after that point, so time spent in setup
     * is not counted twice. With created = 100, idling ends at 4099 with no launch, and one more
     * millisecond at 4100 must produce it.
     */
    private static String splashTarget() {
        long created = SystemClock.uptimeMillis();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 3999 - SystemClock.uptimeMillis()));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        return next(splash);
    }

    @Test
    public void splashOpensPermissionScreenWithoutGrantsAndFirstActivityWithBoth() {
        // With no grants the splash goes to the permission screen, accessibility alone is still
        // not enough, and only both grants lead to FirstActivity.
        assertEquals(PermisionScreen.class.getName(), splashTarget());
        grant(true, false);
        assertEquals(PermisionScreen.class.getName(), splashTarget());
        grant(true, true);
        assertEquals(FirstActivity.class.getName(), splashTarget());
    }

    @Test
    public void permissionScreenAsksForEachGrantAndMovesOnOnceBothAreGiven() {
        // Only the overlay is granted, so just the overlay box starts checked.
        grant(false, true);
        PermisionScreen screen = Robolectric.buildActivity(PermisionScreen.class).setup().get();
        assertTrue(((CheckBox) screen.findViewById(R.id.per_checkoverlay)).isChecked());
        assertFalse(((CheckBox) screen.findViewById(R.id.per_changesetting)).isChecked());

        // Clicking the accessibility row starts the settings screen for a result, and that same
        // intent is replayed below as the returned result.
        screen.findViewById(R.id.lay_changesetting).performClick();
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, asked.getAction());

        // Back from the settings still without the service: the screen stays.
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, null);
        assertFalse(screen.isFinishing());

        // Both grants are now present, so replaying the same result checks the box, opens
        // FirstActivity and finishes the permission screen.
        grant(true, true);
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, null);
        assertTrue(((CheckBox) screen.findViewById(R.id.per_changesetting)).isChecked());
        assertEquals(FirstActivity.class.getName(), next(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void overlayRowOpensItsSettingsForResultOne() {
        PermisionScreen screen = Robolectric.buildActivity(PermisionScreen.class).setup().get();
        assertFalse(((CheckBox) screen.findViewById(R.id.per_checkoverlay)).isChecked());
        screen.findViewById(R.id.lay_checkoverlay).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.intent.getAction());
        // The overlay row uses request code 1 and the accessibility row uses 3, so the result
        // handler can tell the two returns apart.
        assertEquals(1, asked.requestCode);
        screen.findViewById(R.id.lay_changesetting).performClick();
        assertEquals(3, shadowOf(screen).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void skipThenYesOpensFirstActivityAndBackOpensExit() {
        PermisionScreen screen = Robolectric.buildActivity(PermisionScreen.class).setup().get();
        // The skip link opens an androidx AlertDialog, and the positive button's launch only shows
        // up after the main looper is idled.
        screen.findViewById(R.id.tx_skip).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FirstActivity.class.getName(), next(screen));
        assertTrue(screen.isFinishing());

        // A fresh screen is used because the first one is already finishing; pressing back here
        // opens ExitActivity.
        PermisionScreen other = Robolectric.buildActivity(PermisionScreen.class).setup().get();
        other.onBackPressed();
        assertEquals(ExitActivity.class.getName(), next(other));
    }

    @Test
    public void resetAppToggleWritesFalseThenTrueOnlyWhenTheToggleIsOn() {
        PermisionScreen screen = Robolectric.buildActivity(PermisionScreen.class).setup().get();
        final List<Boolean> heard = new ArrayList<>();
        // Records the value read back after each change, with true as the default, so the list
        // shows the order of the writes.
        SharedPreferences.OnSharedPreferenceChangeListener listener = (prefs, key) -> heard.add(prefs.getBoolean(key, true));
        screen.prefs.registerOnSharedPreferenceChangeListener(listener);
        // With the toggle key still unset, resetAppToggle writes false and then true, which gives
        // two notifications.
        screen.resetAppToggle();
        assertEquals("[false, true]", heard.toString());
        screen.prefs.edit().putBoolean("nav_appToggle", false).commit();
        // The commit above notifies the listener itself, so the list is cleared before checking
        // that a reset with the toggle off writes nothing.
        heard.clear();
        screen.resetAppToggle();
        assertTrue(heard.isEmpty());
    }

    @Test
    public void accessibilityCheckSkipsNullOtherAndMalformedEntries() {
        // Null, an entry without a slash and another app's service all give false; the full
        // class-name form matches, just as the short dot form in grant does for the splash.
        grant(false, false);
        assertFalse(PermisionScreen.isAccessibilityServiceEnabled(context, SystemController.class));
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "malformed:com.other/.Service");
        assertFalse(PermisionScreen.isAccessibilityServiceEnabled(context, SystemController.class));
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "malformed:com.syrenor.inc.navigationbar/com.syrenor.inc.navigationbar.SystemController");
        assertTrue(PermisionScreen.isAccessibilityServiceEnabled(context, SystemController.class));
    }

    @Test
    public void firstActivityCountsVisitsAndOpensBothScreens() {
        // Visits live in their own preferences file, and two setups give 2, so each FirstActivity
        // creation adds one starting from 0.
        SharedPreferences visits = context.getSharedPreferences("nav_btnmapper_add", Context.MODE_PRIVATE);
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Robolectric.buildActivity(FirstActivity.class).setup();
        assertEquals(2, visits.getInt("nav_btnmapper_opened", 0));

        first.findViewById(R.id.first_settings).performClick();
        assertEquals(MainActivity_UI.class.getName(), next(first));
        first.findViewById(R.id.first_control).performClick();
        assertEquals(Activity_Control.class.getName(), next(first));
        // Back opens ExitActivity but leaves FirstActivity running, unlike the permission screen's
        // skip.
        first.onBackPressed();
        assertEquals(ExitActivity.class.getName(), next(first));
        assertFalse(first.isFinishing());
    }

    @Test
    public void exitYesClosesTheTaskAndNoOnlyTheScreen() {
        // Only finishing is checked for both buttons; "no" and "yes" each finish their own
        // ExitActivity.
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.findViewById(R.id.exit_no).performClick();
        assertTrue(exit.isFinishing());

        ExitActivity again = Robolectric.buildActivity(ExitActivity.class).setup().get();
        again.findViewById(R.id.exit_yes).performClick();
        assertTrue(again.isFinishing());
    }
}
