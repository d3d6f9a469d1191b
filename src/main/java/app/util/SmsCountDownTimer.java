/*
 * Counts down on an SMS resend control in a mode chosen at construction. Mode 2 disables a
 * LinearLayout container and swaps its background. Any other mode disables the TextView itself,
 * and mode 3 also turns the text theme red. Each tick writes the remaining whole seconds into the
 * label, and finishing restores the resend text and clickability.
 */
package app.util;

import com.obvetor.shouft.merchants.R;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.shouft.merchants.app.App;

public class SmsCountDownTimer extends CountDownTimer {

    /**
     * Defaults to 1. Any value other than 2 behaves as text mode, and only 3 adds the recolouring.
     */
    public int mode = 1;
    public TextView textView;
    public LinearLayout container;

    /**
     * Leaves mode at 1 and container null.
     */
    public SmsCountDownTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    /**
     * @param mode              1.文字时间 2.容器背景 3.文字颜色
     */
    public SmsCountDownTimer(TextView textView, long millisInFuture, long countDownInterval, int mode) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.mode = mode;
    }


    /**
     * Only this constructor sets container, so a mode 2 timer must be built with it.
     */
    public SmsCountDownTimer(int mode, TextView textView, LinearLayout container, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.container = container;
        this.mode = mode;
    }

    @Override
    public void onFinish() {
        textView.setText("重新获取");
        // Finishing does not reset the mode 3 text colour, so the text stays red.
        if (mode == 2) {
            container.setClickable(true);
            container.setBackgroundResource(R.drawable.shape_radius18_ff3c3d);
        } else {
            textView.setClickable(true);
        }

    }


    @Override
    public void onTick(long millisUntilFinished) {

        if (mode == 2) {
            container.setClickable(false);
            container.setBackgroundResource(R.drawable.shape_radius18_ff9b98);
            // With 59,400 ms left this shows 重新获取(59s); the other modes omit the parentheses.
            textView.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
        } else {
            if (mode == 3) {
                // The colour is reapplied on every tick, using resources from App.getContext().
                textView.setTextColor(App.getContext().getResources().getColor(R.color.theme_red));
            }
            textView.setClickable(false);
            textView.setText("重新获取" + millisUntilFinished / 1000 + "s");
            //按钮样式
            SpannableString spannableString = new SpannableString(textView.getText().toString());
            ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
            spannableString.setSpan(span, 0, 0, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }

    }
}
