/* Stand-in for BannerViewPager 3.x (com.github.zhpanvip:bannerviewpager, not served): a horizontal RecyclerView with PagerSnapHelper that loops, auto-scrolls while the given Lifecycle is resumed, and draws a dot indicator. */
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zhpan.bannerview.utils.BannerUtils;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {
    private static final int INTERVAL_MS = 3000;

    private final RecyclerView pager;
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final Indicator indicator;
    private BaseBannerAdapter<T> adapter;
    private Lifecycle lifecycle;
    private int scrollDuration = 500;
    private int current;
    /** Whether auto-scroll is wanted (lifecycle resumed); it still pauses while a finger is down. */
    private boolean autoPlay = true;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getPageSize() > 1) {
                smoothScrollTo(current + 1);
            }
            postDelayed(this, INTERVAL_MS);
        }
    };

    private final LifecycleEventObserver lifecycleObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_RESUME) {
            startLoop();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            stopLoop();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            stopLoop();
            source.getLifecycle().removeObserver(this.lifecycleObserver);
            lifecycle = null;
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        pager.setLayoutManager(layoutManager);
        pager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        snapHelper.attachToRecyclerView(pager);
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snap = snapHelper.findSnapView(layoutManager);
                    if (snap != null) {
                        setCurrent(layoutManager.getPosition(snap));
                    }
                }
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new Indicator(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = lp.leftMargin = lp.rightMargin = BannerUtils.dp2px(10);
        addView(indicator, lp);
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        indicator.gap = gap;
        indicator.requestLayout();
        return this;
    }

    public BannerViewPager<T> setScrollDuration(int durationMs) {
        scrollDuration = durationMs;
        return this;
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle newLifecycle) {
        if (lifecycle == newLifecycle) {
            return this;
        }
        if (lifecycle != null) {
            lifecycle.removeObserver(lifecycleObserver);
        }
        lifecycle = newLifecycle;
        if (newLifecycle != null) {
            autoPlay = newLifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
            newLifecycle.addObserver(lifecycleObserver);
        }
        return this;
    }

    /** 0 centre, 2 start, 4 end (the library's IndicatorGravity values). */
    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        lp.gravity = Gravity.BOTTOM | (gravity == 2 ? Gravity.START : gravity == 4 ? Gravity.END : Gravity.CENTER_HORIZONTAL);
        indicator.setLayoutParams(lp);
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> bannerAdapter) {
        adapter = bannerAdapter;
        return this;
    }

    public void create() {
        pager.setAdapter(adapter);
        refreshIndicatorAndLoop();
    }

    /** Only the dot style is drawn; the value is kept for nothing else. */
    public BannerViewPager<T> setIndicatorStyle(int style) {
        return this;
    }

    /** The checked dot moves to its page at once whatever the mode. */
    public BannerViewPager<T> setIndicatorSlideMode(int mode) {
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        indicator.dotHeight = height;
        indicator.requestLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicator.normalColor = normalColor;
        indicator.checkedColor = checkedColor;
        indicator.invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        indicator.normalWidth = normalWidth;
        indicator.checkedWidth = checkedWidth;
        indicator.requestLayout();
        return this;
    }

    public void refreshData(List<T> list) {
        if (adapter == null) {
            return;
        }
        adapter.data.clear();
        if (list != null) {
            adapter.data.addAll(list);
        }
        if (pager.getAdapter() != adapter) {
            pager.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
        refreshIndicatorAndLoop();
    }

    public int getCurrentItem() {
        return adapter == null || adapter.getPageSize() == 0 ? 0 : current % adapter.getPageSize();
    }

    private void refreshIndicatorAndLoop() {
        int size = adapter == null ? 0 : adapter.getPageSize();
        current = size > 1 ? size * (BaseBannerAdapter.LOOP / 2) : 0;
        if (size > 0) {
            layoutManager.scrollToPositionWithOffset(current, 0);
        }
        indicator.count = size;
        indicator.checked = 0;
        indicator.setVisibility(size > 1 ? VISIBLE : GONE);
        indicator.requestLayout();
        indicator.invalidate();
        reschedule();
    }

    private void setCurrent(int position) {
        current = position;
        int size = adapter == null ? 0 : adapter.getPageSize();
        if (size > 0) {
            indicator.checked = position % size;
            indicator.invalidate();
        }
    }

    private void smoothScrollTo(int position) {
        if (position >= adapter.getItemCount()) {
            // End of the repeated run reached: jump back to the same page in the middle.
            position = adapter.getPageSize() * (BaseBannerAdapter.LOOP / 2) + position % adapter.getPageSize();
            layoutManager.scrollToPositionWithOffset(position - 1, 0);
        }
        final int width = Math.max(1, pager.getWidth());
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return scrollDuration / (float) width;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
        setCurrent(position);
    }

    private void startLoop() {
        autoPlay = true;
        reschedule();
    }

    /** Restarts the interval if auto-scroll is wanted and there is more than one page. */
    private void reschedule() {
        removeCallbacks(tick);
        if (autoPlay && adapter != null && adapter.getPageSize() > 1 && isAttachedToWindow()) {
            postDelayed(tick, INTERVAL_MS);
        }
    }

    private void stopLoop() {
        autoPlay = false;
        removeCallbacks(tick);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(tick);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            reschedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reschedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    /** A row of rounded dots; the checked one is drawn wider and in its own colour. */
    private static final class Indicator extends View {
        int count;
        int checked;
        int normalWidth = BannerUtils.dp2px(6);
        int checkedWidth = BannerUtils.dp2px(6);
        int dotHeight = BannerUtils.dp2px(6);
        int gap = BannerUtils.dp2px(6);
        int normalColor = 0x88FFFFFF;
        int checkedColor = 0xFFFFFFFF;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();

        Indicator(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = count == 0 ? 0 : (count - 1) * (normalWidth + gap) + checkedWidth;
            setMeasuredDimension(width, dotHeight);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float x = 0;
            float radius = dotHeight / 2f;
            for (int i = 0; i < count; i++) {
                int w = i == checked ? checkedWidth : normalWidth;
                paint.setColor(i == checked ? checkedColor : normalColor);
                rect.set(x, 0, x + w, dotHeight);
                canvas.drawRoundRect(rect, radius, radius, paint);
                x += w + gap;
            }
        }
    }
}
