/*
 * Binds UnionPayMerchantUpdataActivity's views in the ButterKnife pattern. The constructor looks
 * up each required view in the source view, assigns it to the activity's field and attaches
 * debounced click listeners that all call target.onClick. unbind reverses all of this once.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.widget.TitlebarView;

public class UnionPayMerchantUpdataActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public UnionPayMerchantUpdataActivity target;

  public View bankCardImgView;

  /**
   * The three field names below do not follow their ids: cityButtonView holds areaRel,
   * scanButtonView holds cityRel, and areaAddressView holds bankBranchRel.
   */
  public View cityButtonView;

  public View scanButtonView;

  public View areaAddressView;

  public View submitButtonView;

  public UnionPayMerchantUpdataActivity_ViewBinding(final UnionPayMerchantUpdataActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has another type, and the
    // description string names the field in that message.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.merName = Utils.findRequiredViewAsType(source, R.id.merName, "field 'merName'", TextView.class);
    target.merId = Utils.findRequiredViewAsType(source, R.id.merId, "field 'merId'", TextView.class);
    target.businessScope = Utils.findRequiredViewAsType(source, R.id.businessScope, "field 'businessScope'", TextView.class);
    target.businessAddress = Utils.findRequiredViewAsType(source, R.id.businessAddress, "field 'businessAddress'", TextView.class);
    target.causeOfRejection = Utils.findRequiredViewAsType(source, R.id.causeOfRejection, "field 'causeOfRejection'", TextView.class);
    target.areaAddress = Utils.findRequiredViewAsType(source, R.id.areaAddress, "field 'areaAddress'", TextView.class);
    target.specificAddress = Utils.findRequiredViewAsType(source, R.id.specificAddress, "field 'specificAddress'", EditText.class);
    // bankCardImg is both a field and a click target, so it is found once as a View and then cast.
    view = Utils.findRequiredView(source, R.id.bankCardImg, "field 'bankCardImg' and method 'onClick'");
    target.bankCardImg = Utils.castView(view, R.id.bankCardImg, "field 'bankCardImg'", ImageView.class);
    bankCardImgView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bankNum = Utils.findRequiredViewAsType(source, R.id.bankNum, "field 'bankNum'", EditText.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.areaRel, "method 'onClick'");
    cityButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cityRel, "method 'onClick'");
    scanButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bankBranchRel, "method 'onClick'");
    areaAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitLin, "method 'onClick'");
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnionPayMerchantUpdataActivity target = this.target;
    // A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.merName = null;
    target.merId = null;
    target.businessScope = null;
    target.businessAddress = null;
    target.causeOfRejection = null;
    target.areaAddress = null;
    target.specificAddress = null;
    target.bankCardImg = null;
    target.bankNum = null;
    target.bankName = null;

    // Listeners are removed so the kept views no longer call into the activity after unbinding.
    bankCardImgView.setOnClickListener(null);
    bankCardImgView = null;
    cityButtonView.setOnClickListener(null);
    cityButtonView = null;
    scanButtonView.setOnClickListener(null);
    scanButtonView = null;
    areaAddressView.setOnClickListener(null);
    areaAddressView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
