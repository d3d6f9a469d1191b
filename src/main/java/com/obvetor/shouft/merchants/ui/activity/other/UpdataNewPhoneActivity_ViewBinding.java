/*
 * Wires UpdataNewPhoneActivity's annotated fields to views found in source and sends clicks on
 * ly_addCode and submit to its onClick; unbind undoes all of it.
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
 * Keeps the two clickable views so that unbind can detach their listeners.
 */
public class UpdataNewPhoneActivity_ViewBinding implements Unbinder {
  public UpdataNewPhoneActivity activity;

  public View lyAddCodeView;

  public View submitView;

  public UpdataNewPhoneActivity_ViewBinding(final UpdataNewPhoneActivity activity, View source) {
    this.activity = activity;

    // Each required lookup fails with an exception if the view is missing or of the wrong type,
    // naming the field in the message.
    activity.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    activity.ed_newPhone = Utils.findRequiredViewAsType(source, R.id.ed_newPhone, "field 'ed_newPhone'", EditText.class);
    activity.smsCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'smsCode'", EditText.class);
    lyAddCodeView = Utils.findRequiredView(source, R.id.ly_addCode, "field 'ly_addCode' and method 'onClick'");
    activity.ly_addCode = Utils.castView(lyAddCodeView, R.id.ly_addCode, "field 'ly_addCode'", LinearLayout.class);
    // A debounced listener, so quick repeat taps are not each passed to onClick.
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
    UpdataNewPhoneActivity activity = this.activity;
    // A second unbind throws instead of silently doing nothing.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.titlebarView = null;
    activity.ed_newPhone = null;
    activity.smsCode = null;
    activity.ly_addCode = null;
    activity.tv_code = null;
    activity.submit = null;

    // Removing the listeners drops their references to the activity along with the nulled fields.
    lyAddCodeView.setOnClickListener(null);
    lyAddCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
