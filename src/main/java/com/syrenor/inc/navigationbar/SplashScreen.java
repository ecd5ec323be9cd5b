/*
 * Splash screen that checks the same two conditions as the permission screen, the SystemController
 * accessibility service being enabled and the overlay permission being granted. After 4000 ms it
 * opens FirstActivity when both hold, and otherwise the permission screen as the root of a cleared
 * task. It also registers a test device with the ads SDK settings.
 */
package com.syrenor.inc.navigationbar;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.syrenor.inc.navigationbar.second_splask.FirstActivity;
import com.facebook.ads.AdSettings;

public class SplashScreen extends AppCompatActivity {

    public boolean accessibilityEnabled = false;
    public boolean overlayGranted = false;
    /**
     * Created on the main thread with the activity, so the delayed runnable runs on the main
     * looper.
     */
    public Handler handler = new Handler();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_intersoft);

        AdSettings.addTestDevice("TEST_DEVICE_ID");


        ComponentName expectedComponentName = new ComponentName(this, SystemController.class);

        // Same parsing as the permission screen: colon-separated flattened component names,
        // stopping at the first match; a missing setting leaves enabled false.
        String enabledServicesSetting = Settings.Secure.getString(getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        boolean enabled = false;
        if (enabledServicesSetting != null) {
            TextUtils.SimpleStringSplitter colonSplitter = new TextUtils.SimpleStringSplitter(':');
            colonSplitter.setString(enabledServicesSetting);

            while (colonSplitter.hasNext()) {
                String componentNameString = colonSplitter.next();
                ComponentName enabledService = ComponentName.unflattenFromString(componentNameString);

                if (enabledService != null && enabledService.equals(expectedComponentName)) {
                    enabled = true;
                    break;
                }
            }
        }

        if (!enabled) {
            accessibilityEnabled = false;
        } else {
            accessibilityEnabled = true;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean canDraw = Settings.canDrawOverlays(this);
            if (canDraw) {
                overlayGranted = true;
            } else {
                overlayGranted = false;
            }
        } else {
            // Below API 23 the overlay permission is granted at install, so it counts as granted.
            overlayGranted = true;
        }

        // Runs on this thread's looper after 4000 ms unless the splash is destroyed first. The
        // splash then finishes, so back never returns to it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i;

                if (accessibilityEnabled && overlayGranted) {
                    i = new Intent(SplashScreen.this, FirstActivity.class);
                } else {
                    // NEW_TASK with CLEAR_TASK makes the permission screen the only activity of
                    // its task.
                    i = new Intent(SplashScreen.this, PermisionScreen.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }

                startActivity(i);
                finish();
            }
        }, 4000);
    }


    @Override
    public void onDestroy() {
        // Drops the pending runnable so a destroyed splash does not start the next screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
