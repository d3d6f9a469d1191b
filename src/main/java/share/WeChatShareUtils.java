package share;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享
 */
public class WeChatShareUtils {

    /** The thumbnail's longer side, in pixels. */
    private static final int THUMB_SIZE = 150;

    /** WeChat rejects thumbnails larger than this. */
    private static final int THUMB_MAX_BYTES = 32 * 1024;

    /**
     * 分享图片到微信
     *
     * @param scene 0 为会话（好友），1 为朋友圈，2 为收藏（SendMessageToWX.Req.WXScene*）
     * @return 请求是否已发给微信
     */
    public static boolean shareImage(IWXAPI api, Bitmap bitmap, int scene) {
        if (api == null || bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = new WXImageObject(bitmap);
        message.thumbData = buildThumb(bitmap);

        SendMessageToWX.Req request = new SendMessageToWX.Req();
        request.transaction = "img" + System.currentTimeMillis();
        request.message = message;
        request.scene = scene;
        return api.sendReq(request);
    }

    /** A JPEG thumbnail of at most THUMB_SIZE pixels a side and THUMB_MAX_BYTES bytes. */
    private static byte[] buildThumb(Bitmap bitmap) {
        float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        Bitmap thumb = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(thumb);
        // JPEG has no transparency, so transparent parts are put on white instead of black.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(Bitmap.createScaledBitmap(bitmap, width, height, true), 0, 0, null);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > THUMB_MAX_BYTES && quality > 10) {
            quality -= 10;
            out.reset();
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        thumb.recycle();
        return out.toByteArray();
    }
}
