/*
 * Android system helpers: finding a file path for a picked Uri, measuring screen width, and
 * opening this app's settings page. getFilePathFromIntent sorts the Uri by document id, authority
 * or scheme. For media and downloads providers it queries the content resolver through
 * getDataColumn for the DATA column. An empty string means no path was found.
 */
package app.util;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class SystemUtils {


    /**
     * Returns the DATA column of the first matching row, or "" when the query gives null or no
     * rows. The cursor is closed before returning.
     */
    public static String getDataColumn(Context context, Uri uri, String selection) {

        String path = "";

        Cursor cursor = context.getContentResolver().query(uri, null, selection, null, null);
        if(cursor == null) return path;
        if (cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            path = cursor.getString(column_index);
        }
        cursor.close();
        return path;
    }


    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // Fills dm with the default display's current metrics; widthPixels is in pixels.
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth =  dm.widthPixels;
        return screenWidth;
    }

    public static void openAppSettings(Context context) {
        Intent localIntent = new Intent();
        // The action string equals Settings.ACTION_APPLICATION_DETAILS_SETTINGS, and the "package"
        // Uri with this app's package name picks this app's page.
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(localIntent);

    }
    /**
     * The tip asks the user to allow a permission in Settings: confirming opens the app's settings.
     */
    public static void handleTipConfirm(Activity activity) {
        openAppSettings(activity);
    }

    public static String getFilePathFromIntent(Context context, Intent data) {
        String path = "";
        Uri mImageCaptureUri = data.getData();
        // An Intent without a Uri yields "".
        if (mImageCaptureUri != null) {
            final Uri selectedUri = data.getData();
            // Document Uris exist from API 19 on; other Uris are handled by their scheme.
            if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, selectedUri)) {
                String wholeID = DocumentsContract.getDocumentId(selectedUri);
                // Newer downloads ids are "msf:" and a media id, or "raw:" and the file's path.
                if("com.android.providers.media.documents".equals(selectedUri.getAuthority()) || wholeID.startsWith("msf:")) {
                    // The part after the first colon becomes the _ID, escaped as an SQL literal.
                    // For example, "image:42" gives _ID='42', looked up in the images table;
                    // "msf:" ids go through the same images lookup.
                    String id = "" + wholeID.split(":")[1];
                    String sel = MediaStore.Images.Media._ID + "=" + DatabaseUtils.sqlEscapeString(id);
                    path = getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, sel);
                }else if (wholeID.startsWith("raw:")) {
                    // Removes the four characters of "raw:", which leaves the path.
                    path = wholeID.substring(4);
                }else if ("com.android.providers.downloads.documents".equals(selectedUri.getAuthority())) {
                    // Other downloads ids must be numeric; otherwise Long.valueOf throws
                    // NumberFormatException.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(wholeID));
                    path = getDataColumn(context, contentUri, null);
                }
            } else if ("content".equalsIgnoreCase(selectedUri.getScheme())) {
                // Any other content Uri is queried directly for its DATA column.
                path = getDataColumn(context, selectedUri, null);
            } else if ("file".equalsIgnoreCase(selectedUri.getScheme())) {
                // A file Uri already carries the path.
                path = selectedUri.getPath();
            }
        }
        return path;
    }
}
