/*
 * Binds the views of the fragment's inflated layout into the fragment's public fields and sends
 * taps on the status button to the fragment's onClick, using Butter Knife helpers. The constructor
 * must run after the layout exists, because each lookup throws if its id is absent. unbind undoes
 * every binding and may run only once.
 */
package com.obvetor.shouft.merchants.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.shouft.merchants.R;

public class OpenWxandAlipayFragment_ViewBinding implements Unbinder {
  public OpenWxandAlipayFragment target;

  /**
   * Keeps the status button as a plain View so unbind can still detach its listener after the
   * fragment's field is cleared.
   */
  public View btnStatusView;

  public OpenWxandAlipayFragment_ViewBinding(final OpenWxandAlipayFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ly_shenhe = Utils.findRequiredViewAsType(source, R.id.ly_shenhe, "field 'ly_shenhe'", LinearLayout.class);
    target.tv_shenheType = Utils.findRequiredViewAsType(source, R.id.tv_shenheType, "field 'tv_shenheType'", TextView.class);
    target.mer_Code = Utils.findRequiredViewAsType(source, R.id.mer_Code, "field 'mer_Code'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // One lookup serves both the field and the click handler, and castView then checks that the
    // view is a LinearLayout.
    View view = Utils.findRequiredView(source, R.id.btn_status, "field 'btn_status' and method 'onClick'");
    target.btn_status = Utils.castView(view, R.id.btn_status, "field 'btn_status'", LinearLayout.class);
    btnStatusView = view;
    // The debouncing listener suppresses rapid repeat taps before it forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_stuate = Utils.findRequiredViewAsType(source, R.id.tv_stuate, "field 'tv_stuate'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenWxandAlipayFragment target = this.target;
    // target is nulled right after this check, so a second unbind fails here rather than on the
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.ly_shenhe = null;
    target.tv_shenheType = null;
    target.mer_Code = null;
    target.name = null;
    target.btn_status = null;
    target.tv_stuate = null;

    btnStatusView.setOnClickListener(null);
    btnStatusView = null;
  }
}
