/*
 * Binds hot-question rows, each with a one-based index and the question name. A tap on the whole
 * row goes to an optional OnItemClickListener together with the row's position at tap time.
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

public class HotQuestionListAdapter extends BaseListAdapter<HotquestionDTO.DataDTO.RowsDTO> {
    private  OnItemClickListener itemClickListener;

    public HotQuestionListAdapter(Context context, int layoutResId, List<HotquestionDTO.DataDTO.RowsDTO> data) {
        super(context, layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder2 holder, HotquestionDTO.DataDTO.RowsDTO data) {
        LinearLayout item = (LinearLayout) holder.getView(R.id.item);
        TextView index = (TextView) holder.getView(R.id.index);
        TextView title = (TextView) holder.getView(R.id.title);
        // Adding one to the zero-based position makes the first row read 1. The value is set only
        // when the row is bound.
        index.setText(String.valueOf(holder.getAdapterPosition()+1));
        title.setText(data.getQuestionName());
        //监听
        holder.itemView.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (itemClickListener!=null){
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
