/*
 * Shows a full-width menu pinned to the bottom of the screen, with two action rows and a cancel
 * row that all go through one click handler. The constructor builds the dialog and wires the
 * views; callers register an OnActionListener and then call show(). A tap on either action row
 * reports to the listener and then closes the dialog. Cancel, a tap outside or the back key closes
 * it with no callback.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;

public class BottomMenuDialog implements View.OnClickListener {

    public Dialog dialog;
    public TextView firstView, secondView, cancelView;
    public BottomMenuDialog.OnActionListener listener;


    public BottomMenuDialog(Context context) {

        dialog = new Dialog(context, R.style.dialog_translucent);//调用style.xml写的style
        dialog.setCanceledOnTouchOutside(true); // 设置可以点击外部
        dialog.setCancelable(true); // 可以用“返回键”取消
        Window window = dialog.getWindow();
        window.setContentView(R.layout.layout_bottom_menu_verify);
        // MATCH_PARENT width plus bottom gravity is what anchors the menu as a bottom sheet, and
        // the attributes only take effect once they are written back with setAttributes.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度撑满全屏
        layoutParams.gravity = Gravity.BOTTOM;//设置在屏幕的下方显示。
        window.setAttributes(layoutParams);

        this.firstView = window.findViewById(R.id.first);
        this.secondView = window.findViewById(R.id.second);
        this.cancelView = window.findViewById(R.id.cancel);

        firstView.setOnClickListener(this);
        secondView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

    /**
     * The action rows dismiss only when a listener is set, so with none registered they do nothing
     * and the menu stays open; cancel always dismisses.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.first:
                if (listener != null) {
                    listener.onFirstClick(v);
                    dismiss();
                }
                break;

            case R.id.second:
                if (listener != null) {
                    listener.onSecondClick(v);
                    dismiss();
                }
                break;

            case R.id.cancel:
                dismiss();
                break;
        }

    }

    public void setOnBtnOnClickListener(BottomMenuDialog.OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener {

        void onSecondClick(View view);

        void onFirstClick(View view);

    }


}
