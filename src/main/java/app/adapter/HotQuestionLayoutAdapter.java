/*
 * Binds hot-question rows as a one-based index and the question name. Taps are reported to an
 * optional OnItemClickListener only when they land on the inner layout with id item, and the
 * position is read at tap time.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.qa.HotquestionDTO;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;

import java.util.List;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder2;

public class HotQuestionLayoutAdapter extends BaseListAdapter<HotquestionDTO.DataDTO.RowsDTO> {
    private  OnItemClickListener itemClickListener;

    public HotQuestionLayoutAdapter(Context context, int layoutResId, List<HotquestionDTO.DataDTO.RowsDTO> data) {
        super(context, layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder2 holder, HotquestionDTO.DataDTO.RowsDTO data) {
        LinearLayout item = (LinearLayout) holder.getView(R.id.item);
        TextView index = (TextView) holder.getView(R.id.index);
        TextView title = (TextView) holder.getView(R.id.title);
        // The first row shows 1 because the position is zero-based. The number is fixed when the
        // row is bound.
        index.setText(String.valueOf(holder.getAdapterPosition()+1));
        title.setText(data.getQuestionName());
        //监听
        item.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (itemClickListener!=null){
                    // The position is read at tap time, so it reflects moves made after binding.
                    // With no listener set, the tap is ignored.
                    itemClickListener.onItemClick(v,holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * 设置列表Item点击
     *
     * @param itemClickListener listener
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
