/*
 * Permission setup screen that tracks two grants: the SystemController accessibility service being
 * enabled, and the draw-over-other-apps permission, which counts as granted below API 23. onCreate
 * reads both, shows them as checkboxes, and wires rows that open the matching system settings
 * screen when a grant is missing. When a settings screen returns, onActivityResult reads both
 * again, refreshes the checkboxes, and once both hold resets the app toggle preference, opens
 * FirstActivity and finishes. Skip asks for confirmation in a dialog, and back opens ExitActivity.
 */
package com.syrenor.inc.navigationbar;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.navigation.listeners.DismissListener;
import app.navigation.listeners.SkipConfirmListener;

import com.syrenor.inc.navigationbar.second_splask.ExitActivity;
import com.syrenor.inc.navigationbar.second_splask.FirstActivity;

import java.util.ArrayList;
import java.util.List;

public class PermisionScreen extends AppCompatActivity {
    /**
     * Read only when a permission result arrives with request code 1000.
     */
    public String[] permissions = new String[]{Manifest.permission.CAMERA};
    /**
     * The click handlers start the settings screens with these request codes, and
     * onActivityResult tells the two results apart by them.
     */
    public static final int overlayRequestCode = 1;

    public CheckBox overlayCheckBox, settingsCheckBox, storageCheckBox;
    /**
     * Refreshed in onCreate and onActivityResult only; onResume does not read them again, so a
     * grant made another way is seen after a settings result or a new onCreate.
     */
    public boolean accessibilityEnabled;
    public boolean overlayGranted;
    public static final int accessibilityRequestCode = 3;

    /**
     * Assigned in onCreate; resetAppToggle writes through this editor.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Both grants are read again because the user can change either while in settings.
            case overlayRequestCode:
                // Below API 23 the overlay flag keeps the true assigned in onCreate.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean canDraw = Settings.canDrawOverlays(this);
                    if (canDraw) {
                        overlayGranted = true;
                    } else {
                        overlayGranted = false;
                    }
                }

                boolean service = isAccessibilityServiceEnabled(this, SystemController.class);
                if (!service) {
                    accessibilityEnabled = false;
                } else {
                    accessibilityEnabled = true;
                }
                // Runs whether or not both grants hold; when they do, proceedToMainIfReady runs it
                // a second time.
                resetAppToggle();
                break;
            case accessibilityRequestCode:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean canDraw = Settings.canDrawOverlays(this);
                    if (canDraw) {
                        overlayGranted = true;
                    } else {
                        overlayGranted = false;
                    }
                }

                boolean service1 = isAccessibilityServiceEnabled(this, SystemController.class);
                if (!service1) {
                    accessibilityEnabled = false;
                } else {
                    accessibilityEnabled = true;
                }
                break;
            default:
                // Other request codes return here and skip the checkbox refresh and navigation.
                return;
        }

        updateCheckBoxes();

        proceedToMainIfReady();
    }

    @Override
    public void onBackPressed() {
        // Back leads to ExitActivity and finishes this screen, so it is not left in the back
        // stack.
        Intent exitIntent = new Intent(PermisionScreen.this, ExitActivity.class);
        startActivity(exitIntent);
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_activity);


        boolean service = isAccessibilityServiceEnabled(this, SystemController.class);
        if (!service) {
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

        TextView skip = (TextView) findViewById(R.id.tx_skip);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(PermisionScreen.this);
                // "Yes" is handled by SkipConfirmListener with this activity, "No" by
                // DismissListener.
                builder.setTitle("Permissions").setMessage("Some of the features will not work. Are you sure you want to skip granting Permissions?").setIcon(android.R.drawable.ic_dialog_alert).setPositiveButton("Yes", new SkipConfirmListener(PermisionScreen.this)).setNegativeButton("No", new DismissListener()).show();
            }
        });


        // Assigned before any click handler can run resetAppToggle.
        prefs = getSharedPreferences("nav_sharePref", MODE_PRIVATE);
        editor = prefs.edit();

        overlayCheckBox = (CheckBox) findViewById(R.id.per_checkoverlay);
        settingsCheckBox = (CheckBox) findViewById(R.id.per_changesetting);
        CheckBox notificationCheckBox = (CheckBox) findViewById(R.id.per_notification);
        storageCheckBox = (CheckBox) findViewById(R.id.per_storage);

        TextView overlayTextView = (TextView) findViewById(R.id.tx_overlay);
        TextView settingsTextView = (TextView) findViewById(R.id.tx_settings);
        TextView notificationTextView = (TextView) findViewById(R.id.tx_notification);
        TextView storageTextview = (TextView) findViewById(R.id.tx_storage);

        // Shows the flags read above before the user taps anything.
        updateCheckBoxes();

        LinearLayout lay_checkoverlay = (LinearLayout) findViewById(R.id.lay_checkoverlay);
        lay_checkoverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // overlayGranted is true below API 23, so this settings action is only started on
                // levels that have it; the result comes back with overlayRequestCode.
                if (!overlayGranted) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    startActivityForResult(intent, overlayRequestCode);
                } else {
                    Toast.makeText(PermisionScreen.this, "Permission is already granted", Toast.LENGTH_SHORT).show();
                }
            }
        });

        LinearLayout lay_changeSetting = (LinearLayout) findViewById(R.id.lay_changesetting);
        lay_changeSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result comes back with accessibilityRequestCode and only refreshes the
                // flags, without resetting the toggle first.
                if (!accessibilityEnabled) {
                    Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                    startActivityForResult(intent, accessibilityRequestCode);
                } else {
                    Toast.makeText(PermisionScreen.this, "Permission is already granted", Toast.LENGTH_SHORT).show();
                }
            }
        });


        LinearLayout lay_storage = (LinearLayout) findViewById(R.id.lay_storage);
        lay_storage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        storageCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });


        LinearLayout notification = (LinearLayout) findViewById(R.id.lay_notification);
        notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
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
     * Needs both grants; finishing removes this screen so back does not return to it.
     */
    public void proceedToMainIfReady() {
        if (accessibilityEnabled && overlayGranted) {
            resetAppToggle();
            Intent intent = new Intent(PermisionScreen.this, FirstActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * A true or absent value (default true) is written false and then true with a commit each, so
     * any preference-change listener sees two changes and the value ends true; a stored false is
     * left unchanged.
     */
    public void resetAppToggle() {
        boolean isToggleOn = prefs.getBoolean("nav_appToggle", true);

        if (isToggleOn) {
            editor.putBoolean("nav_appToggle", false);
            editor.commit();
            editor.putBoolean("nav_appToggle", true);
            editor.commit();
        }
    }

    /**
     * Keeps the two checkboxes in step with the two flags.
     */
    public void updateCheckBoxes() {
        if (!accessibilityEnabled) {
            settingsCheckBox.setChecked(false);
        } else {
            settingsCheckBox.setChecked(true);
        }
        if (!overlayGranted) {
            overlayCheckBox.setChecked(false);
        } else {
            overlayCheckBox.setChecked(true);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1000: {
                List<String> remainingPermissions = new ArrayList<String>();
                for (String permission : this.permissions) {
                    if (ContextCompat.checkSelfPermission(PermisionScreen.this, permission) != PackageManager.PERMISSION_GRANTED) {
                        remainingPermissions.add(permission);
                    }
                }
            }
            break;
        }
    }

    /**
     * The secure setting lists the enabled services as flattened component names joined by ':';
     * each is unflattened and compared with the component for the given class in this context's
     * package. For "p/.Other:p/.SystemController", where p is this app's package, the second entry
     * matches and true is returned.
     */
    public static boolean isAccessibilityServiceEnabled(Context context, Class<?> accessibilityService) {
        ComponentName expectedComponentName = new ComponentName(context, accessibilityService);

        String enabledServicesSetting = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        // A missing setting means no accessibility service is enabled.
        if (enabledServicesSetting == null)
            return false;

        TextUtils.SimpleStringSplitter colonSplitter = new TextUtils.SimpleStringSplitter(':');
        colonSplitter.setString(enabledServicesSetting);

        while (colonSplitter.hasNext()) {
            String componentNameString = colonSplitter.next();
            // Entries that cannot be parsed give null and are skipped.
            ComponentName enabledService = ComponentName.unflattenFromString(componentNameString);

            if (enabledService != null && enabledService.equals(expectedComponentName))
                return true;
        }

        return false;
    }


}
