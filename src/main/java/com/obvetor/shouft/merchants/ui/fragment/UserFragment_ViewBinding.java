/*
 * Connects the user fragment to its layout through Butter Knife helpers. Nine views go into
 * fragment fields. Three of them (certification, head image, amount) and ten click-only views each
 * get a debounced listener that forwards to the fragment's single onClick, which must dispatch on
 * view id. unbind clears the nine fields, detaches all thirteen listeners, nulls the holders and
 * throws if called again. Each lookup throws when its id is missing from the layout, so the layout
 * and this binding must change together.
 */
package com.obvetor.shouft.merchants.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.widget.IconFontTextView;
import com.obvetor.shouft.merchants.R;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind, so it also marks whether the bindings are
   * still active.
   */
  public UserFragment target;

  /**
   * Each of these thirteen fields holds one clickable view only so unbind can remove its listener.
   * A field's name does not tell which id it holds.
   */
  public View certificationView;

  public View headImgView;

  public View amountView;

  public View walletView;

  public View cardView;

  public View orderView;

  public View couponView;

  public View shareView;

  public View nicknameView;

  public View settingsView;

  public View aboutView;

  public View feedbackView;

  public View logoutView;

  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    // The field is filled from sw_refresh, not from an id named refreshLayout, so renaming either
    // the id or the field needs a matching change here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.me_nickname = Utils.findRequiredViewAsType(source, R.id.me_nickname, "field 'me_nickname'", TextView.class);
    target.me_sn = Utils.findRequiredViewAsType(source, R.id.me_sn, "field 'me_sn'", TextView.class);
    View view;
    // The same view object is stored in the fragment field and given the listener, so the two
    // always refer to one view.
    view = Utils.findRequiredView(source, R.id.certification, "field 'certification' and method 'onClick'");
    // castView checks that the found view is a TextView and, if not, fails with the field name in
    // its message.
    target.certification = Utils.castView(view, R.id.certification, "field 'certification'", TextView.class);
    certificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.versonName = Utils.findRequiredViewAsType(source, R.id.versonName, "field 'versonName'", TextView.class);
    target.canItBeUpdated = Utils.findRequiredViewAsType(source, R.id.can_it_be_updated, "field 'canItBeUpdated'", TextView.class);
    // The head image is found by iv_head and cast to ImageView before it is made clickable.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'headImg' and method 'onClick'");
    target.headImg = Utils.castView(view, R.id.iv_head, "field 'headImg'", ImageView.class);
    headImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_amount, "field 'amount' and method 'onClick'");
    // Casts to the app's IconFontTextView, so any other view type under tv_amount fails here.
    target.amount = Utils.castView(view, R.id.tv_amount, "field 'amount'", IconFontTextView.class);
    amountView = view;
    // Debouncing suppresses rapid repeat taps before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From wallet onward the views exist only to take clicks; the fragment gets no field for them,
    // and onClick must handle each of their ids.
    // They carry the ids of the fragment's @OnClick; the fields keep the binding's earlier names.
    view = Utils.findRequiredView(source, R.id.activityCenter, "method 'onClick'");
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdrawal, "method 'onClick'");
    // cardView holds ll_withdrawal, orderView holds checkForUpdates, couponView holds
    // ll_agreement, shareView holds iv_call and nicknameView holds ll_representative.
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkForUpdates, "method 'onClick'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agreement, "method 'onClick'");
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_representative, "method 'onClick'");
    nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_settings, "method 'onClick'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last click-only view, ll_question, is stored in logoutView, and unbind detaches it
    // through that name.
    view = Utils.findRequiredView(source, R.id.ll_question, "method 'onClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else, so any later call stops at the check above instead of
    // reaching the nulled view holders.
    this.target = null;

    // The fragment fields are cleared first. The ten click-only views have no fragment field, so
    // only the holders below still reach them.
    target.refreshLayout = null;
    target.scrollView = null;
    target.me_nickname = null;
    target.me_sn = null;
    target.certification = null;
    target.versonName = null;
    target.canItBeUpdated = null;
    target.headImg = null;
    target.amount = null;

    // Setting each listener to null drops the anonymous listener and its captured reference to the
    // fragment, so the views no longer keep the fragment reachable.
    certificationView.setOnClickListener(null);
    certificationView = null;
    headImgView.setOnClickListener(null);
    headImgView = null;
    amountView.setOnClickListener(null);
    amountView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
