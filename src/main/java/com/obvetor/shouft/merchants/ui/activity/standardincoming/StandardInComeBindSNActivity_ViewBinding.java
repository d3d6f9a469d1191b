/*
 * Connects StandardInComeBindSNActivity to the views of its inflated layout and sends clicks on
 * five of them (iv_scan, tv_define, btn_submit, tv_update, checkStoreStatus) to the activity's
 * single onViewClicked(View). The constructor looks up each id under source, casts it, and stores
 * it in the matching activity field. For each clickable view it also keeps the raw View here.
 * unbind clears the activity fields and then uses those kept Views to remove their listeners.
 * Construction binds everything at once; unbind may run only once afterwards.
 */
package com.obvetor.shouft.merchants.ui.activity.standardincoming;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.widget.TitlebarView;

import net.csdn.roundview.RoundTextView;

public class StandardInComeBindSNActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; the null left after unbind marks the bindings as cleared and
   * makes a second unbind throw.
   */
  public StandardInComeBindSNActivity target;

  /**
   * Kept apart from the activity's mIvScan field because unbind nulls the activity fields first
   * and still needs this reference to remove the listener.
   */
  public View ivScanView;

  public View tvDefineView;

  public View btnSubmitView;

  public View tvUpdateView;

  public View checkStoreStatusView;

  /**
   * Every one of the seventeen ids must exist under source with a compatible type, or Butter
   * Knife's lookup throws IllegalStateException naming the field, so a layout missing any of them
   * fails here rather than later.
   */
  public StandardInComeBindSNActivity_ViewBinding(final StandardInComeBindSNActivity target,
      View source) {
    this.target = target;

    // Reused as a scratch slot for each clickable lookup; the listeners capture the final target,
    // not this variable, so reassigning it does not change earlier listeners.
    View view;
    target.mEdtMachineNum = Utils.findRequiredViewAsType(source, R.id.edt_machine_num, "field 'mEdtMachineNum'", EditText.class);
    // The description string appears only in the exception message when the id is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onViewClicked'");
    target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    ivScanView = view;
    // The debouncing listener drops a click that arrives before the previous one has finished its
    // post back to the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this handler, so the activity must tell them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.mRlConmit = Utils.findRequiredViewAsType(source, R.id.rl_conmit, "field 'mRlConmit'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_define, "field 'mTvDefine' and method 'onViewClicked'");
    target.mTvDefine = Utils.castView(view, R.id.tv_define, "field 'mTvDefine'", TextView.class);
    tvDefineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
    target.businessAddress = Utils.findRequiredViewAsType(source, R.id.businessAddress, "field 'businessAddress'", TextView.class);
    target.storeStatus = Utils.findRequiredViewAsType(source, R.id.storeStatus, "field 'storeStatus'", TextView.class);
    target.causeOfFailure = Utils.findRequiredViewAsType(source, R.id.causeOfFailure, "field 'causeOfFailure'", TextView.class);
    target.causeOfFailureLin = Utils.findRequiredViewAsType(source, R.id.causeOfFailureLin, "field 'causeOfFailureLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.checkStoreStatus, "field 'checkStoreStatus' and method 'onViewClicked'");
    target.checkStoreStatus = Utils.castView(view, R.id.checkStoreStatus, "field 'checkStoreStatus'", RoundTextView.class);
    checkStoreStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled so the rest of the method can still reach the
    // activity's fields.
    StandardInComeBindSNActivity target = this.target;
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

    // Removing the listener matters because each listener captures target; leaving it set would
    // keep the activity reachable from the view.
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
