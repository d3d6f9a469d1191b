/*
 * Fills one row of a flat list of settlement records. It sets the pay type icon and label, the
 * settlement status name and colour, the grouped amount and the formatted date. Clicking the row
 * opens EarningDetailsActivity with the record's detail id.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;

import com.obvetor.shouft.merchants.model.SettleRecordModel;
import com.obvetor.shouft.merchants.ui.activity.mine.EarningDetailsActivity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder2;
import app.util.ActivityIntentBuilder;
import app.util.DateUtils;
import app.util.MerchantDisplayMapper;
import app.util.NumberUtils;

import java.util.List;

public class SettleRecordAdapter extends BaseListAdapter<SettleRecordModel.RowsDTO> {
    public Context context;


    public SettleRecordAdapter(Context context, int layoutResId, List<SettleRecordModel.RowsDTO> data) {
        super(context, layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder2 holder, SettleRecordModel.RowsDTO record) {
        // The view under R.id.llItem is received as a RelativeLayout here, so the layout must
        // declare that id on a RelativeLayout.
        RelativeLayout rlItem = holder.getView(R.id.llItem);
        ImageView ivLogo = holder.getView(R.id.ivLogo);
        TextView tvPayTypes = holder.getView(R.id.tvPayTypes);
        TextView tvMonery = holder.getView(R.id.tvMonery);
        TextView tvTime = holder.getView(R.id.time);
        TextView tvOutState = holder.getView(R.id.SettlementType);
        if (record.getPayType() == 1) {
            tvPayTypes.setText("刷卡");
            ivLogo.setImageResource(R.mipmap.swipe);
        } else if (record.getPayType() == 2) {
            tvPayTypes.setText("扫码");
            ivLogo.setImageResource(R.mipmap.scancode);
        } else {
            tvPayTypes.setText("云闪付");
            ivLogo.setImageResource(R.mipmap.flashpayment);
        }
        // The status label comes from MerchantDisplayMapper, while the colour is chosen separately
        // below from the same outState code.
        tvOutState.setText(MerchantDisplayMapper.getSettleStatusName(record.getOutState()));
        int color;
        // State 1 gets its own colour, state 2 gets theme_red, and every other state, 4 included,
        // gets the default colour first.
        if (record.getOutState() == 1) {
            color = 2131034115;
        } else if (record.getOutState() == 2) {
            color = R.color.theme_red;
        } else {
            color = 2131035055;
        }
        tvOutState.setTextColor(context.getResources().getColor(color));
        // This overrides the colour set just above for state 4: it first gets the default colour,
        // then ends up theme_red.
        if (record.getOutState() == 4) {
            tvOutState.setTextColor(context.getResources().getColor(R.color.theme_red));
        }
        // formatGrouped is used here, where the other adapters call formatNumber.
        tvMonery.setText("¥" + NumberUtils.formatGrouped(record.getTransAmount()));
        tvTime.setText(DateUtils.formatDate(record.getTransTime()));
        rlItem.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The Activity comes from the inherited mContext rather than the context field,
                // and only the detail id is passed, with no payType extra.
                ActivityIntentBuilder.from((Activity) mContext).setTargetClass(EarningDetailsActivity.class)
                        .putString2("id", record.getDetailId())
                        .startActivity();
            }
        });
    }
}
