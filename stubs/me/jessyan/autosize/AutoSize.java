/*
 * Stand-in for AndroidAutoSize (me.jessyan:autosize, not served): a pass-through that keeps the
 * settings the app makes and changes no density, so screens are drawn at the device's density.
 */
package me.jessyan.autosize;

import android.content.Context;

public final class AutoSize {
    private AutoSize() {
    }

    /**
     * Empty in this stub; AndroidAutoSize uses this call to start itself in the app's other
     * processes.
     */
    public static void initCompatMultiProcess(Context context) {
    }
}
