/* Stand-in for BigImageViewPager (cc.shinichi.library, not served): start() opens a full-screen Dialog with a ViewPager of the images, loaded with Glide, at the index; a tap closes it. */
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cc.shinichi.library.bean.ImageInfo;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The callers write the minified names; each is a one-line alias of the library's name. H, M and N
 * kept no recoverable name: H is taken as setEnableDragClose, M as
 * setShowDownButton and N as setShowIndicator.
 */
public class ImagePreview {
    public enum LoadStrategy { Default, AlwaysOrigin, AlwaysThumb, NetworkAuto, Auto }

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private final List<ImageInfo> images = new ArrayList<>();
    private int index;
    private LoadStrategy loadStrategy = LoadStrategy.Default;
    private boolean showDownButton = true;
    private boolean showIndicator = true;
    private boolean enableDragClose;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImage(String url) {
        ImageInfo info = new ImageInfo();
        info.setOriginUrl(url);
        images.clear();
        images.add(info);
        return this;
    }

    public ImagePreview setImageInfoList(List<ImageInfo> list) {
        images.clear();
        if (list != null) {
            images.addAll(list);
        }
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    /** Kept; the original URL is always loaded. */
    public ImagePreview setLoadStrategy(LoadStrategy strategy) {
        this.loadStrategy = strategy;
        return this;
    }

    /** Kept; no download button is drawn. */
    public ImagePreview setShowDownButton(boolean show) {
        this.showDownButton = show;
        return this;
    }

    /** Shows "n/total" above the images when there are two or more. */
    public ImagePreview setShowIndicator(boolean show) {
        this.showIndicator = show;
        return this;
    }

    /** Kept; there is no drag gesture, a tap closes the preview. */
    public ImagePreview setEnableDragClose(boolean enable) {
        this.enableDragClose = enable;
        return this;
    }

    public void start() {
        // Without a context or images this stub only clears the settings and returns, while the
        // library throws IllegalArgumentException.
        if (context == null || images.isEmpty()) {
            reset();
            return;
        }
        final Context ctx = context;
        final List<ImageInfo> shown = new ArrayList<>(images);
        final int total = shown.size();
        final Dialog dialog = new Dialog(ctx, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(ctx);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(ctx);
        final TextView counter = new TextView(ctx);
        counter.setTextColor(Color.WHITE);
        counter.setTextSize(16);
        counter.setVisibility(showIndicator && total > 1 ? View.VISIBLE : View.GONE);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return total;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ctx);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> dialog.dismiss());
                container.addView(image, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                Glide.with(ctx).load(shown.get(position).getOriginUrl()).into(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                counter.setText((position + 1) + "/" + total);
            }
        });
        int start = Math.max(0, Math.min(index, total - 1));
        pager.setCurrentItem(start, false);
        counter.setText((start + 1) + "/" + total);
        root.addView(pager, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        FrameLayout.LayoutParams counterLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        counterLp.topMargin = (int) (32 * ctx.getResources().getDisplayMetrics().density);
        root.addView(counter, counterLp);
        dialog.setContentView(root);
        dialog.show();
        reset();
    }

    private void reset() {
        context = null;
        images.clear();
        index = 0;
        loadStrategy = LoadStrategy.Default;
        showDownButton = true;
        showIndicator = true;
        enableDragClose = false;
    }

    // Minified names as the callers write them.
    public static ImagePreview l() { return getInstance(); }
    public ImagePreview G(Context context) { return setContext(context); }
    public ImagePreview H(boolean enable) { return setEnableDragClose(enable); }
    public ImagePreview I(String url) { return setImage(url); }
    public ImagePreview J(List<ImageInfo> list) { return setImageInfoList(list); }
    public ImagePreview K(int index) { return setIndex(index); }
    public ImagePreview L(LoadStrategy strategy) { return setLoadStrategy(strategy); }
    public ImagePreview M(boolean show) { return setShowDownButton(show); }
    public ImagePreview N(boolean show) { return setShowIndicator(show); }
    public void O() { start(); }
}
