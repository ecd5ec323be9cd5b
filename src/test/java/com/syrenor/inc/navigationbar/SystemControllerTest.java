/*
 * Tests SystemController, the accessibility service that draws the navigation overlay. connect
 * sets the overlay permission, creates the service and calls onServiceConnected directly, so the
 * preferences written earlier shape the first overlay. Later preference commits reach the running
 * service at once: toggle, style, swap, colour and position rebuild or update the overlay. Global
 * actions, started services and added windows are read back from Robolectric shadows.
 */
package com.syrenor.inc.navigationbar;

import static android.accessibilityservice.AccessibilityService.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.*;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.navigation.listeners.AlphaHexCodes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Collections;
import java.util.List;

@RunWith(AppTestRunner.class)
public class SystemControllerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Mode 0 is MODE_PRIVATE, the same file the settings screens write.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("nav_sharePref", 0);

    private SystemController connect(boolean overlays) {
        ShadowSettings.setCanDrawOverlays(overlays);
        SystemController service = Robolectric.buildService(SystemController.class).create().get();
        service.onServiceConnected();
        return service;
    }

    /**
     * Lists the views added through the service's own window manager, so an empty list means no
     * overlay is shown.
     */
    private static List<View> windows(SystemController s) {
        return ((ShadowWindowManagerImpl) Shadow.extract(s.windowManager)).getViews();
    }

    private static int x(View overlay) {
        return ((WindowManager.LayoutParams) overlay.getLayoutParams()).x;
    }

    @Test
    public void connectAddsOverlayOfHandleRecentsHomeBackSizedFromDisplay() {
        // Sizes are percentages of the display: with a 1000 px wide display, width 20 gives 200 px
        // for each child.
        prefs.edit().putInt("nav_appwidth", 20).putInt("nav_appheight", 10).putInt("nav_appStyle", 2).commit();
        SystemController s = connect(true);
        assertEquals(Collections.singletonList(s.overlayLayout), windows(s));
        // The default left position puts the overlay at x = 0.
        assertEquals(0, x(s.overlayLayout));
        assertEquals(LinearLayout.VERTICAL, s.overlayLayout.getOrientation());
        List<View> order = asList(s.dragHandle, s.recentsButton, s.homeButton, s.backButton);
        assertEquals(order.size(), s.overlayLayout.getChildCount());
        DisplayMetrics display = s.getResources().getDisplayMetrics();
        for (int i = 0; i < order.size(); i++) {
            View child = s.overlayLayout.getChildAt(i);
            assertSame(order.get(i), child);
            assertEquals(display.widthPixels * 20 / 100, child.getLayoutParams().width);
            assertEquals(display.heightPixels * 10 / 100, child.getLayoutParams().height);
        }
        // Style 2 picks the drawables ending in b_new.
        assertEquals(R.drawable.back_b_new, shadowOf(s.backButton.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.rectangle_b_new, shadowOf(s.recentsButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void withoutOverlayPermissionNothingIsAdded() {
        SystemController s = connect(false);
        assertTrue(windows(s).isEmpty());
        assertFalse(s.overlayAdded);
    }

    @Test
    public void tapsPerformGlobalActionsAndSwapExchangesBackAndRecents() {
        SystemController s = connect(true);
        s.backButton.performClick();
        s.homeButton.performClick();
        s.recentsButton.performClick();
        // Turning swap on takes effect immediately: back now performs RECENTS and recents performs
        // BACK, and their icons are exchanged.
        prefs.edit().putBoolean("nav_swap", true).commit();
        s.backButton.performClick();
        s.recentsButton.performClick();
        assertEquals(asList(GLOBAL_ACTION_BACK, GLOBAL_ACTION_HOME, GLOBAL_ACTION_RECENTS,
                GLOBAL_ACTION_RECENTS, GLOBAL_ACTION_BACK), shadowOf(s).getGlobalActionsPerformed());
        assertSame(s.rectangleIcon, s.backButton.getDrawable());
        assertSame(s.backIcon, s.recentsButton.getDrawable());
    }

    @Test
    public void longPressLaunchesStoredAppOrToastsWhenItHasNoLauncher() {
        // Action 1 launches the stored package; with no launcher activity it shows a toast and
        // starts nothing.
        prefs.edit().putInt("long_backaction", 1).putString("long_backactionAppPackage", "org.example.app").commit();
        SystemController s = connect(true);
        assertTrue(s.backButton.performLongClick());
        assertEquals("Unable to start App", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        ComponentName main = new ComponentName("org.example.app", "org.example.app.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Once a MAIN/LAUNCHER activity exists, the launch targets it with only
        // FLAG_ACTIVITY_NEW_TASK set.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
        assertTrue(s.backButton.performLongClick());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(main, started.getComponent());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
    }

    @Test
    public void longPressTogglesTorchAndOpensQuickSettingsAndNotifications() {
        // Codes 4, 5 and 6 are flashlight, quick settings and notifications.
        prefs.edit().putInt("long_backaction", 4).putInt("long_homeaction", 5).putInt("long_recentaction", 6).commit();
        SystemController s = connect(true);
        assertTrue(s.backButton.performLongClick());
        Intent torch = shadowOf(app).getNextStartedService();
        assertEquals(FL_Lollipop.class.getName(), torch.getComponent().getClassName());
        assertEquals("com.inso.backNavigation.TURN_ON", torch.getStringExtra("checker"));

        // Reporting the torch service as running makes the next long press stop it instead of
        // starting it again.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = torch.getComponent();
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        assertTrue(s.backButton.performLongClick());
        assertEquals(torch.getComponent(), shadowOf(app).getNextStoppedService().getComponent());
        assertNull(shadowOf(app).getNextStartedService());

        assertTrue(s.homeButton.performLongClick());
        assertTrue(s.recentsButton.performLongClick());
        assertEquals(asList(GLOBAL_ACTION_QUICK_SETTINGS, GLOBAL_ACTION_NOTIFICATIONS),
                shadowOf(s).getGlobalActionsPerformed());
    }

    @Test
    public void toggleOffRemovesOverlayAndOnAddsANewOneWithTheStyleChosenWhileOff() {
        SystemController s = connect(true);
        View first = s.overlayLayout;
        // Toggle off removes the overlay; a style changed while off is used when toggle on builds
        // a new layout.
        prefs.edit().putBoolean("nav_appToggle", false).commit();
        assertTrue(windows(s).isEmpty());
        prefs.edit().putInt("nav_appStyle", 3).commit();
        prefs.edit().putBoolean("nav_appToggle", true).commit();
        assertEquals(Collections.singletonList(s.overlayLayout), windows(s));
        assertNotSame(first, s.overlayLayout);
        assertEquals(R.drawable.back_c_new, shadowOf(s.backButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void destroyRemovesTheOverlayAndStillEndsAfterToggleOff() {
        SystemController shown = connect(true);
        shown.onDestroy();
        assertTrue(windows(shown).isEmpty());
        // A service destroyed while toggled off does not add an overlay when the toggle later
        // turns back on.
        SystemController hidden = connect(true);
        prefs.edit().putBoolean("nav_appToggle", false).commit();
        hidden.onDestroy();
        prefs.edit().putBoolean("nav_appToggle", true).commit();
        assertTrue(windows(hidden).isEmpty());
    }

    @Test
    public void colourChangeRecoloursEveryBackground() {
        SystemController s = connect(true);
        prefs.edit().putString("nav_appBackgroundColor", "ff0000").commit();
        int red = 0xBFFF0000; // default alpha step 15 is "BF"
        // Drag handle, recents and back use a GradientDrawable background, while home uses a
        // ColorDrawable; all four get the same colour.
        for (View v : asList(s.dragHandle, s.recentsButton, s.backButton)) {
            assertEquals(red, ((GradientDrawable) v.getBackground()).getColor().getDefaultColor());
        }
        assertEquals(red, ((ColorDrawable) s.homeButton.getBackground()).getColor());
    }

    @Test
    public void rightSideRebuildsOverlayAtWidthMinus100() {
        SystemController s = connect(true);
        View left = s.overlayLayout;
        // Storing false means the right side: the overlay is rebuilt at display width − 100, so
        // with 1080 px, x = 980.
        prefs.edit().putBoolean("nav_appPosition", false).commit();
        assertEquals(Collections.singletonList(s.overlayLayout), windows(s));
        assertNotSame(left, s.overlayLayout);
        assertEquals(app.getResources().getDisplayMetrics().widthPixels - 100, x(s.overlayLayout));
    }

    @Test
    public void performActionRefusesNoneEmptyPackageAndUnknownCodes() {
        SystemController s = connect(true);
        // Code 0, code 1 with an empty package and the unknown code 9 all return false with no
        // action, activity or service started.
        assertFalse(s.performAction(0, "org.example.app"));
        assertFalse(s.performAction(1, ""));
        assertFalse(s.performAction(9, "org.example.app"));
        assertTrue(shadowOf(s).getGlobalActionsPerformed().isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void backgroundColourIsAlphaCodePlusColourForShapeGradientAndColorOnly() {
        // The alpha table has 21 steps from "00" to "FF", and backgroundAlpha indexes it.
        assertEquals(21, AlphaHexCodes.codes.length);
        assertEquals("00", AlphaHexCodes.codes[0]);
        assertEquals("BF", AlphaHexCodes.codes[15]);
        assertEquals("FF", AlphaHexCodes.codes[20]);

        SystemController s = Robolectric.buildService(SystemController.class).create().get();
        // The fields are set directly on a service that was never connected, so no overlay or
        // preference is involved.
        s.backgroundAlpha = 4;
        s.backgroundColor = "00ff00";
        ShapeDrawable shape = new ShapeDrawable();
        GradientDrawable gradient = new GradientDrawable();
        ColorDrawable color = new ColorDrawable();
        ColorDrawable inner = new ColorDrawable(Color.BLACK);
        // Only Shape, Gradient and Color drawables are recoloured; the InsetDrawable's inner
        // colour stays black.
        for (Drawable d : asList(shape, gradient, color, new InsetDrawable(inner, 0))) {
            s.applyBackgroundColor(d);
        }
        int green = 0x3300FF00; // step 4 is "33"
        assertEquals(green, shape.getPaint().getColor());
        assertEquals(green, gradient.getColor().getDefaultColor());
        assertEquals(green, color.getColor());
        assertEquals(Color.BLACK, inner.getColor());
    }
}
