/*
 * Binds BilingInformationActivtiy's name, phone and bank-number inputs, title bar and clickable
 * views to its fields. Clicks on add_card_rl, tv_city, btn_next and ly_back all go to the
 * activity's onViewClicked. Each view that takes clicks is also kept in a field here, so unbind
 * can remove its listener after clearing the activity's fields. A second unbind throws
 * IllegalStateException.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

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

public class BilingInformationActivtiy_ViewBinding implements Unbinder {
  public BilingInformationActivtiy target;

  public View addCardView;

  public View cityView;

  public View nextView;

  /**
   * Holds ly_back, which has a click handler but no field on the activity, so this reference is
   * the only way unbind can detach its listener.
   */
  public View clickOnlyView;

  public BilingInformationActivtiy_ViewBinding(final BilingInformationActivtiy target,
      View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'tv_name'", TextView.class);
    target.edt_phoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phoneNumber, "field 'edt_phoneNumber'", EditText.class);
    target.bank_num = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bank_num'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_card_rl, "field 'add_card_rl' and method 'onViewClicked'");
    // The add_card_rl view must be an ImageView in the layout, or castView fails.
    target.add_card_rl = Utils.castView(view, R.id.add_card_rl, "field 'add_card_rl'", ImageView.class);
    addCardView = view;
    // All four listeners call the same onViewClicked, so the activity distinguishes them by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onViewClicked'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
    // btn_next is cast to LinearLayout here, so the layout's view with that id must be a
    // LinearLayout.
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", LinearLayout.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_back, "method 'onViewClicked'");
    clickOnlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BilingInformationActivtiy target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.edt_phoneNumber = null;
    target.bank_num = null;
    target.add_card_rl = null;
    target.edt_phone = null;
    target.tv_city = null;
    target.titlebarView = null;
    target.btn_next = null;

    // Listeners are removed through this class's saved views, including ly_back, which the
    // activity has no field for.
    addCardView.setOnClickListener(null);
    addCardView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    clickOnlyView.setOnClickListener(null);
    clickOnlyView = null;
  }
}
