/*
 * Shows a modal agreement prompt with two tappable links and agree and disagree buttons. The
 * text's links each open an in-app web page. The constructor builds the window, binds the views
 * and styles the link text straight away, so show() can be called right after it. Either button
 * reports to the optional OnAgreementClickListener first and then closes the dialog. Both link
 * handlers cast the stored context to Activity, so the dialog has to be constructed with an
 * Activity.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.ui.activity.other.HomeH5Activity;

import app.util.ActivityIntentBuilder;
import app.util.SystemUtils;

public class AgreementDialog implements View.OnClickListener {

    private Context context;
    private Dialog dialog;
    private Button agreeButton;
    private Button disagreeButton;
    private TextView agreementText;

    /**
     * Back-key cancelling and outside-touch cancelling are both turned off, so the dialog closes
     * only through its two buttons or a call to dismiss().
     */
    public AgreementDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.ConfirmDialogTheme);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        // The content view has to be set before the findViewById calls below, because they search
        // this window's view tree.
        window.setContentView(2131427521);

        // 设置 Dialog 尺寸
        WindowManager.LayoutParams lp = window.getAttributes();
        float scale = 0.8f; // 设置宽度为屏幕宽度的 80%
        // Only the width is changed; the height keeps the window's default. On a 1080-pixel-wide
        // screen this gives (int)(1080 * 0.8) = 864 pixels.
        lp.width = (int) (SystemUtils.getScreenWidth(context) * scale);
        window.setAttributes(lp);

        window.findViewById(R.id.line);
        agreementText = window.findViewById(R.id.tv_content);
        disagreeButton = window.findViewById(R.id.btn_cancel);
        agreeButton = window.findViewById(R.id.btn_ok);

        // Both buttons share this one listener, and onClick tells them apart by view id.
        disagreeButton.setOnClickListener(this);
        agreeButton.setOnClickListener(this);

        // 设置可点击文本
        setupAgreementText();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Joins the two bracketed titles with a single joining character and marks each title as its
     * own clickable span. The span ranges are computed from the title lengths, so they stay
     * aligned with the text if either title changes, as long as the joiner stays one character
     * long.
     */
    private void setupAgreementText() {
        String userAgreement = "《用户服务协议》";
        String privacyPolicy = "《隐私政策》";
        // The user agreement title is 8 characters and the joiner is 1. So the first span covers 0
        // to 8, and the 6-character privacy title covers 9 to 15.
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(userAgreement);
        spannable.append("和");
        spannable.append(privacyPolicy);

        // 设置用户协议点击
        spannable.setSpan(new ClickableSpan() {
            // Opens the in-app web page activity, passing the page title and address as string
            // extras. The cast throws ClassCastException if the dialog was built with a context
            // that is not an Activity.
            @Override
            public void onClick(View widget) {
                // 处理用户协议点击
                ActivityIntentBuilder.from((Activity) context)
                        .putString2("title", "用户服务协议")
                        .putString2("url", "https://merchant-portal.example/protocol/merchantServiceAgreement.html")
                        .setTargetClass(HomeH5Activity.class).startActivity();
            }

            // Replaces the default link look with theme red text and no underline. super runs
            // first so the span's other paint defaults still apply.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.theme_red));
                ds.setUnderlineText(false);


            }
        }, 0, userAgreement.length(), 0);

        // 设置隐私政策点击
        spannable.setSpan(new ClickableSpan() {
            // Works the same way as the user agreement link, but with the privacy policy title and
            // page.
            @Override
            public void onClick(View widget) {
                // 处理隐私政策点击
               ActivityIntentBuilder.from((Activity) context)
                       .putString2("title", "隐私政策")
                       .putString2("url", "https://merchant-portal.example/protocol/merchantPrivacyAgreement.html")
                       .setTargetClass(HomeH5Activity.class).startActivity();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.theme_red));
                ds.setUnderlineText(false);
            }
        }, userAgreement.length() + 1, userAgreement.length() + 1 + privacyPolicy.length(), 0);

        // Without LinkMovementMethod the spans would be drawn but taps on the TextView would never
        // reach their onClick handlers.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setText(spannable, TextView.BufferType.SPANNABLE);
        // Sets the colour drawn behind a link while it is being pressed.
        agreementText.setHighlightColor(ContextCompat.getColor(context, 2131035064));
    }

    public void show() {
        dialog.show();
    }

    /**
     * The listener runs before dismiss, so it is called while the dialog is still showing. Clicks
     * from any other view id are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                if (listener != null) {
                    listener.onAgreeClick(v);
                }
                dismiss();
                break;
            case R.id.btn_cancel:
                if (listener != null) {
                    listener.onDisagreeClick(v);
                }
                dismiss();
                break;
        }
    }

    /**
     * Optional; while it is null, either button only closes the dialog.
     */
    private OnAgreementClickListener listener;

    public void setOnBtnOnClickListener(OnAgreementClickListener listener) {
        this.listener = listener;
    }

    public interface OnAgreementClickListener {
        void onAgreeClick(View view);
        void onDisagreeClick(View view);
    }
}
