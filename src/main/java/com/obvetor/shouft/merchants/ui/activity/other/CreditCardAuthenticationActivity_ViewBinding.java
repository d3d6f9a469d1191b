/*
 * Binds the six annotated views of CreditCardAuthenticationActivity by id into its public fields,
 * throwing if any is missing or has the wrong type. No click listeners are set here, since the
 * activity attaches its own in initView. unbind nulls the same fields and refuses to run twice.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.widget.TitlebarView;

public class CreditCardAuthenticationActivity_ViewBinding implements Unbinder {
  public CreditCardAuthenticationActivity target;

  public CreditCardAuthenticationActivity_ViewBinding(CreditCardAuthenticationActivity target,
      View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", TextView.class);
    target.bank_num = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bank_num'", TextView.class);
    target.card_carmen_btn = Utils.findRequiredViewAsType(source, R.id.card_carmen_btn, "field 'card_carmen_btn'", ImageView.class);
    target.edt_card = Utils.findRequiredViewAsType(source, R.id.edt_card, "field 'edt_card'", EditText.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
  }

  @Override
  public void unbind() {
    CreditCardAuthenticationActivity target = this.target;
    // A second unbind throws because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.edt_name = null;
    target.bank_num = null;
    target.card_carmen_btn = null;
    target.edt_card = null;
    target.btn_next = null;
  }
}
