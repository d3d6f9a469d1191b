/*
 * Shows a message in a dialog 80% of the screen width, with cancel and confirm buttons, and
 * reports the tapped button to a MessageDialogListener. The text is set once in the constructor
 * and can be replaced later through setMessage. Each button notifies the listener and then
 * dismisses, but only when a listener is registered. A tap outside also closes the dialog, while
 * the back key does not.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;

import app.util.SystemUtils;

public class TipDialog implements View.OnClickListener {

    public Dialog dialog;
    public TextView messageView;
    public Button cancelButton, confirmButton;
    public TipDialog.MessageDialogListener listener;
    public boolean hideFirstButton;


    public TipDialog(Context context, String message) {
        dialog = new Dialog(context, R.style.dialog_translucent);//调用style.xml写的style
        dialog.setCanceledOnTouchOutside(true); // 设置可以点击外部
        dialog.setCancelable(false); // 不可用“返回键”取消
        Window window = dialog.getWindow();
        window.setContentView(R.layout.widget_dialog);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is a fraction of the screen cut down to an int: a 720 px screen gives
        // (int)(720 * 0.8) = 576 px.
        layoutParams.width = (int) (SystemUtils.getScreenWidth(context) * 0.8f);
        window.setAttributes(layoutParams);


        this.messageView = window.findViewById(R.id.tv_message_dialog_title);
        this.cancelButton = window.findViewById(R.id.tv_cancel);
        this.confirmButton = window.findViewById(R.id.tv_confirm);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        if (hideFirstButton) {
            cancelButton.setVisibility(View.GONE);
        }

        messageView.setText(message);

    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void show() {
        dialog.show();
    }

    /**
     * With no listener set, neither button closes the dialog, so a tap outside is the only way
     * out.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:

                if (listener != null) {
                    listener.onConfirm(v);
                    dismiss();
                }

                break;

            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onCancel(v);
                    dismiss();
                }
                break;

        }

    }

    public void setOnBtnOnClickListener(TipDialog.MessageDialogListener listener) {
        this.listener = listener;
    }

    public interface MessageDialogListener {

        void onConfirm(View view);

        void onCancel(View view);

    }

}
