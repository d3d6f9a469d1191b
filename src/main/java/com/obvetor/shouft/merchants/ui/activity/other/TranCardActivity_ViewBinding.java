package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

public class TranCardActivity_ViewBinding implements Unbinder {
  public TranCardActivity target;

  public View viewHuoquCode;

  public View viewBtnNext;

  public TranCardActivity_ViewBinding(final TranCardActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", TextView.class);
    target.edt_bankcard = Utils.findRequiredViewAsType(source, R.id.edt_bankcard, "field 'edt_bankcard'", EditText.class);
    target.bank_num = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bank_num'", EditText.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    // One view supplies both the field and the click. The description names both in the exception
    // if R.id.huoqu_code is missing.
    View view = Utils.findRequiredView(source, R.id.huoqu_code, "field 'huoqu_code' and method 'onClick'");
    target.huoqu_code = Utils.castView(view, R.id.huoqu_code, "field 'huoqu_code'", TextView.class);
    viewHuoquCode = view;
    // ButterKnife's debouncing ignores further clicks on any of its listeners until the main
    // thread has handled this one. A fast double tap therefore sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TranCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.edt_name = null;
    target.edt_bankcard = null;
    target.bank_num = null;
    target.edt_phone = null;
    target.huoqu_code = null;
    target.btn_next = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // unbound activity.
    viewHuoquCode.setOnClickListener(null);
    viewHuoquCode = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
