/*
 * Each start command reads the "checker" extra, sets the torch flag from it, and applies it with
 * turnOnOffFlashLight. On API 23 and up the torch of the first camera id is switched through
 * CameraManager. Older levels hold a Camera opened for the torch in camera until a turn-off
 * releases it. Each successful change sends a local broadcast, and destroying the service turns
 * the torch off through the same path.
 */
package com.syrenor.inc.navigationbar;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.Toast;

import androidx.annotation.Nullable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Turns the torch on or off for each start command. It cannot be bound. Below API 23 it keeps the
 * camera opened by a turn-on in camera, until a turn-off releases it.
 */
public class FL_Lollipop extends Service {

    /**
     * The state turnOnOffFlashLight applies; every caller assigns it just before calling, so it is
     * never read stale.
     */
    public boolean isTurnOn = false;
    public Camera camera;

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
        super.onDestroy();
        // Forcing false before the call makes destruction switch the torch off and, below API 23,
        // release the held camera.
        isTurnOn = false;
        turnOnOffFlashLight();
    }

    @Override
     public int onStartCommand(Intent intent, int flags, int startId) {

        // Needs a non-null intent whose extras hold a String under "checker". Not sticky, so the
        // system never restarts it with a null intent.
        Bundle bundle = intent.getExtras();
        String checker = (String) bundle.get("checker");


        // Only this exact string turns the torch on; every other value, including an unknown one,
        // turns it off.
        if (checker.equals("com.inso.backNavigation.TURN_ON")){
            isTurnOn = true;
        } else {
            isTurnOn = false;
        }

        turnOnOffFlashLight();


        return START_NOT_STICKY;
    }

    public final void turnOnOffFlashLight() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                CameraManager cameraManager = (CameraManager) getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
                if (cameraManager != null) {
                    // The broadcast below runs only if setTorchMode returns without throwing.
                    cameraManager.setTorchMode(cameraManager.getCameraIdList()[0], isTurnOn);
                    sendCameraBroadcast(isTurnOn);
                }
            } catch (CameraAccessException c) {
                Toast.makeText(getApplicationContext(), "Cannot start FlashLight. ", Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                // A camera held from an earlier turn-on is reused; a new one is opened only when
                // none is held.
                if (camera == null) {
                    camera = Camera.open();
                }
                android.hardware.Camera.Parameters p = camera.getParameters();

                if (isTurnOn) {
                    p.setFlashMode(android.hardware.Camera.Parameters.FLASH_MODE_TORCH);
                    camera.setParameters(p);
                    camera.startPreview();
                    sendCameraBroadcast(isTurnOn);
                } else {
                    p.setFlashMode(android.hardware.Camera.Parameters.FLASH_MODE_OFF);
                    camera.setParameters(p);
                    camera.stopPreview();
                    // Releasing and nulling camera lets the next turn-on open a fresh instance and
                    // leaves the camera free while the torch is off.
                    camera.release();
                    camera = null;
                    sendCameraBroadcast(isTurnOn);
                }
            } catch (RuntimeException e) {
                // Any RuntimeException from open, getParameters, setParameters or the preview
                // calls ends here, so no broadcast is sent for that change.
                Toast.makeText(getApplicationContext(), "Cannot start FlashLight. ", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final void sendCameraBroadcast(boolean torchState) {
        Intent cameraIntent = new Intent("com.in_so.event.cameraphone.detector");
        // The extra is inverted: torch on sends 0 and torch off sends 1.
        int cameraPhoneState = torchState ? 0 : 1;
        cameraIntent.putExtra("call_camera", cameraPhoneState);
        LocalBroadcastManager.getInstance(this).sendBroadcast(cameraIntent);
    }
}
