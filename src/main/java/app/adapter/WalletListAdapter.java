/*
 * Binds cash-back activity rows. Each row shows the activity name, its examine period, the
 * standard and transaction amounts, an optional cash-back line, and a state-driven timer, progress
 * bar, status icon and failure reason. Margins come from pixel values computed once in the
 * constructor and depend on the item's state and position, and corner rounding depends on where
 * the item sits in the list.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.GWalletListModel;

import app.util.DateUtils;
import app.util.DensityUtils;
import app.util.LogUtils;
import app.util.NumberUtils;

import java.util.List;

import net.csdn.roundview.RoundLinearLayout;
import app.base.BaseListAdapter;
import app.base.BaseViewHolder2;

public class WalletListAdapter extends BaseListAdapter<GWalletListModel> {
    public int marginDefault;
    public int marginBottom;
    public int marginTop;
    public int marginSmall;
    /**
     * The 10, 16, 20 and 7 dp margins are converted to pixels once here, so convert only reuses
     * the stored values.
     */
    public WalletListAdapter(Context context, int layoutRes, List<GWalletListModel> list) {
        super(context, layoutRes, list);
        marginDefault = DensityUtils.dp2px(context, 10);
        marginBottom = DensityUtils.dp2px(context, 16);
        marginTop = DensityUtils.dp2px(context, 20);
        marginSmall = DensityUtils.dp2px(context, 7);
    }

    @Override
    public void convert(BaseViewHolder2 holder, GWalletListModel gWalletListModel) {
        LogUtils.logDebug("  pos="+holder.getAdapterPosition() +"  size="+data.size());
        RoundLinearLayout iten = holder.getView(R.id.layout);
        LinearLayout ll_jindutiao = holder.getView(R.id.ll_jindutiao);
        LinearLayout jindutiao = holder.getView(R.id.jindutiao);
        LinearLayout test = holder.getView(R.id.test);
        RelativeLayout ll_money3 = holder.getView(R.id.ll_money3);
        RelativeLayout ll_money2 = holder.getView(R.id.ll_money2);
        TextView timer = holder.getView(R.id.timer);
        TextView tv_huo_action_name = holder.getView(R.id.tv_huo_action_name);
        TextView ll_money3_number = holder.getView(R.id.ll_money3_number);
        TextView tv_reasons = holder.getView(R.id.tv_reasons);
        TextView time = holder.getView(R.id.time);
        TextView ll_money_number = holder.getView(R.id.ll_money_number);
        TextView receivable_no = holder.getView(R.id.receivable_no);
        ImageView iv_status = holder.getView(R.id.iv_status);
        // Only a cash-back method of 1 shows the cash-back line, though its text is set on every
        // bind.
        if(gWalletListModel.getCashBackMethod() == 1){
            ll_money3.setVisibility(View.VISIBLE);
        }else{
            ll_money3.setVisibility(View.GONE);
        }
        ll_money3_number.setText("返¥:"+NumberUtils.formatNumber(gWalletListModel.getCashBackAmt()));
        tv_huo_action_name.setText(gWalletListModel.getActivePeriodName());
        time.setText("时间："+ DateUtils.formatDate(gWalletListModel.getExamineStartTime())+" ~ "+DateUtils.formatDate(gWalletListModel.getExamineEndTime()));
        ll_money_number.setText("¥"+NumberUtils.formatNumber(gWalletListModel.getStandardAmt()));
        receivable_no.setText("¥"+NumberUtils.formatNumber(gWalletListModel.getTransAmt()));
        //0-未开始
        //1-进行中
        //2-已结束
        //3-未通过
        if(gWalletListModel.getActivityState() == 1 || gWalletListModel.getActivityState() == 0){
            timer.setVisibility(View.VISIBLE);
        }else{
            timer.setVisibility(View.GONE);
        }
        // State 1 reads as a countdown of getDayNum, and any other state as getDayNum followed by
        // a starts-later suffix; for states 2 and 3 the text is set but the timer is hidden.
        timer.setText(gWalletListModel.getActivityState() == 1 ? "倒计时:"+gWalletListModel.getDayNum() : gWalletListModel.getDayNum()+"后开始");
        // State 0 hides the progress bar and uses test1; otherwise 1 picks test3, 2 picks test4,
        // and any other value, 3 included, picks test5.
        if(gWalletListModel.getActivityState() == 0){
            jindutiao.setVisibility(View.GONE);
            iv_status.setImageResource(R.drawable.test1);
        }else {
            jindutiao.setVisibility(View.VISIBLE);
            iv_status.setImageResource(gWalletListModel.getActivityState() == 1 ? R.drawable.test3 : (gWalletListModel.getActivityState() == 2 ? R.drawable.test4 : R.drawable.test5));
        }
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams)(ll_jindutiao.getLayoutParams());
        LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams)ll_money2.getLayoutParams();
        // The existing layout params are changed in place: only position 1 gets the top margin,
        // while every item gets the bottom margin.
        param.setMargins(0,holder.getAdapterPosition() == 1 ? marginTop : 0,0,marginBottom);
        // Failed items (state 3) show the reason line and use the 7 dp bottom margin instead of 10
        // dp.
        param2.setMargins(0,0,0,gWalletListModel.getActivityState() == 3 ? marginSmall : marginDefault);
        tv_reasons.setVisibility(gWalletListModel.getActivityState() == 3 ? View.VISIBLE : View.GONE);
        // A null or empty remark prints as "-".
        tv_reasons.setText("失败原因："+(TextUtils.isEmpty(gWalletListModel.getRemark()) ? "-" : gWalletListModel.getRemark()));


        // With position 0 as the header, position 1 is the first item and position data.size()
        // is the last, so those get the rounded top and bottom.
        if(holder.getAdapterPosition() == 1){
            iten.setRadiusTop(10);
        }else if(holder.getAdapterPosition() == data.size()){
            iten.setRadiusBottom(10);
        }else{
            iten.setRadius(0);
        }
    }
}
