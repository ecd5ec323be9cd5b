/*
 * The Control screen loads three native ads, then reads an on/off flag from "nav_sharePref" and a
 * counter from "nav_btnmapper_add". If SystemController is not among the enabled accessibility
 * services, it opens a dialog whose button leads to accessibility settings. Tapping the service
 * button flips appEnabled, swaps the on/off image and commits the flag. The counter is read once
 * in onCreate, and onBackPressed checks that snapshot to decide whether RepeatVisitHandler runs
 * before the screen closes.
 */
package com.syrenor.inc.navigationbar;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.navigation.listeners.MainSmallAdListener;
import app.navigation.listeners.AccessibilitySettingsListener;
import app.navigation.listeners.DismissListener;
import app.navigation.bar.listeners.visits.RepeatVisitHandler;

import com.facebook.ads.NativeAd;

@SuppressWarnings("FieldCanBeLocal")
public class Activity_Control extends AppCompatActivity
{

    public static int mode;

    /**
     * Its image tracks appEnabled: the on drawable when true, the off drawable when false.
     */
    public ImageView serviceButton;
    public SharedPreferences navPrefs;
    public SharedPreferences.Editor navPrefsEditor;

    /**
     * The true default matters only until onCreate overwrites it from "nav_appToggle". That read
     * also defaults to true, so on a first launch, before the flag has ever been saved, the
     * service shows as on.
     */
    public boolean appEnabled = true;
    public Toolbar toolbar;

    public SharedPreferences mapperPrefs;
    /**
     * Read once in onCreate from "nav_btnmapper_opened", with 0 when the key is absent. It is
     * never re-read, so onBackPressed sees the value as it was when the screen was created.
     */
    public int mapperOpenedCount = 0;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_controls);

        // adPart
        LinearLayout adContainer = findViewById(R.id.banner_container_rectangle);
        // Three native ads load independently. Each has its own NativeAd and a listener bound to
        // its own container. The three use MainSmallAdListener.
        NativeAd nativeAd = new NativeAd(this, getString(R.string.fb_native));
        nativeAd.setAdListener(new MainSmallAdListener(this, adContainer, nativeAd));
        nativeAd.loadAd();

        LinearLayout adContainer1 = findViewById(R.id.banner_container);
        NativeAd nativeAd1 = new NativeAd(this, getString(R.string.fb_native));
        nativeAd1.setAdListener(new MainSmallAdListener(this, adContainer1, nativeAd1));
        nativeAd1.loadAd();

        LinearLayout adContainer2 = findViewById(R.id.adView);
        NativeAd nativeAd2 = new NativeAd(this, getString(R.string.fb_native));
        nativeAd2.setAdListener(new MainSmallAdListener(this, adContainer2, nativeAd2));
        nativeAd2.loadAd();

        // end here

        mapperPrefs = getSharedPreferences("nav_btnmapper_add", Context.MODE_PRIVATE);
        mapperPrefs.edit();
        mapperOpenedCount = mapperPrefs.getInt("nav_btnmapper_opened", 0);


        toolbar = findViewById(R.id.toolbar_controls);
        // getSupportActionBar on the next line relies on this toolbar already being installed as
        // the action bar.
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow finishes the activity directly and never goes through onBackPressed, so the
        // repeat-visit check is skipped on this path.
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Activity_Control.this.finish();
            }
        });
        navPrefs = getSharedPreferences("nav_sharePref", MODE_PRIVATE);
        navPrefsEditor = navPrefs.edit();
        appEnabled = navPrefs.getBoolean("nav_appToggle", true);


        serviceButton = findViewById(R.id.control_service_btn);
        // Checked only during onCreate, so the dialog appears each time the screen is created
        // while the service is off. Coming back from settings does not re-run this check.
        if (!isAccessibilityServiceEnabled(this, SystemController.class))
        {
            LayoutInflater inflater = LayoutInflater.from(this);
            View alertView = inflater.inflate(R.layout.layout_dialog, findViewById(R.id.root_level));

            AlertDialog.Builder adb = new AlertDialog.Builder(this, R.style.FullHeightDialog);
            adb.setView(alertView);
            adb.setPositiveButton("Go to Accessibility", new AccessibilitySettingsListener(this));
            adb.show();
        }
        if (appEnabled)
        {
            serviceButton.setImageResource(R.drawable.on);
        } else
        {
            serviceButton.setImageResource(R.drawable.off);
        }
        // Each tap inverts appEnabled and the image together, keeping the two in step. The result
        // is then stored, so the choice survives a restart of the screen.
        serviceButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (appEnabled)
                {
                    appEnabled = false;
                    serviceButton.setImageResource(R.drawable.off);
                } else
                {
                    appEnabled = true;
                    serviceButton.setImageResource(R.drawable.on);

                }
                navPrefsEditor.putBoolean("nav_appToggle", appEnabled);
                // commit writes synchronously and returns only after the preference file is saved,
                // so the stored value is current as soon as the tap is handled.
                navPrefsEditor.commit();
            }
        });
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }


    @Override
    public void onBackPressed()
    {
        // Only while the app process is in the foreground
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0)
        {
            // The repeat-visit handler runs only when the snapshot count is 2 or more.
            // The screen closes on every back press either way.
            if (mapperOpenedCount > 1)
            {
                RepeatVisitHandler.handle(this);
            }
        }
        // Back is dispatched through the OnBackPressedDispatcher. This class registers no
        // callbacks, so the dispatcher falls back to the activity's default back handling.
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Reads the colon-separated ENABLED_ACCESSIBILITY_SERVICES secure setting and returns false
     * when it is null. Otherwise each entry is unflattened and compared with a ComponentName built
     * from the context's package and the given class. For example,
     * "pkg/.Other:pkg/.SystemController" splits into two entries, and the second matches when pkg
     * is the context's package. Entries that cannot be unflattened give null and are skipped.
     */
    public static boolean isAccessibilityServiceEnabled(Context context, Class<?> service)
    {
        ComponentName expectedComponentName = new ComponentName(context, service);
        String enabledServicesSetting = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (enabledServicesSetting == null) return false;
        TextUtils.SimpleStringSplitter colonSplitter = new TextUtils.SimpleStringSplitter(':');
        colonSplitter.setString(enabledServicesSetting);
        while (colonSplitter.hasNext())
        {
            String componentNameString = colonSplitter.next();
            ComponentName enabledService = ComponentName.unflattenFromString(componentNameString);
            if (enabledService != null && enabledService.equals(expectedComponentName))
                return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.v("App", "OnActivity Result.");
        // Request code 0 is the only case handled. A toast confirms the service when it is now
        // enabled, and nothing is shown otherwise.
        switch(requestCode) {
            case (0)        :
                 if (isAccessibilityServiceEnabled(this, SystemController.class)){
                     Toast.makeText(this, "Accesibility Enabled", Toast.LENGTH_LONG).show();
                 }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_secondary, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        // Only the help item is handled here. It fills the shared help layout with this screen's
        // title and tip text.
        if (id == R.id.secondary_help)
        {
            LayoutInflater inflater = LayoutInflater.from(this);
            View alertView = inflater.inflate(R.layout.layout_helpsecondary, findViewById(R.id.root_level));

            AlertDialog.Builder adb = new AlertDialog.Builder(this, R.style.FullHeightDialog);
            adb.setView(alertView);

            TextView title = alertView.findViewById(R.id.dialog_Title);
            title.setText("Control");
            TextView tips = alertView.findViewById(R.id.dialog_Tips);
            tips.setText("Click on the button to turn Off/On the Custom Navigation Bar");

            adb.setPositiveButton("Close", new DismissListener());

            adb.show();
            return true;
        }

        // Items not matched above, such as the home arrow, fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }


}
