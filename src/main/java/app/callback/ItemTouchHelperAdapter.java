package app.callback;

/**
 * 拖动排序与滑动删除的回调，供 ItemTouchHelper.Callback 调用。
 */
public interface ItemTouchHelperAdapter {
    /**
     * The boolean reports whether the row at from moved to to.
     */
    boolean onItemMove(int from, int to);

    void onItemDismiss(int position);
}
