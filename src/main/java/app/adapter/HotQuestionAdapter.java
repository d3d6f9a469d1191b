/*
 * Binds hot-question rows as a one-based index next to the question name. Taps anywhere on the row
 * are reported to an optional OnItemClickListener with the row's position at tap time.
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

public class HotQuestionAdapter extends BaseListAdapter<HotquestionDTO.DataDTO.RowsDTO> {
    private  OnItemClickListener itemClickListener;

    public HotQuestionAdapter(Context context, int layoutResId, List<HotquestionDTO.DataDTO.RowsDTO> data) {
        super(context, layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder2 holder, HotquestionDTO.DataDTO.RowsDTO data) {
        LinearLayout item = (LinearLayout) holder.getView(R.id.item);
        TextView index = (TextView) holder.getView(R.id.index);
        TextView title = (TextView) holder.getView(R.id.title);
        // The index is the adapter position plus one, so the first row reads 1. It is computed at
        // bind time, so rows keep their number until they are bound again.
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
