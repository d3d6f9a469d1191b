package app.holder;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * 分组列表的一行：按 id 查找并缓存子视图（同 RecyclerViewHolder）。
 */
public class BaseExpandableViewHolder extends RecyclerViewHolder {

    /**
     * Adds nothing to RecyclerViewHolder. It is BaseExpandableAdapter's holder type.
     */
    public BaseExpandableViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
