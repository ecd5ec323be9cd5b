/*
 * Settings screen for a navigation-bar overlay, backed by the "nav_sharePref" preferences that
 * every handler reads and commits through one shared editor. onCreate loads two native ads, binds
 * views to stored values and wires the on/off image, the checkboxes and the long-press rows for
 * the back, home and recent buttons (index 0, 1 and 2 throughout). Turning the overlay on requires
 * the overlay permission (API 23+) and the SystemController accessibility service, and the
 * settings screens opened for these report back through onActivityResult. A long-press action can
 * be picked only when "nav_barreward" is true; otherwise a watch-video prompt appears. Picking the
 * flashlight action first asks for the camera permission and is finished in
 * onRequestPermissionsResult, while AppPickerTask lists installed apps in a dialog without
 * blocking the main thread.
 */
package com.syrenor.inc.navigationbar;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.navigation.listeners.MainSelectionListener;
import app.navigation.listeners.DismissListener;
import app.navigation.listeners.AppPickerItemListener;
import app.navigation.listeners.AppLabelComparator;
import app.navigation.listeners.PrivacyWebViewClient;
import app.navigation.listeners.MainSmallAdListener;
import app.navigation.bar.listeners.rewards.RewardHandler;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

public class MainActivity_UI extends AppCompatActivity implements View.OnClickListener {
    /**
     * Passed to startActivityForResult for the accessibility settings screen and matched in
     * onActivityResult, so it must stay different from REQUEST_CODE_OVERLAY.
     */
    public static int REQUEST_CODE_ACCESSIBILITY = 5;
    public static int REQUEST_CODE_OVERLAY = 6;
    public Toolbar toolbar;
    public LinearLayout themeLayout, positionLayout, rateLayout, moreLayout, privacyLayout;
    public LinearLayout backLongPressLayout, homeLongPressLayout, recentLongPressLayout;
    /**
     * Rows showing the chosen app for each button; they are collapsed to zero size unless that
     * button's stored action is 1 ("Application").
     */
    public LinearLayout backAppContainer, homeAppContainer, recentAppContainer;
    /**
     * Opened in onCreate, so every method that reads or writes preferences depends on onCreate
     * having run first.
     */
    public SharedPreferences navPrefs;
    /**
     * One editor is reused for all writes, and each change is followed by commit(), which writes
     * to disk before returning.
     */
    public SharedPreferences.Editor prefsEditor;
    public TextView backSelectAppButton, homeSelectAppButton, recentSelectAppButton;
    public TextView backAppName, homeAppName, recentAppName;
    public ImageView backAppIcon, homeAppIcon, recentAppIcon;

    public TextView backActionText, homeActionText, recentActionText;
    public ImageView enablerImage;
    /**
     * Holds the app-list dialog opened by AppPickerTask; inside the task, the name progressDialog
     * refers to the task's own field instead.
     */
    public Dialog progressDialog;
    /**
     * Hold the action and button chosen while the camera permission request is pending; both start
     * at 767 and are set back to 767 once the action has been applied.
     */
    public int pendingIndex = 767, pendingAction = 767;
    /**
     * appEnabled mirrors "nav_appToggle" in memory, barRewarded caches "nav_barreward" as
     * refreshed by loadRewardState, and rewardPending decides whether onBackPressed clears the
     * reward.
     */
    public boolean rewardPending = false, appEnabled = true, barRewarded = false;
    /**
     * Needed only for action 4 (flashlight); checked both before the request in showActionPicker
     * and again after it in onRequestPermissionsResult.
     */
    public String[] permissions = new String[]{Manifest.permission.CAMERA};


    /**
     * Shows a loading dialog on the main thread, gathers and sorts apps in doInBackground, and
     * then replaces the loading dialog with a list dialog; mode receives 0, 1 or 2 from onClick
     * for the button being configured.
     */
    public class AppPickerTask extends AsyncTask<Void, Void, List<ApplicationInfo>> {
        public int mode = 0;
        public Dialog progressDialog;

        public AppPickerTask(int mode) {
            this.mode = mode;
        }

        @Override
        public List<ApplicationInfo> doInBackground(final Void... params) {
            PackageManager packageManager = getPackageManager();

            // Flag 0 asks for basic ApplicationInfo only, with no extra metadata.
            List<ApplicationInfo> applist = packageManager.getInstalledApplications(0);
            List<ApplicationInfo> nonSysList = new ArrayList<ApplicationInfo>();
            // A preinstalled app that has received an update carries FLAG_UPDATED_SYSTEM_APP and
            // passes the first test, while an untouched preinstalled app has only FLAG_SYSTEM and
            // is dropped.
            for (ApplicationInfo app : applist) {
                // user apps and updated system apps
                if ((app.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
                        || (app.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    nonSysList.add(app);
                }
            }


            // The comparator is given the task and the package manager; sorting here keeps the
            // work off the main thread.
            java.util.Collections.sort(nonSysList, new AppLabelComparator(this, packageManager));
            return nonSysList;
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground starts; because the dialog cannot be
            // cancelled, the user cannot act on the screen while the list loads.
            progressDialog = new Dialog(MainActivity_UI.this, R.style.FullHeightDialog);
            progressDialog.setContentView(R.layout.forprogress);
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        public void onPostExecute(List<ApplicationInfo> applicationInfos) {
            super.onPostExecute(applicationInfos);

            LayoutInflater layoutInflaterAndroid = LayoutInflater.from(MainActivity_UI.this);
            View mView = layoutInflaterAndroid.inflate(R.layout.app_dialog, null);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity_UI.this, R.style.FullHeightDialog);

            alertDialogBuilder.setView(mView);
            alertDialogBuilder.setTitle("Select App");
            alertDialogBuilder.setCancelable(false);
            ListView listView = (ListView) mView.findViewById(R.id.dg_list_items_apps);

            alertDialogBuilder.setNegativeButton(
                    "Close",
                    new DismissListener());
            // show() creates and displays the dialog in one step, and the result goes into the
            // activity's field, not the task's.
            MainActivity_UI.this.progressDialog = alertDialogBuilder.show();

            final RelativeLayout rl = (RelativeLayout) mView.findViewById(R.id.root_level);


            // The adapter and the click listener get the same sorted list, so a tapped position
            // maps to the app shown at that row.
            listView.setAdapter(new AppListAdapter(MainActivity_UI.this, applicationInfos));


            listView.setOnItemClickListener(new AppPickerItemListener(this, applicationInfos));


            MainActivity_UI.this.progressDialog.show();
            // Here progressDialog is the task's loading dialog from onPreExecute, so it closes
            // only after the list dialog is already up.
            progressDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not read; each branch queries the current system state directly.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ACCESSIBILITY) {
            boolean enabled = isAccessibilityServiceEnabled(this, SystemController.class);
            // If the service is still not enabled, nothing changes and no message is shown.
            if (enabled) {
                Toast.makeText(MainActivity_UI.this, "Accesibility Enabled", Toast.LENGTH_LONG).show();
                // The service is started only when the user's toggle is on; the accessibility
                // grant alone does not turn the overlay on.
                if (appEnabled) {
                    startService(new Intent(MainActivity_UI.this, SystemController.class));
                    updateToggleImage();
                } else {
                    appEnabled = false;
                    updateToggleImage();
                }

            }
        } else if (requestCode == REQUEST_CODE_OVERLAY && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {


                // Two separate commits leave "nav_appToggle" true, but the stored value passes
                // through false first before ending on true.
                prefsEditor.putBoolean("nav_appToggle", false);
                prefsEditor.commit();
                prefsEditor.putBoolean("nav_appToggle", true);
                prefsEditor.commit();
                appEnabled = true;
                updateToggleImage();


            } else {
                // If the permission was refused, only the in-memory flag and the image change; the
                // stored toggle is left as it was.
                appEnabled = false;
                updateToggleImage();

            }
        }
    }

    @Override
    public void onBackPressed() {
        // The dispatcher has no callbacks here, so it finishes the activity; the reward is still
        // cleared below.
        getOnBackPressedDispatcher().onBackPressed();


        // The false flag is committed before RewardHandler.onRewardCleared runs, so the stored
        // reward is already cleared when the handler is called.
        if (rewardPending) {
            prefsEditor.putBoolean("nav_barreward", false);
            prefsEditor.commit();
            RewardHandler.onRewardCleared(this);
        }

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        if (v.getId() == R.id.lay_navigation_bar_theme_m) {
            intent = new Intent(MainActivity_UI.this, Activity_theme.class);
            startActivity(intent);
        } else if (v.getId() == R.id.lay_navigation_bar_position_m) {

            intent = new Intent(MainActivity_UI.this, Activity_position.class);
            startActivity(intent);

        } else if (v.getId() == R.id.lay_backlongpress) {
            // The stored action preselects a radio button in the picker; the default 0 is "None".
            int currentSelection = navPrefs.getInt("long_backaction", 0);
            // loadRewardState rereads preferences on every click, so a reward stored by the video
            // flow takes effect without reopening the screen.
            if (loadRewardState()) {
                showActionPicker(currentSelection, 0);

            } else {
                showWatchVideoDialog(0);
            }
        } else if (v.getId() == R.id.lay_homelongpress) {
            int currentSelection = navPrefs.getInt("long_homeaction", 0);
            if (loadRewardState()) {
                showActionPicker(currentSelection, 1);

            } else {
                showWatchVideoDialog(1);
            }
        } else if (v.getId() == R.id.lay_recentlongpress) {
            int currentSelection = navPrefs.getInt("long_recentaction", 0);
            if (loadRewardState()) {
                showActionPicker(currentSelection, 2);

            } else {
                showWatchVideoDialog(2);
            }
        } else if (v.getId() == R.id.long_backselectapp) {
            // A new task is created for each click because an AsyncTask instance can be executed
            // only once.
            new AppPickerTask(0).execute();
        } else if (v.getId() == R.id.long_homeselectapp) {
            new AppPickerTask(1).execute();
        } else if (v.getId() == R.id.long_recentselectapp) {
            new AppPickerTask(2).execute();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_ui);
        // The ad SDK is initialised before either NativeAd is created below.
        AudienceNetworkAds.initialize(this);

        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        // Both ads use the same placement string but each has its own container; loading is
        // asynchronous, and the listener receives the container and the ad so it can fill the
        // container later.
        NativeAd nativeAd = new NativeAd(this, getString(R.string.fb_native));

        nativeAd.setAdListener(new MainSmallAdListener(this, adContainer, nativeAd));

        // Request an ad
        nativeAd.loadAd();

        LinearLayout rectangleAdContainer = (LinearLayout) findViewById(R.id.main_rectangle_fbcontainer);
        NativeAd nativeRectangleAd = new NativeAd(this, getString(R.string.fb_native));
        nativeRectangleAd.setAdListener(new MainSmallAdListener(this, rectangleAdContainer, nativeRectangleAd));

        nativeRectangleAd.loadAd();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The up arrow is shown, but its click finishes the activity instead of navigating to a
        // parent screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );

        navPrefs = getSharedPreferences("nav_sharePref", Context.MODE_PRIVATE);
        prefsEditor = navPrefs.edit();
        // The returned value is discarded, so this line has no effect on state.
        navPrefs.getInt("nav_shareNumOpen", 1);

        barRewarded = navPrefs.getBoolean("nav_barreward", false);

        final TextView longPressNoticeText = (TextView) findViewById(R.id.tx1_longpress_notice);
        themeLayout = (LinearLayout) findViewById(R.id.lay_navigation_bar_theme_m);
        positionLayout = (LinearLayout) findViewById(R.id.lay_navigation_bar_position_m);
        backLongPressLayout = (LinearLayout) findViewById(R.id.lay_backlongpress);
        homeLongPressLayout = (LinearLayout) findViewById(R.id.lay_homelongpress);
        recentLongPressLayout = (LinearLayout) findViewById(R.id.lay_recentlongpress);
        rateLayout = (LinearLayout) findViewById(R.id.ly_rate);
        moreLayout = (LinearLayout) findViewById(R.id.ly_more);
        privacyLayout = (LinearLayout) findViewById(R.id.ly_privacy);

        backActionText = (TextView) findViewById(R.id.txt_backbutton_action);
        homeActionText = (TextView) findViewById(R.id.txt_homebutton_action);
        recentActionText = (TextView) findViewById(R.id.txt_recentbutton_action);
        final CheckBox vibrationCheckbox = (CheckBox) findViewById(R.id.ch_vibrat);
        boolean vibrationCheck = navPrefs.getBoolean("nav_vibration", false);
        boolean swipeCheck = navPrefs.getBoolean("nav_swap", false);

        //app Enable toggle

        appEnabled = navPrefs.getBoolean("nav_appToggle", true);
        enablerImage = (ImageView) findViewById(R.id.main_enabler_to);
        // Read once, only to decide whether the accessibility dialog opens at the end of onCreate;
        // the toggle listener queries the setting again on every tap.
        final boolean enabled = isAccessibilityServiceEnabled(this, SystemController.class);
        updateToggleImage();


        enablerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning off changes only the image and the preference; the service is not
                // stopped here.
                if (appEnabled) {
                    appEnabled = false;
                    enablerImage.setImageResource(R.drawable.off);
                    prefsEditor.putBoolean("nav_appToggle", false);
                } else {
                    // On API 23+ both the overlay permission and the accessibility service are
                    // required; on older versions only the accessibility service is checked.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // If either is missing, the missing screens are opened and the method
                        // returns before commit(), so nothing is saved and the image stays off
                        // until onActivityResult or a later tap.
                        if (!Settings.canDrawOverlays(MainActivity_UI.this) || !isAccessibilityServiceEnabled(MainActivity_UI.this, SystemController.class)) {
                            if (!Settings.canDrawOverlays(MainActivity_UI.this)) {
                                final Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);


                                // When both are missing, the overlay settings screen is launched
                                // and the accessibility dialog is shown in the same tap.
                                startActivityForResult(intent, REQUEST_CODE_OVERLAY);
                            }
                            if (!isAccessibilityServiceEnabled(MainActivity_UI.this, SystemController.class)) {
                                showAccessibilityDialog();
                            }
                            return;


                        } else {

                            // Checking isServiceRunning first avoids sending the service a second
                            // start request.
                            if (!isServiceRunning(SystemController.class)) {
                                startService(new Intent(MainActivity_UI.this, SystemController.class));

                            }
                            appEnabled = true;
                            enablerImage.setImageResource(R.drawable.on);
                            prefsEditor.putBoolean("nav_appToggle", true);
                        }
                    } else {
                        if (!isAccessibilityServiceEnabled(MainActivity_UI.this, SystemController.class)) {
                            showAccessibilityDialog();
                            return;
                        } else {
                            if (!isServiceRunning(SystemController.class)) {
                                startService(new Intent(MainActivity_UI.this, SystemController.class));
                            }
                            appEnabled = true;
                            enablerImage.setImageResource(R.drawable.on);
                            prefsEditor.putBoolean("nav_appToggle", true);
                        }
                    }
                }
                // Reached only on paths that did not return early, and commits whichever
                // "nav_appToggle" value was just written.
                prefsEditor.commit();

            }
        });


        // This listener is attached before the stored state is applied below, so setChecked(true)
        // fires it and commits the same value that was just read.
        vibrationCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                prefsEditor.putBoolean("nav_vibration", isChecked);
                prefsEditor.commit();
            }
        });

        CheckBox swipeCheckbox = (CheckBox) findViewById(R.id.ch_swap);
        // The swipe listener is attached only after this, so restoring the swipe state does not
        // write to preferences.
        if (vibrationCheck) {
            vibrationCheckbox.setChecked(true);
        } else {
            vibrationCheckbox.setChecked(false);
        }
        if (swipeCheck) {
            swipeCheckbox.setChecked(true);
        } else {
            swipeCheckbox.setChecked(false);
        }
        swipeCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                prefsEditor.putBoolean("nav_swap", isChecked);
                prefsEditor.commit();
            }
        });
        themeLayout.setOnClickListener(this);
        positionLayout.setOnClickListener(this);

        backLongPressLayout.setOnClickListener(this);
        recentLongPressLayout.setOnClickListener(this);
        homeLongPressLayout.setOnClickListener(this);
        backAppContainer = (LinearLayout) findViewById(R.id.long_backappcontainer);
        homeAppContainer = (LinearLayout) findViewById(R.id.long_homeappcontainer);
        recentAppContainer = (LinearLayout) findViewById(R.id.long_recentappcontainer);
        // All three app rows start collapsed; applyLongPressAction below expands only those whose
        // stored action is 1.
        setLayoutVisible(backAppContainer, false);
        setLayoutVisible(homeAppContainer, false);
        setLayoutVisible(recentAppContainer, false);
        backAppIcon = (ImageView) findViewById(R.id.long_backappicon);
        backAppName = (TextView) findViewById(R.id.long_backappname);
        backSelectAppButton = (TextView) findViewById(R.id.long_backselectapp);
        backSelectAppButton.setOnClickListener(this);
        homeAppIcon = (ImageView) findViewById(R.id.long_homeappicon);
        homeAppName = (TextView) findViewById(R.id.long_homeappname);
        homeSelectAppButton = (TextView) findViewById(R.id.long_homeselectapp);
        homeSelectAppButton.setOnClickListener(this);
        recentAppIcon = (ImageView) findViewById(R.id.long_recentappicon);
        recentAppName = (TextView) findViewById(R.id.long_recentappname);
        recentSelectAppButton = (TextView) findViewById(R.id.long_recentselectapp);
        recentSelectAppButton.setOnClickListener(this);


        // Uses the value captured earlier in onCreate; if the user cancels the dialog, the toggle
        // is switched off in memory.
        if (!enabled) {
            showAccessibilityDialog();

        }


        // initial=true updates the text and the row visibility without writing preferences; this
        // must run after the app views are found, because action 1 calls updateAppInfo.
        applyLongPressAction(navPrefs.getInt("long_backaction", 0), 0, true);
        applyLongPressAction(navPrefs.getInt("long_homeaction", 0), 1, true);
        applyLongPressAction(navPrefs.getInt("long_recentaction", 0), 2, true);

        // The overlay permission is also requested at launch; its result returns through
        // onActivityResult with REQUEST_CODE_OVERLAY.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                final Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);


                startActivityForResult(intent, REQUEST_CODE_OVERLAY);

            }
        }
        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View $view) {
                try {
                    // The market: scheme opens a store app; if no activity handles it,
                    // ActivityNotFoundException is caught and a toast is shown.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));

                    startActivity(intent);
                } catch (android.content.ActivityNotFoundException anfe) {


                    Toast.makeText(MainActivity_UI.this, " unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
        });

        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View $view) {
                try {
                    // If the market: intent has no handler, a web address is opened instead.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example-Studio"));
                    startActivity(intent);
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample.Studio")));
                }
            }
        });

        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View $view) {
                showPrivacyPolicy();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // Each handled id returns true to consume the event; any other item falls through to the
        // superclass.
        if (id == R.id.action_accessibility) {


            showAccessibilityDialog();


            return true;
        } else if (id == R.id.action_help) {


            LayoutInflater layoutInflater = LayoutInflater.from(this);
            // Help reuses the same layout as the accessibility prompt, but only offers a Close
            // button.
            View promptView = layoutInflater.inflate(R.layout.layout_dialog, (ViewGroup) findViewById(R.id.root_level));
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.FullHeightDialog);
            alertDialogBuilder.setView(promptView);

            alertDialogBuilder.setPositiveButton(
                    "Close",
                    new DismissListener());
            alertDialogBuilder.show();


            return true;
        } else if (id == R.id.action_privacy) {
            showPrivacyPolicy();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the secure setting listing enabled accessibility services as colon-separated flattened
     * component names, and compares each one with the component built from this context's package
     * and the given class. For example, with
     * "a.b/.X:com.syrenor.inc.navigationbar/.SystemController" the second entry unflattens to the
     * expected component, so the result is true. A null setting means none are enabled.
     */
    public static boolean isAccessibilityServiceEnabled(Context context, Class<?> accessibilityService) {
        ComponentName expectedComponentName = new ComponentName(context, accessibilityService);

        String enabledServicesSetting = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (enabledServicesSetting == null)
            return false;

        TextUtils.SimpleStringSplitter colonSplitter = new TextUtils.SimpleStringSplitter(':');
        colonSplitter.setString(enabledServicesSetting);

        while (colonSplitter.hasNext()) {
            String componentNameString = colonSplitter.next();
            // unflattenFromString returns null for entries without a '/', and those entries are
            // skipped by the null check.
            ComponentName enabledService = ComponentName.unflattenFromString(componentNameString);

            if (enabledService != null && enabledService.equals(expectedComponentName))
                return true;
        }

        return false;
    }

    /**
     * The positive button opens accessibility settings for a result handled in onActivityResult;
     * cancelling the dialog with back or an outside tap switches the toggle off in memory and on
     * screen only, not in preferences.
     */
    public void showAccessibilityDialog() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View promptView = layoutInflater.inflate(R.layout.layout_dialog, (ViewGroup) findViewById(R.id.root_level));
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.FullHeightDialogAccess);
        alertDialogBuilder.setView(promptView);

        alertDialogBuilder.setPositiveButton(
                "Go to Accessibility",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int id) {
                        dialog.dismiss();

                        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                        startActivityForResult(intent, REQUEST_CODE_ACCESSIBILITY);
                    }
                });

        alertDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (appEnabled) {
                    appEnabled = false;
                    updateToggleImage();
                }
            }


        });
        alertDialogBuilder.show();
    }

    public void showWatchVideoDialog(int index) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Watch Video to Unlock");
        alertDialogBuilder.setMessage("To unlock this feature, Watch a small video?");

        // The button index goes to MainSelectionListener so the OK handler knows which long-press
        // row is being unlocked.
        alertDialogBuilder.setPositiveButton("OK", new MainSelectionListener(this, index));

        alertDialogBuilder.setNegativeButton("Cancel", new DismissListener());


        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    public void updateToggleImage() {
        if (appEnabled) {
            enablerImage.setImageResource(R.drawable.on);
        } else {
            enablerImage.setImageResource(R.drawable.off);
        }
    }

    /**
     * action indexes actionTexts, so any value outside 0..6, including a stored one read in
     * onCreate, throws ArrayIndexOutOfBoundsException. Any index other than 0, 1 or 2 changes
     * nothing. With initial=true nothing is written. Example: action 1 with index 2 sets the
     * recent text to "Application", expands recentAppContainer and calls updateAppInfo(2).
     */
    public void applyLongPressAction(int action, int index, boolean initial) {
        // Same length and order as the picker's actionArray, so a picker position maps to the
        // label at the same position, even though some labels are worded differently.
        String[] actionTexts = {"None", "Application", "Split Screen", "Power Dialog", "Toggle Flashlight", "Quick settings", "Notifications"};
        if (index == 0) {
            backActionText.setText(actionTexts[action]);
            if (!initial) {
                prefsEditor.putInt("long_backaction", action);
            }
        } else if (index == 1) {
            homeActionText.setText(actionTexts[action]);
            if (!initial) {
                prefsEditor.putInt("long_homeaction", action);
            }
        } else if (index == 2) {
            recentActionText.setText(actionTexts[action]);
            if (!initial) {
                prefsEditor.putInt("long_recentaction", action);
            }
        }
        if (action == 1 && index == 0) {
            setLayoutVisible(backAppContainer, true);
            updateAppInfo(0);
        } else if (action == 1 && index == 1) {
            setLayoutVisible(homeAppContainer, true);
            updateAppInfo(1);
        } else if (action == 1 && index == 2) {
            setLayoutVisible(recentAppContainer, true);
            updateAppInfo(2);
        } else if (action != 1 && index == 0) {
            setLayoutVisible(backAppContainer, false);
        } else if (action != 1 && index == 1) {
            setLayoutVisible(homeAppContainer, false);
        } else if (action != 1 && index == 2) {
            setLayoutVisible(recentAppContainer, false);
        }
        // One commit covers the putInt from the branch above.
        if (!initial) {
            prefsEditor.commit();
        }
    }


    /**
     * Shows a WebView inside a dialog with JavaScript and automatic image loading on, and with
     * PrivacyWebViewClient handling page navigation.
     */
    public void showPrivacyPolicy() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Privacy Policy");

        WebView webView = new WebView(this);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new PrivacyWebViewClient());
        webView.loadUrl("https://privacy.example/privacy-policy.html");

        builder.setView(webView);

        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    /**
     * There is no OK button: tapping an item applies it at once and closes the dialog;
     * currentSelection sets the item checked on open.
     */
    public void showActionPicker(int currentSelection, final int index) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Action");
        final String[] actionArray = {"None", "Application", "Split Screen", "Power", "Toggle Flashlight", "Quick Settings", "Notification"};
        builder.setSingleChoiceItems(actionArray, currentSelection, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // the flashlight action needs the camera permission
                if (which == 4) {
                    ArrayList<String> permissionsToList = new ArrayList<>();
                    // Collects only the permissions not yet granted, but the request below asks
                    // for the full array; code 1000 is matched in onRequestPermissionsResult.
                    for (String p : permissions) {
                        int result = ContextCompat.checkSelfPermission(MainActivity_UI.this, p);
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            permissionsToList.add(p);
                        }
                    }
                    if (permissionsToList.isEmpty()) {
                        applyLongPressAction(which, index, false);
                    } else {
                        pendingAction = which;
                        pendingIndex = index;
                        ActivityCompat.requestPermissions(MainActivity_UI.this, permissions, 1000);
                    }
                } else {
                    applyLongPressAction(which, index, false);
                }

                // The dialog closes even while a permission request is pending; the choice is
                // applied later from the stored pending values.
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000) {
            ArrayList<String> permissionsToList = new ArrayList<>();
            for (String p : this.permissions) {
                int result = ContextCompat.checkSelfPermission(this, p);
                if (result != PackageManager.PERMISSION_GRANTED) {
                    permissionsToList.add(p);
                }
            }
            if (permissionsToList.isEmpty()) {
                applyLongPressAction(pendingAction, pendingIndex, false);
                pendingAction = 767;
                pendingIndex = 767;
            }
        }


    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Refreshes the cached field from preferences each call, so callers see the latest stored
     * reward flag.
     */
    public boolean loadRewardState() {
        barRewarded = navPrefs.getBoolean("nav_barreward", false);
        return barRewarded;
    }


    /**
     * Matches services by fully qualified class name; since API 26, getRunningServices returns
     * only the caller's own services, which still covers SystemController.
     */
    public boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hides a row by replacing its layout params with 0x0 rather than changing its visibility, and
     * shows it as full width with wrap-content height. Any margins or weights set in XML are
     * dropped when the params are replaced.
     */
    public void setLayoutVisible(LinearLayout linearLayout, boolean visible) {
        int height = visible ? LinearLayout.LayoutParams.WRAP_CONTENT : 0;
        LinearLayout.LayoutParams vl = visible ? new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height) : new LinearLayout.LayoutParams(0, 0);
        linearLayout.setLayoutParams(vl);
    }

    /**
     * Requires both the stored name and the stored package to be non-empty; the icon and label
     * shown are then fetched live from PackageManager by package. For an index outside 0..2 both
     * strings stay empty, so nothing is touched. If the package is gone, the text becomes "App
     * Uninstalled" and the icon is left as it was.
     */
    public void updateAppInfo(int index) {
        String appName = "";
        String appPackage = "";

        ImageView iconImage = null;
        TextView infoText = null;
        if (index == 0) {
            appName = navPrefs.getString("long_backactionApp", "");
            appPackage = navPrefs.getString("long_backactionAppPackage", "");
            iconImage = backAppIcon;
            infoText = backAppName;
        } else if (index == 1) {
            appName = navPrefs.getString("long_homeactionApp", "");
            appPackage = navPrefs.getString("long_homeactionAppPackage", "");
            iconImage = homeAppIcon;
            infoText = homeAppName;
        } else if (index == 2) {
            appName = navPrefs.getString("long_recentactionApp", "");
            appPackage = navPrefs.getString("long_recentactionAppPackage", "");
            iconImage = recentAppIcon;
            infoText = recentAppName;
        }
        if (!appName.equalsIgnoreCase("") && !appPackage.equalsIgnoreCase("")) {
            try {
                iconImage.setImageDrawable(getPackageManager().getApplicationIcon(appPackage));
                infoText.setText(getPackageManager().getApplicationLabel(getPackageManager().getApplicationInfo(appPackage, PackageManager.GET_META_DATA)));
            } catch (PackageManager.NameNotFoundException e) {
                infoText.setText("App Uninstalled");
                e.printStackTrace();
            }
        }
    }

    /**
     * List adapter for the app dialog, using the view-holder pattern. getItem and getItemId return
     * fixed values, so a tapped row is resolved by its position in the list shared with
     * AppPickerItemListener.
     */
    public class AppListAdapter extends BaseAdapter {
        public List<ApplicationInfo> apps = new ArrayList<>();
        public PackageManager packageManager;
        public Context context;

        public AppListAdapter(Context context, List<ApplicationInfo> installedApps) {
            packageManager = context.getPackageManager();
            apps = installedApps;
            this.context = context;
        }

        @Override
        public int getCount() {
            return apps.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            AppItemViewHolder holder;
            // A new row is inflated only when no recycled view is supplied; passing parent with
            // attach=false lets the row's XML layout params apply.
            if (view == null) {
                view = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_applist_item, parent, false);

                holder = new AppItemViewHolder();

                LinearLayout root = (LinearLayout) view.findViewById(R.id.d_item_root_level);
                holder.icon = (ImageView) view.findViewById(R.id.d_item_root_img);
                holder.label = (TextView) view.findViewById(R.id.d_item_root_heading);

                view.setTag(holder);
            } else {
                holder = (AppItemViewHolder) view.getTag();
            }

            // The label and icon are loaded from PackageManager on the main thread each time a row
            // is bound.
            holder.label.setText(packageManager.getApplicationLabel(apps.get(position)));
            holder.icon.setImageDrawable(packageManager.getApplicationIcon(apps.get(position)));

            return view;
        }


        public class AppItemViewHolder {
            public ImageView icon;
            public TextView label;
        }
    }
}
