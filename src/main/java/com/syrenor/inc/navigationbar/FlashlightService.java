package com.syrenor.inc.navigationbar;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.IconCompat;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.compat.support.notification.CompatUtils;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Torch service built on the legacy Camera API. It keeps the opened camera in cam between start
 * commands so the torch stays lit after a command returns.
 */
public class FlashlightService extends Service {

    /**
     * Camera var
     */
    public Camera cam;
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
        // Releases the camera when the service ends, so a torch left on does not keep holding it.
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

        // Any "checker" value other than the TURN_ON string leaves this false. That turns the
        // torch off and releases the camera.
        boolean stateVal = false;

        if (checker.equals("com.inso.backNavigation.TURN_ON")) {
            // The flash feature is read only on turn-on. A turn-off keeps the last value, so a
            // turn-off before any turn-on finds false and shows the notification.
            hasFlash = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
            if (hasFlash) {
                if (cam == null) { //A camera instance was released and want to Turn on again.
                    // If open() throws, cam stays null. If a later step throws, cam is held
                    // without torch mode. Either way the flow still continues to
                    // setTorchState(true).
                    try {
                        cam = Camera.open();
                        Camera.Parameters parameters = cam.getParameters();
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        cam.setParameters(parameters);
                    } catch (Exception e) {
                        showNotification();
                    }
                }
            } else {
                showNotification();
            }
            // Set even when the open failed or there is no flash. setTorchState handles those
            // cases.
            stateVal = true;
        }

        setTorchState(stateVal);

        // Not sticky, so the system never restarts it with a null intent.
        return START_NOT_STICKY;
    }

    public final void setTorchState(boolean state) {

        // Without a flash, every request, on or off, only shows the notification.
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

    public final void sendCameraBroadcast(boolean b) {
        Intent cameraIntent = new Intent("com.in_so.event.cameraphone.detector");
        // The value is inverted: torch on sends 0 and torch off sends 1.
        int cameraPhoneState = b ? 0 : 1;
        cameraIntent.putExtra("call_camera", cameraPhoneState);
        LocalBroadcastManager.getInstance(this).sendBroadcast(cameraIntent);
    }


    /**
     * Posts a fixed "cannot access flashlight" notification. The builder steps follow each API
     * level's Notification API.
     */
    @SuppressLint("WrongConstant")
    public final void showNotification() {
        Notification.Builder b;

        Context n;

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Title and text are capped at 5120 characters
        CharSequence title = "Cannot access flashlight";
        if (title.length() > 5120) {
            title = title.subSequence(0, 5120);
        }
        CharSequence text = "Camera application may be running in a background application.";
        if (text.length() > 5120) {
            text = text.subSequence(0, 5120);
        }

        Notification notif = new Notification();

        notif.when = System.currentTimeMillis();
        // -1 selects the default audio stream. It is applied only below API 21.
        notif.audioStreamType = -1;

        notif.icon = R.drawable.nic_toggleflash;

        // These lists stay empty, so the action, person and car-extension blocks below never add
        // anything.
        ArrayList<NotificationCompat.Action> actions = new ArrayList<>();
        ArrayList<NotificationCompat.Action> vAction = new ArrayList<>();
        ArrayList<String> people = new ArrayList<>();
        ArrayList<Bundle> actionExtras = new ArrayList<>();
        Bundle compatExtras = new Bundle();


        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            n = (Context) this;
            notificationManager.createNotificationChannel(new NotificationChannel("flashlight", "Flashlight", NotificationManager.IMPORTANCE_DEFAULT));
            b = new Notification.Builder(n, "flashlight");
        } else {
            n = (Context) this;
            b = new Notification.Builder(n);
        }

        // Bits 2, 8, 16 and 128 are FLAG_ONGOING_EVENT, FLAG_ONLY_ALERT_ONCE, FLAG_AUTO_CANCEL and
        // FLAG_HIGH_PRIORITY. notif.flags is 0, so every one of them is false.
        b.setWhen(notif.when).setSmallIcon(notif.icon, notif.iconLevel).setContent(notif.contentView).setTicker(notif.tickerText, (RemoteViews) null).setVibrate(notif.vibrate).setLights(notif.ledARGB, notif.ledOnMS, notif.ledOffMS).setOngoing(((notif.flags & 2) != 0)).setOnlyAlertOnce(((notif.flags & 8) != 0)).setAutoCancel(((notif.flags & 16) != 0)).setDefaults(notif.defaults).setContentTitle(title).setContentText(text).setContentInfo((CharSequence) null).setContentIntent((PendingIntent) null).setDeleteIntent(notif.deleteIntent).setFullScreenIntent((PendingIntent) null, ((notif.flags & 128) != 0)).setLargeIcon((Bitmap) null).setNumber(0).setProgress(0, 0, false);
        // Below API 21 the sound goes by stream type. From 21 it is set with audio attributes
        // further down.
        if (android.os.Build.VERSION.SDK_INT < 21) {
            b.setSound(notif.sound, notif.audioStreamType);
        }


        b.setSubText((CharSequence) null).setUsesChronometer(false).setPriority(0);
        Iterator iterator = actions.iterator();


        // Runs a single pass. The break after notify() always ends the loop.
        while (true) {
            while (iterator.hasNext()) {
                NotificationCompat.Action aa = (NotificationCompat.Action) iterator.next();
                if (android.os.Build.VERSION.SDK_INT >= 20) {
                    IconCompat icon2 = aa.getIconCompat();
                    Notification.Action.Builder b2;
                    if (android.os.Build.VERSION.SDK_INT >= 23) {
                        b2 = new Notification.Action.Builder(icon2 != null ? icon2.toIcon() : null, (CharSequence) null, (PendingIntent) null);
                    } else {
                        b2 = new Notification.Action.Builder(icon2 != null ? icon2.getResId() : 0, (CharSequence) null, (PendingIntent) null);
                    }

                    Bundle bb = new Bundle();
                    bb.putBoolean("android.support.allowGeneratedReplies", false);
                    if (android.os.Build.VERSION.SDK_INT >= 24) {
                        b2.setAllowGeneratedReplies(false);
                    }

                    bb.putInt("android.support.action.semanticAction", 0);
                    if (android.os.Build.VERSION.SDK_INT >= 28) {
                        b2.setSemanticAction(0);
                    }

                    if (android.os.Build.VERSION.SDK_INT >= 29) {
                        b2.setContextual(false);
                    }

                    bb.putBoolean("android.support.action.showsUserInterface", false);
                    b2.addExtras(bb);
                    b.addAction(b2.build());
                } else {
                    actionExtras.add(CompatUtils.writeActionAndGetExtras(b, aa));
                }
            }

            if (android.os.Build.VERSION.SDK_INT >= 19) {
                b.setShowWhen(true);
                if (android.os.Build.VERSION.SDK_INT < 21 && !people.isEmpty()) {
                    compatExtras.putStringArray("android.people", (String[]) people.toArray(new String[people.size()]));
                }
            }

            if (android.os.Build.VERSION.SDK_INT >= 20) {
                b.setLocalOnly(false).setGroup((String) null).setGroupSummary(false).setSortKey((String) null);
            }

            Bundle extras = null;
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                b.setCategory((String) null).setColor(0).setVisibility(0).setPublicVersion((Notification) null).setSound(notif.sound, notif.audioAttributes);
                Iterator iterator2 = people.iterator();

                while (iterator2.hasNext()) {
                    String person = (String) iterator2.next();
                    b.addPerson(person);
                }

                if (vAction.size() > 0) {
                    extras = new Bundle();
                    // extras was just created, so this lookup is always null and a new car bundle
                    // is made.
                    Bundle car = extras.getBundle("android.car.EXTENSIONS");
                    if (car == null) {
                        car = new Bundle();
                    }

                    Bundle action = new Bundle();

                    for (int i = 0; i < vAction.size(); ++i) {
                        action.putBundle(Integer.toString(i), CompatUtils.getBundleForAction((NotificationCompat.Action) vAction.get(i)));
                    }

                    car.putBundle("invisible_actions", action);
                    if (extras == null) {
                        extras = new Bundle();
                    }

                    extras.putBundle("android.car.EXTENSIONS", car);
                    compatExtras.putBundle("android.car.EXTENSIONS", car);
                }
            }

            // On API 24 and 25 these extras are final. They are null unless invisible actions were
            // added.
            if (android.os.Build.VERSION.SDK_INT >= 24) {
                b.setExtras(extras).setRemoteInputHistory((CharSequence[]) null);
            }

            if (android.os.Build.VERSION.SDK_INT >= 26) {
                b.setBadgeIconType(0).setShortcutId((String) null).setTimeoutAfter(0L).setGroupAlertBehavior(0);
                if (!TextUtils.isEmpty((CharSequence) null)) {
                    b.setSound((Uri) null).setDefaults(0).setLights(0, 0, 0).setVibrate((long[]) null);
                }
            }

            if (android.os.Build.VERSION.SDK_INT >= 29) {
                b.setAllowSystemGeneratedContextualActions(true);
                b.setBubbleMetadata(null);
            }

            Notification n2;

            // Below API 26 the compat extras are attached in a way that depends on the level. From
            // 26 the builder output is used as is.
            if (android.os.Build.VERSION.SDK_INT < 26) {
                if (android.os.Build.VERSION.SDK_INT >= 24) {
                    n2 = b.build();
                    if (0 != 0) {
                        if (n2.getGroup() != null && (n2.flags & 512) != 0 && 0 == 2) {
                            n2.sound = null;
                            n2.vibrate = null;
                            n2.defaults &= -2;
                            n2.defaults &= -3;
                        }

                        if (n2.getGroup() != null && (n2.flags & 512) == 0 && 0 == 1) {
                            n2.sound = null;
                            n2.vibrate = null;
                            n2.defaults &= -2;
                            n2.defaults &= -3;
                        }
                    }

                } else if (android.os.Build.VERSION.SDK_INT >= 21) {
                    b.setExtras(compatExtras);

                    n2 = b.build();
                    if (0 != 0) {
                        n2.headsUpContentView = null;
                    }

                    if (0 != 0) {
                        if (n2.getGroup() != null && (n2.flags & 512) != 0 && 0 == 2) {
                            n2.sound = null;
                            n2.vibrate = null;
                            n2.defaults &= -2;
                            n2.defaults &= -3;
                        }

                        if (n2.getGroup() != null && (n2.flags & 512) == 0 && 0 == 1) {
                            n2.sound = null;
                            n2.vibrate = null;
                            n2.defaults &= -2;
                            n2.defaults &= -3;
                        }
                    }
                } else if (android.os.Build.VERSION.SDK_INT < 20) {
                    if (android.os.Build.VERSION.SDK_INT >= 19) {
                        SparseArray<Bundle> bundle = CompatUtils.buildActionExtrasMap(actionExtras);
                        if (bundle != null) {
                            compatExtras.putSparseParcelableArray("android.support.actionExtras", bundle);
                        }

                        b.setExtras(compatExtras);
                        n2 = b.build();
                    } else {
                        n2 = b.build();
                        Bundle extrasb = CompatUtils.getNotificationExtras(n2);
                        Bundle mExtras = new Bundle(compatExtras);
                        Iterator iterator3 = compatExtras.keySet().iterator();

                        while (iterator3.hasNext()) {
                            String key = (String) iterator3.next();
                            // Keys already in the built notification's extras win, so only missing
                            // compat keys are merged in.
                            if (extrasb.containsKey(key)) {
                                mExtras.remove(key);
                            }
                        }

                        extrasb.putAll(mExtras);
                        SparseArray<Bundle> b2 = CompatUtils.buildActionExtrasMap(actionExtras);
                        if (b2 != null) {
                            CompatUtils.getNotificationExtras(n2).putSparseParcelableArray("android.support.actionExtras", b2);
                        }
                    }
                } else {
                    b.setExtras(compatExtras);
                    n2 = b.build();
                    if (0 != 0) {
                        if (n2.getGroup() != null && (n2.flags & 512) != 0 && 0 == 2) {
                            n2.sound = null;
                            n2.vibrate = null;
                            n2.defaults &= -2;
                            n2.defaults &= -3;
                        }

                        if (n2.getGroup() != null && (n2.flags & 512) == 0 && 0 == 1) {
                            n2.sound = null;
                            n2.vibrate = null;
                            n2.defaults &= -2;
                            n2.defaults &= -3;
                        }
                    }
                }
            } else {
                n2 = b.build();
            }

            // The id is fixed at 1234, so a repeated failure replaces the earlier notification
            // instead of stacking.
            notificationManager.notify(1234, n2);
            break;
        }
    }


}
