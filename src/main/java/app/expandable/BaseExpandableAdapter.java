package app.expandable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.holder.BaseExpandableViewHolder;

/**
 * 分组列表：每组一个组头、若干子项和一个组尾，按顺序铺平成一个列表。
 * isGroupSelectable / isChildSelectable 决定该组是否显示组头 / 组尾。Subclasses call
 * notifyDataChanged after their groups change.
 */
public abstract class BaseExpandableAdapter extends RecyclerView.Adapter<BaseExpandableViewHolder> {
    /**
     * Row kinds stored in row[0]. They are not view types, because the view type is the layout id.
     */
    private static final int GROUP = 1, CHILD = 2, FOOTER = 3;

    public interface OnChildClickListener {
        void onChildClick(BaseExpandableAdapter adapter, BaseExpandableViewHolder holder, int group, int child);
    }

    private final Context context;
    /** One entry per row: {kind, group, child}. */
    private final List<int[]> rows = new ArrayList<>();
    private OnChildClickListener onChildClickListener;

    public BaseExpandableAdapter(Context context) {
        this.context = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int group);

    public abstract int getGroupLayoutId(int group);

    public abstract int getChildLayoutId(int group);

    public abstract int getFooterLayoutId(int group);

    public abstract void onBindGroupViewHolder(BaseExpandableViewHolder holder, int group);

    public abstract void onBindChildViewHolder(BaseExpandableViewHolder holder, int group, int child);

    public abstract void onBindFooterViewHolder(BaseExpandableViewHolder holder, int group);

    public abstract boolean isGroupSelectable(int group);

    public abstract boolean isChildSelectable(int group);

    public void setOnChildClickListener(OnChildClickListener listener) {
        onChildClickListener = listener;
    }

    /** Recomputes the rows from the groups and refreshes the list. */
    public void notifyDataChanged() {
        // Rows are a snapshot. Group or child changes stay invisible until this runs again, and
        // before the first call the list is empty.
        rows.clear();
        for (int group = 0; group < getGroupCount(); group++) {
            if (isGroupSelectable(group)) {
                // Header and footer rows carry -1 as their child index.
                rows.add(new int[]{GROUP, group, -1});
            }
            // Children are always listed, whatever the two selectable flags say. Example: group 0
            // with a header, two children and a footer, then group 1 with only one child, gives
            // G0, C0.0, C0.1, F0, C1.0, so five rows.
            for (int child = 0; child < getChildrenCount(group); child++) {
                rows.add(new int[]{CHILD, group, child});
            }
            // Despite its name, isChildSelectable only adds this group's footer.
            if (isChildSelectable(group)) {
                rows.add(new int[]{FOOTER, group, -1});
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /** The layout id is the view type, so each kind of row is inflated from its own layout. */
    @Override
    public int getItemViewType(int position) {
        int[] row = rows.get(position);
        // Kinds that share a layout id also share recycled holders. This is harmless, because
        // binding goes by the row, not the view type.
        return row[0] == GROUP ? getGroupLayoutId(row[1]) : row[0] == CHILD ? getChildLayoutId(row[1]) : getFooterLayoutId(row[1]);
    }

    @NonNull
    @Override
    public BaseExpandableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int layoutId) {
        // The view type here is a layout resource id.
        return new BaseExpandableViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseExpandableViewHolder holder, int position) {
        int[] row = rows.get(position);
        if (row[0] == GROUP) {
            onBindGroupViewHolder(holder, row[1]);
        } else if (row[0] == FOOTER) {
            onBindFooterViewHolder(holder, row[1]);
        } else {
            onBindChildViewHolder(holder, row[1], row[2]);
            // Each bind replaces the row view's click listener and captures this bind's group and
            // child. The listener field is read at click time, so setting it after binding still
            // works. Header and footer rows get no listener from here.
            holder.itemView.setOnClickListener(v -> {
                if (onChildClickListener != null) {
                    onChildClickListener.onChildClick(this, holder, row[1], row[2]);
                }
            });
        }
    }
}
