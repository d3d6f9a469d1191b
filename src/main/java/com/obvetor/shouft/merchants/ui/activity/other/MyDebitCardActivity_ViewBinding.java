/*
 * Binds MyDebitCardActivity's title bar, bank name, masked number and update button from the
 * layout, and wires the update button to onViewClicked through ButterKnife's
 * DebouncingOnClickListener. unbind nulls those fields, detaches the button listener and clears
 * the target, and throws if it is called a second time.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.IconFontTextView;
import com.obvetor.shouft.merchants.widget.TitlebarView;

/**
 * 结算管理
 */
public class MyDebitCardActivity_ViewBinding implements Unbinder {
  public MyDebitCardActivity target;

  public View btnUpatecardView;

  public MyDebitCardActivity_ViewBinding(final MyDebitCardActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bank_name'", TextView.class);
    target.bank_id = Utils.findRequiredViewAsType(source, R.id.bank_id, "field 'bank_id'", IconFontTextView.class);
    // The update button is both a field and a click target, so one lookup serves both, and the
    // view is kept in btnUpatecardView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_upatecard, "field 'btn_upatecard' and method 'onViewClicked'");
    target.btn_upatecard = Utils.castView(view, R.id.btn_upatecard, "field 'btn_upatecard'", LinearLayout.class);
    btnUpatecardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyDebitCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.bank_name = null;
    target.bank_id = null;
    target.btn_upatecard = null;

    // Detaching the listener stops later taps from reaching the activity after unbind.
    btnUpatecardView.setOnClickListener(null);
    btnUpatecardView = null;
  }
}
