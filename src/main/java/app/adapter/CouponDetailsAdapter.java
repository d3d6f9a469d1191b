/*
 * Lists coupon deduction records, labelling each one by its deduction type, and forwards row taps
 * with the adapter position to an optional listener.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.coupnos.GCoupnosDetailsModel;

import java.util.List;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder2;

/**
 * 卡券明细
 * */
public class CouponDetailsAdapter extends BaseListAdapter<GCoupnosDetailsModel.ListDTO.RowsDTO> {
    public OnItemClickListener itemClickListener;

    public CouponDetailsAdapter(Context context, int layoutRes, List<GCoupnosDetailsModel.ListDTO.RowsDTO> list) {
        super(context, layoutRes, list);
    }

    /**
     * Does nothing until setOnItemClickListener has been called.
     */
    private void dispatchItemClick(BaseViewHolder2 holder, View v){
        if(this.itemClickListener == null){
            return;
        }

        this.itemClickListener.onItemClick(v, (holder.getAdapterPosition()));
    }

    @Override
    public void convert(BaseViewHolder2 holder, GCoupnosDetailsModel.ListDTO.RowsDTO rowsDTO) {
        TextView description = holder.getView(R.id.card_type);
        TextView money = holder.getView(R.id.tv_change_amount);
        TextView time = holder.getView(R.id.time);
        TextView money_residue = holder.getView(R.id.money_residue);

        // deductionType must be non-null; 1 is shown as a withdrawal-fee deduction and any other
        // value as another kind of deduction.
        description.setText(rowsDTO.getDeductionType().intValue() == 1 ? "提现费抵扣" : "其他抵扣");
        // A literal ".00" is appended after the raw value, so a change amount of 5 shows as
        // "¥5.00"; the balance line below is built the same way.
        money.setText("¥"+rowsDTO.getChangeAmount()+".00");
        time.setText(rowsDTO.getTransTime().replaceAll("-","."));
        money_residue.setText("余额：¥"+rowsDTO.getAmountAfterChange()+".00");

        holder.itemView.setOnClickListener(v -> {
            dispatchItemClick(holder, v);
        });
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
