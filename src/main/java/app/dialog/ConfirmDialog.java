/*
 * Shows a centred message dialog with one or two buttons, sized to 80% of the screen width. Each
 * constructor builds its own Dialog from the same layout, with different button text, cancel
 * behaviour and visibility of the left button and divider. Either button calls ConfirmListener
 * when one is set and then always dismisses. The setters change text, gravity, boldness and colour
 * after construction, and their null checks cover views that a constructor did not look up.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;

import app.util.SystemUtils;

/**
 * 弹窗
 */
public class ConfirmDialog implements View.OnClickListener {

    public Dialog dialog;
    public TextView messageView;

    public Button leftButton;  // 左按钮（取消）
    public Button rightButton; // 右按钮（确认）
    public TextView titleView; // 标题
    public View dividerView;   // 分割线

    /**
     * Optional: without it, both buttons just dismiss.
     */
    public ConfirmListener listener;
    /**
     * When true at construction, the left button and, in most constructors, the divider are
     * hidden, leaving the right button alone.
     */
    public boolean hideLeftButton;
    /**
     * Controls both back-key cancelling and cancelling on a touch outside the dialog.
     */
    public boolean cancelable;
    public String buttonText;



    /**
     * Sets text on both buttons and a single cancelable flag that covers both ways of cancelling.
     */
    public ConfirmDialog(Context mContext, String message, boolean cancelable, boolean hideLeftButton, String leftText, String buttonText) {
        this.cancelable = cancelable;
        this.hideLeftButton = hideLeftButton;
        this.buttonText = buttonText;
        dialog = new Dialog(mContext, R.style.ConfirmDialogTheme);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_confirm);
        WindowManager.LayoutParams lp = window.getAttributes();
        float widthRatio = 0.8f; // 80%宽度
        // For example, a screen width of 1080 px gives 1080 × 0.8 = 864 px; the int cast truncates
        // any fraction.
        lp.width = (int) (SystemUtils.getScreenWidth(mContext) * widthRatio);
        window.setAttributes(lp);
        dividerView = window.findViewById(R.id.line);
        titleView = window.findViewById(R.id.title);
        messageView = window.findViewById(R.id.message_tv);
        leftButton = window.findViewById(R.id.left_btn);
        leftButton.setText(leftText);
        rightButton = window.findViewById(R.id.right_btn);
        rightButton.setText(buttonText);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        // The divider goes too, so no separator is left next to the single right button.
        if (this.hideLeftButton){
            leftButton.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }
        messageView.setText(message);
    }

    /**
     * Never cancelable by the back key or an outside touch, and always shows both buttons;
     * titleView is not looked up here, so setTitle does nothing on this instance.
     */
    public ConfirmDialog(Context mContext, String message, String leftText, String buttonText) {
        cancelable = false;
        hideLeftButton = false;
        this.buttonText = buttonText;
        dialog = new Dialog(mContext, R.style.ConfirmDialogTheme);
        //设置点击屏幕Dialog不消失
        dialog.setCanceledOnTouchOutside(cancelable);
        //点击返回键不消失
        dialog.setCancelable(cancelable);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_confirm);
        WindowManager.LayoutParams lp = window.getAttributes();
        float widthRatio = 0.8f; // 80%宽度
        lp.width = (int) (SystemUtils.getScreenWidth(mContext) * widthRatio);
        window.setAttributes(lp);
        dividerView=window.findViewById(R.id.line);
        messageView = window.findViewById(R.id.message_tv);
        leftButton = window.findViewById(R.id.left_btn);
        leftButton.setText(leftText);
        rightButton = window.findViewById(R.id.right_btn);
        rightButton.setText(buttonText);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        if (hideLeftButton){
            leftButton.setVisibility(View.GONE);
        }
        messageView.setText(message);

    }

    public void dismiss(){
        dialog.dismiss();
    }

    public void setLeftButtonText(String leftText) {
        if (leftButton!=null){
            leftButton.setText(leftText);
        }
    }

    /**
     * Fakes bold on the message's existing Paint instead of swapping the typeface.
     */
    public void boldMessage() {
        if (messageView!=null){
            messageView.getPaint().setFakeBoldText(true);
        }
    }

    public void setMessageGravity(int gravity) {
        if (messageView!=null){
            messageView.setGravity(gravity);
        }
    }

    public void setRightButtonTextColor(int color) {
        if (rightButton!=null){
            rightButton.setTextColor(color);
        }
    }

    public void setTitle(String s) {
        if (titleView!=null){
            titleView.setText(s);
        }
    }

    public void show(){
        dialog.show();
    }

    /**
     * dismiss runs after the listener, whether or not one is set, so a callback cannot keep the
     * dialog open.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.left_btn:
                if (listener!=null){
                    listener.onLeftClick(view);
                }
                dismiss();
                break;
            case R.id.right_btn:
                if (listener!=null){
                    listener.onRightClick(view);
                }
                dismiss();
                break;
        }
    }

    public void setOnBtnOnClickListener(ConfirmListener confirmListener){
        this.listener=confirmListener;
    }

    public interface ConfirmListener {

        /**
         * 确定
         *
         * @param v
         */
        void onRightClick(View v);

        /**
         * 取消
         *
         * @param v
         */
        void onLeftClick(View v);
    }

    /**
     * The left button keeps the layout's text and the divider is always hidden; a message
     * mentioning the wallet phrase gets special styling.
     */
    public ConfirmDialog(Context mContext, String message, boolean cancelable, boolean hideLeftButton, String buttonText) {
        this.cancelable = cancelable;
        this.hideLeftButton = hideLeftButton;
        this.buttonText = buttonText;
        dialog = new Dialog(mContext, R.style.ConfirmDialogTheme);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_confirm);
        WindowManager.LayoutParams lp = window.getAttributes();
        float widthRatio = 0.8f; // 80%宽度
        lp.width = (int) (SystemUtils.getScreenWidth(mContext) * widthRatio);
        window.setAttributes(lp);
        // 获取并设置分割线
        dividerView = window.findViewById(R.id.line);
        // 获取并设置标题
        titleView = window.findViewById(R.id.title);
        messageView = window.findViewById(R.id.message_tv);
        leftButton = window.findViewById(R.id.left_btn);
        rightButton = window.findViewById(R.id.right_btn);
        rightButton.setText(buttonText);
        // 隐藏分割线
        dividerView.setVisibility(View.GONE);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        if (this.hideLeftButton){
            leftButton.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }
        // 智能设置消息文本
        if (message.contains("我的-活动钱包")) {
            messageView.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            // 查找"(我的-活动钱包)"的位置
            int startIndex = message.indexOf("(我的-活动钱包)");
            // 创建SpannableString对象，用于自定义文本样式
            SpannableString spannableString = new SpannableString(message);
            // 设置字体颜色
            if (startIndex >= 0) {
                // The span length of 9 matches the nine characters of "(我的-活动钱包)", including both
                // parentheses.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3A3A")), startIndex, startIndex + 9, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            messageView.setText(spannableString);
            messageView.setLetterSpacing(0.1f);
            // Adds 1 px of extra line spacing with a multiplier of 1; the 0.1 letter spacing above
            // is in ems.
            messageView.setLineSpacing(1f,1f);
            messageView.setGravity(Gravity.LEFT);
        } else {
            // 默认情况下直接设置消息文本
            messageView.setText(message);
        }
    }

    /**
     * Both buttons keep whatever text the layout provides.
     */
    public ConfirmDialog(Context mContext, String message,boolean cancelable) {
        this.cancelable = cancelable;
        this.buttonText=buttonText;
        dialog = new Dialog(mContext, R.style.ConfirmDialogTheme);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_confirm);
        WindowManager.LayoutParams lp = window.getAttributes();
        float widthRatio = 0.8f; // 80%宽度
        lp.width = (int) (SystemUtils.getScreenWidth(mContext) * widthRatio);
        window.setAttributes(lp);
        // 获取并设置分割线
        dividerView = window.findViewById(R.id.line);
        // 获取并设置标题
        titleView = window.findViewById(R.id.title);
        messageView = window.findViewById(R.id.message_tv);
        leftButton = window.findViewById(R.id.left_btn);
        rightButton = window.findViewById(R.id.right_btn);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        if (hideLeftButton){
            dividerView.setVisibility(View.GONE);
            leftButton.setVisibility(View.GONE);
        }
        messageView.setText(message);
    }
}
