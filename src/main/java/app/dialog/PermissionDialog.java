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

/**
 * Tells why the camera and storage are used before a photo is taken (the avatar in UserFragment).
 * Sized like TipDialog, 80% of the screen width. Neither Back nor an outside tap closes it, so it
 * ends through one of its buttons, which both close it after telling the listener.
 */
public class PermissionDialog implements View.OnClickListener {

    /**
     * Replaces whatever text the layout gives tv_permission_message, once, at construction.
     */
    public static final String MESSAGE = "为了拍摄并上传照片，我们需要使用您的相机，并读写存储空间以保存照片。"
            + "照片仅用于设置头像，不会用于其他用途。";

    public Dialog dialog;
    public TextView messageView;
    public Button cancelButton, confirmButton;
    public PermissionListener listener;

    public PermissionDialog(Context context) {
        dialog = new Dialog(context, R.style.dialog_translucent);
        // Outside taps and Back are both disabled, so only the two buttons close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_permission);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // On a 1080 px wide screen this is 864 px. The width only takes effect through
        // setAttributes.
        layoutParams.width = (int) (SystemUtils.getScreenWidth(context) * 0.8f);
        window.setAttributes(layoutParams);

        // The layout must hold these three ids. A missing one fails at setOnClickListener.
        messageView = window.findViewById(R.id.tv_permission_message);
        cancelButton = window.findViewById(R.id.tv_cancel);
        confirmButton = window.findViewById(R.id.tv_confirm);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        messageView.setText(MESSAGE);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Dismisses before anything else, so a click closes the dialog even with no listener set.
        dismiss();
        if (listener == null) {
            return;
        }
        // Any other view id is ignored after the dismiss.
        if (v.getId() == R.id.tv_confirm) {
            listener.onConfirmClick(v);
        } else if (v.getId() == R.id.tv_cancel) {
            listener.onCancelClick(v);
        }
    }

    public void setOnBtnOnClickListener(PermissionListener listener) {
        this.listener = listener;
    }

    public interface PermissionListener {

        void onConfirmClick(View v);

        void onCancelClick(View v);
    }
}
