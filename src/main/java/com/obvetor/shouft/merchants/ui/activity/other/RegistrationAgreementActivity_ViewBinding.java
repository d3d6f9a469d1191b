/*
 * Binds four fields of RegistrationAgreementActivity to the views with the matching ids in source,
 * and unbind clears them. No listeners are attached here; the activity installs its own on ly_btn
 * in initView.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.widget.TitlebarView;

public class RegistrationAgreementActivity_ViewBinding implements Unbinder {
    public RegistrationAgreementActivity target;

    public RegistrationAgreementActivity_ViewBinding(RegistrationAgreementActivity target, View source) {
        this.target = target;

        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.ly_btn = Utils.findRequiredViewAsType(source, R.id.ly_btn, "field 'ly_btn'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RegistrationAgreementActivity target = this.target;
        // A second unbind fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.progressBar1 = null;
        // Once this is null, the activity's onDestroy skips calling destroy on the WebView.
        target.webview = null;
        target.ly_btn = null;
    }
}
