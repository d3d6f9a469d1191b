/*
 * Wires a ScanCodeUpdataCardActivity to the views under source. The constructor looks up each
 * required id, stores the typed views in the activity's fields, and routes clicks on six views to
 * the activity's one onViewClicked method. Clicked views are also kept here so that unbind can
 * remove their listeners. unbind may run once; afterwards the activity's bound fields and this
 * object's view references are all null.
 */
package com.obvetor.shouft.merchants.ui.activity.scancodeup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.widget.TitlebarView;

public class ScanCodeUpdataCardActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a repeated unbind is detected.
   */
  public ScanCodeUpdataCardActivity target;

  /**
   * These View fields exist only so unbind can detach the click listeners. Views bound purely as
   * fields are not kept here.
   */
  public View btnNextView;

  public View bankCarmenBtnView;

  public View addCardRlView;

  public View addressClickView;

  public View bankBranchClickView;

  public View bankClickView;

  public ScanCodeUpdataCardActivity_ViewBinding(final ScanCodeUpdataCardActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, and the quoted description names the field in that error.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'tv_name'", TextView.class);
    target.bank_num = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bank_num'", EditText.class);
    target.edt_bank = Utils.findRequiredViewAsType(source, R.id.edt_bank, "field 'edt_bank'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    // The listener passes the clicked view through, so onViewClicked must tell its six sources
    // apart from the argument. The debouncing listener drops a click that arrives before the
    // previous one has been released on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_carmen_btn, "field 'bank_carmen_btn' and method 'onViewClicked'");
    target.bank_carmen_btn = Utils.castView(view, R.id.bank_carmen_btn, "field 'bank_carmen_btn'", LinearLayout.class);
    bankCarmenBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id looked up is bank_carmen_Img, while the field filled and the name used in errors is
    // add_card_rl.
    view = Utils.findRequiredView(source, R.id.bank_carmen_Img, "field 'add_card_rl' and method 'onViewClicked'");
    target.add_card_rl = Utils.castView(view, R.id.bank_carmen_Img, "field 'add_card_rl'", ImageView.class);
    addCardRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.bankBranch = Utils.findRequiredViewAsType(source, R.id.bankBranch, "field 'bankBranch'", TextView.class);
    // These three views carry only a click handler. The activity gets no field for them, so this
    // binding holds the only reference.
    view = Utils.findRequiredView(source, R.id.addressRel, "method 'onViewClicked'");
    addressClickView = view;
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
    view = Utils.findRequiredView(source, R.id.bankNameRel, "method 'onViewClicked'");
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
    ScanCodeUpdataCardActivity target = this.target;
    // Because target was cleared on the first call, a second call throws here before the listener
    // removal below is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.bank_num = null;
    target.edt_bank = null;
    target.address = null;
    target.titlebarView = null;
    target.btn_next = null;
    target.bank_carmen_btn = null;
    target.add_card_rl = null;
    target.phone = null;
    target.bankBranch = null;

    // Detaching each listener drops the view's reference to the anonymous listener, which captures
    // the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    bankCarmenBtnView.setOnClickListener(null);
    bankCarmenBtnView = null;
    addCardRlView.setOnClickListener(null);
    addCardRlView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    bankBranchClickView.setOnClickListener(null);
    bankBranchClickView = null;
    bankClickView.setOnClickListener(null);
    bankClickView = null;
  }
}
