/*
 * Part of the backend stand-in (see Backend): its "OCR". A photo carries what it shows as
 * "key=value;key=value" text in a QR code, which the served ZXing reads; any other photo can't be
 * read.
 */
package backend;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

final class Pictures {
    private Pictures() {
    }

    static Map<String, Object> read(byte[] bytes) {
        Map<String, Object> fields = new LinkedHashMap<>();
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
            int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
            RGBLuminanceSource source = new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels);
            String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            for (String pair : text.split(";")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        } catch (Exception unreadable) {
            // no picture, or nothing readable in it
        }
        return fields;
    }
}
