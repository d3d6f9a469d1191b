/*
 * Glide bitmap transformation that blurs an image with RenderScript's intrinsic blur. The
 * constructors cap the blur radius at 25 and turn any excess into a downscale factor. transform
 * scales the bitmap by 1 / mSampling before blurring it. Builder collects a radius and a color and
 * passes them to the three-argument constructor, so the same cap applies.
 */
package com.obvetor.shouft.merchants.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {
    public static final float DEFAULT_RADIUS = 25.0F;
    private static final float DEFAULT_SAMPLING = 1.0F;
    private static final String ID = "org.ligboy.glide.BlurTransformation";
    public static final float MAX_RADIUS = 25.0F;
    private Context context;
    private int mColor;
    private Context mContext;
    private float mRadius = 25.0F;
    private float mSampling = 1.0F;

    public BlurTransformation(Context context) {
        this(context, 25.0F);
    }

    public BlurTransformation(Context context, float radius) {
        this(context, radius, 0);
    }

    public BlurTransformation(Context context, float radius, int color) {
        this.mContext = context;
        // ScriptIntrinsicBlur accepts radii only up to 25, so a larger request blurs a smaller
        // bitmap instead. Example: radius 50 gives mSampling 2, so a half-size copy is blurred
        // with radius 25.
        if (radius > 25.0F) {
            this.mSampling = (radius / 25.0F);
            this.mRadius = 25.0F;
        } else {
            this.mRadius = radius;
        }
        this.mColor = color;
    }

    private static Bitmap rsBlur(Context context, Bitmap source, float radius, float scale) {
        // Scales without filtering; the returned bitmap has this scaled size.
        Bitmap scaled = Bitmap.createScaledBitmap(source, Math.round(source.getWidth() * scale), Math.round(source.getHeight() * scale), false);
        RenderScript renderScript = RenderScript.create(context);
        Allocation input = Allocation.createFromBitmap(renderScript, scaled);
        Allocation output = Allocation.createTyped(renderScript, input.getType());
        // U8_4 matches bitmaps with four bytes per pixel. The blurred output is copied back into
        // scaled, which is returned, and the RenderScript context is destroyed after every call.
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        blurScript.setInput(input);
        blurScript.setRadius(radius);
        blurScript.forEach(output);
        output.copyTo(scaled);
        renderScript.destroy();
        return scaled;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    public String getId() {
        // The id joins the radius and the color, so radius 10 with color 0 ends in -10.0-0 and
        // different settings give different ids.
        return "org.ligboy.glide.BlurTransformation-" + this.mRadius + "-" + this.mColor;
    }


    @Override
    public Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight)
    {
        // With the default sampling of 1 the scale is 1.0, so the blur runs at full size.
        return rsBlur(this.mContext, bitmap, this.mRadius, 1.0F / this.mSampling);
    }


    /**
     * Defaults to radius 25 and color 0; the setters return the builder so calls can be chained.
     */
    public static class Builder {
        private Context mContext;
        private int mColor = 0;
        private float mRadius = 25.0F;

        public Builder(Context context) {
            this.mContext = context;
        }

        public BlurTransformation build() {
            return new BlurTransformation(mContext, mRadius, mColor);
        }

        public int getColor() {
            return mColor;
        }

        public float getRadius() {
            return mRadius;
        }

        public Builder setColor(int color) {
            mColor = color;
            return this;
        }

        public Builder setRadius(float radius) {
            mRadius = radius;
            return this;
        }
    }
}
