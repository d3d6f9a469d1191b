/*
 * Returns a media folder path ending in a separator, creating the folder if it is missing. From
 * API 29 it is Media inside the app's external files directory; below that it is the shared
 * DCIM/Camera folder.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public class MediaDirUtil {

    public static String getMediaDir(Context context) {

        String mediaDir = "";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mediaDir = context.getExternalFilesDir("") + File.separator +
                    "Media" + File.separator;
        } else {
            mediaDir = Environment.getExternalStorageDirectory() + File.separator +
                    "DCIM" + File.separator + "Camera" + File.separator;
        }

        File file = new File(mediaDir);
        if (!file.exists()) {
            // mkdirs also creates any missing parent folders.
            file.mkdirs();
        }

        return mediaDir;
    }

}
