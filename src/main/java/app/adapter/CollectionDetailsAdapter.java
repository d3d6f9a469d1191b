/*
 * Renders a mixed list of receipts and withdrawals. Operation type 0 is drawn as an incoming
 * payment with a reference number, a green "+￥" amount and its own icon, and type 1 as a
 * withdrawal with a serial number, a red "-￥" amount and another icon. Tapping a row opens a
 * detail screen chosen by the same type, passing the detail id for receipts or the serial number
 * for withdrawals.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.CollectionDetailsModel;
import com.obvetor.shouft.merchants.ui.activity.mine.EarningDetailsActivity;
import com.obvetor.shouft.merchants.ui.activity.other.WithdrawalDetailsActivity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;

import app.util.ActivityIntentBuilder;
import app.util.NumberUtils;

import java.util.List;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder2;

/**
 * 收款详情
 * */
public class CollectionDetailsAdapter extends BaseListAdapter<CollectionDetailsModel.RowsDTO> {
    /**
     * Used for colors and, cast to Activity, as the launch origin in the click handler, so the
     * adapter must be constructed with an Activity.
     */
    public Context context;

    public CollectionDetailsAdapter(Context context, int layoutRes, List<CollectionDetailsModel.RowsDTO> list) {
        super(context, layoutRes, list);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder2 holder, CollectionDetailsModel.RowsDTO item) {
        LinearLayout iten = holder.getView(R.id.item_layout);
        TextView orderNo = holder.getView(R.id.orderNo);
        ImageView iv_expect = holder.getView(R.id.iv_expect);
        TextView tv_status = holder.getView(R.id.tv_status);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_amount = holder.getView(R.id.tv_amount);

        // Types other than 0 and 1 set none of these four views; for them only the time and the
        // click handler are bound.
        if(item.getOperType() == 0){
            orderNo.setText("交易参考号:"+item.getSerialNo());
            iv_expect.setBackgroundResource(R.drawable.jiaoyi_icon);
            tv_status.setText("收款");
            tv_amount.setTextColor(context.getResources().getColor(R.color.color_34C749));
            tv_amount.setText("+￥"+ NumberUtils.formatNumber(item.getAmount()));
        }else if(item.getOperType() == 1){
            orderNo.setText("提现流水号:"+item.getSerialNo());
            iv_expect.setBackgroundResource(R.drawable.tixian_icon);
            tv_status.setText("提现");
            tv_amount.setTextColor(context.getResources().getColor(R.color.color_FFFC4343));
            tv_amount.setText("-￥"+NumberUtils.formatNumber(item.getAmount()));
        }
        tv_time.setText(item.getTransTime());
        // The handler reads the item's type when the row is tapped, and a tap on a row of any
        // other type does nothing.
        iten.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(item.getOperType() == 0){
                    //收款
                    ActivityIntentBuilder.from((Activity) context)
                            .setTargetClass(EarningDetailsActivity.class)
                            .putString2("id", item.getTransDetailId())
                            .startActivity();
                }else if(item.getOperType() == 1){
                    //提现
                    ActivityIntentBuilder.from((Activity) context)
                            .setTargetClass(WithdrawalDetailsActivity.class)
                            .putString2("serialNo", item.getSerialNo())
                            .startActivity();
                }
            }
        });
    }
}
