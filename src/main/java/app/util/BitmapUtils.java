/*
 * Decodes image files at a reduced sample size to limit memory use, and encodes bitmaps as Base64
 * JPEG text.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    public static Bitmap decodeSampledBitmap(String imagePath) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight and allocates no pixels. The flag is
        // reset afterwards so the second decode returns real pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;

        final int width = options.outWidth;
        final int height = options.outHeight;
        final int qualitWidth = 960;
        final int qualitHeight = 1600;
        int scale = 1;

        // Landscape images are scaled by width against 960 and portrait images by height against
        // 1600, using integer division; square images keep a scale of 1. For example, 4000x3000
        // gives 4000/960 = 4, so the decoder samples every fourth pixel.
        if (width > height && width > qualitWidth) {
            scale = (int) (width / qualitWidth);
        } else if (width < height && height > qualitHeight) {
            scale = (int) (height / qualitHeight);
        }
        // Keeps inSampleSize at 1 or more for every result of the checks above.
        scale = scale > 0 ? scale : 1;
        options.inSampleSize = scale;

        return BitmapFactory.decodeFile(imagePath, options);
    }

    /**
     * The bitmap as JPEG (quality 90) in Base64 text without line breaks.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
    }
}
