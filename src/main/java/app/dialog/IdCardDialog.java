package app.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * 身份证信息确认弹窗：内容由调用方通过 setContentView 提供。
 */
public class IdCardDialog extends Dialog {

    /**
     * themeResId styles the window. The caller sets the content and shows it.
     */
    public IdCardDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
