package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Material Components' AppBarLayout. SmartRefreshLayout's DesignUtil follows an
 * AppBarLayout's offset when the refreshed content sits in a CoordinatorLayout, so the JVM needs
 * the type to load that class at all. The real library cannot come in: the names of its drawables
 * are already the app's own (the pinned tables list them, as placeholders). Nothing here scrolls
 * away, so the scroll range is 0.
 */
public class AppBarLayout extends LinearLayout {

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();

    public AppBarLayout(Context context) {
        super(context);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.add(listener);
    }

    public void removeOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.remove(listener);
    }

    public int getTotalScrollRange() {
        return 0;
    }
}
