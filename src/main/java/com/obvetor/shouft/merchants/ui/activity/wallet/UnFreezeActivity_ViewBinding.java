/*
 * Connects UnFreezeActivity's view fields and its receive click to the inflated layout. The
 * constructor looks up each view by id, stores it into the activity's public fields, and routes
 * taps on receive to onClick. unbind reverses this by nulling those fields and detaching the
 * listener, and it may run only once per binding.
 */
package com.obvetor.shouft.merchants.ui.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.wave.MultiWaveHeader;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

public class UnFreezeActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field and uses the null to detect a second call.
   */
  public UnFreezeActivity target;

  /**
   * Kept so unbind can remove the click listener without looking the view up again.
   */
  public View receiveView;

  public UnFreezeActivity_ViewBinding(final UnFreezeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent or has another type, so
    // the layout and the fields must stay in step.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.waveHeader = Utils.findRequiredViewAsType(source, R.id.waveHeader, "field 'waveHeader'", MultiWaveHeader.class);
    target.progressMax = Utils.findRequiredViewAsType(source, R.id.progressMax, "field 'progressMax'", ImageView.class);
    target.activityImg = Utils.findRequiredViewAsType(source, R.id.activityImg, "field 'activityImg'", ImageView.class);
    target.activityTv = Utils.findRequiredViewAsType(source, R.id.activityTv, "field 'activityTv'", TextView.class);
    target.cumulativeMonery = Utils.findRequiredViewAsType(source, R.id.cumulativeMonery, "field 'cumulativeMonery'", TextView.class);
    target.envelopeMonery = Utils.findRequiredViewAsType(source, R.id.envelopeMonery, "field 'envelopeMonery'", TextView.class);
    target.cumulativeMoneryTv = Utils.findRequiredViewAsType(source, R.id.cumulativeMoneryTv, "field 'cumulativeMoneryTv'", TextView.class);
    target.envelopeMoneryTv = Utils.findRequiredViewAsType(source, R.id.envelopeMoneryTv, "field 'envelopeMoneryTv'", TextView.class);
    target.envelopeMoneryTv2 = Utils.findRequiredViewAsType(source, R.id.envelopeMoneryTv2, "field 'envelopeMoneryTv2'", TextView.class);
    target.cumulativeTransactionsTotal = Utils.findRequiredViewAsType(source, R.id.cumulativeTransactionsTotal, "field 'cumulativeTransactionsTotal'", TextView.class);
    target.cumulativeTransactionsTotalType = Utils.findRequiredViewAsType(source, R.id.cumulativeTransactionsTotalType, "field 'cumulativeTransactionsTotalType'", TextView.class);
    target.deadlineTime = Utils.findRequiredViewAsType(source, R.id.deadlineTime, "field 'deadlineTime'", TextView.class);
    // receive is looked up as a plain View and then cast, because the same view also gets the
    // click listener below.
    view = Utils.findRequiredView(source, R.id.receive, "field 'receive' and method 'onClick'");
    target.receive = Utils.castView(view, R.id.receive, "field 'receive'", TextView.class);
    receiveView = view;
    // DebouncingOnClickListener ignores repeat taps in quick succession, so a fast double tap
    // reaches onClick, and so tryReceive, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnFreezeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.refreshLayout = null;
    target.waveHeader = null;
    target.progressMax = null;
    target.activityImg = null;
    target.activityTv = null;
    target.cumulativeMonery = null;
    target.envelopeMonery = null;
    target.cumulativeMoneryTv = null;
    target.envelopeMoneryTv = null;
    target.envelopeMoneryTv2 = null;
    target.cumulativeTransactionsTotal = null;
    target.cumulativeTransactionsTotalType = null;
    target.deadlineTime = null;
    target.receive = null;

    // The listener captures target, so it is removed as well as the field references.
    receiveView.setOnClickListener(null);
    receiveView = null;
  }
}
