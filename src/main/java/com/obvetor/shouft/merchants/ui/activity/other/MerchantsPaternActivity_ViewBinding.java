/*
 * Connects MerchantsPaternActivity to its layout: the constructor fills ten view fields and
 * attaches click listeners to the four tab containers, and unbind reverses both. The four
 * container views are kept in fields of this object so unbind can detach their listeners. Every
 * listener forwards the clicked view to target.onClick, whose id tells onClick which tab was
 * chosen.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

public class MerchantsPaternActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null target marks the bindings as cleared.
   */
  public MerchantsPaternActivity target;

  /**
   * These four fields hold the clickable tab containers only so that unbind can remove their
   * listeners.
   */
  public View realNameAuthenticationRelView;

  public View basicInformationRelView;

  public View settlementInformationRelView;

  public View storeManagementRelView;

  public MerchantsPaternActivity_ViewBinding(final MerchantsPaternActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.basicInformation = Utils.findRequiredViewAsType(source, R.id.basicInformation, "field 'basicInformation'", TextView.class);
    target.settlementInformation = Utils.findRequiredViewAsType(source, R.id.settlementInformation, "field 'settlementInformation'", TextView.class);
    target.realNameAuthentication = Utils.findRequiredViewAsType(source, R.id.realNameAuthentication, "field 'realNameAuthentication'", TextView.class);
    target.storeManagement = Utils.findRequiredViewAsType(source, R.id.storeManagement, "field 'storeManagement'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    // realNameAuthenticationRel is both a field and a click target, so it is found once, cast to
    // RelativeLayout for the field and reused for the listener; the other three containers are
    // looked up for their listeners only.
    view = Utils.findRequiredView(source, R.id.realNameAuthenticationRel, "field 'realNameAuthenticationRel' and method 'onClick'");
    target.realNameAuthenticationRel = Utils.castView(view, R.id.realNameAuthenticationRel, "field 'realNameAuthenticationRel'", RelativeLayout.class);
    realNameAuthenticationRelView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in rapid succession, so a
    // double tap does not switch the tab twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.basicInformationRel, "method 'onClick'");
    basicInformationRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settlementInformationRel, "method 'onClick'");
    settlementInformationRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.storeManagementRel, "method 'onClick'");
    storeManagementRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantsPaternActivity target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.basicInformation = null;
    target.settlementInformation = null;
    target.realNameAuthentication = null;
    target.storeManagement = null;
    target.line = null;
    target.line2 = null;
    target.line3 = null;
    target.line4 = null;
    target.realNameAuthenticationRel = null;

    // Removing the listeners stops the container views from calling back into the activity after
    // unbind.
    realNameAuthenticationRelView.setOnClickListener(null);
    realNameAuthenticationRelView = null;
    basicInformationRelView.setOnClickListener(null);
    basicInformationRelView = null;
    settlementInformationRelView.setOnClickListener(null);
    settlementInformationRelView = null;
    storeManagementRelView.setOnClickListener(null);
    storeManagementRelView = null;
  }
}
