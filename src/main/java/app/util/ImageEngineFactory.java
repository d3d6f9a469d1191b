package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector 的图片加载引擎（Glide 实现）
 */
public class ImageEngineFactory implements ImageEngine {

    /**
     * volatile ensures no thread sees a partly built instance through the double-checked locking
     * below.
     */
    private static volatile ImageEngineFactory instance;

    private ImageEngineFactory() {
    }

    /**
     * 单例
     */
    public static ImageEngineFactory getInstance() {
        // The outer check skips the lock once the instance exists. The inner check, under the
        // lock, stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (ImageEngineFactory.class) {
                if (instance == null) {
                    instance = new ImageEngineFactory();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // The load is skipped silently for a finishing or destroyed activity.
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载预览图片，长图交给 longImageView 显示
     */
    @Override
    public void loadImage(Context context, String url, final ImageView imageView,
                          final SubsamplingScaleImageView longImageView,
                          final OnImageCompleteCallback callback) {
        // When this load is skipped, the callback never receives onShowLoading or onHideLoading.
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(Bitmap resource) {
                // Loading is hidden before the null check, so a cleared request still closes the
                // loading state.
                if (callback != null) {
                    callback.onHideLoading();
                }
                // A null resource means the request was cleared.
                if (resource == null) {
                    return;
                }
                // An image is treated as long only when longImageView exists. Without it, every
                // image goes to imageView.
                boolean longImage = longImageView != null
                        && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                if (longImageView != null) {
                    longImageView.setVisibility(longImage ? View.VISIBLE : View.GONE);
                }
                imageView.setVisibility(longImage ? View.GONE : View.VISIBLE);
                if (longImage) {
                    // The long view allows pinch, quick-scale and double-tap zoom, and each new
                    // bitmap starts from a fresh view state.
                    longImageView.setQuickScaleEnabled(true);
                    longImageView.setZoomEnabled(true);
                    longImageView.setDoubleTapZoomDuration(100);
                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                    longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                    longImageView.setImage(ImageSource.bitmap(resource),
                            new ImageViewState(0, new PointF(0, 0), 0));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    /**
     * 加载相册目录封面（圆角）
     */
    @Override
    public void loadFolderImage(final Context context, String url, final ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        // The cover is decoded at 180x180 and then scaled by 0.5, so it loads at about 90x90
        // pixels.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        if (resource == null) {
                            return;
                        }
                        RoundedBitmapDrawable rounded =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // The radius of 8 is in pixels, not dp.
                        rounded.setCornerRadius(8);
                        imageView.setImageDrawable(rounded);
                    }
                });
    }

    /**
     * 加载图片列表中的缩略图
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        // Thumbnails are decoded at 200x200 and center-cropped, so the size of a grid cell's
        // bitmap does not depend on the source image.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder)
                .into(imageView);
    }

    /** Glide refuses to start a request for a destroyed activity. */
    private static boolean canLoad(Context context) {
        // A null context returns false, so nothing loads.
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // Contexts that are not activities, such as the application context, are always allowed.
        return true;
    }
}
