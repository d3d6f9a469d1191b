/*
 * Loads an image URL into an ImageView through Glide, with center crop and full disk caching. It
 * runs only on the main thread and only when the Context and URL are non-null.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;

public class ImageLoader {

    public static void loadImage(final Context context, final String imageUrl, final ImageView imageView){
        // Calls made off the main thread are dropped without loading anything.
        if (Util.isOnMainThread()) {
            if (context==null){
                return;
            }
            if (imageUrl==null){
                return;
            }
            // DiskCacheStrategy.ALL caches both the source data and the transformed resource.
            Glide.with(context).load(imageUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop())
                    .into(imageView);
        }
    }

}
