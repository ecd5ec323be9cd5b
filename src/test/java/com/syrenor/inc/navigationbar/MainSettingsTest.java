/*
 * Drives MainActivity_UI against the nav_sharePref file that the service also reads. Both grants
 * are set before each test, and single tests then revoke them to reach the permission branches.
 * The helpers idle the main looper before fetching the latest dialog, so dialogs posted from click
 * handlers are visible. The tests cover the on/off toggle, the check boxes, the privacy dialog,
 * the video dialog for long-press actions, the action picker, the camera request and the app
 * picker.
 */
package com.syrenor.inc.navigationbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The settings screen: the on/off toggle, check boxes, privacy page and long-press actions. */
@RunWith(AppTestRunner.class)
public class MainSettingsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("nav_sharePref", Context.MODE_PRIVATE);

    @Before
    public void grantBoth() {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "com.syrenor.inc.navigationbar/.SystemController");
        ShadowSettings.setCanDrawOverlays(true);
    }

    private MainActivity_UI screen() {
        return Robolectric.buildActivity(MainActivity_UI.class).setup().get();
    }

    private static AlertDialog latest() {
        // Idles first because dialogs can be posted instead of shown inside the click.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String title(AlertDialog dialog) {
        return shadowOf(dialog).getTitle().toString();
    }

    @Test
    public void toggleStoresOffAndTurnsOnOnlyWithBothGrants() {
        MainActivity_UI screen = screen();
        // The first click turns the app off, stores false and shows the off drawable.
        screen.enablerImage.performClick();
        assertFalse(prefs.getBoolean("nav_appToggle", true));
        assertEquals(R.drawable.off, shadowOf(screen.enablerImage.getDrawable()).getCreatedFromResId());

        // With both grants, turning on starts SystemController as a service and stores true.
        screen.enablerImage.performClick();
        assertEquals(SystemController.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertTrue(prefs.getBoolean("nav_appToggle", false));

        screen.enablerImage.performClick();
        // Turns off again, then without the overlay permission the "on" click asks for the overlay
        // settings instead.
        ShadowSettings.setCanDrawOverlays(false);
        screen.enablerImage.performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        // With the overlay back but the accessibility service cleared, a click shows a new dialog
        // and the toggle stays off in both the preferences and the field.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, null);
        AlertDialog before = latest();
        screen.enablerImage.performClick();
        assertNotSame(before, latest());
        assertFalse(prefs.getBoolean("nav_appToggle", true));
        assertFalse(screen.appEnabled);
    }

    @Test
    public void checkBoxesStoreTheirKeysAndPrivacyShowsItsPage() {
        MainActivity_UI screen = screen();
        // Each box starts unchecked, so one click stores true under its own key.
        screen.findViewById(R.id.ch_vibrat).performClick();
        screen.findViewById(R.id.ch_swap).performClick();
        assertTrue(prefs.getBoolean("nav_vibration", false));
        assertTrue(prefs.getBoolean("nav_swap", false));

        screen.findViewById(R.id.ly_privacy).performClick();
        AlertDialog privacy = latest();
        assertEquals("Privacy Policy", title(privacy));
        // The privacy dialog's view is a WebView; its client loads followed links in the same
        // view, so the last loaded address changes to the link.
        WebView page = (WebView) shadowOf(privacy).getView();
        assertEquals("https://privacy.example/privacy-policy.html", shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://privacy.example/terms.html");
        assertEquals("https://privacy.example/terms.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void withoutRewardTheVideoDialogEndsInNoFillAndNothingUnlocks() {
        MainActivity_UI screen = screen();
        screen.findViewById(R.id.lay_backlongpress).performClick();
        AlertDialog offer = latest();
        assertEquals("Watch Video to Unlock", title(offer));
        // Without a reward the positive button shows no new dialog, only the no-fill toast, and
        // neither the reward flag nor the pending flag is set.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(offer, latest());
        assertEquals("No video available now, please try again later", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean("nav_barreward", false));
        assertFalse(screen.rewardPending);
    }

    @Test
    public void rewardedPickerStoresActionsAndTorchWaitsForCamera() {
        // The reward is stored beforehand, so the row opens the action picker directly.
        prefs.edit().putBoolean("nav_barreward", true).commit();
        MainActivity_UI screen = screen();
        screen.findViewById(R.id.lay_homelongpress).performClick();
        assertEquals("Select Action", title(latest()));
        // Item 2 stores action code 2 and shows "Split Screen" in the home row.
        shadowOf(latest()).clickOnItem(2);
        assertEquals(2, prefs.getInt("long_homeaction", 0));
        assertEquals("Split Screen", screen.homeActionText.getText().toString());

        screen.findViewById(R.id.lay_backlongpress).performClick();
        // Item 4 (flashlight) asks for the camera with request code 1000 and stores nothing until
        // the grant comes back.
        shadowOf(latest()).clickOnItem(4);
        assertEquals(1000, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertFalse(prefs.contains("long_backaction"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.onRequestPermissionsResult(1000, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(4, prefs.getInt("long_backaction", 0));
        assertEquals("Toggle Flashlight", screen.backActionText.getText().toString());

        // Leaving while a reward is pending clears both the stored reward and the pending flag
        // before finishing.
        screen.rewardPending = true;
        screen.onBackPressed();
        assertFalse(prefs.getBoolean("nav_barreward", true));
        assertFalse(screen.rewardPending);
        assertTrue(screen.isFinishing());
    }

    /**
     * Registers a package with a label, flags and an icon in the shadow package manager, so that
     * the app picker can list it.
     */
    private void install(String packageName, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(context.getPackageManager()).installPackage(info);
        shadowOf(context.getPackageManager()).setApplicationIcon(packageName, new ColorDrawable(Color.GRAY));
    }

    @Test
    public void appPickerListsUserAppsByLabelAndShowsThePickInItsOwnRow() {
        install("com.zeta", "Zeta", 0);
        install("com.alpha", "alpha", 0);
        // A system-flagged package is left out of the list even though its label would sort first.
        install("com.system", "Aaa system", ApplicationInfo.FLAG_SYSTEM);
        prefs.edit().putBoolean("nav_barreward", true).putString("long_backactionApp", "alpha")
                .putString("long_backactionAppPackage", "com.alpha").putInt("long_backaction", 1).commit();
        // Makes the app-list loading task run inline, so the picker is filled before it is read.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainActivity_UI screen = screen();
        // Action 1 with a stored app name shows that name in the back row on startup.
        assertEquals("alpha", screen.backAppName.getText().toString());

        screen.findViewById(R.id.lay_recentlongpress).performClick();
        // Choosing item 1 (launch an app) expands the recent row's app container to wrap_content.
        shadowOf(latest()).clickOnItem(1);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, screen.recentAppContainer.getLayoutParams().height);
        screen.recentSelectAppButton.performClick();
        AlertDialog picker = latest();
        assertEquals("Select App", title(picker));
        ListView list = picker.findViewById(R.id.dg_list_items_apps);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            labels.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.d_item_root_heading)).getText().toString());
        }
        // Labels are sorted without regard to case, and this app itself appears as a user app.
        assertEquals("[alpha, Navigation Bar, Zeta]", labels.toString());

        // Position 2 is Zeta; only the recent keys and row change, the back row keeps alpha, and
        // the picker closes.
        list.performItemClick(null, 2, 0);
        assertEquals("com.zeta", prefs.getString("long_recentactionAppPackage", ""));
        assertEquals("Zeta", screen.recentAppName.getText().toString());
        assertEquals("alpha", screen.backAppName.getText().toString());
        assertFalse(picker.isShowing());
    }
}
