/*
 * A centered dialog shows an image captcha decoded from a Base64 string and collects the user's
 * typed answer. onCreate sizes the window, binds the views and loads the decoded bytes into the
 * image with Glide. A submitted answer goes to the CaptchaListener, and so does a tap on the
 * image. The dialog neither closes on submit nor reloads the image itself; both are left to the
 * caller.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.obvetor.shouft.merchants.R;

import app.util.SystemUtils;
import app.util.ToastUtil;

public class CaptchaDialog extends Dialog {
    public Context context;
    public CaptchaListener listener;

    public TextView confirmButton;
    public TextView cancelButton;
    public ImageView captchaImage;

    public EditText inputEdit;
    public String imageData;
    /**
     * A null or empty `data` leaves the image view without an image, because onCreate skips
     * loading.
     */
    public CaptchaDialog(String data,@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.imageData = data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_captcha_modal);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp=new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        // The width is 80% of the screen width, truncated: a 1080 px screen gives 864 px.
        int screenWidth = (int) (SystemUtils.getScreenWidth(context)*0.8f);
        lp.width=screenWidth;
        lp.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity= Gravity.CENTER;
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.myDialogAnimStyle2);
        initViews();
        if(!TextUtils.isEmpty(imageData)){
            // the image arrives as a data URI, whose Base64 payload follows the comma, or as bare
            // Base64
            String image = imageData.substring(imageData.indexOf(',') + 1);
            // Base64.decode throws IllegalArgumentException on malformed input, and nothing here
            // catches it.
            byte[] imageBytes = Base64.decode(image,Base64.DEFAULT);
            Glide.with(context).load(imageBytes).into(captchaImage);
        }
    }
    public final void initViews(){
        captchaImage = findViewById(R.id.image_captcha);
        cancelButton = findViewById(R.id.tv_cancel);
        confirmButton = findViewById(R.id.tv_confirm);
        inputEdit = findViewById(R.id.et_message);
        cancelButton.setOnClickListener(this::dismissDialog);
        confirmButton.setOnClickListener(this::onSubmit);
        captchaImage.setOnClickListener(this::onRefresh);
    }

    public interface CaptchaListener{
        void onSubmit(String captcha);
        void onRefresh();
    }

    public void setOnBtnOnClickListener(CaptchaListener listen){
        listener = listen;
    }

    private void dismissDialog(View view){
        this.dismiss();
    }
    /**
     * Empty input shows a toast and skips the callback; the text is not trimmed, so input made
     * only of spaces is still passed on.
     */
    private void onSubmit(View view){
        if(TextUtils.isEmpty(inputEdit.getText().toString())){
            ToastUtil.show2(context,"请输入图形验证码！");
            return;
        }
        if(listener != null){
            listener.onSubmit(inputEdit.getText().toString());
        }
    }
    /**
     * A tap on the image only notifies the listener; any new image has to be supplied by the
     * caller.
     */
    private void onRefresh(View view){
        if(listener != null){
            listener.onRefresh();
        }
    }
}
