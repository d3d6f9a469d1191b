/*
 * A centered dialog shows fixed coupon rules as styled HTML text and offers a close control.
 * onCreate sets the content, sizes the window to 80% of the screen width, applies the enter and
 * exit animation style, then binds the views and fills the text. The close control only dismisses
 * the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obvetor.shouft.merchants.R;

import app.util.SystemUtils;

public class CouponRuleDialog2 extends Dialog {

    public Context context;

    public TextView closeButton;
    public TextView contentText;
    public CouponRuleDialog2(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon_rule);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp=new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        // The width is 80% of the screen width, truncated to whole pixels, for example 864 px on a
        // 1080 px screen.
        int screenWidth = (int) (SystemUtils.getScreenWidth(context)*0.8f);
        lp.width=screenWidth;
        lp.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity= Gravity.CENTER;
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.myDialogAnimStyle);
        initViews();
    }
    public final void initViews(){
        closeButton = findViewById(R.id.iv_close);
        contentText = findViewById(R.id.tv_content);
        closeButton.setOnClickListener(this::onCloseClick);
        // The text is rendered through Html.fromHtml, so `<br>` tags make the line breaks and
        // `<font>`/`<strong>` give the color and bold. Plain newline characters in this string
        // would be shown as spaces, not line breaks.
        String content = "<font color='#333333'></b>由汇通易付平台下发。<br></font>" +
                "<strong><font color='#333333'>抵扣券：</font></strong><font>用于抵扣POS终端刷卡交易时所需的交易手续费、提现手续费，由系统自动抵扣。</font>" +
                "</b><br><strong><font color='#333333'>面额：</font></strong><font>面额不等。</font>" +
                "</b><br><strong><font color='#333333'>优惠券门槛：</font></strong><font>单笔交易满足门槛进行抵扣，不可累计交易金额。</font>" +
                "</b><br><strong><font color='#333333'>其他说明</font></strong>" +
                "</b><br><font color='#333333'>1.优惠券均不可兑换及提现，不得转让或者给他人使用，不可与其他抵扣类型相同的卡/券叠加使用。</font>"+
                "</b><br><font color='#333333'>2.优惠券使用期限以用户所领取的优惠券标明的使用时间为准，过期作废。</font>"+
                "</b><br><font color='#333333'>最终解释权归汇通易付APP所有。</font>";
        contentText.setText(Html.fromHtml(content));
    }
    public interface CouponRuleListener{

    }

    public void onOnclickListener(CouponRuleListener listen){
    }


    /**
     * Dismissing is the dialog's only response to the close control; setCanceledOnTouchOutside
     * also lets a touch outside the window close it.
     */
    private void onCloseClick(View view){
        this.dismiss();
    }
}
