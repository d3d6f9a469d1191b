/*
 * Connects an ActiveWalletActivity to its inflated layout. The constructor finds each required
 * view by id, stores it in the activity's fields, and attaches debounced click listeners that
 * forward to the activity's onClick. Three clicked views are also kept in this object so that
 * unbind can detach their listeners later. The constructor must run before the activity uses any
 * bound field. unbind may run only once: it nulls the activity's fields and listeners, and a
 * second call throws IllegalStateException.
 */
package com.obvetor.shouft.merchants.ui.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newcaoguo.easyrollingnumber.view.ScrollingDigitalAnimation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.CircleBarView;
import com.obvetor.shouft.merchants.widget.IconFontTextView;
import com.obvetor.shouft.merchants.widget.TitlebarView;

public class ActiveWalletActivity_ViewBinding implements Unbinder {
  /**
   * This activity receives the views. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  public ActiveWalletActivity target;

  /**
   * These three views are held only so unbind can remove their click listeners; withdraw and
   * claimRecord have no field in the activity.
   */
  public View receiveRedPacketView;

  public View withdrawButtonView;

  public View detailButtonView;

  /**
   * Each lookup throws if the id is missing from source or the view is of another class. The
   * quoted text names the field or method in the error, so a layout missing one of these ids fails
   * here instead of leaving a null field.
   */
  public ActiveWalletActivity_ViewBinding(final ActiveWalletActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", IconFontTextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CircleBarView.class);
    target.countDown = Utils.findRequiredViewAsType(source, R.id.countDown, "field 'countDown'", TextView.class);
    target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
    target.cumulativeTransaction = Utils.findRequiredViewAsType(source, R.id.cumulativeTransaction, "field 'cumulativeTransaction'", TextView.class);
    target.cumulativeTransactionEnd = Utils.findRequiredViewAsType(source, R.id.cumulativeTransactionEnd, "field 'cumulativeTransactionEnd'", TextView.class);
    target.claimableAmount = Utils.findRequiredViewAsType(source, R.id.claimableAmount, "field 'claimableAmount'", ScrollingDigitalAnimation.class);
    target.collectRedPackets = Utils.findRequiredViewAsType(source, R.id.collectRedPackets, "field 'collectRedPackets'", TextView.class);
    // receiveRedPacket is both a field and a click target, so the view is found once, cast into
    // the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.receiveRedPacket, "field 'receiveRedPacket' and method 'onClick'");
    target.receiveRedPacket = Utils.castView(view, R.id.receiveRedPacket, "field 'receiveRedPacket'", TextView.class);
    receiveRedPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.redPacketImg = Utils.findRequiredViewAsType(source, R.id.redPacketImg, "field 'redPacketImg'", ImageView.class);
    // withdraw and claimRecord are bound for clicks only. All three listeners call the same
    // onClick with the clicked view, so the activity can tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.withdraw, "method 'onClick'");
    withdrawButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.claimRecord, "method 'onClick'");
    detailButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ActiveWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.refreshLayout = null;
    target.amount = null;
    target.progress = null;
    target.countDown = null;
    target.rule = null;
    target.cumulativeTransaction = null;
    target.cumulativeTransactionEnd = null;
    target.claimableAmount = null;
    target.collectRedPackets = null;
    target.receiveRedPacket = null;
    target.redPacketImg = null;

    // Removing the listeners drops the anonymous classes that capture the final target, so the
    // views stop referencing the activity.
    receiveRedPacketView.setOnClickListener(null);
    receiveRedPacketView = null;
    withdrawButtonView.setOnClickListener(null);
    withdrawButtonView = null;
    detailButtonView.setOnClickListener(null);
    detailButtonView = null;
  }
}
