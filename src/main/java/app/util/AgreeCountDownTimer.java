/*
 * Counts down on an agree button. Each tick keeps the TextView unclickable, shows the disabled
 * colour and puts the remaining whole seconds in its label. Finishing restores the plain label,
 * clickability, the enabled colour and a bold typeface.
 */
package app.util;

import com.obvetor.shouft.merchants.R;
import android.content.Context;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.widget.TextView;

public class AgreeCountDownTimer extends CountDownTimer {
    /**
     * Held only to be restyled from the timer callbacks; the timer keeps no other state.
     */
    public TextView button;

    public AgreeCountDownTimer(Context context, TextView button, long millisInFuture,
                               long countDownInterval) {
        super(millisInFuture, countDownInterval);

        this.button = button;
    }

    @Override
    public void onFinish() {
        LogUtils.logDebug("onFinish");
        button.setText("同意");
        button.setClickable(true);
        button.setBackgroundResource(R.color.agree_enabled);
        button.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        button.setBackgroundResource(R.color.agree_disabled);
        // Integer division drops the remainder, so 4,500 ms left shows as 同意(4s).
        button.setText("同意(" + millisUntilFinished / 1000 + "s)");
    }

}
