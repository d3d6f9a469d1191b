package com.obvetor.shouft.merchants.ui.activity.cardpackage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

/**
 * Binds the views of AddTradingCardActivity and routes five clickable views to target.onClick.
 * unbind releases them.
 */
public class AddTradingCardActivity_ViewBinding implements Unbinder {
  public AddTradingCardActivity target;

  /**
   * Each clickable view is held here so unbind can remove its listener.
   */
  public View view2131231023;

  public View view2131231024;

  public View view2131231371;

  public View view2131230970;

  public View view2131231270;

  public AddTradingCardActivity_ViewBinding(final AddTradingCardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the layout lacks the id or the view has another
    // type. The layout must hold all of these views.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    target.edt_idcard = Utils.findRequiredViewAsType(source, R.id.edt_idcard, "field 'edt_idcard'", EditText.class);
    target.edt_bankcard = Utils.findRequiredViewAsType(source, R.id.edt_bankcard, "field 'edt_bankcard'", EditText.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.bank_num = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bank_num'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    view2131230970 = view;
    // After a click, DebouncingOnClickListener ignores further clicks until the main thread runs
    // its re-enable. A quick double tap on next fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.huoqu_code, "field 'huoqu_code' and method 'onClick'");
    target.huoqu_code = Utils.castView(view, R.id.huoqu_code, "field 'huoqu_code'", TextView.class);
    view2131231371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views get only a listener and no field. onClick must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.card_carmen_btn, "method 'onClick'");
    view2131231023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_carmen_btn2, "method 'onClick'");
    view2131231024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.explanation, "method 'onClick'");
    view2131231270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddTradingCardActivity target = this.target;
    // A second call to unbind throws. Clearing target first is what makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields read null, so touching them then throws NullPointerException.
    target.titlebarView = null;
    target.edt_name = null;
    target.edt_idcard = null;
    target.edt_bankcard = null;
    target.edt_phone = null;
    target.bank_num = null;
    target.btn_next = null;
    target.huoqu_code = null;

    // Removing the listeners stops the views from holding a reference back to the activity.
    view2131230970.setOnClickListener(null);
    view2131230970 = null;
    view2131231371.setOnClickListener(null);
    view2131231371 = null;
    view2131231023.setOnClickListener(null);
    view2131231023 = null;
    view2131231024.setOnClickListener(null);
    view2131231024 = null;
    view2131231270.setOnClickListener(null);
    view2131231270 = null;
  }
}
