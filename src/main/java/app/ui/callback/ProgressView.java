/*
 * Exposes a title setter and the Android ProgressBar for callers to drive.
 */
package app.ui.callback;

import android.widget.ProgressBar;

public interface ProgressView {
    void showTitle(String str);

    ProgressBar getProgressBar();

}
