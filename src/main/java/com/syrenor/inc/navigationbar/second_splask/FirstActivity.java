/*
 * Counts each creation in the "nav_btnmapper_add" preferences, then sends its two buttons to the
 * settings screen and the control screen. The back key opens the exit prompt instead of closing
 * this screen.
 */
package com.syrenor.inc.navigationbar.second_splask;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.syrenor.inc.navigationbar.Activity_Control;
import com.syrenor.inc.navigationbar.MainActivity_UI;
import com.syrenor.inc.navigationbar.R;

/**
 * The screen after the splash: opens the settings and the on/off screen. Each creation raises the
 * visit count that the settings screens read for their repeat-visit ad.
 */
public class FirstActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        SharedPreferences mapperPrefs = getSharedPreferences("nav_btnmapper_add", Context.MODE_PRIVATE);
        // Read, add one, write back: the first creation stores 1 and the third stores 3. commit
        // writes synchronously before the buttons are wired.
        mapperPrefs.edit().putInt("nav_btnmapper_opened", mapperPrefs.getInt("nav_btnmapper_opened", 0) + 1).commit();

        findViewById(R.id.first_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is not finished, so backing out of settings lands here again.
                startActivity(new Intent(FirstActivity.this, MainActivity_UI.class));
            }
        });
        findViewById(R.id.first_control).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FirstActivity.this, Activity_Control.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so this screen stays beneath ExitActivity, and that
        // screen's No button returns here.
        startActivity(new Intent(FirstActivity.this, ExitActivity.class));
    }
}
