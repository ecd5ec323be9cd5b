/*
 * Robolectric tests for the two torch services, FL_Lollipop and FlashlightService. Each is driven
 * by a start intent whose "checker" extra carries a command name after the
 * "com.inso.backNavigation." prefix. A receiver registered before and removed after every test
 * records, in arrival order, the "call_camera" extra of each local broadcast on the detector
 * action. The tests expect 0 when the torch goes on and 1 when it goes off. Camera, torch and
 * notification state are read back through Robolectric shadows.
 */
package com.syrenor.inc.navigationbar;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(AppTestRunner.class)
public class TorchTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Integer> broadcasts = new ArrayList<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Records -1 when a broadcast lacks the extra, so a malformed one shows up in the
            // list.
            broadcasts.add(intent.getIntExtra("call_camera", -1));
        }
    };

    @Before
    public void listen() {
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver,
                new IntentFilter("com.in_so.event.cameraphone.detector"));
    }

    @After
    public void stopListening() {
        LocalBroadcastManager.getInstance(app).unregisterReceiver(receiver);
    }

    /**
     * Runs onCreate, then onStartCommand with flags 0 and startId 1, then drains the main looper.
     * LocalBroadcastManager.sendBroadcast delivers through a main-looper handler, so without the
     * idle the list would still be empty.
     */
    private <T extends Service> ServiceController<T> command(Class<T> service, String checker) {
        ServiceController<T> controller = Robolectric.buildService(service,
                new Intent(app, service).putExtra("checker", "com.inso.backNavigation." + checker));
        controller.create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Only builds the intent; tests pass it to onStartCommand or swap it in with withIntent.
     */
    private Intent turnOff(Class<? extends Service> service) {
        return new Intent(app, service).putExtra("checker", "com.inso.backNavigation.TURN_OFF");
    }

    @Test
    public void neitherTorchServiceAsksToBeRestartedWithANullIntent() {
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // START_NOT_STICKY keeps the system from restarting a killed service with a null intent;
        // the TURN_OFF intent only gives each call a real command.
        assertEquals(Service.START_NOT_STICKY, Robolectric.setupService(FL_Lollipop.class).onStartCommand(turnOff(FL_Lollipop.class), 0, 1));
        assertEquals(Service.START_NOT_STICKY, Robolectric.setupService(FlashlightService.class).onStartCommand(turnOff(FlashlightService.class), 0, 1));
    }

    @Test
    public void lollipopBelowApi23HoldsTheTurnOnCameraAndTurnOffReleasesIt() {
        int sdk = Build.VERSION.SDK_INT;
        // Forces SDK level 22 so FL_Lollipop takes its below-23 branch, which uses
        // android.hardware.Camera. The finally block restores the saved value because it is a
        // static field that later code would otherwise see.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        try {
            ServiceController<FL_Lollipop> torch = command(FL_Lollipop.class, "TURN_ON");
            // Reads the service's camera field directly to inspect it through its shadow.
            Camera camera = torch.get().camera;
            assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
            assertTrue(shadowOf(camera).isPreviewing());

            // withIntent replaces the controller's intent, and startId 2 sends a second command to
            // the same running service.
            torch.withIntent(turnOff(FL_Lollipop.class)).startCommand(0, 2);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(shadowOf(camera).isPreviewing());
            assertTrue(shadowOf(camera).isReleased());
            assertNull(torch.get().camera);
            assertEquals(asList(0, 1), broadcasts);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void lollipopLightsFirstCameraTorchAndDestroyTurnsItOff() {
        CameraManager cameras = app.getSystemService(CameraManager.class);
        // Registers camera "0" with default characteristics; the test expects the torch on that
        // id.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        ServiceController<FL_Lollipop> torch = command(FL_Lollipop.class, "TURN_ON");
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertEquals(asList(0), broadcasts);

        // Destroy alone, with no TURN_OFF command, must switch the torch off and broadcast 1.
        torch.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertEquals(asList(0, 1), broadcasts);
    }

    @Test
    public void legacyTorchWithoutFlashPostsOneNotification() {
        // Without the flash feature the service is expected to post notification 1234 instead of
        // broadcasting. The channel lookup must not be null, since getNotificationChannel returns
        // null for a channel never created.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, false);
        command(FlashlightService.class, "TURN_ON");
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        assertEquals(1, notifications.size());
        assertEquals("Cannot access flashlight",
                shadowOf(notifications.getNotification(1234)).getContentTitle());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(notifications.getNotification(1234).getChannelId()));
        assertTrue(broadcasts.isEmpty());
    }

    @Test
    public void legacyTorchOpensCameraInTorchModeAndTurnOffReleasesIt() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        ServiceController<FlashlightService> torch = command(FlashlightService.class, "TURN_ON");
        Camera camera = torch.get().cam;
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(asList(0), broadcasts);

        torch.withIntent(turnOff(FlashlightService.class)).startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(camera).isReleased());
        assertNull(torch.get().cam);
        assertEquals(asList(0, 1), broadcasts);

        // A second turn-off finds no camera held and still reports the torch off.
        torch.startCommand(0, 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asList(0, 1, 1), broadcasts);
    }
}
