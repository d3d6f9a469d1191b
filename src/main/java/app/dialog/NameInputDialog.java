/*
 * Modal dialog for typing either a store name or a personal alias, chosen by type, that trims the
 * text as it is typed and passes the result to OnConfirmListener. The constructor sets the
 * subtitle, the tip visibility and the hint from type, then installs the text watcher. The watcher
 * cuts the text to 6 characters for type 1 or 30 otherwise, and strips every character outside the
 * basic CJK ideograph range. Confirm refuses empty text with a toast; otherwise it reports the
 * text and closes. Cancel just closes, and neither the back key nor an outside tap closes the
 * dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;

import app.util.LogUtils;
import app.util.SystemUtils;
import app.util.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NameInputDialog implements View.OnClickListener {
    public Dialog dialog;
    public TextView subtitleText;
    public Button cancelButton;
    public Button confirmButton;
    public EditText nameInput;
    public OnConfirmListener listener;
    public Context context;
    /**
     * Any value other than 1 behaves like 0: a 30-character limit, a hidden tip and the store-name
     * hint.
     */
    public int type;// 0门店名称，1名字
    public TextView tipText;

    public NameInputDialog(Context context, String subtitle, int type) {
        this.context = context;
        this.type = type;

        dialog = new Dialog(context, R.style.ConfirmDialogTheme);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        window.setContentView(2131427574);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        float percentage = 0.8f;
        layoutParams.width = (int) (SystemUtils.getScreenWidth(context) * percentage);
        window.setAttributes(layoutParams);

        TextView titleText = window.findViewById(R.id.title);
        subtitleText = window.findViewById(R.id.message);
        cancelButton = window.findViewById(R.id.button_cancel);
        confirmButton = window.findViewById(R.id.button_confirm);
        nameInput = window.findViewById(R.id.dialog_name_input);
        tipText = window.findViewById(R.id.tip_text);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // 设置副标题
        subtitleText.setText("(" + subtitle + ")");
        if (type == 1) {
            tipText.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, still reserves the tip's space in the layout.
            tipText.setVisibility(View.INVISIBLE);
        }
        nameInput.setHint(type == 1 ? "请输入姓名别称" : "请输入门店名称");

        addNameWatcher();

    }

    public void dismiss() {
        dialog.dismiss();
    }

    // 设置名称输入框监听
    public final void addNameWatcher() {
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Calling setText in here re-enters this watcher. Over-long text is only cut on
                // the first pass, and the re-entered pass strips the disallowed characters. The
                // pass after that finds nothing to change and calls no setText, which ends the
                // chain. For example, with type 1, pasting 8 Han characters leaves 6; typing "ab"
                // after one Han character leaves just that character.
                try {
                    String tmp = s.toString();
                    int maxLength = tmp.length();
                    // Length is counted in Java chars, so the limit is 6 or 30 UTF-16 units.
                    if (maxLength > (type == 1 ? 6 : 30)) {
                        tmp = tmp.substring(0, type == 1 ? 6 : 30);
                        nameInput.setText(tmp);
                        nameInput.setSelection(tmp.length()); //光标移到最后
                    } else {
                        // The class is negated, so it matches each character outside that range.
                        // replaceAll therefore drops digits, spaces, Latin letters and punctuation
                        // alike, and the cursor is put back at the end.
                        String regEx = "[^\\u4e00-\\u9fa5]"; //判断是否为汉字
                        Pattern p = Pattern.compile(regEx);
                        Matcher m = p.matcher(tmp);
                        String aftType = m.replaceAll("");
                        if (!aftType.equals(tmp)) {
                            nameInput.setText(aftType);
                            nameInput.setSelection(aftType.length()); //光标移到最后
                        }
                    }
                } catch (Exception e) {
                    // Any exception is only logged, and the text stays as it was.
                    e.printStackTrace();
                    LogUtils.logDebugTag("initListen Exception", e.getMessage());
                }
            }
        });

    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_cancel:
                // 取消按钮点击事件
                dismiss();
                break;
            case R.id.button_confirm:
                // 确认按钮点击事件
                if (TextUtils.isEmpty(nameInput.getText().toString())) {
                    ToastUtil.show2(context, "请输入姓名别称！");
                    return;
                }
                if (listener != null) {
                    listener.onConfirm(view, nameInput.getText().toString());
                }
                dismiss();
                break;
        }
    }

    public void setOnBtnOnClickListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm(View view, String name);
    }
}
