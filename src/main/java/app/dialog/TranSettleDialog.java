/*
 * A centered dialog summarizes problem transactions from a TranModel in two groups. The first
 * covers settlement problems (failed, returned, stopped), the second frozen ones (system,
 * channel). onCreate sizes the window and binds the views, then updateStatusViews builds one HTML
 * line with a red count for each nonzero count. It hides every line and whole group whose counts
 * are zero. Confirm calls the optional listener and then dismisses; close only dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.TranModel;

import app.util.SystemUtils;

public class TranSettleDialog extends Dialog {
    public Context context;
    public ConfirmClickListener listener;

    public TextView confirmButton;
    public ImageView closeButton;

    public TextView tipText;
    public TranModel tranModel;
    public LinearLayout failLayout;
    public LinearLayout frozenLayout;
    public TextView failText;
    public TextView refundText;
    public TextView stopPaymentText;

    public TextView systemFrozenText;
    public TextView channelFrozenText;
    public TextView contactText;
    /**
     * `tranM` is read only in updateStatusViews during onCreate, so it must be non-null by the
     * time the dialog is shown.
     */
    public TranSettleDialog(@NonNull Context context, int themeResId, TranModel tranM) {
        super(context, themeResId);
        this.context = context;
        this.tranModel = tranM;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tran_settle);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp=new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        int screenWidth = (int) (SystemUtils.getScreenWidth(context)*0.8f);
        lp.width=screenWidth;
        lp.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity= Gravity.CENTER;
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.myDialogAnimStyle);
        initViews();
        updateStatusViews();
    }
    /**
     * Reads the five counts once; each count above zero produces a line, and zero or negative
     * counts leave an empty string and a hidden view.
     */
    public final void updateStatusViews(){
        int failNum = tranModel.getFailNum();
        int refundNum = tranModel.getRefundTicketNum();
        int stopPaymentNum = tranModel.getStopPaymentNum();
        int systemFrozen = tranModel.getSystemFrozenNum();
        int channelFrozenNum = tranModel.getChannelFrozenNum();

        // Empty defaults let the setText calls below run for every view; Html.fromHtml of an empty
        // string yields empty text for the hidden ones.
        String failContent="";
        String refundContent="";
        String stopPayContent="";
        String systemFrozenContent="";
        String channelFrozenContent="";
        if(failNum > 0){
            failContent="<font color='#FF3A3A'>"+failNum+"笔</font>交易结算失败";
        }
        if(refundNum > 0){
            refundContent="<font color='#FF3A3A'>"+refundNum+"笔</font>交易结算退票";
        }
        if(stopPaymentNum > 0){
            stopPayContent="<font color='#FF3A3A'>"+stopPaymentNum+"笔</font>交易结算止付";
        }
        if(systemFrozen > 0){
            systemFrozenContent="<font color='#FF3A3A'>"+systemFrozen+"笔</font>交易系统冻结";
        }
        if(channelFrozenNum > 0){
            channelFrozenContent="<font color='#FF3A3A'>"+channelFrozenNum+"笔</font>交易渠道冻结";
        }
        // Only the first non-empty line, in the order fail, refund, stop, system frozen, channel
        // frozen, gets the "你有" prefix, so it appears once across both groups. For example, with
        // fail 0, refund 3 and system frozen 1, the refund line gets it and the frozen line starts
        // with its count.
        if(!TextUtils.isEmpty(failContent)){
            failContent="你有"+failContent;
        }
        else if(!TextUtils.isEmpty(refundContent)){
            refundContent="你有"+refundContent;
        }
        else if(!TextUtils.isEmpty(stopPayContent)){
            stopPayContent="你有"+stopPayContent;
        }
        else if(!TextUtils.isEmpty(systemFrozenContent)){
            systemFrozenContent="你有"+systemFrozenContent;
        }
        else if(!TextUtils.isEmpty(channelFrozenContent)){
            channelFrozenContent="你有"+channelFrozenContent;
        }
        //分为两块来显示
        int failStatusLayoutVisible = (failNum>0||refundNum>0||stopPaymentNum>0) ? View.VISIBLE : View.GONE;
        int frozenLayoutVisible = (systemFrozen > 0 || channelFrozenNum>0) ? View.VISIBLE : View.GONE;
        failLayout.setVisibility(failStatusLayoutVisible);
        frozenLayout.setVisibility(frozenLayoutVisible);

        failText.setVisibility((failNum>0) ? View.VISIBLE : View.GONE);
        refundText.setVisibility((refundNum>0) ? View.VISIBLE : View.GONE);
        stopPaymentText.setVisibility((stopPaymentNum>0) ? View.VISIBLE : View.GONE);
        // The advice text shares the settlement group's visibility, and contactText below follows
        // the frozen group's.
        tipText.setVisibility(failStatusLayoutVisible);
        failText.setText(Html.fromHtml(failContent));
        refundText.setText(Html.fromHtml(refundContent));
        stopPaymentText.setText(Html.fromHtml(stopPayContent));
        tipText.setText("建议更换结算卡可重新出款，仍未解决请联系业务员或者致电客服。");

        systemFrozenText.setVisibility((systemFrozen>0) ? View.VISIBLE : View.GONE);
        channelFrozenText.setVisibility((channelFrozenNum>0) ? View.VISIBLE : View.GONE);
        contactText.setVisibility((frozenLayoutVisible==View.VISIBLE) ? View.VISIBLE : View.GONE);
        systemFrozenText.setText(Html.fromHtml(systemFrozenContent));
        channelFrozenText.setText(Html.fromHtml(channelFrozenContent));
        contactText.setText("请联系业务员或者致电客服。");
    }
    /**
     * Must run before updateStatusViews, which writes to every view field bound here.
     */
    public final void initViews(){
        failLayout = findViewById(R.id.layout_fail);
        frozenLayout = findViewById(R.id.layout_frozen);
        confirmButton = findViewById(R.id.btn_confirm);
        closeButton = findViewById(R.id.iv_close);

        failText = findViewById(R.id.failText);
        refundText = findViewById(R.id.refundText);
        stopPaymentText = findViewById(R.id.stopPaymentText);

        systemFrozenText = findViewById(R.id.systemFrozenText);
        channelFrozenText = findViewById(R.id.channelFrozenText);


        tipText = findViewById(R.id.content);
        contactText = findViewById(R.id.tv_city);
        closeButton.setOnClickListener(this::onCloseClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
    }
    public interface ConfirmClickListener{
        void onConfirm(View view);
    }

    public void onOnclickListener(ConfirmClickListener listen){
        this.listener = listen;
    }

    private void onCloseClick(View view){
        this.dismiss();
    }
    /**
     * The listener is optional; the dialog is dismissed after the callback either way.
     */
    private void onConfirmClick(View view){
        if(listener != null){
            listener.onConfirm(view);
        }
        this.dismiss();
    }
}
