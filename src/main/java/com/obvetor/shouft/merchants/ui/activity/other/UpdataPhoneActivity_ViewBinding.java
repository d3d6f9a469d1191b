/*
 * Wires UpdataPhoneActivity's annotated fields, including the read-only userPhone, to views in
 * source and routes clicks on ly_addCode and submit to its onClick; unbind clears them.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

/**
 * Holds the activity and both clickable views until unbind releases them.
 */
public class UpdataPhoneActivity_ViewBinding implements Unbinder {
  public UpdataPhoneActivity activity;

  public View lyAddCodeView;

  public View submitView;

  public UpdataPhoneActivity_ViewBinding(final UpdataPhoneActivity activity, View source) {
    this.activity = activity;

    // Required lookups throw with the field name when a view is missing or has another type.
    activity.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    activity.userPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'userPhone'", TextView.class);
    activity.smsCode = Utils.findRequiredViewAsType(source, R.id.smsCode, "field 'smsCode'", EditText.class);
    lyAddCodeView = Utils.findRequiredView(source, R.id.ly_addCode, "field 'ly_addCode' and method 'onClick'");
    activity.ly_addCode = Utils.castView(lyAddCodeView, R.id.ly_addCode, "field 'ly_addCode'", LinearLayout.class);
    // Debounced, so rapid repeat taps do not all reach onClick.
    lyAddCodeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    submitView = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    activity.submit = Utils.castView(submitView, R.id.submit, "field 'submit'", TextView.class);
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdataPhoneActivity activity = this.activity;
    // Calling unbind twice throws rather than being ignored.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.titlebarView = null;
    activity.userPhone = null;
    activity.smsCode = null;
    activity.ly_addCode = null;
    activity.tv_code = null;
    activity.submit = null;

    // Detaching the listeners releases their hold on the activity.
    lyAddCodeView.setOnClickListener(null);
    lyAddCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
