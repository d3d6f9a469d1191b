/*
 * Binds a ScanCodeUpStandardSecendActivtiy to its layout. Nine views are looked up by id and
 * stored in the activity's fields. Six views, four of them fieldless containers, forward clicks to
 * onViewClicked. Those six are held here so unbind can remove their listeners after nulling the
 * activity's fields. A second unbind throws.
 */
package com.obvetor.shouft.merchants.ui.activity.scancodeup.standard;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.widget.TitlebarView;

public class ScanCodeUpStandardSecendActivtiy_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null makes any further unbind fail.
   */
  public ScanCodeUpStandardSecendActivtiy target;

  public View addCardRlView;

  public View btnNextView;

  public View phoneHintView;

  public View cityClickView;

  public View bankBranchClickView;

  public View bankClickView;

  public ScanCodeUpStandardSecendActivtiy_ViewBinding(
      final ScanCodeUpStandardSecendActivtiy target, View source) {
    this.target = target;

    View view;
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", TextView.class);
    target.edt_phoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phoneNumber, "field 'edt_phoneNumber'", EditText.class);
    target.bank_num = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bank_num'", EditText.class);
    // The single lookup serves both the add_card_rl field and its listener, so both refer to one
    // ImageView.
    view = Utils.findRequiredView(source, R.id.add_card_rl, "field 'add_card_rl' and method 'onViewClicked'");
    target.add_card_rl = Utils.castView(view, R.id.add_card_rl, "field 'add_card_rl'", ImageView.class);
    addCardRlView = view;
    // Every click handler here forwards to onViewClicked with the tapped view. The method
    // therefore sees six possible sources, and debouncing suppresses a second click that comes
    // before the first is released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edt_Bank = Utils.findRequiredViewAsType(source, R.id.edt_Bank, "field 'edt_Bank'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.bankBranch = Utils.findRequiredViewAsType(source, R.id.bankBranch, "field 'bankBranch'", TextView.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
    // btn_next is cast to LinearLayout, so the layout's btn_next must be a LinearLayout or a
    // subclass, or binding throws.
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", LinearLayout.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view with id ly_back is kept in phoneHintView. The name of the field does not match the
    // id it holds.
    view = Utils.findRequiredView(source, R.id.ly_back, "method 'onViewClicked'");
    phoneHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three containers only receive clicks and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.cityRel, "method 'onViewClicked'");
    cityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bankBranchRel, "method 'onViewClicked'");
    bankBranchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bankRel, "method 'onViewClicked'");
    bankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScanCodeUpStandardSecendActivtiy target = this.target;
    // A repeated call lands here with target already null, so it throws before dereferencing the
    // cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_name = null;
    target.edt_phoneNumber = null;
    target.bank_num = null;
    target.add_card_rl = null;
    target.edt_Bank = null;
    target.tv_city = null;
    target.bankBranch = null;
    target.titlebarView = null;
    target.btn_next = null;

    // Detaching the listeners drops each view's hold on the anonymous listener and the activity it
    // captures.
    addCardRlView.setOnClickListener(null);
    addCardRlView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    phoneHintView.setOnClickListener(null);
    phoneHintView = null;
    cityClickView.setOnClickListener(null);
    cityClickView = null;
    bankBranchClickView.setOnClickListener(null);
    bankBranchClickView = null;
    bankClickView.setOnClickListener(null);
    bankClickView = null;
  }
}
