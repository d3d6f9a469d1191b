package app.base;

import android.view.View;

import androidx.annotation.NonNull;

import app.holder.RecyclerViewHolder;

/**
 * 列表行：按 id 查找并缓存子视图（同 RecyclerViewHolder）。
 */
public class BaseViewHolder2 extends RecyclerViewHolder {

    /**
     * Adds nothing to RecyclerViewHolder. It is BaseListAdapter's holder type.
     */
    public BaseViewHolder2(@NonNull View itemView) {
        super(itemView);
    }
}
