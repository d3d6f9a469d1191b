/*
 * Binds coupon rows whose card background depends on the couponType given at construction, and
 * forwards row taps to an optional listener with the holder's adapter position. Each row shows
 * card type, number, expiry, remarks, the current amount over the original amount, and its source.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.coupnos.GCoupnosModel;

import java.util.List;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder2;

public class CouponAdapter extends BaseListAdapter<GCoupnosModel.RowsDTO> {
    public OnItemClickListener itemClickListener;

    /**
     * 1 selects the valid background, 2 the expired one, and any other value the invalid one; one
     * value applies to every row.
     */
    public int couponType;

    public CouponAdapter(Context context, int layoutRes, List<GCoupnosModel.RowsDTO> list, int couponType) {
        super(context, layoutRes, list);
        this.couponType = couponType;
    }

    /**
     * Taps are ignored until a listener is set; the position is read from the holder when the tap
     * happens, not captured at bind time.
     */
    private void dispatchItemClick(BaseViewHolder2 holder, View v){
        if(this.itemClickListener == null){
            return;
        }

        this.itemClickListener.onItemClick(v, (holder.getAdapterPosition()));
    }

    @Override
    public void convert(BaseViewHolder2 holder, GCoupnosModel.RowsDTO rowsDTO) {
        LinearLayout layout = holder.getView(R.id.layout);
        //卡券类型
        final TextView card_type = holder.getView(R.id.card_type);
        //卡券编号
        final TextView card_number = holder.getView(R.id.card_number);
        //有效期至
        final TextView time = holder.getView(R.id.time);
        //备注
        final TextView remarks = holder.getView(R.id.remarks);
        //金额
        final TextView money = holder.getView(R.id.money);
        //初始化金额
        final TextView money_red = holder.getView(R.id.money_red);
        //来源
        final TextView first = holder.getView(R.id.first);

        layout.setBackgroundResource(couponType == 1 ? R.drawable.valid_coupon_bg : (couponType == 2 ? R.drawable.expired_coupon_bg :R.drawable.invalid_coupon_bg));
        // getCardType and getSourceType are unboxed with intValue, so both must be non-null; only
        // the value 1 maps to the first label, and every other value gets the second.
        card_type.setText(rowsDTO.getCardType().intValue() == 1 ? "E享卡" : "其他");
        card_number.setText("NO."+rowsDTO.getCardVoucherNo());
        time.setText("有效期至  "+rowsDTO.getExpireTime());
        remarks.setText(rowsDTO.getRemarks());
        // Concatenation with "" turns the amount into text; with the next line, 30 and 50 read as
        // "30" and " / 50".
        money.setText(""+rowsDTO.getAmount());
        money_red.setText(" / "+rowsDTO.getOriginalAmount());
        first.setText("来源："+(rowsDTO.getSourceType().intValue() == 1?"首笔激活":"积分兑换") );


        holder.itemView.setOnClickListener(v -> {
            dispatchItemClick(holder, v);
        });
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
