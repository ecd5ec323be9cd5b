/*
 * Start commands switch the torch with the legacy Camera API on every API level. A turn-on checks
 * for the flash feature, opens a camera with torch mode if none is held, and setTorchState then
 * starts its preview and broadcasts true; any other checker value makes setTorchState release the
 * camera and broadcast false. The shared state is cam and hasFlash, and hasFlash is written only
 * by a turn-on. Failures post a notification that showNotification builds field by field on a
 * platform Notification.Builder with branches per API level, always under the same id. onDestroy
 * releases any camera still held.
 */
package com.syrenor.inc.navigationbar;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.IconCompat;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.compat.support.notification.CompatUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class FlashlightService extends Service {

    /**
     * Camera var
     */
    public Camera cam;
    /**
     * Because only a turn-on assigns it, a turn-off that arrives before any turn-on sees false,
     * posts the notification and neither releases a camera nor broadcasts.
     */
    public boolean hasFlash = false;


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Releases a camera left open by a turn-on so it is not held after the service ends.
        if (cam != null) {
            cam.stopPreview();
            cam.release();
            cam = null;
        }
        super.onDestroy();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Bundle bundle = intent.getExtras();
        String checker = (String) bundle.get("checker");

        // Stays false for every checker other than the exact turn-on string, so those commands
        // turn the torch off.
        boolean stateVal = false;

        if (checker.equals("com.inso.backNavigation.TURN_ON")) {
            // Read again on each turn-on, so setTorchState always sees the current device feature.
            hasFlash = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
            if (hasFlash) {
                if (cam == null) { //A camera instance was released and want to Turn on again.
                    try {
                        cam = Camera.open();
                        Camera.Parameters parameters = cam.getParameters();
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        cam.setParameters(parameters);
                    } catch (Exception e) {
                        // If open succeeded but a parameter call threw, cam stays non-null without
                        // torch mode and setTorchState still starts its preview.
                        showNotification();
                    }
                }
            } else {
                showNotification();
            }
            // Set even when there is no flash; setTorchState then posts the notification a second
            // time, and because notify uses a fixed id the second posting replaces the first.
            stateVal = true;
        }

        setTorchState(stateVal);

        // Not sticky, so the system never restarts it with a null intent.
        return START_NOT_STICKY;
    }

    public final void setTorchState(boolean state) {

        // With no flash neither branch runs, so no broadcast is sent and any held camera is left
        // as it is.
        if (!hasFlash) {
            showNotification();
        } else {
            if (state) {

                // Any failure here, including cam being null after a failed open, shows the
                // notification and no broadcast is sent.
                try {
                    cam.startPreview();
                    sendCameraBroadcast(true);
                } catch (Exception e) {
                    showNotification();
                }
            } else {
                // Releasing a held camera and nulling cam makes the next turn-on open a fresh
                // instance.
                if (cam != null) {
                    cam.stopPreview();
                    cam.release();
                    cam = null;
                }
                sendCameraBroadcast(false);
            }
        }
    }

    public final void sendCameraBroadcast(boolean torchState) {
        Intent cameraIntent = new Intent("com.in_so.event.cameraphone.detector");
        // The extra is inverted: true sends 0 and false sends 1.
        int cameraPhoneState = torchState ? 0 : 1;
        cameraIntent.putExtra("call_camera", cameraPhoneState);
        LocalBroadcastManager.getInstance(this).sendBroadcast(cameraIntent);
    }


    /**
     * Builds and posts the failure notice, copying each setting from a blank Notification into the
     * builder and taking a different final build path per API level; the body runs exactly once
     * and ends at notify.
     */
    @SuppressLint("WrongConstant")
    public final void showNotification() {
        Notification.Builder builder;

        // Used for the channel on API 26 and up and for posting at the end.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Title and text are capped at 5120 characters
        CharSequence title = "Cannot access flashlight";
        // The texts are short constants, so both checks leave them unchanged.
        if (title.length() > 5120) {
            title = title.subSequence(0, 5120);
        }
        CharSequence text = "Camera application may be running in a background application.";
        if (text.length() > 5120) {
            text = text.subSequence(0, 5120);
        }

        // Serves only as a source of default values; apart from when, audioStreamType and icon,
        // its fields keep what the no-argument constructor gives them.
        Notification notif = new Notification();

        notif.when = System.currentTimeMillis();
        // The default audio stream. It is applied only below API 21.
        notif.audioStreamType = Notification.STREAM_DEFAULT;

        notif.icon = R.drawable.nic_toggleflash;

        // Nothing adds to actions, invisibleActions or people, and actionExtras is filled only
        // from actions, so the action loop, the person loop and the invisible-action block below
        // do not run.
        ArrayList<NotificationCompat.Action> actions = new ArrayList<>();
        ArrayList<NotificationCompat.Action> invisibleActions = new ArrayList<>();
        ArrayList<String> people = new ArrayList<>();
        ArrayList<Bundle> actionExtras = new ArrayList<>();
        Bundle compatExtras = new Bundle();


        // From API 26 a notification needs a channel to be shown, so the "flashlight" channel is
        // created and the builder bound to it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel("flashlight", "Flashlight", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(this, "flashlight");
        } else {
            builder = new Notification.Builder(this);
        }

        // notif.flags is 0, so each of the four flags read here is false.
        builder.setWhen(notif.when).setSmallIcon(notif.icon, notif.iconLevel).setContent(notif.contentView).setTicker(notif.tickerText, null).setVibrate(notif.vibrate).setLights(notif.ledARGB, notif.ledOnMS, notif.ledOffMS).setOngoing(((notif.flags & Notification.FLAG_ONGOING_EVENT) != 0)).setOnlyAlertOnce(((notif.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)).setAutoCancel(((notif.flags & Notification.FLAG_AUTO_CANCEL) != 0)).setDefaults(notif.defaults).setContentTitle(title).setContentText(text).setContentInfo(null).setContentIntent(null).setDeleteIntent(notif.deleteIntent).setFullScreenIntent(null, ((notif.flags & Notification.FLAG_HIGH_PRIORITY) != 0)).setLargeIcon((Bitmap) null).setNumber(0).setProgress(0, 0, false);
        // Below API 21 the sound uses the stream type; from API 21 it is set later with
        // audioAttributes.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            builder.setSound(notif.sound, notif.audioStreamType);
        }


        builder.setSubText(null).setUsesChronometer(false).setPriority(Notification.PRIORITY_DEFAULT);
        Iterator<NotificationCompat.Action> iterator = actions.iterator();


        // The break after notify ends this loop, so its body runs exactly once.
        while (true) {
            while (iterator.hasNext()) {
                NotificationCompat.Action action = iterator.next();
                // From API 20 each action becomes a platform action with its flags mirrored into
                // an extras bundle; below that CompatUtils writes it and the returned extras are
                // kept for the API 19 and older branches.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT_WATCH) {
                    IconCompat icon = action.getIconCompat();
                    Notification.Action.Builder actionBuilder;
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        // API 23 and up take an Icon; lower levels take a resource id, with 0 when
                        // the action has no icon.
                        actionBuilder = new Notification.Action.Builder(icon != null ? icon.toIcon() : null, null, null);
                    } else {
                        actionBuilder = new Notification.Action.Builder(icon != null ? icon.getResId() : 0, null, null);
                    }

                    Bundle actionBundle = new Bundle();
                    actionBundle.putBoolean("android.support.allowGeneratedReplies", false);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        actionBuilder.setAllowGeneratedReplies(false);
                    }

                    actionBundle.putInt("android.support.action.semanticAction", Notification.Action.SEMANTIC_ACTION_NONE);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                        actionBuilder.setSemanticAction(Notification.Action.SEMANTIC_ACTION_NONE);
                    }

                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                        actionBuilder.setContextual(false);
                    }

                    actionBundle.putBoolean("android.support.action.showsUserInterface", false);
                    actionBuilder.addExtras(actionBundle);
                    builder.addAction(actionBuilder.build());
                } else {
                    actionExtras.add(CompatUtils.writeActionAndGetExtras(builder, action));
                }
            }

            // From API 19 the timestamp set from notif.when is shown.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                builder.setShowWhen(true);
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP && !people.isEmpty()) {
                    compatExtras.putStringArray("android.people", people.toArray(new String[people.size()]));
                }
            }

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT_WATCH) {
                builder.setLocalOnly(false).setGroup(null).setGroupSummary(false).setSortKey(null);
            }

            // Stays null unless invisible actions exist, so on API 24 and up setExtras receives
            // null.
            Bundle extras = null;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                // From API 21 the visibility is private and the sound is set with
                // notif.audioAttributes in place of the stream type.
                builder.setCategory(null).setColor(Notification.COLOR_DEFAULT).setVisibility(Notification.VISIBILITY_PRIVATE).setPublicVersion(null).setSound(notif.sound, notif.audioAttributes);
                Iterator<String> personIterator = people.iterator();

                while (personIterator.hasNext()) {
                    String person = personIterator.next();
                    builder.addPerson(person);
                }

                if (invisibleActions.size() > 0) {
                    extras = new Bundle();
                    // extras was just created empty, so this lookup returns null and a new car
                    // bundle is made.
                    Bundle car = extras.getBundle("android.car.EXTENSIONS");
                    if (car == null) {
                        car = new Bundle();
                    }

                    Bundle actionsBundle = new Bundle();

                    for (int i = 0; i < invisibleActions.size(); ++i) {
                        actionsBundle.putBundle(Integer.toString(i), CompatUtils.getBundleForAction(invisibleActions.get(i)));
                    }

                    car.putBundle("invisible_actions", actionsBundle);
                    if (extras == null) {
                        extras = new Bundle();
                    }

                    extras.putBundle("android.car.EXTENSIONS", car);
                    // Also copied into compatExtras, which carries it on the levels below API 24
                    // that build from compatExtras.
                    compatExtras.putBundle("android.car.EXTENSIONS", car);
                }
            }

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                builder.setExtras(extras).setRemoteInputHistory((CharSequence[]) null);
            }

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // API 26 and up: no badge icon, and a timeout of 0 means the notice does not time
                // out on its own.
                builder.setBadgeIconType(Notification.BADGE_ICON_NONE).setShortcutId(null).setTimeoutAfter(0L).setGroupAlertBehavior(Notification.GROUP_ALERT_ALL);
                if (!TextUtils.isEmpty(null)) {
                    builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
                }
            }

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                builder.setAllowSystemGeneratedContextualActions(true);
                builder.setBubbleMetadata(null);
            }

            Notification notification;

            // API 26 and up build directly; 24 and 25 build with the extras set above; 21 to 23
            // and 20 build after setting compatExtras; 19 adds the action extras map first; lower
            // levels merge compatExtras into the built notification.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    notification = builder.build();
                    if (0 != 0) {
                        if (notification.getGroup() != null && (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0 && 0 == 2) {
                            notification.sound = null;
                            notification.vibrate = null;
                            notification.defaults &= ~Notification.DEFAULT_SOUND;
                            notification.defaults &= ~Notification.DEFAULT_VIBRATE;
                        }

                        if (notification.getGroup() != null && (notification.flags & Notification.FLAG_GROUP_SUMMARY) == 0 && 0 == 1) {
                            notification.sound = null;
                            notification.vibrate = null;
                            notification.defaults &= ~Notification.DEFAULT_SOUND;
                            notification.defaults &= ~Notification.DEFAULT_VIBRATE;
                        }
                    }

                } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    builder.setExtras(compatExtras);

                    notification = builder.build();
                    if (0 != 0) {
                        notification.headsUpContentView = null;
                    }

                    if (0 != 0) {
                        if (notification.getGroup() != null && (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0 && 0 == 2) {
                            notification.sound = null;
                            notification.vibrate = null;
                            notification.defaults &= ~Notification.DEFAULT_SOUND;
                            notification.defaults &= ~Notification.DEFAULT_VIBRATE;
                        }

                        if (notification.getGroup() != null && (notification.flags & Notification.FLAG_GROUP_SUMMARY) == 0 && 0 == 1) {
                            notification.sound = null;
                            notification.vibrate = null;
                            notification.defaults &= ~Notification.DEFAULT_SOUND;
                            notification.defaults &= ~Notification.DEFAULT_VIBRATE;
                        }
                    }
                } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT_WATCH) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                        SparseArray<Bundle> actionExtrasMap = CompatUtils.buildActionExtrasMap(actionExtras);
                        if (actionExtrasMap != null) {
                            compatExtras.putSparseParcelableArray("android.support.actionExtras", actionExtrasMap);
                        }

                        builder.setExtras(compatExtras);
                        notification = builder.build();
                    } else {
                        notification = builder.build();
                        Bundle notificationExtras = CompatUtils.getNotificationExtras(notification);
                        // Starts as a copy of compatExtras; keys the built notification already
                        // holds are removed, so its own values win and only missing keys are
                        // added.
                        Bundle missingExtras = new Bundle(compatExtras);
                        Iterator<String> keyIterator = compatExtras.keySet().iterator();

                        while (keyIterator.hasNext()) {
                            String key = keyIterator.next();
                            if (notificationExtras.containsKey(key)) {
                                missingExtras.remove(key);
                            }
                        }

                        notificationExtras.putAll(missingExtras);
                        SparseArray<Bundle> actionExtrasMap = CompatUtils.buildActionExtrasMap(actionExtras);
                        if (actionExtrasMap != null) {
                            CompatUtils.getNotificationExtras(notification).putSparseParcelableArray("android.support.actionExtras", actionExtrasMap);
                        }
                    }
                } else {
                    builder.setExtras(compatExtras);
                    notification = builder.build();
                    if (0 != 0) {
                        if (notification.getGroup() != null && (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0 && 0 == 2) {
                            notification.sound = null;
                            notification.vibrate = null;
                            notification.defaults &= ~Notification.DEFAULT_SOUND;
                            notification.defaults &= ~Notification.DEFAULT_VIBRATE;
                        }

                        if (notification.getGroup() != null && (notification.flags & Notification.FLAG_GROUP_SUMMARY) == 0 && 0 == 1) {
                            notification.sound = null;
                            notification.vibrate = null;
                            notification.defaults &= ~Notification.DEFAULT_SOUND;
                            notification.defaults &= ~Notification.DEFAULT_VIBRATE;
                        }
                    }
                }
            } else {
                notification = builder.build();
            }

            // The fixed id 1234 makes each new failure notice replace the previous one.
            notificationManager.notify(1234, notification);
            break;
        }
    }


}
