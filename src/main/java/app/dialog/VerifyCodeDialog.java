/*
 * Collects an SMS verification code for a masked phone number and passes it to an
 * OnVerifyListener, with a resend link and an inline error line. A resend countdown starts as soon
 * as the dialog is constructed. Confirm only checks that the field is not empty, then hides the
 * error line and hands the code over without closing. The caller therefore decides between
 * dismiss() and showError() once it has checked the code. Cancel is the only way out, since
 * outside taps and the back key are both disabled.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;

import app.util.AddressValidator;
import app.util.SmsCountDownTimer;
import app.util.SystemUtils;
import app.util.ToastUtil;

public class VerifyCodeDialog implements View.OnClickListener {

    /**
     * Kept so that the click handler can show a toast.
     */
    public Context context;
    public Dialog dialog;
    public TextView titleView;
    public EditText codeInput;
    public TextView resendView;
    public TextView errorView;
    public Button cancelButton, confirmButton;
    public VerifyCodeDialog.OnVerifyListener listener;
    public SmsCountDownTimer countDownTimer;

    public VerifyCodeDialog(Context context, String phone) {
        this.context = context;
        dialog = new Dialog(context, R.style.dialog_translucent);//调用style.xml写的style
        dialog.setCanceledOnTouchOutside(false); // 点击外部不可取消
        dialog.setCancelable(false); // 不可用“返回键”取消
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_verify_code);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (SystemUtils.getScreenWidth(context) * 0.8f);
        window.setAttributes(layoutParams);

        this.titleView = window.findViewById(R.id.tv_hint);
        this.resendView = window.findViewById(R.id.tv_resend);
        this.codeInput = window.findViewById(R.id.et_verify_code);
        this.errorView = window.findViewById(R.id.tv_error);
        this.cancelButton = window.findViewById(R.id.tv_cancel);
        this.confirmButton = window.findViewById(R.id.tv_confirm);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        resendView.setOnClickListener(this);

        // The header shows the phone through maskPhone rather than as the raw number.
        titleView.setText(AddressValidator.maskPhone(phone));
        startCountDown();

    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Each call builds a new SmsCountDownTimer bound to the resend view, running 60 * 1000 = 60000
     * ms with a tick every 1000 ms. The null check returns early when the view was not found.
     */
    public void startCountDown() {
        if (resendView == null) {
            return;
        }
        countDownTimer = new SmsCountDownTimer(resendView, 60 * 1000, 1000);
        countDownTimer.start();
    }

    public void show() {
        dialog.show();
    }

    /**
     * The code was refused (result code 302): shows "验证码错误，请重新输入" under the input and clears
     * it for a new try. The line hides again at the next confirm.
     */
    public void showError() {
        errorView.setVisibility(View.VISIBLE);
        codeInput.setText("");
        codeInput.requestFocus();
    }

    /**
     * An empty input only shows a toast and returns, so the error line from the previous try stays
     * visible. Resend only notifies the listener; restarting the countdown is left to the caller
     * through startCountDown. Cancel dismisses whether or not a listener is set.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:

                if (TextUtils.isEmpty(codeInput.getText().toString())) {
                    ToastUtil.show2(context, "请输入验证码！");
                    return;
                }
                errorView.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onConfirm(v, codeInput.getText().toString());
                }

                break;

            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onCancel(v);
                }
                dismiss();
                break;

            case R.id.tv_resend:
                if (listener != null) {
                    listener.onResend(v);
                }
                break;


        }

    }

    public void setOnBtnOnClickListener(VerifyCodeDialog.OnVerifyListener listener) {
        this.listener = listener;
    }

    public interface OnVerifyListener {

        void onConfirm(View view, String code);

        void onCancel(View view);

        void onResend(View view);
    }

}
