/*
 * Connects MagneticActivity's fields to the views in its layout, and sends clicks on getSms,
 * card_carmen_btn, btn_next and card_btn to its onViewClicked. unbind reverses this by nulling the
 * fields and removing the listeners, and it can run only once per binding.
 */
package com.obvetor.shouft.merchants.ui.activity.cardpackage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

public class MagneticActivity_ViewBinding implements Unbinder {
  public MagneticActivity target;

  /**
   * These four views are kept only so unbind can detach their click listeners.
   */
  public View view2131231320;

  public View view2131231023;

  public View view2131230970;

  public View view2131231025;

  public MagneticActivity_ViewBinding(final MagneticActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has the wrong type, so the layout
    // must contain every bound ID.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.edt_bankcard = Utils.findRequiredViewAsType(source, R.id.edt_bankcard, "field 'edt_bankcard'", EditText.class);
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    target.edt_idcard = Utils.findRequiredViewAsType(source, R.id.edt_idcard, "field 'edt_idcard'", EditText.class);
    target.bank_num = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bank_num'", EditText.class);
    target.smsCode = Utils.findRequiredViewAsType(source, R.id.smsCode, "field 'smsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getSms, "field 'getSms' and method 'onViewClicked'");
    target.getSms = Utils.castView(view, R.id.getSms, "field 'getSms'", TextView.class);
    view2131231320 = view;
    // The debouncing listener drops repeat clicks that land within the same frame, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.issuingBank = Utils.findRequiredViewAsType(source, R.id.issuingBank, "field 'issuingBank'", EditText.class);
    view = Utils.findRequiredView(source, R.id.card_carmen_btn, "field 'card_carmen_btn' and method 'onViewClicked'");
    target.card_carmen_btn = Utils.castView(view, R.id.card_carmen_btn, "field 'card_carmen_btn'", ImageView.class);
    view2131231023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    view2131230970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_SmsCode = Utils.findRequiredViewAsType(source, R.id.rl_SmsCode, "field 'rl_SmsCode'", RelativeLayout.class);
    // card_btn gets a click listener but no field on the target.
    view = Utils.findRequiredView(source, R.id.card_btn, "method 'onViewClicked'");
    view2131231025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MagneticActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.edt_bankcard = null;
    target.edt_name = null;
    target.edt_idcard = null;
    target.bank_num = null;
    target.smsCode = null;
    target.getSms = null;
    target.issuingBank = null;
    target.card_carmen_btn = null;
    target.btn_next = null;
    target.rl_SmsCode = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    view2131231320.setOnClickListener(null);
    view2131231320 = null;
    view2131231023.setOnClickListener(null);
    view2131231023 = null;
    view2131230970.setOnClickListener(null);
    view2131230970 = null;
    view2131231025.setOnClickListener(null);
    view2131231025 = null;
  }
}
