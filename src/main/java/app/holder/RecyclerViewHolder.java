package app.holder;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表行：按 id 查找并缓存子视图，提供常用的设置方法。
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    /**
     * A per-holder cache keyed by view id. It lives as long as this row view.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public RecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        // A missing id caches null, so it is looked up again on every call and still returns null.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked. A wrong V fails with ClassCastException at the caller.
        return (V) view;
    }

    /**
     * Same as getView.
     */
    public <V extends View> V findView(int id) {
        return getView(id);
    }

    /**
     * Setters return this so calls can be chained. A non-TextView id throws ClassCastException.
     */
    public RecyclerViewHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public RecyclerViewHolder setImageResource(int id, int resId) {
        ((ImageView) getView(id)).setImageResource(resId);
        return this;
    }

    /** VISIBLE or GONE */
    public RecyclerViewHolder setVisible(int id, boolean visible) {
        // Uses GONE rather than INVISIBLE, so a hidden view takes no space.
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Its callers hand it a colour or drawable resource. */
    public RecyclerViewHolder setBackgroundColor(int id, int resId) {
        // Same as setBackgroundResource: resId is a resource id, not a colour value.
        getView(id).setBackgroundResource(resId);
        return this;
    }

    public RecyclerViewHolder setBackgroundResource(int id, int resId) {
        getView(id).setBackgroundResource(resId);
        return this;
    }

    /**
     * color is a colour value, not a resource id.
     */
    public RecyclerViewHolder setTextColor(int id, int color) {
        ((TextView) getView(id)).setTextColor(color);
        return this;
    }

    public RecyclerViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }
}
