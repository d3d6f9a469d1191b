/*
 * Lists unfreeze records with their amount and time, and shows a title block only on the first
 * row.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.wallet.GUnFreezeListModel;

import app.util.NumberUtils;

import java.util.List;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder2;

public class ThawListAdapter extends BaseListAdapter<GUnFreezeListModel.RowsDTO> {
    public ThawListAdapter(Context context, int layoutRes, List<GUnFreezeListModel.RowsDTO> list) {
        super(context, layoutRes, list);
    }

    @Override
    public void convert(BaseViewHolder2 holder, GUnFreezeListModel.RowsDTO rowsDTO) {
        RelativeLayout tile_layout = holder.getView(R.id.tile_layout);
        TextView money = holder.getView(R.id.money);
        TextView time = holder.getView(R.id.time);


        // Both branches are needed because holders are reused; without the GONE branch, a recycled
        // first-row holder would show the title on a later row.
        if(holder.getAdapterPosition() == 0){
            tile_layout.setVisibility(View.VISIBLE);
        }else {
            tile_layout.setVisibility(View.GONE);
        }

        // The amount is followed by a tab and "元"; getThawTime must be non-null, and its dashes
        // become dots.
        money.setText(NumberUtils.formatNumber(rowsDTO.getThawAmount())+"\t元");
        time.setText(rowsDTO.getThawTime().replaceAll("-","."));

    }
}
