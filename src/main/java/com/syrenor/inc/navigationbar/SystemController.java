/*
 * Runs as an accessibility service that draws a floating navigation bar in an overlay window: a
 * drag handle plus recents, home and back buttons, with taps turned into global actions such as
 * back, home and recents. onServiceConnected loads its settings from the "nav_sharePref"
 * preferences into fields and stores the application context and window manager. It then builds
 * the overlay through addOverlay when enabled, and addOverlay needs those fields set first. Click
 * and long-click listeners read the shared fields on every press, so some settings take effect
 * without a rebuild. onSharedPreferenceChanged keeps the fields in sync and, depending on the key,
 * retints, swaps icons or removes and rebuilds the overlay; long presses go through performAction,
 * which maps a numeric code to an app launch, a global action or a flashlight toggle.
 */
package com.syrenor.inc.navigationbar;

import android.accessibilityservice.AccessibilityService;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.navigation.listeners.AlphaHexCodes;
import app.navigation.listeners.ButtonTouchListener;

public class SystemController extends AccessibilityService implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * These views exist only after addOverlay has run, and methods that touch them, such as
     * updateIcons and the colour branches of the preference listener, rely on that.
     */
    public ImageView backButton, homeButton, recentsButton, dragHandle;
    public LinearLayout overlayLayout;
    public WindowManager windowManager;
    public Context context;

    /**
     * Index into AlphaHexCodes.codes that supplies the alpha part of the background colour; it
     * must stay within that array's range or applyBackgroundColor throws
     * ArrayIndexOutOfBoundsException.
     */
    public int backgroundAlpha=10;
    /**
     * Package names launched by long-press action code 1; an empty string makes performAction
     * return false.
     */
    public String longBackActionPackage="", longHomeActionPackage="", longRecentActionPackage="";
    /**
     * overlayAdded becomes true only after addOverlay has attached the layout to the window
     * manager, and removeOverlay checks it before detaching.
     */
    public boolean enabled = true, vertical = true, leftSide = true, overlayAdded = false;
    /**
     * style selects one of nine icon sets (1 to 9); appHeight and appWidth are percentages of the
     * screen used for each cell; the long*Action fields hold performAction codes from 0 to 6.
     */
    public int style = 1,appHeight=15,longBackAction = 0, longHomeAction = 0, longRecentAction = 0;
    /**
     * RGB as six hex digits without the '#', for example the default "3498db" read in
     * onServiceConnected.
     */
    public String backgroundColor = "";
    public SharedPreferences preferences;
    /**
     * swapped exchanges both the icons and the actions of the back and recents buttons;
     * vibrationEnabled is checked on every press.
     */
    public boolean swapped = false, vibrationEnabled = false;

    /**
     * Kept as fields so updateIcons can place them on either button when the swap setting flips,
     * without reloading the style.
     */
    public Drawable backIcon, rectangleIcon;
    public int appWidth=15;


    // Colour is "#" + alpha hex prefix + RGB hex
    public void applyBackgroundColor(Drawable background) {
        // Only these three drawable types take a colour, and any other background is left
        // untouched. With backgroundColor "3498db" the parsed string is "#", then the entry at
        // backgroundAlpha, then "3498db". Color.parseColor throws IllegalArgumentException when
        // that string is not a valid colour.
        if (background instanceof ShapeDrawable) {
            Paint paint = ((ShapeDrawable) background).getPaint();
            paint.setColor(Color.parseColor("#"+AlphaHexCodes.codes[backgroundAlpha]+backgroundColor));
        } else if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(Color.parseColor("#"+AlphaHexCodes.codes[backgroundAlpha]+backgroundColor));
        } else if (background instanceof ColorDrawable) {
            ((ColorDrawable) background).setColor(Color.parseColor("#"+AlphaHexCodes.codes[backgroundAlpha]+backgroundColor));
        }
    }
    public final boolean isServiceRunning(Class<?> pServiceClass) {
        // Scans the running-service list for a class name match, which the flashlight action uses
        // to choose between stopping and starting. On newer Android versions getRunningServices
        // reports only the caller's own services, which covers the classes checked here because
        // they sit in this package.
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (pServiceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns whether the long press was handled. Code 0 and an empty package return false, every
     * other known code returns true, and unknown codes fall through to false. A false result from
     * onLongClick lets the normal click fire when the finger lifts.
     */
    public boolean performAction(int action, String actionPackage) {
        if(action==0)
        {
            return false;
        }
        if(action==1)
        {
            // Code 1 launches an app, and an empty package counts as no action.
            if (actionPackage.equalsIgnoreCase(""))
            {
            return false;
            }

            // getLaunchIntentForPackage returns null for a package with no launcher activity or
            // one that is not installed. The resulting NullPointerException, like any other start
            // failure, lands in the catch and shows a toast, and the method still returns true.
            try {
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(actionPackage);

                // FLAG_ACTIVITY_NEW_TASK is required because the start comes from the application
                // context, not from an activity.
                context.startActivity(launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Exception e) {
                Toast.makeText(context, "Unable to start App", Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        // Codes 2, 3, 5 and 6 map to global actions. Their boolean result is ignored, so these
        // codes return true even if the system refuses.
        if(action==2)
        {
            performGlobalAction(GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN);
            return true;
        } else if (action == 3) {
            performGlobalAction(GLOBAL_ACTION_POWER_DIALOG);
            return true;
        }
        else if (action == 4) {
            // Code 4 toggles the flashlight: if the matching service is already running it is
            // stopped, otherwise it is started with the TURN_ON extra. Lollipop and newer use
            // FL_Lollipop, and older versions use FlashlightService.
            Intent startFlashlight;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if(isServiceRunning(FL_Lollipop.class))
                {
                    Intent stopFlashlight = new Intent(context, FL_Lollipop.class);
                    stopFlashlight.putExtra("checker", "com.inso.backNavigation.TURN_OFF");
                    context.stopService(stopFlashlight);
                    return true;

                }
                startFlashlight = new Intent(context, FL_Lollipop.class);
            }
            else
            {
                if(isServiceRunning(FlashlightService.class))
                {
                    Intent torchService = new Intent(context, FlashlightService.class);
                    context.stopService(torchService);
                    return true;

                }
                startFlashlight = new Intent(context, FlashlightService.class);
            }
            // Only reached when no flashlight service was running, so each long press flips the
            // state.
            startFlashlight.putExtra("checker", "com.inso.backNavigation.TURN_ON");
            context.startService(startFlashlight);
            return true;
        }
        else if (action == 5) {
            performGlobalAction(GLOBAL_ACTION_QUICK_SETTINGS);
            return true;
        }
        else if (action == 6) {
            performGlobalAction(GLOBAL_ACTION_NOTIFICATIONS);
            return true;
        }
        return false;
    }

    public void vibrate(boolean heavyVibration) {

        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // In milliseconds: 100 ms for a tap and 200 ms for a long press. Amplitude stays at the
        // default.
        int duration = 100;
        if (heavyVibration) {
            duration = 200;
        }
        // VibrationEffect exists only from Android O; older versions fall back to the
        // duration-only call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            VibrationEffect vibrationEffect = VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE);
            vibrator.vibrate(vibrationEffect);
        } else {
            vibrator.vibrate(duration);
        }
    }

    public void updateIcons() {
        // Must run after addOverlay has created the buttons and loaded both icons. When swapped,
        // the back button shows the recents icon and vice versa, matching the swapped actions in
        // the click listeners.
        if (swapped) {
            backButton.setImageDrawable(rectangleIcon);
            recentsButton.setImageDrawable(backIcon);
        } else {
            backButton.setImageDrawable(backIcon);
            recentsButton.setImageDrawable(rectangleIcon);

        }
    }

    public void removeOverlay() {
        // overlayAdded skips a layout that addOverlay built but never attached for lack of overlay
        // permission. removeViewImmediate detaches synchronously, and any exception from the
        // window manager is ignored.
        if (overlayLayout != null && overlayAdded) {
            try {
                windowManager.removeViewImmediate(overlayLayout);
            }
            catch (Exception e)
            {
            }
        }
    }
    /**
     * Events are ignored; the service relies on performGlobalAction and its overlay, not on event
     * content.
     */
    @Override
    public void onAccessibilityEvent(AccessibilityEvent accessibilityEvent)
    {

    }
    @Override
    public boolean onGesture(int gestureId) {
        return super.onGesture(gestureId);
    }

    @Override
    public void onInterrupt() {

    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onDestroy() {
        // Unregistering first means no preference change can try to rebuild the overlay while the
        // service is shutting down.
        preferences.unregisterOnSharedPreferenceChangeListener(this);
        if (overlayLayout != null) {
            removeOverlay();
        }
        super.onDestroy();
    }
    public void addOverlay() {
        // Builds a fresh layout and fresh views on each call and overwrites the fields, so any
        // earlier overlay must be removed first, as onSharedPreferenceChanged does with
        // removeOverlay before addOverlay.
        int width, height;

        WindowManager.LayoutParams params;
        // TYPE_APPLICATION_OVERLAY is required from Android O, and older versions use TYPE_PHONE.
        // FLAG_NOT_FOCUSABLE keeps key input going to the app underneath, and TRANSLUCENT lets the
        // alpha in the background colour show through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        } else {
            params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        }
        // With this gravity, params.x counts from the left edge and params.y from the vertical
        // centre, so y = 0 is the middle of the screen.
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        width = displayMetrics.widthPixels;

        // The right side puts the window's left edge 100 pixels from the right border: on a
        // 1080-pixel-wide screen params.x becomes 980.
        if (leftSide) {
            params.x = 0;

        } else {
            params.x = width - 100;
        }
        overlayLayout = new LinearLayout(this);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Vertical stacks the handle and buttons top to bottom; horizontal places them left to
        // right.
        if (vertical) {
            overlayLayout.setOrientation(LinearLayout.VERTICAL);
        } else {
            overlayLayout.setOrientation(LinearLayout.HORIZONTAL);
        }
        overlayLayout.setLayoutParams(linearLayoutParams);
        backButton = new ImageView(this);
        homeButton = new ImageView(this);
        dragHandle = new ImageView(this);
        recentsButton = new ImageView(this);
        // Each cell is a percentage of the screen, truncated by integer division. On 1080 x 2340
        // with appWidth 15 and appHeight 9, a vertical cell is 1080*15/100 = 162 pixels wide and
        // 2340*9/100 = 210 tall.
        if (vertical) {
            DisplayMetrics displayMetrics2 = getResources().getDisplayMetrics();
             height = displayMetrics2.heightPixels;
            int width2 = displayMetrics2.widthPixels;

            LinearLayout.LayoutParams dragHandleParams = new LinearLayout.LayoutParams(width2 * appWidth / 100, height * appHeight / 100);
            dragHandleParams.setMargins(0, 0, 0, 10);
            dragHandle.setLayoutParams(dragHandleParams);
            dragHandle.setPadding(15, 15, 15, 15);

            // One LayoutParams instance is shared by all three buttons, so they always have the
            // same size.
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(width2 * appWidth / 100, height * appHeight / 100);
            homeButton.setPadding(15, 15, 15, 15);
            backButton.setPadding(15, 15, 15, 15);
            recentsButton.setPadding(15, 15, 15, 15);

            homeButton.setLayoutParams(buttonParams);
            backButton.setLayoutParams(buttonParams);
            recentsButton.setLayoutParams(buttonParams);
            // Back is the last view added and takes the bottom background, while recents, next to
            // the handle, takes the top one.
            backButton.setBackground(ContextCompat.getDrawable(context, R.drawable.n_a_bottom_background_drawable));
            homeButton.setBackground(ContextCompat.getDrawable(context, R.color.background_a_t));
            recentsButton.setBackground(ContextCompat.getDrawable(context, R.drawable.n_a_top_background_drawable));
        } else {
            DisplayMetrics displayMetrics2 = getResources().getDisplayMetrics();
             height = displayMetrics2.heightPixels;
            int width2 = displayMetrics2.widthPixels;

            // Horizontal swaps the two sizes, so with the same numbers a cell is 210 pixels wide
            // and 162 tall.
            LinearLayout.LayoutParams dragHandleParams = new LinearLayout.LayoutParams(height * appHeight / 100, width2 * appWidth / 100);
            dragHandleParams.setMargins(0, 0, 0, 10);
            dragHandle.setLayoutParams(dragHandleParams);
            dragHandle.setPadding(15, 15, 15, 15);
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(height * appHeight / 100, width2 * appWidth / 100);
            homeButton.setPadding(15, 15, 15, 15);
            backButton.setPadding(15, 15, 15, 15);
            recentsButton.setPadding(15, 15, 15, 15);
            homeButton.setLayoutParams(buttonParams);
            backButton.setLayoutParams(buttonParams);
            recentsButton.setLayoutParams(buttonParams);
            backButton.setBackground(ContextCompat.getDrawable(context, R.drawable.n_a_bottom_background_drawable_horizental));
            homeButton.setBackground(ContextCompat.getDrawable(context, R.color.background_a_t));
            recentsButton.setBackground(ContextCompat.getDrawable(context, R.drawable.n_a_top_background_drawable_horizental));

        }
        // Backgrounds must be set before tinting, because applyBackgroundColor recolours whatever
        // drawable each view already holds.
        dragHandle.setBackground(ContextCompat.getDrawable(context, R.drawable.n_a_allfour_background_drawable));
        applyBackgroundColor(backButton.getBackground());
        applyBackgroundColor(homeButton.getBackground());
        applyBackgroundColor(recentsButton.getBackground());
        applyBackgroundColor(dragHandle.getBackground());


        // Styles 1 to 9 choose the icons, and some styles reuse another style's home or handle
        // image. Any other value sets no images and leaves backIcon and rectangleIcon as they
        // were, which is null before the first match.
        if (style == 1) {
            backIcon = getResources().getDrawable(R.drawable.back_a_new);
            rectangleIcon = getResources().getDrawable(R.drawable.rectangle_a_new);
            homeButton.setImageResource(R.drawable.circle_a_new);
            dragHandle.setImageResource(R.drawable.move_b_new);
        } else if (style == 2) {
            backIcon = getResources().getDrawable(R.drawable.back_b_new);
            rectangleIcon = getResources().getDrawable(R.drawable.rectangle_b_new);
            homeButton.setImageResource(R.drawable.circle_b_new);
            dragHandle.setImageResource(R.drawable.move_b_new);
        } else if (style == 3) {
            backIcon = getResources().getDrawable(R.drawable.back_c_new);
            rectangleIcon = getResources().getDrawable(R.drawable.rectangle_c_new);
            homeButton.setImageResource(R.drawable.circle_c_new);
            dragHandle.setImageResource(R.drawable.move_c_new);
        } else if (style == 4) {
            backIcon = getResources().getDrawable(R.drawable.back_d_new);
            rectangleIcon = getResources().getDrawable(R.drawable.rectangle_d_new);
            homeButton.setImageResource(R.drawable.circle_d_new);
            dragHandle.setImageResource(R.drawable.move_d_new);
        } else if (style == 5) {
            backIcon = getResources().getDrawable(R.drawable.back_e_new);
            rectangleIcon = getResources().getDrawable(R.drawable.rectangle_e_new);
            homeButton.setImageResource(R.drawable.circle_e_new);
            dragHandle.setImageResource(R.drawable.move_e_new);
        } else if (style == 6) {
            backIcon = getResources().getDrawable(R.drawable.back_f_new);
            rectangleIcon = getResources().getDrawable(R.drawable.rectangle_f_new);
            homeButton.setImageResource(R.drawable.circle_f_new);
            dragHandle.setImageResource(R.drawable.move_f_new);
        } else if (style == 7) {
            backIcon = getResources().getDrawable(R.drawable.back_g_new);
            rectangleIcon = getResources().getDrawable(R.drawable.rectangle_g_new);
            homeButton.setImageResource(R.drawable.circle_a_new);
            dragHandle.setImageResource(R.drawable.move_d_new);
        } else if (style == 8) {
            backIcon = getResources().getDrawable(R.drawable.back_h_new);
            rectangleIcon = getResources().getDrawable(R.drawable.rectangle_h_new);
            homeButton.setImageResource(R.drawable.circle_h_new);
            dragHandle.setImageResource(R.drawable.move_d_new);
        } else if (style == 9) {
            backIcon = getResources().getDrawable(R.drawable.back_i_new);
            rectangleIcon = getResources().getDrawable(R.drawable.rectangle_i_new);
            homeButton.setImageResource(R.drawable.circle_i_new);
            dragHandle.setImageResource(R.drawable.move_i_new);
        }

        // Places backIcon and rectangleIcon according to swapped, so both must be loaded above.
        updateIcons();
        // The three buttons share one listener instance, while the drag handle gets its own
        // listener below.
        ButtonTouchListener onTouchListener = new ButtonTouchListener(context);
        recentsButton.setOnTouchListener(onTouchListener);
        homeButton.setOnTouchListener(onTouchListener);

        backButton.setOnTouchListener(onTouchListener);
        recentsButton.setClickable(true);
        // The add order fixes the visual order: handle, recents, home, back.
        overlayLayout.addView(dragHandle);
        overlayLayout.addView(recentsButton);
        overlayLayout.addView(homeButton);
        overlayLayout.addView(backButton);

        // Dragging the handle moves the whole overlay window
        dragHandle.setOnTouchListener(new View.OnTouchListener() {
            // Start and pointer positions are captured on ACTION_DOWN so each move is measured
            // from the start instead of building up from earlier moves.
            private float downRawX;
            private float downRawY;
            private int startX;
            private int startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Returning true on ACTION_DOWN is what lets the view receive the following
                    // MOVE and UP events.
                    case MotionEvent.ACTION_DOWN:
                        startX = params.x;
                        startY = params.y;
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        return true;

                    // Raw coordinates are screen-based, so they do not change when the window
                    // moves under the finger. Example: start at (0, 0), down at (50, 800) and move
                    // to (80, 760) give params (30, -40), which is 30 pixels right and 40 up from
                    // the vertical centre.
                    case MotionEvent.ACTION_MOVE:
                        params.x = startX + (int) (event.getRawX() - downRawX);
                        params.y = startY + (int) (event.getRawY() - downRawY);
                        try {
                            // Throws if the layout is not attached, for example when the overlay
                            // was never added; the exception is ignored and the position does not
                            // update.
                            windowManager.updateViewLayout(overlayLayout, params);
                        }catch (Exception e)
                        {
                        }
                        return true;

                    case MotionEvent.ACTION_UP:
                        return true;
                }
                return false;
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (vibrationEnabled) {
                    vibrate(false);
                }
                // A tap goes back unless swapped, in which case it opens recents to match the
                // swapped icon.
                performGlobalAction(swapped ? GLOBAL_ACTION_RECENTS : GLOBAL_ACTION_BACK);
            }
        });

        backButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (vibrationEnabled) {
                    vibrate(true);
                }
                // When swapped, the long press uses the recents action and package, so each
                // configured action follows its icon.
                return performAction(swapped ? longRecentAction : longBackAction, swapped ? longRecentActionPackage : longBackActionPackage);
            }
        });

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (vibrationEnabled) {
                    vibrate(false);
                }

                // Home is never affected by the swap setting, neither on tap nor on long press.
                performGlobalAction(GLOBAL_ACTION_HOME);
            }
        });

        homeButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (vibrationEnabled) {
                    vibrate(true);
                }
                return performAction(longHomeAction, longHomeActionPackage);
            }
        });

        recentsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (vibrationEnabled) {
                    vibrate(false);
                }

                performGlobalAction(swapped ? GLOBAL_ACTION_BACK : GLOBAL_ACTION_RECENTS);
            }
        });

        recentsButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (vibrationEnabled) {
                    vibrate(true);
                }

                // Mirror of the back button: when swapped, this button runs the back long-press
                // action.
                return performAction(swapped ? longBackAction : longRecentAction, swapped ? longBackActionPackage : longRecentActionPackage);
            }
        });

        // Overlay permission only needs a runtime check from Android M. Without it the layout is
        // not attached and overlayAdded stays false, so removeOverlay will skip it later.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)) {
            windowManager.addView(overlayLayout, params);
            overlayAdded = true;
        } else {
            overlayAdded = false;
        }
    }


    @Override
    public void onServiceConnected() {
        // Registering here means later edits to this preferences file arrive in
        // onSharedPreferenceChanged.
        preferences = getSharedPreferences("nav_sharePref", MODE_PRIVATE);
        preferences.registerOnSharedPreferenceChangeListener(this);

        enabled = preferences.getBoolean("nav_appToggle", true);
        style = preferences.getInt("nav_appStyle", 1);
        preferences.getInt("nav_appBackground", 3);
        leftSide = preferences.getBoolean("nav_appPosition", true);
        vertical = preferences.getBoolean("nav_appOrientation", true);
        vibrationEnabled = preferences.getBoolean("nav_vibration", false);
        swapped = preferences.getBoolean("nav_swap", false);
        longBackAction = preferences.getInt("long_backaction", 0);
        longHomeAction = preferences.getInt("long_homeaction", 0);
        longRecentAction = preferences.getInt("long_recentaction", 0);
        longBackActionPackage = preferences.getString("long_backactionAppPackage", "");
        longHomeActionPackage = preferences.getString("long_homeactionAppPackage", "");
        longRecentActionPackage = preferences.getString("long_recentactionAppPackage", "");
        appWidth=preferences.getInt("nav_appwidth",15);
        // These defaults apply when a key is missing and can differ from the field initialisers;
        // appHeight, for example, falls back to 9, not 15.
        appHeight=preferences.getInt("nav_appheight",9);
        backgroundColor=preferences.getString("nav_appBackgroundColor","3498db");
        backgroundAlpha=preferences.getInt("nav_appBackgroundaLPHA",15);

        // context and windowManager must be set before addOverlay, which uses both for drawables,
        // display metrics and attaching the view.
        context = getApplication();
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        // When disabled, nothing is drawn until nav_appToggle turns true in
        // onSharedPreferenceChanged.
        if (enabled) {
            addOverlay();
        }

    }


    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Turning the toggle off removes the overlay, and turning it on builds a new one.
        if (key.equals("nav_appToggle")) {
            enabled = sharedPreferences.getBoolean("nav_appToggle", true);
            if (!enabled) {
                removeOverlay();
                return;
            }
            addOverlay();
            return;
        } else if (key.equals("nav_appStyle")) {
            // Layout keys (style, background, position, orientation, width, height) only store the
            // value here and, when enabled, leave the chain to reach the remove-and-add at the
            // end.
            style = sharedPreferences.getInt("nav_appStyle", 1);
            if (!enabled) {
                return;
            }
        }
        else if (key.equals("nav_appBackground")) {
            sharedPreferences.getInt("nav_appBackground", 3);
            if (!enabled) {
                return;
            }
        }
        else if (key.equals("nav_appPosition")) {
            leftSide = sharedPreferences.getBoolean("nav_appPosition", true);
            if (!enabled) {
                return;
            }
        }
        else if (key.equals("nav_appOrientation")) {
            vertical = sharedPreferences.getBoolean("nav_appOrientation", true);
            if (!enabled) {
                return;
            }
        }
        else if (key.equalsIgnoreCase("nav_vibration")) {
            // Vibration, long-press actions and packages are read on every press, so storing the
            // field is enough.
            vibrationEnabled = sharedPreferences.getBoolean("nav_vibration", false);
            return;
        }
        else if (key.equalsIgnoreCase("nav_swap")) {
            // Swap needs only new icons, because the click listeners already read swapped on every
            // press.
            swapped = sharedPreferences.getBoolean("nav_swap", false);
            if (enabled) {
                updateIcons();
            }
            return;
        }
        else if (key.equalsIgnoreCase("long_backaction")) {
            longBackAction = sharedPreferences.getInt("long_backaction", 0);
            return;
        }
        else if (key.equalsIgnoreCase("long_homeaction")) {
            longHomeAction = sharedPreferences.getInt("long_homeaction", 0);
            return;
        }
        else if (key.equalsIgnoreCase("long_recentaction")) {
            longRecentAction = sharedPreferences.getInt("long_recentaction", 0);
            return;
        }
        else if (key.equalsIgnoreCase("long_backactionAppPackage")) {
            longBackActionPackage = sharedPreferences.getString("long_backactionAppPackage", "");
            return;
        }
        else if (key.equalsIgnoreCase("long_homeactionAppPackage")) {
            longHomeActionPackage = sharedPreferences.getString("long_homeactionAppPackage", "");
            return;
        }
        else if (key.equalsIgnoreCase("long_recentactionAppPackage")) {
            longRecentActionPackage = sharedPreferences.getString("long_recentactionAppPackage", "");
            return;
        }
        else if (key.equalsIgnoreCase("nav_appwidth")) {
            appWidth = sharedPreferences.getInt("nav_appwidth", 15);
            if (!enabled) {
                return;
            }
        }
        else if (key.equalsIgnoreCase("nav_appheight")) {
            appHeight = sharedPreferences.getInt("nav_appheight", 9);
            if (!enabled) {
                return;
            }
        }
        else if (key.equalsIgnoreCase("nav_appBackgroundColor")) {
            // Colour and alpha retint the existing backgrounds in place instead of rebuilding the
            // overlay.
            backgroundColor = sharedPreferences.getString("nav_appBackgroundColor", "3498db");
            if (!enabled) {
                return;
            }
            applyBackgroundColor(backButton.getBackground());
            applyBackgroundColor(homeButton.getBackground());
            applyBackgroundColor(recentsButton.getBackground());
            applyBackgroundColor(dragHandle.getBackground());
            return;
        }
        else if (key.equalsIgnoreCase("nav_appBackgroundaLPHA")) {
            backgroundAlpha = sharedPreferences.getInt("nav_appBackgroundaLPHA", 15);
            if (!enabled) {
                return;
            }
            applyBackgroundColor(backButton.getBackground());
            applyBackgroundColor(homeButton.getBackground());
            applyBackgroundColor(recentsButton.getBackground());
            applyBackgroundColor(dragHandle.getBackground());
            return;
        }
        else {
            // Unknown keys change nothing.
            return;
        }

        // Reached only for layout keys while enabled. The whole overlay is rebuilt because sizes,
        // icons, side and orientation are fixed when addOverlay builds it, and the rebuild also
        // resets any dragged position.
        removeOverlay();
        addOverlay();
    }
}
