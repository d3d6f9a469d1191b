/*
 * Binds the views of the activity's layout into that activity and forwards clicks on eight views
 * to its single onClick method. The constructor looks up each view by id and assigns eleven typed
 * fields on the target. Every clickable view is also kept in a View field of this binding. unbind
 * may run only once, after construction: it nulls the activity's fields, then detaches each
 * listener and drops its reference.
 */
package com.obvetor.shouft.merchants.ui.activity.standardstore;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.widget.TitlebarView;

public class StandardMerInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which relies on that null to throw on a repeated
   * call.
   */
  public StandardMerInfoActivity target;

  public View doorPictureView;

  public View interiorPhotoView;

  public View businessLicenseView;

  public View businessAddressView;

  public View hintView;

  public View businessScopeClickView;

  public View actionView;

  public View settleTypeClickView;

  /**
   * Lookups run in order and stop at the first id that is missing or has the wrong view type, so
   * the activity may be left with only some fields set.
   */
  public StandardMerInfoActivity_ViewBinding(final StandardMerInfoActivity target, View source) {
    this.target = target;

    View view;
    // The title bar is only assigned to a field; it gets no click listener from this binding.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    view = Utils.findRequiredView(source, R.id.doorPicture, "field 'doorPicture' and method 'onClick'");
    target.doorPicture = Utils.castView(view, R.id.doorPicture, "field 'doorPicture'", ImageView.class);
    doorPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.interiorPhoto, "field 'interiorPhoto' and method 'onClick'");
    target.interiorPhoto = Utils.castView(view, R.id.interiorPhoto, "field 'interiorPhoto'", ImageView.class);
    interiorPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.businessLicense, "field 'businessLicense' and method 'onClick'");
    target.businessLicense = Utils.castView(view, R.id.businessLicense, "field 'businessLicense'", ImageView.class);
    businessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", EditText.class);
    // Declared as TextView here while storeName is an EditText; since EditText extends TextView,
    // the type check would pass for either kind of view in the layout.
    target.businessLicenseNumber = Utils.findRequiredViewAsType(source, R.id.businessLicenseNumber, "field 'businessLicenseNumber'", TextView.class);
    // The business address is both a TextView field and a click target, so its view is also kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.businessAddress, "field 'businessAddress' and method 'onClick'");
    target.businessAddress = Utils.castView(view, R.id.businessAddress, "field 'businessAddress'", TextView.class);
    businessAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.businessScope = Utils.findRequiredViewAsType(source, R.id.businessScope, "field 'businessScope'", TextView.class);
    target.detailedAddress = Utils.findRequiredViewAsType(source, R.id.detailedAddress, "field 'detailedAddress'", EditText.class);
    // The two settle text views are display fields only; clicks for that section are taken by
    // settleTypeRel below.
    target.settleTypeTv = Utils.findRequiredViewAsType(source, R.id.settleTypeTv, "field 'settleTypeTv'", TextView.class);
    target.settleHintTv = Utils.findRequiredViewAsType(source, R.id.settleHintTv, "field 'settleHintTv'", TextView.class);
    // The hint view gets a listener but no activity field, so the activity sees it only as the
    // view passed to onClick.
    view = Utils.findRequiredView(source, R.id.hint, "method 'onClick'");
    hintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.businessScopeRel, "method 'onClick'");
    businessScopeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onClick'");
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last listener is set here, so by the end of construction all eight click views forward
    // to the same onClick.
    view = Utils.findRequiredView(source, R.id.settleTypeRel, "method 'onClick'");
    settleTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    StandardMerInfoActivity target = this.target;
    // Nulling target before the cleanup makes any later unbind call throw at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven activity view fields are nulled, so activity code that runs after unbind must
    // handle null views.
    target.titlebarView = null;
    target.doorPicture = null;
    target.interiorPhoto = null;
    target.businessLicense = null;
    target.storeName = null;
    target.businessLicenseNumber = null;
    target.businessAddress = null;
    target.businessScope = null;
    target.detailedAddress = null;
    target.settleTypeTv = null;
    target.settleHintTv = null;

    // Each kept view has its listener removed and its reference dropped, so no click reaches the
    // activity after unbind.
    doorPictureView.setOnClickListener(null);
    doorPictureView = null;
    interiorPhotoView.setOnClickListener(null);
    interiorPhotoView = null;
    businessLicenseView.setOnClickListener(null);
    businessLicenseView = null;
    businessAddressView.setOnClickListener(null);
    businessAddressView = null;
    hintView.setOnClickListener(null);
    hintView = null;
    businessScopeClickView.setOnClickListener(null);
    businessScopeClickView = null;
    actionView.setOnClickListener(null);
    actionView = null;
    settleTypeClickView.setOnClickListener(null);
    settleTypeClickView = null;
  }
}
