/*
 * Fills one row of a flat list of transaction records. For each record it sets the pay type icon
 * and label, the settlement mode note, the time, the amount and the settle state with its colour.
 * It also gives the row a click handler that opens EarningDetailsActivity for that record. The
 * base list adapter calls convert once per row with that row's item.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;

import com.obvetor.shouft.merchants.model.RecordListModel;
import com.obvetor.shouft.merchants.ui.activity.mine.EarningDetailsActivity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder2;
import app.util.ActivityIntentBuilder;
import app.util.NumberUtils;

import java.util.List;

public class EarningRecordAdapter extends BaseListAdapter<RecordListModel.RowsDTO> {
    /**
     * Used both for colour resources and, cast to Activity, to start the detail screen, so it must
     * be an Activity instance.
     */
    public Context context;

    public EarningRecordAdapter(Context context, int layoutResId, List<RecordListModel.RowsDTO> data) {
        super(context, layoutResId, data);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseViewHolder2 holder, RecordListModel.RowsDTO record) {
        LinearLayout llItem = holder.getView(R.id.llItem);
        ImageView ivLogo = holder.getView(R.id.payType_image);
        TextView tvPayTypes = holder.getView(R.id.tv_payType);
        TextView tvTransSettleType = holder.getView(R.id.tvTransSettleType);
        TextView tvTransTime = holder.getView(R.id.tvTransTime);
        TextView tvTransAmount = holder.getView(R.id.tvTransAmount);
        TextView tvSettleState = holder.getView(R.id.tvSettleState);
        // Only pay types 1 to 3 are handled, and the icon is set as a background, not an image;
        // other values leave the icon and label unchanged.
        if (record.getPayType() == 1) {
            ivLogo.setBackgroundResource(R.mipmap.swipe);
            tvPayTypes.setText("刷卡");
        } else if (record.getPayType() == 2) {
            ivLogo.setBackgroundResource(R.mipmap.scancode);
            tvPayTypes.setText("扫码");
        } else if (record.getPayType() == 3) {
            ivLogo.setBackgroundResource(R.mipmap.flashpayment);
            tvPayTypes.setText("云闪付");
        }
        // Settle modes 0 and 1 pick a note, and any other value leaves the previous text in place.
        if (record.getTransSettleType() == 0) {
            tvTransSettleType.setText("(自动结算)");
        } else if (record.getTransSettleType() == 1) {
            tvTransSettleType.setText("(合并结算)");
        }
        tvTransTime.setText(record.getTransTime());
        // Unlike the other adapters, a space follows the currency sign here.
        tvTransAmount.setText("¥ " + NumberUtils.formatNumber(record.getTransAmount()));
        // Only states 0 to 2 set text and colour; other states keep whatever the view showed
        // before.
        if (record.getSettleState() == 0) {
            tvSettleState.setText("处理中");
            tvSettleState.setTextColor(context.getResources().getColor(2131034402));
        } else if (record.getSettleState() == 1) {
            tvSettleState.setText("已结算");
            tvSettleState.setTextColor(context.getResources().getColor(2131034116));
        } else if (record.getSettleState() == 2) {
            tvSettleState.setText("未结算");
            tvSettleState.setTextColor(context.getResources().getColor(2131035059));
        }
        // setOnClickListener replaces any earlier listener, so each bind ties the row to the
        // record it was just given.
        llItem.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The payType extra is always 0 and the id comes from getTransDetailId; the cast
                // throws if the context is not an Activity.
                ActivityIntentBuilder.from((Activity) context).setTargetClass(EarningDetailsActivity.class)
                        .putInt2("payType", 0)
                        .putString2("id", record.getTransDetailId())
                        .startActivity();
            }
        });
    }
}
