/*
 * Connects EarningsFragment to its layout. The constructor looks up each required view in the
 * given root, stores it in the matching fragment field, and sends clicks on the eye icon and the
 * three time tabs to the fragment's onClick through a debouncing listener. unbind clears those
 * fields and listeners and can run only once. The filter view is bound here but gets its listener
 * from the fragment itself.
 */
package com.obvetor.shouft.merchants.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.shouft.merchants.R;

public class EarningsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings are already cleared.
   */
  public EarningsFragment target;

  /**
   * Kept, like the three tab views below, only so unbind can remove the click listener it set.
   */
  public View headSeeView;

  public View headTv1View;

  public View headTv2View;

  public View headTv3View;

  public EarningsFragment_ViewBinding(final EarningsFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the view is missing or has the wrong type, naming the field in
    // the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    target.headMonery = Utils.findRequiredViewAsType(source, R.id.headMonery, "field 'headMonery'", TextView.class);
    target.headTransactionNum = Utils.findRequiredViewAsType(source, R.id.headTransactionNum, "field 'headTransactionNum'", TextView.class);
    // The eye icon is bound both as a field and as a click source; the same pattern repeats for
    // each tab.
    view = Utils.findRequiredView(source, R.id.headSee, "field 'headSee' and method 'onClick'");
    target.headSee = Utils.castView(view, R.id.headSee, "field 'headSee'", ImageView.class);
    headSeeView = view;
    // The debouncing listener passes the clicked view to the fragment's onClick, which switches on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headTv1, "field 'headTv1' and method 'onClick'");
    target.headTv1 = Utils.castView(view, R.id.headTv1, "field 'headTv1'", TextView.class);
    headTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headTv2, "field 'headTv2' and method 'onClick'");
    target.headTv2 = Utils.castView(view, R.id.headTv2, "field 'headTv2'", TextView.class);
    headTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headTv3, "field 'headTv3' and method 'onClick'");
    target.headTv3 = Utils.castView(view, R.id.headTv3, "field 'headTv3'", TextView.class);
    headTv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No click listener is set here; initView attaches one that opens the filter screen.
    target.headFilter = Utils.findRequiredViewAsType(source, R.id.headFilter, "field 'headFilter'", TextView.class);
  }

  @Override
  public void unbind() {
    EarningsFragment target = this.target;
    // A second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later call fails at the check above.
    this.target = null;

    target.refreshLayout = null;
    target.recycler = null;
    target.noDataLin = null;
    target.headMonery = null;
    target.headTransactionNum = null;
    target.headSee = null;
    target.headTv1 = null;
    target.headTv2 = null;
    target.headTv3 = null;
    target.headFilter = null;

    // Removing the listeners stops the views from calling the fragment after unbinding.
    headSeeView.setOnClickListener(null);
    headSeeView = null;
    headTv1View.setOnClickListener(null);
    headTv1View = null;
    headTv2View.setOnClickListener(null);
    headTv2View = null;
    headTv3View.setOnClickListener(null);
    headTv3View = null;
  }
}
