/*
 * Dialog with retry and cancel buttons that sends each click to a DialogListener. The layout is
 * inflated and sized in onCreate, so the listener can be set before show(), as
 * FaceLivenessExpActivity does. If no listener is set, both buttons do nothing.
 */
package com.obvetor.shouft.merchants.face;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.obvetor.shouft.merchants.R;

import app.util.DensityUtils;

public class TimeoutDialog extends Dialog implements View.OnClickListener {

    /**
     * The context given to the constructor, used to inflate the layout.
     */
    public Context context;

    public DialogListener listener;

    public TimeoutDialog(Context context) {
        super(context, R.style.BaseDialogTheme);
        this.context = context;
    }

    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_face_dialog, null);

        setContentView(view);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 弹窗的宽
        int screenWidth = DensityUtils.getScreenWidth(getContext());
        // The screen width is taken through px2dp, 40 is subtracted and the result goes back
        // through dp2px. For example, if px2dp turns 1080 into 360, dp2px is asked for 320.
        int contentWidth = DensityUtils.px2dp(getContext(), screenWidth) - 40;
        lp.width = DensityUtils.dp2px(getContext(), contentWidth);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        Button retry = view.findViewById(R.id.bt_retry);
        retry.setOnClickListener(this);

        Button cancel = view.findViewById(R.id.bt_cancel);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks from any other view id are ignored.
        int viewId = view.getId();
        if (viewId == R.id.bt_retry) {
            if (listener != null) {
                listener.onRetry();
            }
        } else if (viewId == R.id.bt_cancel) {
            if (listener != null) {
                listener.onCancel();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void setDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    public interface DialogListener {
        void onRetry();

        void onCancel();
    }
}
