/*
 * Pops up a centered card that shows a formatted balance and animates it in with a spin-and-grow
 * entrance followed by a bounce. It can only be closed through its close icon, because outside
 * taps and the back key are both disabled. The constructor sizes the window, fills in the amount
 * and starts the animation, so the animation is already running when the constructor returns,
 * before show(). Closing notifies an optional OnCloseListener and then dismisses.
 */
package app.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;

import app.util.NumberUtils;
import app.util.SystemUtils;

public class RedPacketDialog implements View.OnClickListener {

    public Dialog dialog;
    public TextView messageView;
    public ImageView closeView;

    public RedPacketDialog.OnCloseListener listener;

    public LinearLayout contentLayout;

    public ObjectAnimator rotateAnimator, scaleXAnimator, scaleYAnimator, alphaAnimator, bounceScaleXAnimator, bounceScaleYAnimator;

    public RedPacketDialog(Context context, double balance) {
        dialog = new Dialog(context, R.style.dialog_translucent);//调用style.xml写的style
        dialog.setCanceledOnTouchOutside(false); // 点击外部不可取消
        dialog.setCancelable(false); // 不可用“返回键”取消
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_red_packet);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is 88% of the screen, cut down to an int: on a 1080 px wide screen, 1080 *
        // 0.88 = 950.4 becomes 950 px.
        layoutParams.width = (int) (SystemUtils.getScreenWidth(context) * 0.88f);
        window.setAttributes(layoutParams);


        this.contentLayout = window.findViewById(R.id.lay_content);
        this.messageView = window.findViewById(R.id.tv_address);
        this.closeView = window.findViewById(R.id.iv_close);

        closeView.setOnClickListener(this);

        messageView.setText(NumberUtils.formatNumber(balance));
        startAnimation(contentLayout);

    }

    /**
     * Phase one runs four animators together for 1000 ms: a full turn about the Y axis, growth
     * from 0.1 to 0.7 on both axes, and a fade-in from 0 to 1 in equal 0.2 steps. When it ends,
     * phase two scales through 0.7, 1.1, 1.0, 1.1 and 1.0 over 1500 ms, so the card settles at its
     * natural size after two overshoots.
     */
    public final void startAnimation(View view) {
        rotateAnimator = ObjectAnimator.ofFloat(view, "rotationY", 0.5f, 360f);
        scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 0.1f, 0.7f);
        scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 0.1f, 0.7f);
        alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 0.2f, 0.4f, 0.6f, 0.8f, 1.0f);

        bounceScaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 0.7f, 1.1f, 1.0f, 1.1f, 1.0f);
        bounceScaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 0.7f, 1.1f, 1.0f, 1.1f, 1.0f);
        final AnimatorSet bounceAnimatorSet = new AnimatorSet();
        bounceAnimatorSet.play(bounceScaleXAnimator).with(bounceScaleYAnimator);
        bounceAnimatorSet.setDuration(1500);

        AnimatorSet set = new AnimatorSet();
        set.play(rotateAnimator).with(scaleXAnimator).with(scaleYAnimator).with(alphaAnimator);
        set.setDuration(1000);

        set.start();
        // The bounce set is final so that this anonymous listener can start it when the first set
        // ends.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                bounceAnimatorSet.start();
            }
        });
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:

                if (listener != null) {
                    listener.onCloseClick(v);
                }

                dismiss();
                break;

        }

    }


    public void setOnBtnOnClickListener(RedPacketDialog.OnCloseListener listener) {
        this.listener = listener;
    }

    public interface OnCloseListener {

        void onCloseClick(View view);

    }

}
