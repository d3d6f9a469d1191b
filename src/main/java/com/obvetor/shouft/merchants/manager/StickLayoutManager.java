/*
 * A LinearLayoutManager that shows or hides an external stickyView as the list moves. After each
 * layout, and after each scroll that actually moves, it hides the view when stickyPosition is -1.
 * Otherwise it compares the first visible position to stickyPosition. Visibility changes are
 * posted to the view's queue, so they run after the current layout or scroll pass.
 */
package com.obvetor.shouft.merchants.manager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StickLayoutManager extends LinearLayoutManager {

    public View stickyView;
    public int stickyPosition = -1;

    public StickLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public final void updateStickyVisibility() {

        int firstVisibleItem = findFirstVisibleItemPosition();
        if (firstVisibleItem < stickyPosition) {
            hideSticky();
        } else {
            // Example with stickyPosition 2: first visible 1 hides; first visible 2 with top -10
            // shows, and with top 0 hides; first visible 3 or more shows.
            if (firstVisibleItem == stickyPosition) {
                View item = findViewByPosition(stickyPosition);
                if (item != null && item.getTop() < 0) {
                    showSticky();
                } else {
                    hideSticky();
                }
            } else {
                showSticky();
            }
        }

    }

    public final void hideSticky() {
        // Posts nothing when the view already has the target visibility, avoiding redundant queued
        // updates.
        if (stickyView != null && stickyView.getVisibility() != View.GONE) {
            stickyView.post(new Runnable() {
                @Override
                public void run() {
                    stickyView.setVisibility(View.GONE);
                }
            });
        }
    }


    public final void showSticky() {
        if (stickyView != null && stickyView.getVisibility() != View.VISIBLE) {
            stickyView.post(new Runnable() {
                @Override
                public void run() {
                    stickyView.setVisibility(View.VISIBLE);
                }
            });
        }
    }


    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (stickyPosition == -1) {
            hideSticky();
        } else {
            updateStickyVisibility();
        }
    }

    @Override
    public int scrollVerticallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {

        int scrolled = super.scrollVerticallyBy(dx, recycler, state);
        // Re-evaluates only when the scroll moved the content; a result of 0 means nothing
        // changed.
        if (Math.abs(scrolled) > 0) {
            if (stickyPosition == -1) {
                hideSticky();
            } else {
                updateStickyVisibility();
            }
        }
        return scrolled;

    }
}
