/*
 * Wires the login layout to LoginActivity: the constructor looks up each view by id, casts it into
 * the activity's public fields, and gives the clickable ones a listener that forwards to
 * onViewClicked. Views that only carry a click, forget password and the two tabs, get no activity
 * field but are kept here with the others so unbind can remove their listeners. unbind nulls the
 * activity's view fields and the cached views and throws if it is called a second time.
 */
package com.obvetor.shouft.merchants.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;

/**
 * View binding for {@link LoginActivity}.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The currently bound Activity.
   */
  public LoginActivity target;

  // View click listener cache
  public View loginPassTypeView;
  public View rememberPasswordIconView;
  public View loginButtonView;
  public View agreementImgView;
  public View getSmsCodeView;
  public View registerView;
  /**
   * The last three are click-only views with no activity field, so these references are the only
   * way unbind can reach them.
   */
  public View forgotPasswordView;
  public View loginTabView;
  public View smsLoginTabView;

  /**
   * findRequiredView throws when an id is absent from the layout, so every listed id must exist in
   * the inflated view tree; the string argument names the field or method in that error.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Find the view
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
    target.loginPass = Utils.findRequiredViewAsType(source, R.id.login_pass, "field 'loginPass'", EditText.class);

    // Bind click event
    View loginPassTypeClick = Utils.findRequiredView(source, R.id.login_pass_type, "field 'loginPassType' and method 'onViewClicked'");
    // Found once as a plain View and then cast, so one instance serves as the activity's field
    // value and as the listener owner cached here.
    target.loginPassType = Utils.castView(loginPassTypeClick, R.id.login_pass_type, "field 'loginPassType'", ImageView.class);
    loginPassTypeView = loginPassTypeClick;
    // DebouncingOnClickListener filters rapid repeat clicks across all bound views before doClick
    // forwards to the activity's single onViewClicked, which switches on the view id.
    loginPassTypeClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    View rememberPasswordClick = Utils.findRequiredView(source, R.id.remember_password_icon, "field 'rememberPasswordIcon' and method 'onViewClicked'");
    target.rememberPasswordIcon = Utils.castView(rememberPasswordClick, R.id.remember_password_icon, "field 'rememberPasswordIcon'", ImageView.class);
    rememberPasswordIconView = rememberPasswordClick;
    rememberPasswordClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    View loginClick = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(loginClick, R.id.login, "field 'login'", TextView.class);
    loginButtonView = loginClick;
    loginClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // Views without a click handler are looked up and cast in one step.
    target.loginTv = Utils.findRequiredViewAsType(source, R.id.login_tv, "field 'loginTv'", TextView.class);
    target.smsLoginTv = Utils.findRequiredViewAsType(source, R.id.smsLogin_tv, "field 'smsLoginTv'", TextView.class);
    target.agreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'agreement'", TextView.class);

    View agreementClick = Utils.findRequiredView(source, R.id.agreement_img, "field 'agreementImg' and method 'onViewClicked'");
    target.agreementImg = Utils.castView(agreementClick, R.id.agreement_img, "field 'agreementImg'", ImageView.class);
    agreementImgView = agreementClick;
    agreementClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ImageView.class);
    target.indicator2 = Utils.findRequiredViewAsType(source, R.id.indicator2, "field 'indicator2'", ImageView.class);
    target.smsLoginView = Utils.findRequiredViewAsType(source, R.id.sms_login_view, "field 'smsLoginView'", LinearLayout.class);
    target.loginView = Utils.findRequiredViewAsType(source, R.id.login_view, "field 'loginView'", LinearLayout.class);
    target.smsLoginPhone = Utils.findRequiredViewAsType(source, R.id.sms_login_phone, "field 'smsLoginPhone'", EditText.class);
    target.smsLoginCode = Utils.findRequiredViewAsType(source, R.id.sms_login_code, "field 'smsLoginCode'", EditText.class);

    View getSmsCodeClick = Utils.findRequiredView(source, R.id.getSmsCode, "field 'getSmsCode' and method 'onViewClicked'");
    target.getSmsCode = Utils.castView(getSmsCodeClick, R.id.getSmsCode, "field 'getSmsCode'", TextView.class);
    getSmsCodeView = getSmsCodeClick;
    getSmsCodeClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    View registerClick = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onViewClicked'");
    target.register = Utils.castView(registerClick, R.id.register, "field 'register'", TextView.class);
    registerView = registerClick;
    registerClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // Bind additional click events
    View forgotPasswordClick = Utils.findRequiredView(source, R.id.forget_pass, "method 'onViewClicked'");
    // No field is bound for this view, so its error text names only the method.
    forgotPasswordView = forgotPasswordClick;
    forgotPasswordClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // The two tab views also feed onViewClicked, where their ids pick the login mode.
    View loginMode1 = Utils.findRequiredView(source, R.id.login_tab, "method 'onViewClicked'");
    loginTabView = loginMode1;
    loginMode1.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    View loginMode2 = Utils.findRequiredView(source, R.id.sms_login_tab, "method 'onViewClicked'");
    smsLoginTabView = loginMode2;
    loginMode2.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before the field is cleared, so the view fields can still be
    // nulled through it; a second unbind finds null and throws.
    LoginActivity theView = this.target;
    if (theView == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Release view references
    theView.loginPhone = null;
    // Only the activity fields set by the constructor are cleared; the activity's other state is
    // left as is.
    theView.loginPass = null;
    theView.loginPassType = null;
    theView.rememberPasswordIcon = null;
    theView.login = null;
    theView.loginTv = null;
    theView.smsLoginTv = null;
    theView.agreement = null;
    theView.agreementImg = null;
    theView.indicator = null;
    theView.indicator2 = null;
    theView.smsLoginView = null;
    theView.loginView = null;
    theView.smsLoginPhone = null;
    theView.smsLoginCode = null;
    theView.getSmsCode = null;
    theView.register = null;

    // Release click event
    loginPassTypeView.setOnClickListener(null);
    // Each view's listener is cleared before its reference: the anonymous listeners captured the
    // constructor's target argument rather than the field, so only removing them stops the views
    // from referencing the activity.
    loginPassTypeView = null;
    rememberPasswordIconView.setOnClickListener(null);
    rememberPasswordIconView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    agreementImgView.setOnClickListener(null);
    agreementImgView = null;
    getSmsCodeView.setOnClickListener(null);
    getSmsCodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    loginTabView.setOnClickListener(null);
    loginTabView = null;
    smsLoginTabView.setOnClickListener(null);
    smsLoginTabView = null;
  }
}
