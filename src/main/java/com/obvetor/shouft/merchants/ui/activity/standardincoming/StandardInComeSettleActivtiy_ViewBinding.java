/*
 * Connects StandardInComeSettleActivtiy to the views of its inflated layout and sends clicks from
 * ten views to its single onViewClicked(View). The constructor finds each id under source and
 * stores twenty of the views in activity fields. For the ten clickable views it keeps the raw View
 * here so unbind can detach their listeners. Three of those ten (btn_next, ly_back,
 * clearingFormLin) are click targets only: the activity has no field for them, so they are looked
 * up without a cast. unbind nulls the twenty fields and then removes the ten listeners, and may
 * run only once.
 */
package com.obvetor.shouft.merchants.ui.activity.standardincoming;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.widget.TitlebarView;

public class StandardInComeSettleActivtiy_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here means the bindings are already
   * cleared.
   */
  public StandardInComeSettleActivtiy target;

  public View tvCityView;

  public View bankCardImgView;

  public View bankCardImg2View;

  public View authorizationImgView;

  public View downBookView;

  public View theFrontOfIDCardView;

  public View reverseOfIDCardView;

  /**
   * Holds the btn_next view; the field name differs from the id, so search by id when tracing the
   * submit click.
   */
  public View submitView;

  /**
   * Holds the ly_back view, which has no field on the activity.
   */
  public View settlementAccountView;

  public View clearingFormLinView;

  /**
   * Any of the thirty ids missing from source, or bound to an incompatible view type, makes the
   * lookup throw IllegalStateException naming the field.
   */
  public StandardInComeSettleActivtiy_ViewBinding(final StandardInComeSettleActivtiy target,
      View source) {
    this.target = target;

    View view;
    // Bound from edt_name but typed as TextView, so an EditText in the layout also passes the
    // cast, since EditText extends TextView.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'tv_name'", TextView.class);
    target.edt_phoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phoneNumber, "field 'edt_phoneNumber'", EditText.class);
    target.bank_num = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bank_num'", EditText.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
    // This is the first of seven views that are both stored on the activity and clickable.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onViewClicked'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    tvCityView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // processed, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten clickable views share this handler, so the activity must branch on the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    view = Utils.findRequiredView(source, R.id.bankCardImg, "field 'bankCardImg' and method 'onViewClicked'");
    target.bankCardImg = Utils.castView(view, R.id.bankCardImg, "field 'bankCardImg'", ImageView.class);
    bankCardImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bankCardImg2, "field 'bankCardImg2' and method 'onViewClicked'");
    target.bankCardImg2 = Utils.castView(view, R.id.bankCardImg2, "field 'bankCardImg2'", ImageView.class);
    bankCardImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.authorizationImg, "field 'authorizationImg' and method 'onViewClicked'");
    target.authorizationImg = Utils.castView(view, R.id.authorizationImg, "field 'authorizationImg'", ImageView.class);
    authorizationImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bankTxt = Utils.findRequiredViewAsType(source, R.id.bankTxt, "field 'bankTxt'", TextView.class);
    // The id for line is taken from com.huawei.hms.scankit.R, and titlebarView's id comes from
    // R. The layout therefore has to use those library ids and not ids of its own.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // The remaining plain lookups only fill activity fields and attach no listener.
    target.idCardLin = Utils.findRequiredViewAsType(source, R.id.idCardLin, "field 'idCardLin'", LinearLayout.class);
    target.cardholderInfoLin = Utils.findRequiredViewAsType(source, R.id.cardholderInfoLin, "field 'cardholderInfoLin'", LinearLayout.class);
    target.identityCardTime = Utils.findRequiredViewAsType(source, R.id.identityCardTime, "field 'identityCardTime'", TextView.class);
    target.cardholderIDNumber = Utils.findRequiredViewAsType(source, R.id.cardholderIDNumber, "field 'cardholderIDNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.downBook, "field 'downBook' and method 'onViewClicked'");
    target.downBook = Utils.castView(view, R.id.downBook, "field 'downBook'", ImageView.class);
    downBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.downBookLin = Utils.findRequiredViewAsType(source, R.id.downBookLin, "field 'downBookLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.theFrontOfIDCard, "field 'theFrontOfIDCard' and method 'onViewClicked'");
    target.theFrontOfIDCard = Utils.castView(view, R.id.theFrontOfIDCard, "field 'theFrontOfIDCard'", ImageView.class);
    theFrontOfIDCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reverseOfIDCard, "field 'reverseOfIDCard' and method 'onViewClicked'");
    target.reverseOfIDCard = Utils.castView(view, R.id.reverseOfIDCard, "field 'reverseOfIDCard'", ImageView.class);
    reverseOfIDCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clearingForm = Utils.findRequiredViewAsType(source, R.id.clearingForm, "field 'clearingForm'", TextView.class);
    // Looked up only for its click; the plain View is enough because setOnClickListener needs no
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only binding, like btn_next above.
    view = Utils.findRequiredView(source, R.id.ly_back, "method 'onViewClicked'");
    settlementAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last click-only binding. It brings the clickable count to ten, the same count
    // unbind detaches.
    view = Utils.findRequiredView(source, R.id.clearingFormLin, "method 'onViewClicked'");
    clearingFormLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The activity is read into a local before the field is cleared, so the nulling below still
    // has an object to write to.
    StandardInComeSettleActivtiy target = this.target;
    // A second call fails here instead of hitting a null listener reference further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.edt_phoneNumber = null;
    target.bank_num = null;
    target.bankName = null;
    target.tv_city = null;
    target.titlebarView = null;
    target.bankCardImg = null;
    target.bankCardImg2 = null;
    target.authorizationImg = null;
    target.bankTxt = null;
    // This untyped view is cleared like the typed ones so the activity keeps no view after unbind.
    target.line = null;
    target.idCardLin = null;
    target.cardholderInfoLin = null;
    target.identityCardTime = null;
    target.cardholderIDNumber = null;
    target.downBook = null;
    target.downBookLin = null;
    target.theFrontOfIDCard = null;
    target.reverseOfIDCard = null;
    target.clearingForm = null;

    // Each listener captures the activity, so removing it keeps the view from holding the activity
    // after unbind.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    bankCardImgView.setOnClickListener(null);
    bankCardImgView = null;
    bankCardImg2View.setOnClickListener(null);
    bankCardImg2View = null;
    authorizationImgView.setOnClickListener(null);
    authorizationImgView = null;
    downBookView.setOnClickListener(null);
    downBookView = null;
    theFrontOfIDCardView.setOnClickListener(null);
    theFrontOfIDCardView = null;
    reverseOfIDCardView.setOnClickListener(null);
    reverseOfIDCardView = null;
    // The click-only views must also be detached, even though the activity never held a field for
    // them.
    submitView.setOnClickListener(null);
    submitView = null;
    settlementAccountView.setOnClickListener(null);
    settlementAccountView = null;
    clearingFormLinView.setOnClickListener(null);
    clearingFormLinView = null;
  }
}
