/*
 * File helpers: deletion that counts a missing file as success, an existence check, path-to-File
 * conversion, and a storage root chosen by mount state and API level. deleteFileByPath passes
 * toFile's result into deleteFile, so a path that toFile turns into null ends as false.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public class FileUtil {

    /**
     * 删除文件。
     *
     * @param file 文件
     *
     * @return 是否删除成功
     */
    public static boolean deleteFile(final File file) {
        boolean isSuccess = false;

        if (file != null) {
            // Succeeds when the path does not exist or is a regular file that delete() removed. An
            // existing directory yields false.
            if (!file.exists() || (file.isFile() && file.delete())) {
                isSuccess = true;
            }
        }

        return isSuccess;
    }

    /**
     * 根据文件路径删除文件。
     *
     * @param filePath 文件路径
     *
     * @return 是否删除成功
     */
    public static boolean deleteFileByPath(final String filePath) {
        return deleteFile(toFile(filePath));
    }

    /**
     * 判断文件是否存在
     *
     * @param filePath 文件路径
     *
     * @return 是否存在
     */
    public static boolean isFileExists(final String filePath) {
        // A null path makes the File constructor throw NullPointerException.
        File file = new File(filePath);
        return file.exists();
    }

    public static File toFile(final String path) {
        File file = null;
        // An empty path gives null rather than a File.
        if (!NumberUtils.isEmptyOrNull(path)) {
            file = new File(path);
        }
        return file;
    }

    /* 获取路径 */
    public static String getStorageRoot(Context context) {
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        File dir = null;
        if (sdCardExist) {
            // Above API 29 (Q) the app-specific external directory is used. Q and lower return the
            // shared external storage root.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                dir = context.getExternalFilesDir(null);
            } else {
                dir = Environment.getExternalStorageDirectory();//获取根目录
            }

        } else {
            // With no mounted external storage, the system root directory is used instead.
            dir = Environment.getRootDirectory();
        }

        return dir.toString();

    }

}
