/*
 * Stand-in for the Tencent face-verification SDK's tip dialog (not served): a title, a message and
 * two buttons; a(title), b(message), c(first button), d(second button); the listener's a() is the
 * first button, b() the second. Neither button closes the dialog by itself.
 */
package com.tencent.cloud.huiyansdkface.facelight.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class a_2 extends Dialog {
    public interface a_3 {
        void a();

        void b();
    }

    private final TextView title;
    private final TextView message;
    private final Button first;
    private final Button second;
    private a_3 listener;

    public a_2(Activity activity) {
        super(activity);
        setCancelable(false);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        title = new TextView(activity);
        title.setTextSize(18);
        message = new TextView(activity);
        message.setVisibility(View.GONE);
        first = new Button(activity);
        second = new Button(activity);
        root.addView(title);
        root.addView(message);
        root.addView(first);
        root.addView(second);
        first.setOnClickListener(v -> {
            if (listener != null) {
                listener.a();
            }
        });
        second.setOnClickListener(v -> {
            if (listener != null) {
                listener.b();
            }
        });
        setContentView(root);
    }

    public a_2 a(String text) {
        title.setText(text);
        return this;
    }

    public a_2 b(String text) {
        message.setText(text);
        message.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public a_2 c(String text) {
        first.setText(text);
        return this;
    }

    public a_2 d(String text) {
        second.setText(text);
        return this;
    }

    public void a(a_3 listener) {
        this.listener = listener;
    }
}
