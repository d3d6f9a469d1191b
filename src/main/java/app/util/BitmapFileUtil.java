/*
 * Shrinks images on disk in two ways and writes each result as JPEG to a destination path,
 * optionally deleting the source. The quality path lowers JPEG quality until the encoded bytes fit
 * a kilobyte limit, decoding through BitmapUtils. The size path decodes with an integer sample
 * size so the bitmap fits the given width or height.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapFileUtil {
    /**
     * 质量压缩
     */
    public static void compressToFile(Bitmap bitmap, String filePath, int maxKb) throws
            IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Starts at full quality; each loop pass re-encodes 10 lower.
        int quality = 100;
        //PNG是所以的格式里面无损的一种，100的话意味着无压缩，但是因为PNG的格式是无损的，所以设置quality是不起作用的，得到的字节长度一直不变
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Size is compared in whole kilobytes after integer division. With maxKb 200, 205,823
        // bytes counts as 200 KB and ends the loop.
        while (baos.toByteArray().length / 1024 > maxKb) {
            // Clearing the buffer makes each pass measure only the newest encoding.
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            // Quality stops at 10, the ninth step down from 100, so the written file may still be
            // larger than maxKb.
            if (quality <= 10) {
                break;
            }
        }
        // FileOutputStream truncates any file already at filePath.
        FileOutputStream fos = new FileOutputStream(filePath);
        fos.write(baos.toByteArray());
        fos.flush();
        fos.close();
    }

    public static void compressFileByPath(String srcFilePath, String desFilePath, int maxKb, boolean
            deleteOld) throws IOException {
        Bitmap bitmap = BitmapUtils.decodeSampledBitmap(srcFilePath);
        compressToFile(bitmap, desFilePath, maxKb);
        // The source is deleted only after compressToFile returns; an IOException from it
        // propagates and skips the deletion.
        if (deleteOld) {
            File srcFile = new File(srcFilePath);
            if (srcFile.exists()) {
                srcFile.delete();
            }
        }
    }

    /**
     * 尺寸压缩
     */
    public static Bitmap decodeSampledBitmap(String pathName, float screenWidth, float
            screenHeight) {
        // 自适应压缩
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;// 只解析图片边沿，获取宽高
        // RGB_565 stores 2 bytes per pixel with no alpha channel, half the size of ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeFile(pathName, options);
        // This must be cleared before the second decode, or that decode would again return no
        // bitmap.
        options.inJustDecodeBounds = false;
        // 获取比例大小
        int wRatio = 0;
        int hRatio = 0;
        // Only the longer side is checked against its bound. A square image matches neither
        // branch, so it is decoded at full size.
        if (options.outWidth > options.outHeight && options.outWidth > screenWidth) {
            // The cast truncates: an image 3000 px wide against a 1080 bound gives 2.77, then 2.
            wRatio = (int) (options.outWidth / screenWidth);
        } else if (options.outWidth < options.outHeight && options.outHeight > screenHeight) {
            hRatio = (int) (options.outHeight / screenHeight);
        }
        // 设置缩放比例
        options.inSampleSize = (wRatio > hRatio ? wRatio : hRatio) > 0 ? (wRatio > hRatio ?
                wRatio : hRatio) : 1;
        // Sample size is the larger ratio, or 1 when neither side exceeds its bound. The platform
        // decoder rounds it down to a power of two, so 3 acts as 2.
        return BitmapFactory.decodeFile(pathName, options);
    }

    public static void scaleFileByPath(String srcFilePath, String desFilePath, float screenWidth,
                                       float screenHeight,boolean deleteOld) throws
            FileNotFoundException {
        Bitmap bitmap = decodeSampledBitmap(srcFilePath, screenWidth, screenHeight);
        // The sized bitmap is written at full JPEG quality whatever the source format was.
        saveBitmap(bitmap, desFilePath);
        if (deleteOld) {
            File srcFile = new File(srcFilePath);
            if (srcFile.exists()) {
                srcFile.delete();
            }
        }
    }

    public static void saveBitmap(Bitmap bitmap, String desFilePath) throws FileNotFoundException {
        FileOutputStream fos = new FileOutputStream(desFilePath);
        // Encodes at quality 100 straight into the destination file stream.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
    }
}
