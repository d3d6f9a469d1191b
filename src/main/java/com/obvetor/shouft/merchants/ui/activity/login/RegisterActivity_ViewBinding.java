/*
 * Binds RegisterActivity's views and sends clicks on the four interactive views to its
 * onViewClicked. unbind clears those listeners and nulls every field.
 */
package com.obvetor.shouft.merchants.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

public class RegisterActivity_ViewBinding implements Unbinder {
  public RegisterActivity target;

  /**
   * These four view references are kept only so that unbind can remove their click listeners.
   */
  public View getSmsView;

  public View registerPassTypeView;

  public View registerView;

  public View agreementImgView;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // The same view variable is reused for each clickable view: it is found, cast into the
    // activity field, stored, and then given a debouncing listener.
    View view;
    target.registerPhone = Utils.findRequiredViewAsType(source, R.id.registerPhone, "field 'registerPhone'", EditText.class);
    target.registerPass = Utils.findRequiredViewAsType(source, R.id.registerPass, "field 'registerPass'", EditText.class);
    target.smsCode = Utils.findRequiredViewAsType(source, R.id.smsCode, "field 'smsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getSms, "field 'getSms' and method 'onViewClicked'");
    target.getSms = Utils.castView(view, R.id.getSms, "field 'getSms'", TextView.class);
    getSmsView = view;
    // DebouncingOnClickListener hands the tap to doClick, which forwards it to onViewClicked; each
    // of the four clickable views gets a listener of this kind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.registerPassType, "field 'registerPassType' and method 'onViewClicked'");
    target.registerPassType = Utils.castView(view, R.id.registerPassType, "field 'registerPassType'", ImageView.class);
    registerPassTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onViewClicked'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title bar and agreement text get no listener here; the activity sets them up itself in
    // initView.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.agreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'agreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agreementImg, "field 'agreementImg' and method 'onViewClicked'");
    target.agreementImg = Utils.castView(view, R.id.agreementImg, "field 'agreementImg'", ImageView.class);
    agreementImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerPhone = null;
    target.registerPass = null;
    target.smsCode = null;
    target.getSms = null;
    target.registerPassType = null;
    target.register = null;
    target.titlebarView = null;
    target.agreement = null;
    target.agreementImg = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    getSmsView.setOnClickListener(null);
    getSmsView = null;
    registerPassTypeView.setOnClickListener(null);
    registerPassTypeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    agreementImgView.setOnClickListener(null);
    agreementImgView = null;
  }
}
