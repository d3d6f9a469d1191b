/*
 * Connects AddTerminalActivity's layout to its fields. Seventeen views are looked up in the
 * inflated root and assigned, and five of them also get debounced click listeners that call
 * onViewClicked with the tapped view. Each clickable view is kept in its own field so unbind can
 * detach its listener later. unbind is meant to follow the constructor exactly once; it nulls
 * every activity field and listener reference.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

public class AddTerminalActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target is how a second unbind call is detected.
   */
  public AddTerminalActivity target;

  /**
   * These five fields hold the clickable views only so unbind can remove their listeners.
   */
  public View ivScanView;

  public View tvDefineView;

  public View btnSubmitView;

  public View tvUpdateView;

  public View checkStoreStatusView;

  public AddTerminalActivity_ViewBinding(final AddTerminalActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if the id is missing from the layout or the view has another
    // type, with the description string in the message. A layout change therefore fails at bind
    // time rather than leaving a null field.
    target.mEdtMachineNum = Utils.findRequiredViewAsType(source, R.id.edt_machine_num, "field 'mEdtMachineNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onViewClicked'");
    target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    ivScanView = view;
    // The debouncing listener ignores further clicks until the main loop has moved past the first
    // one, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view is passed through so onViewClicked can branch on its id.
        target.onViewClicked(v);
      }
    });
    target.mRlConmit = Utils.findRequiredViewAsType(source, R.id.rl_conmit, "field 'mRlConmit'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_define, "field 'mTvDefine' and method 'onViewClicked'");
    target.mTvDefine = Utils.castView(view, R.id.tv_define, "field 'mTvDefine'", TextView.class);
    tvDefineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSnCopy = Utils.findRequiredViewAsType(source, R.id.tv_sn_num_copy, "field 'mTvSnCopy'", TextView.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.ly_snimage = Utils.findRequiredViewAsType(source, R.id.ly_snimage, "field 'ly_snimage'", LinearLayout.class);
    target.sn_image = Utils.findRequiredViewAsType(source, R.id.sn_image, "field 'sn_image'", ImageView.class);
    target.sn_name = Utils.findRequiredViewAsType(source, R.id.sn_name, "field 'sn_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'mTvUpdate' and method 'onViewClicked'");
    target.mTvUpdate = Utils.castView(view, R.id.tv_update, "field 'mTvUpdate'", TextView.class);
    tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
    target.businessAddress = Utils.findRequiredViewAsType(source, R.id.businessAddress, "field 'businessAddress'", TextView.class);
    target.storeStatus = Utils.findRequiredViewAsType(source, R.id.storeStatus, "field 'storeStatus'", TextView.class);
    target.causeOfFailure = Utils.findRequiredViewAsType(source, R.id.causeOfFailure, "field 'causeOfFailure'", TextView.class);
    target.causeOfFailureLin = Utils.findRequiredViewAsType(source, R.id.causeOfFailureLin, "field 'causeOfFailureLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.checkStoreStatus, "field 'checkStoreStatus' and method 'onViewClicked'");
    target.checkStoreStatus = Utils.castView(view, R.id.checkStoreStatus, "field 'checkStoreStatus'", TextView.class);
    checkStoreStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddTerminalActivity target = this.target;
    // Calling unbind twice throws, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtMachineNum = null;
    target.mIvScan = null;
    target.mRlConmit = null;
    target.mTvDefine = null;
    target.mBtnSubmit = null;
    target.mTvSnCopy = null;
    target.titlebarView = null;
    target.ly_snimage = null;
    target.sn_image = null;
    target.sn_name = null;
    target.mTvUpdate = null;
    target.storeName = null;
    target.businessAddress = null;
    target.storeStatus = null;
    target.causeOfFailure = null;
    target.causeOfFailureLin = null;
    target.checkStoreStatus = null;

    // Removing each listener breaks the link from the view to the anonymous listener, and through
    // it to the activity, before the view reference itself is dropped.
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    tvDefineView.setOnClickListener(null);
    tvDefineView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
    checkStoreStatusView.setOnClickListener(null);
    checkStoreStatusView = null;
  }
}
