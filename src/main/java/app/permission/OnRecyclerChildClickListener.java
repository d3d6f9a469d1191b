/*
 * Receives clicks on a child view of a RecyclerView item, with its holder and position.
 */
package app.permission;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnRecyclerChildClickListener {
    void onItemChildClick(RecyclerView.ViewHolder viewHolder, int position, View view);
}
