/*
 * Binds coupon rows into list items that show a card label with its voucher number, the amount and
 * the expiry date, and lets rows be reordered through the ItemTouchHelperAdapter callbacks. Row
 * taps go through notifyItemClick to an optional OnItemClickListener, which receives the row's
 * position as it is at tap time.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.shouft.merchants.model.coupnos.GCoupnosModel;

import java.util.Collections;
import java.util.List;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder2;
import app.callback.ItemTouchHelperAdapter;

public class CouponAdapter2 extends BaseListAdapter<GCoupnosModel.RowsDTO> implements ItemTouchHelperAdapter {
    private  OnItemClickListener itemClickListener;

    public CouponAdapter2(Context context, int layoutResId, List<GCoupnosModel.RowsDTO> data) {
        super(context, layoutResId, data);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Exchanges the two entries in the backing list. notifyItemMoved then lets the list
        // animate the row rather than rebind every item, and returning true reports the move as
        // accepted.
        Collections.swap(data, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }

    @Override
    public void convert(final BaseViewHolder2 holder, final GCoupnosModel.RowsDTO model) {
        TextView users = (TextView) holder.getView(com.obvetor.shouft.merchants.R.id.user);
        TextView time = (TextView) holder.getView(R.id.time);
        TextView price =(TextView) holder.getView(com.obvetor.shouft.merchants.R.id.price);
        // Card type 1 reads E享卡 and any other type reads 其他. For example, type 1 with voucher 88
        // shows E享卡（NO.88）余额.
        users.setText((model.getCardType()==1?"E享卡":"其他")+"（NO."+model.getCardVoucherNo()+"）余额");
        price.setText("¥"+model.getAmount());
        // Replacing dashes with dots turns yyyy-MM-dd expiry text into yyyy.MM.dd.
        time.setText("有效期至"+model.getExpireTime().replaceAll("-","."));

        //监听
        holder.itemView.setOnClickListener(v -> notifyItemClick(holder, v));
    }

    /**
     * 设置列表Item点击
     *
     * @param itemClickListener listener
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 通知点击监听
     */
    private void notifyItemClick(BaseViewHolder2 holder, View v) {
        if (itemClickListener == null) {
            return;
        }
        // The position is read when the tap happens, not at bind time, so it follows later moves.
        // RecyclerView returns -1 (NO_POSITION) while the row is being removed.
        int position = holder.getAdapterPosition();
        itemClickListener.onItemClick(v, position);
    }
}
