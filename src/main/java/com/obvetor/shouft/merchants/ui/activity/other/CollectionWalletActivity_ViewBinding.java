/*
 * Binds CollectionWalletActivity by looking up left_back and tv_collection as required views and
 * hooking the four menu rows to the activity's OnClick through debouncing listeners. The activity
 * has no fields for those rows, so they are held only in this binder, which lets unbind detach
 * their listeners. unbind throws if it is called a second time.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.IconFontTextView;

public class CollectionWalletActivity_ViewBinding implements Unbinder {
  public CollectionWalletActivity target;

  public View viewWithdraw;

  public View viewWithdrawalRecords;

  public View viewSettings;

  public View viewTransactionDetails;

  public CollectionWalletActivity_ViewBinding(final CollectionWalletActivity target, View source) {
    this.target = target;

    View view;
    target.left_back = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'left_back'", ImageView.class);
    target.tv_collection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tv_collection'", IconFontTextView.class);
    // This row is looked up only for its click listener. A missing id throws with a message naming
    // the OnClick method.
    view = Utils.findRequiredView(source, R.id.rl_tixian, "method 'OnClick'");
    viewWithdraw = view;
    // Drops repeat clicks until the main thread re-enables it, so a fast double tap opens a screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tixianjilu, "method 'OnClick'");
    viewWithdrawalRecords = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_settingtixian, "method 'OnClick'");
    viewSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wallet, "method 'OnClick'");
    viewTransactionDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectionWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns any repeated unbind into an IllegalStateException.
    this.target = null;

    target.left_back = null;
    target.tv_collection = null;

    // The four row fields are the only references to the clicked views, so their listeners must be
    // cleared here before the fields are nulled.
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;
    viewWithdrawalRecords.setOnClickListener(null);
    viewWithdrawalRecords = null;
    viewSettings.setOnClickListener(null);
    viewSettings = null;
    viewTransactionDetails.setOnClickListener(null);
    viewTransactionDetails = null;
  }
}
