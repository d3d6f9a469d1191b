/*
 * Binds the red-packet wallet screen's views into its activity's fields and wires two views, the
 * animal image and the withdrawal action, to the activity's onClick(View). Most views get a typed
 * lookup only. The two clickable views are also kept in fields here so unbind can detach their
 * listeners. unbind clears every activity field it set and both listeners, and it throws if called
 * again.
 */
package com.obvetor.shouft.merchants.ui.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.widget.IconFontTextView;
import com.obvetor.shouft.merchants.widget.NumberAnimTextView;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class ActiveRedWalletActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  public ActiveRedWalletActivity target;

  /**
   * animalImgView is the same view as target.animalImg. actionView has no activity field, so this
   * class holds its only reference.
   */
  public View animalImgView;

  public View actionView;

  public ActiveRedWalletActivity_ViewBinding(ActiveRedWalletActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if the id is absent or the inflated view is not an instance of the
    // class given, so the activity's field types must accept these classes.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.receivedTheRedEnvelope = Utils.findRequiredViewAsType(source, R.id.received_the_red_envelope, "field 'receivedTheRedEnvelope'", IconFontTextView.class);
    target.remainingRedPackets = Utils.findRequiredViewAsType(source, R.id.remaining_red_packets, "field 'remainingRedPackets'", IconFontTextView.class);
    target.activeStatusTv = Utils.findRequiredViewAsType(source, R.id.active_status_tv, "field 'activeStatusTv'", TextView.class);
    target.thawAmountThreshold = Utils.findRequiredViewAsType(source, R.id.thaw_amount_threshold, "field 'thawAmountThreshold'", IconFontTextView.class);
    target.thawAmountThresholdBottom = Utils.findRequiredViewAsType(source, R.id.thaw_amount_threshold_bottom, "field 'thawAmountThresholdBottom'", TextView.class);
    target.maximumAmount = Utils.findRequiredViewAsType(source, R.id.maximum_amount, "field 'maximumAmount'", IconFontTextView.class);
    target.cumulativeAmount = Utils.findRequiredViewAsType(source, R.id.cumulative_amount, "field 'cumulativeAmount'", IconFontTextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ZzHorizontalProgressBar.class);
    // Found as a raw View and then cast, because it is needed both as the typed animalImg field
    // and for the listener.
    view = Utils.findRequiredView(source, R.id.animal_img, "field 'animalImg' and method 'onClick'");
    target.animalImg = Utils.castView(view, R.id.animal_img, "field 'animalImg'", ImageView.class);
    animalImgView = view;
    // The debounced listener stops quick repeat taps from each reaching onClick; both clickable
    // views share the activity's single onClick, which must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // amount8 down to amount1 are independent lookups by id, so their order here has no effect.
    target.amount8 = Utils.findRequiredViewAsType(source, R.id.amount_8, "field 'amount8'", NumberAnimTextView.class);
    target.amount7 = Utils.findRequiredViewAsType(source, R.id.amount_7, "field 'amount7'", NumberAnimTextView.class);
    target.amount6 = Utils.findRequiredViewAsType(source, R.id.amount_6, "field 'amount6'", NumberAnimTextView.class);
    target.amount5 = Utils.findRequiredViewAsType(source, R.id.amount_5, "field 'amount5'", NumberAnimTextView.class);
    target.amount4 = Utils.findRequiredViewAsType(source, R.id.amount_4, "field 'amount4'", NumberAnimTextView.class);
    target.amount3 = Utils.findRequiredViewAsType(source, R.id.amount_3, "field 'amount3'", NumberAnimTextView.class);
    target.amount2 = Utils.findRequiredViewAsType(source, R.id.amount_2, "field 'amount2'", NumberAnimTextView.class);
    target.amount1 = Utils.findRequiredViewAsType(source, R.id.amount_1, "field 'amount1'", NumberAnimTextView.class);
    target.hotImg = Utils.findRequiredViewAsType(source, R.id.hot_img, "field 'hotImg'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.shape1 = Utils.findRequiredViewAsType(source, R.id.shape_1, "field 'shape1'", TextView.class);
    target.shape2 = Utils.findRequiredViewAsType(source, R.id.shape_2, "field 'shape2'", LinearLayout.class);
    target.shape3 = Utils.findRequiredViewAsType(source, R.id.shape_3, "field 'shape3'", TextView.class);
    // shape3Left and shape3Right are bound as plain View with no cast, so any view type at those
    // ids is accepted.
    target.shape3Left = Utils.findRequiredView(source, R.id.shape_3_left, "field 'shape3Left'");
    target.shape3Right = Utils.findRequiredView(source, R.id.shape_3_right, "field 'shape3Right'");
    target.shape4 = Utils.findRequiredViewAsType(source, R.id.shape_4, "field 'shape4'", TextView.class);
    target.shape5 = Utils.findRequiredViewAsType(source, R.id.shape_5, "field 'shape5'", TextView.class);
    target.shape6 = Utils.findRequiredViewAsType(source, R.id.shape_6, "field 'shape6'", TextView.class);
    target.shape7 = Utils.findRequiredViewAsType(source, R.id.shape_7, "field 'shape7'", RelativeLayout.class);
    target.shape8 = Utils.findRequiredViewAsType(source, R.id.shape_8, "field 'shape8'", TextView.class);
    target.happyImg = Utils.findRequiredViewAsType(source, R.id.happy_img, "field 'happyImg'", ImageView.class);
    // withdrawal_action is bound for its click only; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.withdrawal_action, "method 'onClick'");
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is taken into a local and the field is nulled first, so a repeated unbind throws
    // before touching anything.
    ActiveRedWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor assigned, in the same order.
    target.titlebarView = null;
    target.refreshLayout = null;
    target.receivedTheRedEnvelope = null;
    target.remainingRedPackets = null;
    target.activeStatusTv = null;
    target.thawAmountThreshold = null;
    target.thawAmountThresholdBottom = null;
    target.maximumAmount = null;
    target.cumulativeAmount = null;
    target.progress = null;
    target.animalImg = null;
    target.amount8 = null;
    target.amount7 = null;
    target.amount6 = null;
    target.amount5 = null;
    target.amount4 = null;
    target.amount3 = null;
    target.amount2 = null;
    target.amount1 = null;
    target.hotImg = null;
    target.time = null;
    target.shape1 = null;
    target.shape2 = null;
    target.shape3 = null;
    target.shape3Left = null;
    target.shape3Right = null;
    target.shape4 = null;
    target.shape5 = null;
    target.shape6 = null;
    target.shape7 = null;
    target.shape8 = null;
    target.happyImg = null;

    // Detaching both listeners releases the anonymous listeners, which hold the activity; the
    // fields are then nulled.
    animalImgView.setOnClickListener(null);
    animalImgView = null;
    actionView.setOnClickListener(null);
    actionView = null;
  }
}
