/*
 * Wires CardManagementActivity's layout to its fields and click handler. The constructor looks up
 * every required view under the given root, casts it to the field's type and stores it on the
 * activity. It also attaches a debouncing click listener to five open/close rows, and all five
 * forward to target.onClick. Those five rows are also kept in this binder's own fields, because
 * unbind still needs them after it has cleared the activity's references. The constructor needs
 * the view tree to already hold every id, and unbind may run only once.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

public class CardManagementActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  public CardManagementActivity target;

  /**
   * Kept so unbind can detach this row's listener. The activity's own field for the same view is
   * nulled before the listeners are removed, so it can't be used for that.
   */
  public View viewLyTranOpenOrclose;

  /**
   * Same role as viewLyTranOpenOrclose, for the ly_openOrclose row.
   */
  public View viewLyOpenOrclose;

  /**
   * Same role, for the debitCardOpenLin row.
   */
  public View viewDebitCardOpenLin;

  /**
   * Same role, for the ly_openOrclose3 row.
   */
  public View viewLyOpenOrclose3;

  /**
   * Same role, for the ly_tradeCardOpenClose row.
   */
  public View viewLyTradeCardOpenClose;

  /**
   * Each lookup throws IllegalStateException if the id is missing from source or the view has
   * another type. The message names the field, so a layout that drops or retypes any of these ids
   * fails here at bind time rather than later with a null.
   */
  public CardManagementActivity_ViewBinding(final CardManagementActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.ly_tran = Utils.findRequiredViewAsType(source, R.id.ly_tran, "field 'ly_tran'", LinearLayout.class);
    target.tran_total = Utils.findRequiredViewAsType(source, R.id.tran_total, "field 'tran_total'", TextView.class);
    // Clickable rows are found once as a plain View, then cast for the field. The same object is
    // both stored on the activity and given a listener.
    view = Utils.findRequiredView(source, R.id.ly_tranOpenOrclose, "field 'ly_tranOpenOrclose' and method 'onClick'");
    target.ly_tranOpenOrclose = Utils.castView(view, R.id.ly_tranOpenOrclose, "field 'ly_tranOpenOrclose'", LinearLayout.class);
    viewLyTranOpenOrclose = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five rows call the same onClick, so the activity must tell them apart by the clicked
        // view's id.
        target.onClick(p0);
      }
    });
    target.tv_tranOpenOrclose = Utils.findRequiredViewAsType(source, R.id.tv_tranOpenOrclose, "field 'tv_tranOpenOrclose'", TextView.class);
    target.img_tranOpenOrclose = Utils.findRequiredViewAsType(source, R.id.img_tranOpenOrclose, "field 'img_tranOpenOrclose'", ImageView.class);
    target.recyclerTran = Utils.findRequiredViewAsType(source, R.id.recyclerTran, "field 'recyclerTran'", RecyclerView.class);
    // The ly_preference group binds a container and the jiaoyika_preference label, then its
    // ly_openOrclose toggle row and the plain recycler list.
    target.ly_preference = Utils.findRequiredViewAsType(source, R.id.ly_preference, "field 'ly_preference'", LinearLayout.class);
    target.jiaoyika_preference = Utils.findRequiredViewAsType(source, R.id.jiaoyika_preference, "field 'jiaoyika_preference'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_openOrclose, "field 'ly_openOrclose' and method 'onClick'");
    target.ly_openOrclose = Utils.castView(view, R.id.ly_openOrclose, "field 'ly_openOrclose'", LinearLayout.class);
    viewLyOpenOrclose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_openOrclose = Utils.findRequiredViewAsType(source, R.id.tv_openOrclose, "field 'tv_openOrclose'", TextView.class);
    target.img_openOrclose = Utils.findRequiredViewAsType(source, R.id.img_openOrclose, "field 'img_openOrclose'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // In the debitCardLin group the toggle's text and icon fields are debitCardTv and
    // debitCardClose. They are named differently from the other groups but bound the same way.
    target.debitCardLin = Utils.findRequiredViewAsType(source, R.id.debitCardLin, "field 'debitCardLin'", LinearLayout.class);
    target.debitCard_total = Utils.findRequiredViewAsType(source, R.id.debitCard_total, "field 'debitCard_total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.debitCardOpenLin, "field 'debitCardOpenLin' and method 'onClick'");
    target.debitCardOpenLin = Utils.castView(view, R.id.debitCardOpenLin, "field 'debitCardOpenLin'", LinearLayout.class);
    viewDebitCardOpenLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.debitCardTv = Utils.findRequiredViewAsType(source, R.id.debitCardTv, "field 'debitCardTv'", TextView.class);
    target.debitCardClose = Utils.findRequiredViewAsType(source, R.id.debitCardClose, "field 'debitCardClose'", ImageView.class);
    target.recycler_debitCard = Utils.findRequiredViewAsType(source, R.id.recycler_debitCard, "field 'recycler_debitCard'", RecyclerView.class);
    // The ly_citiaoka group uses ly_openOrclose3 as its toggle and recycler_ci as its list.
    target.ly_citiaoka = Utils.findRequiredViewAsType(source, R.id.ly_citiaoka, "field 'ly_citiaoka'", LinearLayout.class);
    target.citiaoka_total = Utils.findRequiredViewAsType(source, R.id.citiaoka_total, "field 'citiaoka_total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_openOrclose3, "field 'ly_openOrclose3' and method 'onClick'");
    target.ly_openOrclose3 = Utils.castView(view, R.id.ly_openOrclose3, "field 'ly_openOrclose3'", LinearLayout.class);
    viewLyOpenOrclose3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_openOrclose3 = Utils.findRequiredViewAsType(source, R.id.tv_openOrclose3, "field 'tv_openOrclose3'", TextView.class);
    target.img_openOrclose3 = Utils.findRequiredViewAsType(source, R.id.img_openOrclose3, "field 'img_openOrclose3'", ImageView.class);
    target.recycler_ci = Utils.findRequiredViewAsType(source, R.id.recycler_ci, "field 'recycler_ci'", RecyclerView.class);
    // The ly_tradeCard group is the last of the five, and ly_tradeCardOpenClose is its clickable
    // row.
    target.ly_tradeCard = Utils.findRequiredViewAsType(source, R.id.ly_tradeCard, "field 'ly_tradeCard'", LinearLayout.class);
    target.tradeCard_total = Utils.findRequiredViewAsType(source, R.id.tradeCard_total, "field 'tradeCard_total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_tradeCardOpenClose, "field 'ly_tradeCardOpenClose' and method 'onClick'");
    target.ly_tradeCardOpenClose = Utils.castView(view, R.id.ly_tradeCardOpenClose, "field 'ly_tradeCardOpenClose'", LinearLayout.class);
    viewLyTradeCardOpenClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_tradeCard = Utils.findRequiredViewAsType(source, R.id.tv_tradeCard, "field 'tv_tradeCard'", TextView.class);
    target.img_tradeCard = Utils.findRequiredViewAsType(source, R.id.img_tradeCard, "field 'img_tradeCard'", ImageView.class);
    target.recycler_tradeCard = Utils.findRequiredViewAsType(source, R.id.recycler_tradeCard, "field 'recycler_tradeCard'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before anything else. A repeated
    // unbind therefore sees null and throws instead of touching the activity again.
    CardManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set in the constructor is nulled, so the activity no longer holds the view
    // tree after unbind.
    target.titlebarView = null;
    target.ly_tran = null;
    target.tran_total = null;
    target.ly_tranOpenOrclose = null;
    target.tv_tranOpenOrclose = null;
    target.img_tranOpenOrclose = null;
    target.recyclerTran = null;
    target.ly_preference = null;
    target.jiaoyika_preference = null;
    target.ly_openOrclose = null;
    target.tv_openOrclose = null;
    target.img_openOrclose = null;
    target.recycler = null;
    target.debitCardLin = null;
    target.debitCard_total = null;
    target.debitCardOpenLin = null;
    target.debitCardTv = null;
    target.debitCardClose = null;
    target.recycler_debitCard = null;
    target.ly_citiaoka = null;
    target.citiaoka_total = null;
    target.ly_openOrclose3 = null;
    target.tv_openOrclose3 = null;
    target.img_openOrclose3 = null;
    target.recycler_ci = null;
    target.ly_tradeCard = null;
    target.tradeCard_total = null;
    target.ly_tradeCardOpenClose = null;
    target.tv_tradeCard = null;
    target.img_tradeCard = null;
    target.recycler_tradeCard = null;

    // Listeners are removed through the binder's own fields because the matching activity fields
    // were nulled above. Each removal also drops the listener's reference to the target.
    viewLyTranOpenOrclose.setOnClickListener(null);
    viewLyTranOpenOrclose = null;
    viewLyOpenOrclose.setOnClickListener(null);
    viewLyOpenOrclose = null;
    viewDebitCardOpenLin.setOnClickListener(null);
    viewDebitCardOpenLin = null;
    viewLyOpenOrclose3.setOnClickListener(null);
    viewLyOpenOrclose3 = null;
    viewLyTradeCardOpenClose.setOnClickListener(null);
    viewLyTradeCardOpenClose = null;
  }
}
