/*
 * Renders withdrawal records with serial number, time, amount and a state-specific icon and label,
 * and shows the failure message only for failed records. Tapping a row opens the withdrawal detail
 * screen for its serial number. The row's button passes the serial and merchant numbers to an
 * optional ActionCallback set through setItemCallback.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.CollectionModel;
import com.obvetor.shouft.merchants.ui.activity.other.WithdrawalDetailsActivity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;

import app.util.ActivityIntentBuilder;
import app.util.NumberUtils;

import java.util.List;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder2;

/**
 * 提现记录
 * */
public class WithdrawalAdapter extends BaseListAdapter<CollectionModel.RowsDTO> {

    /**
     * Null until setItemCallback is called, and button taps are ignored until then.
     */
    public ActionCallback actionCallback;

    /**
     * Cast to Activity when a row is tapped, so the adapter must be constructed with an Activity.
     */
    public Context context;
    public WithdrawalAdapter(Context context, int layoutRes, List<CollectionModel.RowsDTO> list) {
        super(context, layoutRes, list);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder2 holder, CollectionModel.RowsDTO item) {
        LinearLayout iten = holder.getView(R.id.item_layout);
        TextView orderNo = holder.getView(R.id.orderNo);
        ImageView iv_expect = holder.getView(R.id.iv_expect);
        TextView tv_status = holder.getView(R.id.tv_status);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_amount = holder.getView(R.id.tv_amount);
        LinearLayout ll_fail = holder.getView(R.id.ll_fail);
        TextView tv_fail = holder.getView(R.id.tv_fail);
        LinearLayout btn_layout = holder.getView(R.id.btn_layout);

        orderNo.setText(item.getSerialNo());
        // State 0 is in progress, 1 succeeded and 2 failed; only state 2 shows the failure block,
        // and a state outside 0 to 2 sets none of the icon, label or failure block.
        if(item.getExtractState() == 0){
            iv_expect.setBackgroundResource(R.drawable.daiculi_icon);
            tv_status.setText("处理中");
            ll_fail.setVisibility(View.GONE);
        }else if(item.getExtractState() == 1){
            iv_expect.setBackgroundResource(R.drawable.tixianchenggong_icon1);
            tv_status.setText("成功");
            ll_fail.setVisibility(View.GONE);
        }else if(item.getExtractState() == 2){
            iv_expect.setBackgroundResource(R.drawable.tixian_sb);
            tv_status.setText("失败");
            ll_fail.setVisibility(View.VISIBLE);
            tv_fail.setText(item.getFailMsg());
        }
        tv_time.setText(item.getCreateTime());
        tv_amount.setText("￥"+NumberUtils.formatNumber(item.getAmount()));
        // New listener objects are created on each bind and capture this item, so a reused holder
        // reports the row it currently shows.
        iten.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                //提现
                ActivityIntentBuilder.from((Activity) context)
                        .setTargetClass(WithdrawalDetailsActivity.class)
                        .putString2("serialNo", item.getSerialNo())
                        .startActivity();
            }
        });

        btn_layout.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(actionCallback != null){
                    actionCallback.onItemAction(v, item.getSerialNo(), item.getMerNo());
                }
            }
        });
    }

    public void setItemCallback(ActionCallback itemCallback) {
        this.actionCallback = itemCallback;
    }

    public interface ActionCallback{
        /**
         * sId receives the serial number and merId the merchant number.
         */
        public void onItemAction(View v, String sId, String merId);
    }
}
