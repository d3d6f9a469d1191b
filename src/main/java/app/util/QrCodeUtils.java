/*
 * Renders text as QR code bitmaps with ZXing and can draw a logo over the center. Encoding asks
 * QRCodeWriter for a BitMatrix at the requested size, copies it row by row into an ARGB pixel
 * array, and wraps that array in a Bitmap. The colored variant lets the caller choose both colors,
 * while the logo variant uses high error correction and then passes its result through addLogo.
 * showQrCode puts a plain black-on-white code straight into an ImageView. An encoding failure
 * prints a stack trace and yields null.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class QrCodeUtils {


    /**
     * Returns null for a missing or zero-size source, and the source unchanged for a missing or
     * zero-size logo. Otherwise it returns a new ARGB bitmap with the logo drawn over the middle.
     */
    public static Bitmap addLogo(Bitmap src, Bitmap logo) {

        if (src == null) {
            return null;
        }
        if (logo == null) {
            return src;
        }
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        if (srcWidth == 0 || srcHeight == 0) {
            return null;
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return src;
        }

        // Scales the logo to one fifth of the source width. For example, a 500 px code and a 250
        // px logo give 500/5/250 = 0.4, so the logo is drawn 100 px wide.
        float scaleFactor = srcWidth * 1.0f / 5 / logoWidth;
        Bitmap bmp = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bmp);
            canvas.drawBitmap(src, 0, 0, null);
            // Scaling happens around the center, so a logo positioned centered in unscaled
            // coordinates stays centered. Only the logo is scaled, because the source was drawn
            // before this call.
            canvas.scale(scaleFactor, scaleFactor, srcWidth / 2, srcHeight / 2);
            canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            bmp = null;
            e.getStackTrace();
        }

        return bmp;
    }

    public static Bitmap createQrCode(CharSequence content, int QR_WIDTH, int QR_HEIGHT) {
        return createColoredQrCode(content, QR_WIDTH, QR_HEIGHT, Color.WHITE, Color.BLACK);
    }

    public static Bitmap createColoredQrCode(CharSequence content, int QR_WIDTH, int QR_HEIGHT, int WHITE, int BLACK) {
        // Null or empty content returns null before any encoding.
        if (null == content || "".equals(content) || content.length() < 1) return null;
        Map<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

        // Sets a quiet zone of two modules; the logo variant sets no margin and so uses ZXing's
        // default.
        hints.put(EncodeHintType.MARGIN, 2);
        Bitmap bitmap = null;
        try {
            // 生成二维矩阵,编码时指定大小
            BitMatrix matrix = new QRCodeWriter().encode(content + "", BarcodeFormat.QR_CODE,
                    QR_WIDTH, QR_HEIGHT, hints);
            int width = QR_WIDTH;
            int height = QR_HEIGHT;
            // 二维矩阵转为一维像素数组,也就是一直横着排了
            int[] pixels = new int[width * height];

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Dark modules take the color passed as BLACK and all others take WHITE,
                    // whatever colors those parameters actually hold.
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = BLACK;
                    } else {
                        pixels[y * width + x] = WHITE;
                    }
                }
            }

            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static Bitmap createQrCodeWithLogo(String content, int QR_WIDTH, int QR_HEIGHT, Bitmap logo) {
        try {
            // Null or empty content falls through to return null.
            if (null != content && !"".equals(content)) {
                Map<EncodeHintType, Object> hints = new HashMap<>();
                hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
                // Level H keeps the code readable with about 30% of its modules lost, which leaves
                // room for a logo over the center.
                hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

                // 生成二维矩阵,编码时指定大小
                BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE,
                        QR_WIDTH, QR_HEIGHT, hints);
                int width = QR_WIDTH;
                int height = QR_HEIGHT;

                // 二维矩阵转为一维像素数组,也就是一直横着排了
                int[] pixels = new int[width * height];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        if (matrix.get(x, y)) {
                            // Opaque black and opaque white in ARGB.
                            pixels[y * width + x] = 0xff000000;
                        } else {
                            pixels[y * width + x] = 0xffffffff;
                        }
                    }
                }

                Bitmap bitmap = Bitmap.createBitmap(width, height,
                        Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                if (logo != null) {
                    bitmap = addLogo(bitmap, logo);
                }
                return bitmap;
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void showQrCode(String content, int QR_WIDTH, int QR_HEIGHT, ImageView imageView) {
        // Null content makes createQrCode return null, which clears the ImageView.
        imageView.setImageBitmap(createQrCode(content, QR_WIDTH, QR_HEIGHT));
    }
}
