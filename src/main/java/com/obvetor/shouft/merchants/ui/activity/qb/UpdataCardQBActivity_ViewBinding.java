/*
 * Binds UpdataCardQBActivity's layout to the activity: the constructor looks up each required view
 * by id and assigns it to a field on the target. It also routes taps on four views to the target's
 * onViewClicked method through debouncing listeners. unbind may run once and clears those fields,
 * then detaches the four listeners through the View fields kept here.
 */
package com.obvetor.shouft.merchants.ui.activity.qb;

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

public class UpdataCardQBActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  public UpdataCardQBActivity activity;

  public View nextButtonView;
  public View addCardView;
  public View authorizationUnLegalpersonView;
  public View closeView;

  public UpdataCardQBActivity_ViewBinding(UpdataCardQBActivity target, View source) {
    this.activity = target;

    // Field names and ids differ in places, for example tv_name is filled from edt_name and
    // add_card_rl from bank_carmen_Img. The error text for a missing view quotes the field name
    // given here.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'tv_name'", TextView.class);
    target.bank_num = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bank_num'", EditText.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", TextView.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    View view;
    // Each clickable view forwards itself to onViewClicked, so all four sources share one handler
    // and only the argument differs.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_carmen_Img, "field 'add_card_rl' and method 'onViewClicked'");
    target.add_card_rl = Utils.castView(view, R.id.bank_carmen_Img, "field 'add_card_rl'", ImageView.class);
    addCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.edt_mobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edt_mobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_authorization_UnLegalperson, "field 'img_authorization_UnLegalperson' and method 'onViewClicked'");
    target.img_authorization_UnLegalperson = Utils.castView(view, R.id.img_authorization_UnLegalperson, "field 'img_authorization_UnLegalperson'", ImageView.class);
    authorizationUnLegalpersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ly_settlementType = Utils.findRequiredViewAsType(source, R.id.ly_settlementType, "field 'ly_settlementType'", LinearLayout.class);
    // downloadAuthorizationForm gets no activity field; closeView is the only reference kept, and
    // unbind needs it to remove the listener.
    view = Utils.findRequiredView(source, R.id.downloadAuthorizationForm, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // activity is read and cleared first, so a second call throws IllegalStateException.
    UpdataCardQBActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.tv_name = null;
    target.bank_num = null;
    target.edt_phone = null;
    target.titlebarView = null;
    target.btn_next = null;
    target.add_card_rl = null;
    target.phone = null;
    target.edt_mobile = null;
    target.img_authorization_UnLegalperson = null;
    target.ly_settlementType = null;

    // The listeners capture the constructor's target rather than the field, so they are removed
    // explicitly to stop taps from reaching a released activity.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    addCardView.setOnClickListener(null);
    addCardView = null;
    authorizationUnLegalpersonView.setOnClickListener(null);
    authorizationUnLegalpersonView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
