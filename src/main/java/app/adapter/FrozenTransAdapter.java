/*
 * Binds frozen-transaction rows showing the reference number, a pay-type icon and label, the
 * transaction time, a formatted amount and an out-state label. Tapping a row opens
 * EarningDetailsActivity with the row's detail id under the key id. The constructor's context is
 * cast to Activity at that point, so it must be an Activity.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.FrozenTransDTO;
import com.obvetor.shouft.merchants.ui.activity.mine.EarningDetailsActivity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;

import app.util.ActivityIntentBuilder;
import app.util.NumberUtils;

import java.util.List;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder2;

public class FrozenTransAdapter extends BaseListAdapter<FrozenTransDTO.DataDTO> {
    private Context context;

    public FrozenTransAdapter(Context context, int layoutResId, List<FrozenTransDTO.DataDTO> data) {
        super(context, layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder2 holder, FrozenTransDTO.DataDTO dataDTO) {
        LinearLayout item = (LinearLayout) holder.getView(R.id.item);
        TextView orderId = (TextView) holder.getView(R.id.orderId);
        ImageView img_type = (ImageView) holder.getView(R.id.img_type);
        TextView orderSorce = (TextView) holder.getView(R.id.orderSorce);
        TextView orderTime = (TextView) holder.getView(R.id.orderTime);
        TextView total = (TextView) holder.getView(R.id.total);
        TextView order_status = (TextView) holder.getView(R.id.order_status);
        orderId.setText("交易参考号："+dataDTO.getSysno());
        // Pay types 1, 2 and 3 choose the bank, saoma_small and yunshanfu icons with the labels
        // 刷卡, 扫码 and 云闪付. Any other value sets neither the icon nor the label on this bind.
        if (dataDTO.getPayType()==1){
            img_type.setBackgroundResource(R.mipmap.bank);
            orderSorce.setText("刷卡");
        }else if (dataDTO.getPayType()==2){
            img_type.setBackgroundResource(R.mipmap.saoma_small);
            orderSorce.setText("扫码");
        } else if (dataDTO.getPayType()==3){
            img_type.setBackgroundResource(R.mipmap.yunshanfu);
            orderSorce.setText("云闪付");
        }
        // Dashes become dots, so yyyy-MM-dd reads yyyy.MM.dd.
        orderTime.setText(dataDTO.getTransTime().replaceAll("-","."));
        // The amount goes through NumberUtils.formatGrouped and is prefixed with the full-width ￥
        // sign.
        total.setText("￥"+ NumberUtils.formatGrouped(dataDTO.getTransAmount()));
        // Out states 0 to 4 read 处理中, 成功, 失败, 冻结 and 上账成功. Any other value sets no status text on
        // this bind.
        if (dataDTO.getOutState()==0){
            order_status.setText("处理中");
        }else if (dataDTO.getOutState()==1){
            order_status.setText("成功");
        }else if (dataDTO.getOutState()==2){
            order_status.setText("失败");
        }else if (dataDTO.getOutState()==3){
            order_status.setText("冻结");
        }else if (dataDTO.getOutState()==4){
            order_status.setText("上账成功");
        }
        item.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The context must be an Activity. The detail id, not the reference number shown
                // in the row, is what gets passed on.
                ActivityIntentBuilder.create((Activity) context)
                        .setTargetClass(EarningDetailsActivity.class)
                        .putString2("id",dataDTO.getDetailId())
                        .startActivity();
            }
        });
    }
}
