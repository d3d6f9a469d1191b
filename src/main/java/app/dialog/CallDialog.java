/*
 * Bottom-anchored, full-width dialog with a call row labelled with a given caller name and a
 * cancel button. Layout, window sizing and view binding all happen in onCreate, which runs when
 * the dialog is first shown, so the views do not exist before then. With a listener set, tapping
 * the call row passes the view to OnCameraClickListener and closes the dialog. Cancel only closes
 * it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obvetor.shouft.merchants.R;

public class CallDialog extends Dialog {

    private TextView callerView;
    private TextView cancelView;
    private String callerName;
    private OnCameraClickListener cameraListener;

    public CallDialog(@NonNull Context context,String callerName, int themeResId) {
        super(context, themeResId);
        this.callerName=callerName;
    }

    private void bindViews() {
        callerView = (TextView) findViewById(R.id.phone);
        cancelView = (TextView) findViewById(R.id.cancel);
    }

    private void bindClickListeners() {
        callerView.setOnClickListener(this::onConfirmClick);
        cancelView.setOnClickListener(this::onCancelClick);
    }
    private void onConfirmClick(View view) {
        if (cameraListener != null) {
            cameraListener.onCameraClick(view);
            dismiss();
        }
    }
    private void onCancelClick(View view) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427534);

        // Copies the current window attributes first, so only width, height and gravity change and
        // the theme's other window settings are kept.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM; // 底部

        // 设置对话框窗口的布局参数
        getWindow().setGravity(Gravity.BOTTOM); // 设置对话框窗口的重力方向
        getWindow().setAttributes(params);

        getWindow().setWindowAnimations(R.style.picker_view_slide_anim); // 设置窗口动画

        // The views exist only after setContentView, so binding has to come after it. The name is
        // shown after a fixed prefix; a null name shows up as the text "null" through string
        // concatenation.
        bindViews();
        bindClickListeners();
        callerView.setText("呼叫：" + callerName);
    }

    public void setOnCameraOnclickListener(OnCameraClickListener listener) {
        this.cameraListener = listener;
    }

    public interface OnCameraClickListener {
        void onCameraClick(View view);

    }
}
