/*
 * Connects MachineInformationActivity to its layout. The constructor finds each view in the given
 * source, stores it in the activity's matching field, and sends clicks on iv_scan, tv_define,
 * btn_submit, tv_update and checkStoreStatus to onViewClicked. Those five clickable views are also
 * kept in fields here so that unbind can later remove their listeners. unbind nulls every view
 * field on the activity and fails if it is called a second time.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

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

public class MachineInformationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark that the bindings are already
   * cleared.
   */
  public MachineInformationActivity target;

  /**
   * This and the four fields after it each hold one clickable view (this one iv_scan, then
   * tv_define, btn_submit, tv_update and checkStoreStatus) so unbind can detach its listener.
   */
  public View view2131231491;

  public View view2131232372;

  public View view2131230977;

  public View view2131232459;

  public View view2131231054;

  /**
   * Every lookup is required. Butterknife's Utils throws IllegalStateException naming the field
   * when an id is missing from source, so the layout must contain all eighteen ids.
   */
  public MachineInformationActivity_ViewBinding(final MachineInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // Views without a click handler are found and cast in one call. Clickable views are found
    // first so the same View can also be stored and given a listener.
    target.mEdtMachineNum = Utils.findRequiredViewAsType(source, R.id.edt_machine_num, "field 'mEdtMachineNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onViewClicked'");
    target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    view2131231491 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlConmit = Utils.findRequiredViewAsType(source, R.id.rl_conmit, "field 'mRlConmit'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_define, "field 'mTvDefine' and method 'onViewClicked'");
    target.mTvDefine = Utils.castView(view, R.id.tv_define, "field 'mTvDefine'", TextView.class);
    view2131232372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    view2131230977 = view;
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
    view2131232459 = view;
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
    target.top_image = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'top_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.checkStoreStatus, "field 'checkStoreStatus' and method 'onViewClicked'");
    target.checkStoreStatus = Utils.castView(view, R.id.checkStoreStatus, "field 'checkStoreStatus'", TextView.class);
    view2131231054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first, so a second call throws. It then drops every view reference on the
   * activity and removes the five click listeners, which each capture the activity.
   */
  @Override
  public void unbind() {
    MachineInformationActivity target = this.target;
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
    target.top_image = null;
    target.checkStoreStatus = null;

    // The stored views are the only handles to the clickable views here, so their listeners are
    // removed before those fields are nulled.
    view2131231491.setOnClickListener(null);
    view2131231491 = null;
    view2131232372.setOnClickListener(null);
    view2131232372 = null;
    view2131230977.setOnClickListener(null);
    view2131230977 = null;
    view2131232459.setOnClickListener(null);
    view2131232459 = null;
    view2131231054.setOnClickListener(null);
    view2131231054 = null;
  }
}
