/*
 * Stand-in for Huawei HMS Scan Kit's RemoteView (not served): the camera scanning view. There is no
 * camera preview or live decoding here, so it is an empty dark FrameLayout that never reports a
 * result; the flash is the device's torch (CameraManager), offered only when a camera has one.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.widget.FrameLayout;

public class RemoteView extends FrameLayout {
    private final Rect boundingBox;
    private final int format;
    private OnLightVisibleCallBack lightVisibleCallback;
    private OnResultCallback resultCallback;
    private String torchCameraId;
    private boolean lightOn;

    RemoteView(Context context, Rect boundingBox, int format) {
        super(context);
        this.boundingBox = boundingBox;
        this.format = format;
        setBackgroundColor(Color.BLACK);
    }

    public static class Builder {
        private Activity context;
        private Rect boundingBox;
        private int format;

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        /** The scan frame on screen; a camera scanner would decode only inside it. */
        public Builder setBoundingBox(Rect boundingBox) {
            this.boundingBox = boundingBox;
            return this;
        }

        /** HmsScan format bits to look for. */
        public Builder setFormat(int format) {
            this.format = format;
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context, boundingBox, format);
        }
    }

    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
        this.lightVisibleCallback = callback;
    }

    /** Kept for a camera scan, which this stand-in cannot make: it is never called. */
    public void setOnResultCallback(OnResultCallback callback) {
        this.resultCallback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
        torchCameraId = findTorchCamera();
    }

    public void onStart() {
    }

    public void onResume() {
        if (lightVisibleCallback != null) {
            lightVisibleCallback.onVisibleChanged(torchCameraId != null);
        }
    }

    public void onPause() {
        // the camera is released when the screen leaves, and its torch goes off with it
        if (lightOn) {
            switchLight();
        }
    }

    public void onStop() {
    }

    public void onDestroy() {
        lightVisibleCallback = null;
        resultCallback = null;
    }

    public boolean getLightStatus() {
        return lightOn;
    }

    /** Turns the torch on or off; returns whether it is on afterwards. */
    public boolean switchLight() {
        if (torchCameraId == null) {
            return lightOn;
        }
        try {
            cameraManager().setTorchMode(torchCameraId, !lightOn);
            lightOn = !lightOn;
        } catch (Exception e) {
            // torch busy or camera unavailable: the state stays as it was
        }
        return lightOn;
    }

    private CameraManager cameraManager() {
        return (CameraManager) getContext().getSystemService(Context.CAMERA_SERVICE);
    }

    private String findTorchCamera() {
        try {
            CameraManager manager = cameraManager();
            if (manager == null) {
                return null;
            }
            for (String id : manager.getCameraIdList()) {
                Boolean flash = manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(flash)) {
                    return id;
                }
            }
        } catch (Exception e) {
            // no camera service
        }
        return null;
    }
}
