/*
 * A message dialog 80% of the screen wide with cancel and confirm buttons, which forwards each tap
 * to ButtonClickListener. Cancel closes the dialog after notifying the listener, but confirm only
 * notifies it, so the caller must dismiss the dialog from onConfirm.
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

// 确认弹窗
public class ConfirmDialog2 implements View.OnClickListener {

    public Dialog dialog;
    public Button cancelButton;
    public Button confirmButton;

    public ButtonClickListener listener;
    public TextView messageText;

    public ConfirmDialog2(Context context, String message) {
        dialog = new Dialog(context, R.style.ConfirmDialogTheme);

        Window window = dialog.getWindow();
        window.setContentView(2131427549);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is a fraction of the screen width, truncated to whole pixels; a 1080-pixel
        // screen gives 864.
        float percentage = 0.8f;
        layoutParams.width = (int) (SystemUtils.getScreenWidth(context) * percentage);
        window.setAttributes(layoutParams);

        messageText = window.findViewById(R.id.message_text);
        cancelButton = window.findViewById(R.id.button_cancel);
        confirmButton = window.findViewById(R.id.button_confirm);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        messageText.setText(message);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_cancel:
                // 取消按钮点击事件
                if (listener != null) {
                    listener.onCancel(view);
                }
                // Cancel closes the dialog even when no listener is set.
                dismiss();
                break;
            // Confirm leaves the dialog open; closing it is up to the listener.
            case R.id.button_confirm:
                // 确认按钮点击事件
                if (listener != null) {
                    listener.onConfirm(view);
                }
                break;
        }
    }

    public void setOnBtnOnClickListener(ButtonClickListener listener) {
        this.listener = listener;
    }

    public interface ButtonClickListener {
        void onConfirm(View view);

        void onCancel(View view);
    }
}
