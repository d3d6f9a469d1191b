/*
 * Lists withdrawal records with a status icon, label and color chosen by status, plus bank info,
 * amount and time, and forwards row taps with the adapter position to an optional listener.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.wallet.GWithDrawalModel;

import app.util.NumberUtils;

import java.util.List;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder2;

/**
 * 提现记录
 * */
public class WithdrawalRecordAdapter extends BaseListAdapter<GWithDrawalModel.RowsDTO> {
    public OnItemClickListener itemClickListener;

    /**
     * Needed to resolve the status colors.
     */
    public Context context;
    public WithdrawalRecordAdapter(Context context, int layoutRes, List<GWithDrawalModel.RowsDTO> list) {
        super(context, layoutRes, list);
        this.context = context;
    }

    /**
     * Does nothing until setOnItemClickListener is called; the position comes from the holder when
     * the tap happens.
     */
    private void dispatchItemClick(BaseViewHolder2 holder, View v){
        if(this.itemClickListener == null){
            return;
        }

        this.itemClickListener.onItemClick(v, (holder.getAdapterPosition()));
    }

    @Override
    public void convert(BaseViewHolder2 holder, GWithDrawalModel.RowsDTO rowsDTO) {
        ImageView icon = holder.getView(R.id.status_icon);
        TextView money = holder.getView(R.id.money);
        TextView status = holder.getView(R.id.status);
        TextView time = holder.getView(R.id.time);
        TextView bankName = holder.getView(R.id.bankName);

        // getStatus must be non-null; across the icon, text and color on these three lines, 1 is
        // success, 2 is processing, and every other value is shown as failed and returned.
        icon.setBackgroundResource(rowsDTO.getStatus().intValue() ==1?R.drawable.duihaoyuanxing:(rowsDTO.getStatus().intValue() ==2 ? R.drawable.butongyuanxing:R.drawable.cuochuyuanxing));
        status.setText(rowsDTO.getStatus().intValue() ==1?"提现成功":(rowsDTO.getStatus().intValue() ==2 ? "提现处理中":"提现失败退回"));
        status.setTextColor(context.getResources().getColor(rowsDTO.getStatus().intValue() ==1? R.color.color_34C749:(rowsDTO.getStatus().intValue() ==2 ?R.color.color_E96760 : R.color.color_00ACED)));
        bankName.setText(rowsDTO.getBankInfo());
        money.setText(NumberUtils.formatNumber(rowsDTO.getAmount()));
        // getCreateTime must be non-null, and its dashes become dots.
        time.setText(rowsDTO.getCreateTime().replaceAll("-","."));

        holder.itemView.setOnClickListener(v -> {
            dispatchItemClick(holder, v);
        });
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setType(int type) {}
}
