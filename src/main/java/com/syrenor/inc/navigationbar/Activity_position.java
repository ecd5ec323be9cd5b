/*
 * The Position screen loads one native ad, then restores two flags from "nav_sharePref":
 * "nav_appPosition" (true means left) and "nav_appOrientation" (true means vertical). It checks
 * the matching radio buttons and registers listeners that commit a flag whenever its button
 * becomes checked. It also reads the "nav_btnmapper_opened" counter from "nav_btnmapper_add" and
 * calls RepeatVisitHandler when the counter is above 1. This happens both during onCreate and on
 * back press, and the back-press path also resets the stored counter to 0.
 */
package com.syrenor.inc.navigationbar;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.navigation.listeners.DismissListener;
import app.navigation.listeners.MainSmallAdListener;
import app.navigation.bar.listeners.visits.RepeatVisitHandler;

import com.facebook.ads.NativeAd;

public class Activity_position extends AppCompatActivity
{
    public Toolbar toolbar;
    public SharedPreferences navPrefs;
    public SharedPreferences.Editor navPrefsEditor;
    public RadioButton leftButton;
    public RadioButton rightButton;
    public RadioButton horizontalButton;
    public RadioButton verticalButton;
    /**
     * Both defaults are replaced in onCreate by stored values that themselves default to true. A
     * first run therefore shows vertical orientation and left placement.
     */
    public boolean verticalOrientation = true;
    public boolean leftPosition          = true;

    public SharedPreferences mapperPrefs;
    public SharedPreferences.Editor mapperPrefsEditor;
    /**
     * This is a snapshot taken in onCreate. Resetting the stored counter in onBackPressed does not
     * change this field.
     */
    public int mapperOpenedCount = 0;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_position);


        // adPart
        LinearLayout adContainer = findViewById(R.id.banner_container_rectangle);
        NativeAd nativeAd = new NativeAd(this, getString(R.string.fb_native));
        nativeAd.setAdListener(new MainSmallAdListener(this, adContainer, nativeAd));
        nativeAd.loadAd();
        // end here


        mapperPrefs = getSharedPreferences("nav_btnmapper_add", Context.MODE_PRIVATE);
        mapperPrefsEditor = mapperPrefs.edit();
        mapperOpenedCount = mapperPrefs.getInt("nav_btnmapper_opened", 0);
         // With a stored count of 2, the handler runs here during creation and again on back
         // press, which then writes 0. With 0 or 1, neither call happens.
         if (mapperOpenedCount > 1)
        {
            RepeatVisitHandler.handle(this);
        }

        toolbar = findViewById(R.id.toolbar_position);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow finishes the activity directly, bypassing onBackPressed, so it neither
        // calls the handler nor resets the counter.
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Activity_position.this.finish();
            }
        });


        navPrefs = getSharedPreferences("nav_sharePref", MODE_PRIVATE);
        navPrefsEditor = navPrefs.edit();
        leftPosition = navPrefs.getBoolean("nav_appPosition", true);
        leftButton = findViewById(R.id.radio_position_left);
        rightButton = findViewById(R.id.radio_position_right);
        verticalOrientation = navPrefs.getBoolean("nav_appOrientation", true);

        horizontalButton = findViewById(R.id.radio_orientation_horizental);
        verticalButton = findViewById(R.id.radio_orientation_vertical);

        // The saved state is applied before any listener is registered, so restoring the buttons
        // does not trigger a redundant commit of the value just read.
        if (verticalOrientation){
            verticalButton.setChecked(true);
        }else{
            horizontalButton.setChecked(true);
        }

        verticalButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b)
            {
                // onCheckedChanged fires on both check and uncheck. The isChecked guard limits
                // writes to the moment this button becomes checked.
                if(verticalButton.isChecked()){
                    navPrefsEditor.putBoolean("nav_appOrientation", true);
                    navPrefsEditor.commit();
                }
            }
        });
        horizontalButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b)
            {
                if(horizontalButton.isChecked()){
                    navPrefsEditor.putBoolean("nav_appOrientation", false);
                    navPrefsEditor.commit();

                }
            }
        });

        // The left and right listeners are attached only after this, so restoring the position
        // does not write it back. The orientation listeners are already attached but watch other
        // buttons, so they are not affected.
        if (leftPosition){
            leftButton.setChecked(true);
        }else{
            rightButton.setChecked(true);
        }

        rightButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b)
            {
                if(rightButton.isChecked()){
                    navPrefsEditor.putBoolean("nav_appPosition", false);
                    navPrefsEditor.commit();

                }
            }
        });
        leftButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b)
            {
                if(leftButton.isChecked()){
                    navPrefsEditor.putBoolean("nav_appPosition", true);
                    navPrefsEditor.commit();

                }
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
            if (mapperOpenedCount > 1)
            {
                RepeatVisitHandler.handle(this);
                if (mapperOpenedCount > 1)
                {
                    // The stored counter is reset only after the handler has run. A later screen
                    // that reads the counter skips the handler until the stored value climbs above
                    // 1 again.
                    mapperPrefsEditor.putInt("nav_btnmapper_opened", 0);
                    mapperPrefsEditor.commit();
                }
            }
        }
        // Closes the screen on every back press, whatever the count.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_secondary, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        // Only the help item is handled. It reuses the shared help layout with this screen's own
        // title and tip text, and other items go to the default handling.
        if (id == R.id.secondary_help)
        {
            LayoutInflater inflater = LayoutInflater.from(this);
            View alertView = inflater.inflate(R.layout.layout_helpsecondary, findViewById(R.id.root_level));

            AlertDialog.Builder adb = new AlertDialog.Builder(this, R.style.FullHeightDialog);
            adb.setView(alertView);

            TextView title=alertView.findViewById(R.id.dialog_Title);
            title.setText("Position");
            TextView tips=alertView.findViewById(R.id.dialog_Tips);
            tips.setText("You can select initial placement location on screen for navigation bar.");

            // The same dismiss listener as the control screen.
            adb.setPositiveButton("Close", new DismissListener());

            adb.show();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
