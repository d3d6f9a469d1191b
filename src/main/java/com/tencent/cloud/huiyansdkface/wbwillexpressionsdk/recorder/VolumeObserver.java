/*
 * Reads and sets the system volume of one audio stream as a 0–1 fraction. It picks STREAM_MUSIC or
 * STREAM_VOICE_CALL depending on whether a headset or similar output is connected, and relays
 * system volume-change broadcasts to a VolumeListener. enableSpeaker changes streamType, which
 * getVolume and setVolume use from then on. A VolumeReceiver keeps the stream type it was given
 * when constructed.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.recorder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import log.Logger;

/**
 * Observe volume change,provide multiply volume listener.
 */
public final class VolumeObserver {

    public AudioManager audioManager;
    public int streamType = AudioManager.STREAM_MUSIC;
    public boolean registered = false;
    private final static String TAG = "VolumeChangeObserver";
    public Context context;
    public VolumeListener listener;
    public VolumeReceiver receiver;

    /**
     * Attached volume change listener
     */
    public interface VolumeListener {

        /**
         * Volume change callback event
         *
         * @param volume Volume values:[0-1]
         */
        void onVolumeChanged(float volume);

    }

    /**
     * Volume observer construction method
     *
     * @param mContext Main context
     */
    public VolumeObserver(Context mContext) {
        super();
        context = mContext;
        // Obtains the AudioManager through the application context.
        audioManager = (AudioManager) context.getApplicationContext()
                .getSystemService(Context.AUDIO_SERVICE);
    }


    public float getVolume() {
        if (audioManager == null) {
            Logger.error(TAG, "getCurrentMusicVolume:mAudioManager is null!");
            return 0.0F;
        }

        // 15 is used only if getStreamMaxVolume throws, and currentVolume stays 0 if either call
        // throws.
        int maxVolume = 15;
        int currentVolume = 0;
        try {
            maxVolume = audioManager.getStreamMaxVolume(streamType);
            currentVolume = audioManager.getStreamVolume(streamType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.debug(TAG, "cur=" + currentVolume + ",max=" + maxVolume);
        // Rounds to one decimal using US symbols, so the dot separator always parses. Example: 7
        // of 15 is 0.4667, formatted as "0.5" and returned as 0.5.
        DecimalFormat df2 = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
        float percent = Float.parseFloat(df2.format((float) currentVolume / maxVolume));
        Logger.debug(TAG, "percent=" + percent);
        return percent;
    }

    /**
     * Set the system volume
     *
     * @param percent Volume values:[0-1]
     */
    public boolean setVolume(float percent) {
        Logger.info(TAG, "set Volume:" + percent);
        int maxVolume = 15;
        try {
            maxVolume = audioManager.getStreamMaxVolume(streamType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Truncates toward zero: 0.5 with a maximum of 15 gives 7.
        int targetVolume = (int) (percent * maxVolume);
        try {
            // Flags of 0 request no volume UI or sound. With a null audioManager, both calls throw
            // inside their try blocks and the method returns false.
            audioManager.setStreamVolume(streamType,
                    targetVolume, 0);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public boolean enableSpeaker() {
        Logger.debug(TAG, "setSpeakerOn");
        boolean isNeedSpeaker = false;
        boolean isConnectedOut = false;
        // From API 23, the connected outputs are listed and the first wired, USB or Bluetooth one
        // counts. Older versions use the legacy headset and Bluetooth checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
            for (AudioDeviceInfo device : devices) {
                final int type = device.getType();
                if (type == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                        type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                        || type == AudioDeviceInfo.TYPE_USB_DEVICE
                        || type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                        || type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                        || type == AudioDeviceInfo.TYPE_USB_HEADSET
                ) {
                    isConnectedOut = true;
                    break;
                }
            }
        } else {
            isConnectedOut = audioManager.isWiredHeadsetOn()
                    || audioManager.isBluetoothScoOn()
                    || audioManager.isBluetoothA2dpOn();
        }
        // With such an output connected, the mic is unmuted, the speakerphone is forced on in
        // communication mode, and volume control moves to the voice-call stream. The method
        // returns true only in this case.
        if (isConnectedOut) {
            Logger.debug(TAG, "earPhone is on,turn on speaker.");
            audioManager.setMicrophoneMute(false);
            audioManager.setSpeakerphoneOn(true);
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            isNeedSpeaker = true;
            streamType = AudioManager.STREAM_VOICE_CALL;
        } else {
            Logger.debug(TAG, "speaker is on,no need more setting.");
            streamType = AudioManager.STREAM_MUSIC;
        }
        return isNeedSpeaker;
    }


    /**
     * Volume broadcast receiver, used to receive system volume change broadcast.
     */
    public final static class VolumeReceiver extends BroadcastReceiver {

        /**
         * A weak reference, so a registered receiver does not keep its observer reachable.
         */
        public WeakReference<VolumeObserver> mVolumeObserver;
        public int streamType;

        public VolumeReceiver(VolumeObserver observer, int vstreamType) {
            mVolumeObserver = new WeakReference<VolumeObserver>(observer);
            streamType = vstreamType;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("android.media.VOLUME_CHANGED_ACTION".equals(action)) {
                int type = intent.getIntExtra(
                        "android.media.EXTRA_VOLUME_STREAM_TYPE", -1);
                if (type == streamType) {
                    final VolumeObserver observer = mVolumeObserver.get();
                    if (observer != null) {
                        final VolumeListener listener = observer.listener;
                        if (listener != null) {
                            // The volume is read again from AudioManager rather than taken from
                            // the intent.
                            final float volume = observer.getVolume();
                            if (volume >= 0) {
                                listener.onVolumeChanged(volume);
                            }
                        }
                    }
                }
            }
        }
    }
}
