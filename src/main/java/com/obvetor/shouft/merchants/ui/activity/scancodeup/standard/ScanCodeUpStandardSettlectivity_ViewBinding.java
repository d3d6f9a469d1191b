/*
 * Binds a ScanCodeUpStandardSettlectivity to its layout. Seven views are stored in the activity's
 * fields, and four views forward their clicks to onViewClicked. The four clicked views are kept
 * here so unbind can detach their listeners after nulling the activity's fields. unbind throws if
 * repeated.
 */
package com.obvetor.shouft.merchants.ui.activity.scancodeup.standard;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.widget.TitlebarView;

public class ScanCodeUpStandardSettlectivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this, and that null is what the repeated-unbind check tests.
   */
  public ScanCodeUpStandardSettlectivity target;

  public View theFrontOfIDCardView;

  public View reverseOfIDCardView;

  public View btnNextView;

  public View phoneHintView;

  public ScanCodeUpStandardSettlectivity_ViewBinding(final ScanCodeUpStandardSettlectivity target,
      View source) {
    this.target = target;

    View view;
    // Both card images are fetched once as View and cast, so each field and its listener share the
    // same ImageView.
    view = Utils.findRequiredView(source, R.id.theFrontOfIDCard, "field 'theFrontOfIDCard' and method 'onViewClicked'");
    target.theFrontOfIDCard = Utils.castView(view, R.id.theFrontOfIDCard, "field 'theFrontOfIDCard'", ImageView.class);
    theFrontOfIDCardView = view;
    // The tapped view is passed straight through, so onViewClicked must distinguish the four
    // sources. Rapid repeat clicks are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reverseOfIDCard, "field 'reverseOfIDCard' and method 'onViewClicked'");
    target.reverseOfIDCard = Utils.castView(view, R.id.reverseOfIDCard, "field 'reverseOfIDCard'", ImageView.class);
    reverseOfIDCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ed_name and edt_card_num are TextView, unlike phone, which is EditText. A type mismatch in
    // the layout makes the lookup throw.
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", TextView.class);
    target.edt_card_num = Utils.findRequiredViewAsType(source, R.id.edt_card_num, "field 'edt_card_num'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    // btn_next is bound for clicks only, so the activity has no btn_next field and only this
    // binding references it.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ly_back view is stored in phoneHintView and, like the others, calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.ly_back, "method 'onViewClicked'");
    phoneHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScanCodeUpStandardSettlectivity target = this.target;
    // A second unbind finds target null and throws before the view fields below, already null, are
    // dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.theFrontOfIDCard = null;
    target.reverseOfIDCard = null;
    target.ed_name = null;
    target.edt_card_num = null;
    target.time = null;
    target.phone = null;
    target.titlebarView = null;

    // Clearing each listener removes the view's reference to the listener that captures the
    // activity.
    theFrontOfIDCardView.setOnClickListener(null);
    theFrontOfIDCardView = null;
    reverseOfIDCardView.setOnClickListener(null);
    reverseOfIDCardView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    phoneHintView.setOnClickListener(null);
    phoneHintView = null;
  }
}
