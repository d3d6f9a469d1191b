/*
 * Wires the fragment's annotated fields to views in the inflated layout, and routes taps on the
 * two action views to the fragment's `onClick`. The constructor does all the lookups at bind time,
 * and `unbind` reverses them. Calling `unbind` a second time throws.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.shouft.merchants.R;

public class UnionPayMerNameFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by `unbind`, which marks the bindings as cleared.
   */
  public UnionPayMerNameFragment target;

  /**
   * Kept so that `unbind` can remove the click listener from this view.
   */
  public View newMerchantNameView;

  public View addStoreView;

  /**
   * Each required lookup throws `IllegalStateException` when the layout lacks the id or the view
   * has a different type, so a layout edit fails at bind time rather than later.
   */
  public UnionPayMerNameFragment_ViewBinding(UnionPayMerNameFragment target, View source) {
    this.target = target;

    View view;
    target.ly_ZF = Utils.findRequiredViewAsType(source, R.id.ly_ZF, "field 'ly_ZF'", LinearLayout.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.newUnionPayMerchantNameLin = Utils.findRequiredViewAsType(source, R.id.newUnionPayMerchantNameLin, "field 'newUnionPayMerchantNameLin'", LinearLayout.class);
    target.ly_QB = Utils.findRequiredViewAsType(source, R.id.ly_QB, "field 'ly_QB'", LinearLayout.class);
    target.noDataLin_qb = Utils.findRequiredViewAsType(source, R.id.noDataLin_qb, "field 'noDataLin_qb'", LinearLayout.class);
    target.unionStatus = Utils.findRequiredViewAsType(source, R.id.unionStatus, "field 'unionStatus'", TextView.class);
    target.unionMsg = Utils.findRequiredViewAsType(source, R.id.unionMsg, "field 'unionMsg'", TextView.class);
    target.unionpayStoreName = Utils.findRequiredViewAsType(source, R.id.unionpayStoreName, "field 'unionpayStoreName'", TextView.class);
    target.lawEnforcementCorporation = Utils.findRequiredViewAsType(source, R.id.lawEnforcementCorporation, "field 'lawEnforcementCorporation'", TextView.class);
    target.licenseNumber = Utils.findRequiredViewAsType(source, R.id.licenseNumber, "field 'licenseNumber'", TextView.class);
    target.businessScope = Utils.findRequiredViewAsType(source, R.id.businessScope, "field 'businessScope'", TextView.class);
    target.updateTime = Utils.findRequiredViewAsType(source, R.id.updateTime, "field 'updateTime'", TextView.class);
    target.tv_unionpayText = Utils.findRequiredViewAsType(source, R.id.tv_unionpayText, "field 'tv_unionpayText'", TextView.class);
    target.unionpayStoreLin = Utils.findRequiredViewAsType(source, R.id.unionpayStoreLin, "field 'unionpayStoreLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.newUnionPayMerchantName, "method 'onClick'");
    newMerchantNameView = view;
    // The debouncing listener ignores further clicks until the main thread resets it; the fragment
    // also filters taps with `isFastClick`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addUnionpayStore, "method 'onClick'");
    addStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnionPayMerNameFragment target = this.target;
    // A second `unbind` fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly_ZF = null;
    target.noDataLin = null;
    target.refreshLayout = null;
    target.recycler = null;
    target.newUnionPayMerchantNameLin = null;
    target.ly_QB = null;
    target.noDataLin_qb = null;
    target.unionStatus = null;
    target.unionMsg = null;
    target.unionpayStoreName = null;
    target.lawEnforcementCorporation = null;
    target.licenseNumber = null;
    target.businessScope = null;
    target.updateTime = null;
    target.tv_unionpayText = null;
    target.unionpayStoreLin = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer keep it reachable.
    newMerchantNameView.setOnClickListener(null);
    newMerchantNameView = null;
    addStoreView.setOnClickListener(null);
    addStoreView = null;
  }
}
