package app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 列表适配器：一种行布局，可选一个头部视图（头部在位置 0，第 i 项在位置 i+1）。
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseViewHolder2> {
    /**
     * The header's type is 1 and a row's type is 0. Only position 0 can be the header.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 0;

    protected Context mContext;
    protected List<T> data;
    private final int layoutRes;
    private View headerView;

    public BaseListAdapter(Context context, int layoutRes, List<T> list) {
        this.mContext = context;
        this.layoutRes = layoutRes;
        this.data = list;
    }

    public void addHeaderView(View view) {
        headerView = view;
        // Adding a header shifts every row down by one, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCount() ? TYPE_HEADER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The header holder wraps the view passed to addHeaderView instead of inflating one.
            return new BaseViewHolder2(headerView);
        }
        return new BaseViewHolder2(LayoutInflater.from(mContext).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
        if (getItemViewType(position) == TYPE_ITEM) {
            // With a header, position 3 binds data.get(2).
            convert(holder, data.get(position - headerCount()));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, and the header is still counted.
        return (data == null ? 0 : data.size()) + headerCount();
    }

    public abstract void convert(BaseViewHolder2 holder, T item);
}
