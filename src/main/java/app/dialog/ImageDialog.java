/*
 * Previews an image from a URL in a bottom-anchored dialog with confirm, retake and close
 * controls, and reports the choice back with that same URL. The constructor inflates and wires the
 * layout, stores the mode and URL, and starts the Glide load at once, so the picture fetch begins
 * before show() is called. In single mode the confirm control is hidden and retake just closes the
 * dialog. Otherwise retake calls the listener's onCancel and then closes.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obvetor.shouft.merchants.R;

public class ImageDialog implements View.OnClickListener {

    public Dialog dialog;
    public TextView titleView;
    public ImageView imageView;
    public LinearLayout confirmLayout, cancelLayout;
    public ImageDialog.OnImageDialogListener listener;

    public ImageView closeView;

    /**
     * When true, the dialog acts as a plain viewer: confirm is gone and retake only dismisses.
     */
    public boolean singleMode;

    public String imageUrl;

    public ImageDialog(Context context, String title, String imgUrl, boolean mode) {

        dialog = new Dialog(context, R.style.Dialog);//调用style.xml写的style
        dialog.setCanceledOnTouchOutside(true); // 设置可以点击外部
        dialog.setCancelable(false); // 不可用“返回键”取消
        Window window = dialog.getWindow();
        window.setContentView(R.layout.layout_sign_dialog);//自定义布局layout_sign_dialog.xml
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度撑满全屏
        layoutParams.gravity = Gravity.BOTTOM;//设置在屏幕的下方显示。
        window.setAttributes(layoutParams);


        this.titleView = window.findViewById(R.id.title);
        this.closeView = window.findViewById(R.id.iv_close);
        this.imageView = window.findViewById(R.id.imageview);
        this.confirmLayout = window.findViewById(R.id.tv_confirm);
        this.cancelLayout = window.findViewById(R.id.tv_retake);


        closeView.setOnClickListener(this);
        confirmLayout.setOnClickListener(this);
        cancelLayout.setOnClickListener(this);

        this.singleMode = mode;
        this.imageUrl = imgUrl;

        // An empty or null title leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        if (singleMode) {
            confirmLayout.setVisibility(View.GONE);
        }

        // DiskCacheStrategy.ALL keeps both the downloaded data and the resized result on disk, so
        // opening the same URL again can skip the network.
        Glide.with(context)
                .load(imgUrl)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }


    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

    /**
     * Confirm hands the URL to the listener but leaves the dialog open, so closing after a confirm
     * is up to the listener. The close icon dismisses with no callback.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_confirm:
                //确定
                listener.onConfirm(imageUrl);
                break;

            case R.id.tv_retake:
                //再次拍照或取消
                if (singleMode) {
                    dismiss();
                } else {
                    listener.onCancel(imageUrl);
                    dismiss();
                }
                break;

            case R.id.iv_close:
                //取消
                dismiss();
                break;
        }

    }

    public void setOnBtnOnClickListener(OnImageDialogListener listener) {
        this.listener = listener;
    }

    public interface OnImageDialogListener {

        void onConfirm(String url);

        void onCancel(String url);

    }
}
