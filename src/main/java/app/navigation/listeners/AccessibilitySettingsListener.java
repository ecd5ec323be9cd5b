/*
 * Dialog button handler that opens the system accessibility settings from the activity it was
 * given.
 */
package app.navigation.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/** Opens the accessibility settings; the screen's onActivityResult handles request code 0. */
public class AccessibilitySettingsListener implements DialogInterface.OnClickListener {
    public Activity activity;

    public AccessibilitySettingsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // startActivityForResult brings the user back to this activity, so its onActivityResult
        // runs when they leave the settings screen.
        activity.startActivityForResult(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), 0);
    }
}
