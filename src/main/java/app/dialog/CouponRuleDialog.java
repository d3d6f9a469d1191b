/*
 * Shows a dialog at 80% of the screen width with fixed coupon rule text, parsed from HTML, and one
 * OK button. Tapping OK notifies CouponRuleListener if set, then always dismisses.
 */
package app.dialog;

import com.obvetor.shouft.merchants.R;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.util.SystemUtils;

public class CouponRuleDialog implements View.OnClickListener {

    public Dialog dialog;
    public Button confirmButton;
    public TextView contentView;
    public CouponRuleListener listener;

    /**
     * The rule text is set once here; `<br>` tags become line breaks, and the strong and font tags
     * give bold, darker headings.
     */
    public CouponRuleDialog(Context context, boolean cancelable) {
        dialog = new Dialog(context, R.style.ConfirmDialogTheme);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);

        Window window = dialog.getWindow();
        window.setContentView(2131427538);
        WindowManager.LayoutParams lp = window.getAttributes();
        float widthRatio = 0.8f;
        lp.width = (int) (SystemUtils.getScreenWidth(context) * widthRatio);
        window.setAttributes(lp);

        contentView = window.findViewById(R.id.tv_content);
        confirmButton = window.findViewById(R.id.btn_ok);

        confirmButton.setOnClickListener(this);

        // 设置规则内容
        Spanned specialCharText = Html.fromHtml("由示例支付平台下发。<br><strong><font color=#333333>金额：</font></strong>卡面值不等。卡片上金额为可用金额/总金额。<br><strong><font color=#333333>使用场景：</font></strong>仅用于抵扣POS终端刷卡交易时所需的提现手续费，由系统自动抵扣，可累计使用，扣完为止。<br><strong><font color=#333333>其他说明：</font></strong><br>1.卡券均不可兑换及提现，不得转让或者给他人使用，不可叠加使用。<br>2.卡券使用期限以用户所领取的卡券标明的使用时间为准，过期作废。<br>最终解释权归示例支付APP所有。");
        contentView.setText(specialCharText);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // Only the OK button is registered, but the id check keeps other views from closing the
        // dialog.
        if (view.getId() == R.id.btn_ok) {
            if (listener != null) {
                listener.onConfirmClick(view);
            }
            dismiss();
        }
    }

    public void setOnBtnOnClickListener(CouponRuleListener listener) {
        this.listener = listener;
    }

    public interface CouponRuleListener {
        void onConfirmClick(View view);
    }
}
