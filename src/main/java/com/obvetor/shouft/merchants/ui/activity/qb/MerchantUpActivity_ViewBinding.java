/*
 * Wires MerchantUpActivity's inflated layout to the activity. The constructor looks up every
 * required view in the source hierarchy by resource id and stores it in the matching field of the
 * target. For tappable views it installs a listener that forwards each tap to the target's single
 * onClick method. The clicked views are also kept in this object's View fields, so that unbind can
 * later detach their listeners. unbind undoes all of this exactly once, so the constructor must
 * have run first and a second unbind call fails.
 */
package com.obvetor.shouft.merchants.ui.activity.qb;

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

public class MerchantUpActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the target; unbind sets it to null, and that null is how a
   * repeated unbind call is detected.
   */
  public MerchantUpActivity activity;

  /**
   * Each View field below keeps one clicked view so unbind can remove its listener; the last three
   * (btn_next, downloadAuthorizationForm, settleTypeLin) get no field on the activity, so these
   * fields are the only references kept to them.
   */
  public View businessPremisesView;
  public View cashierdeskView;
  public View doorendView;
  public View businessLicenseView;
  public View startLicenceValidityView;
  public View endLicenceValidityView;
  public View mccView;
  public View settlePositiveUnLegalpersonView;
  public View settleReviseUnLegalpersonView;
  public View authorizationUnLegalpersonView;
  public View confirmView;
  public View closeView;
  public View optionView;

  /**
   * If any id used here is missing from source, findRequiredView throws, and the quoted
   * description appears in the error text. castView likewise throws if a view is not of the named
   * class, so the layout must contain every id with the expected view type.
   */
  public MerchantUpActivity_ViewBinding(MerchantUpActivity target, View source) {
    this.activity = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
    // One local is reused for each clicked view: it is found as a plain View, cast for the
    // activity field, stored for unbind, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.img_businessPremises, "field 'img_businessPremises' and method 'onClick'");
    target.img_businessPremises = Utils.castView(view, R.id.img_businessPremises, "field 'img_businessPremises'", ImageView.class);
    businessPremisesView = view;
    // The debouncing listener drops taps that come in quick succession, then passes the tapped
    // view to onClick. The anonymous class captures the parameter target, not the field activity,
    // so clearing activity alone would not stop taps from reaching the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cashierdesk, "field 'img_cashierdesk' and method 'onClick'");
    target.img_cashierdesk = Utils.castView(view, R.id.img_cashierdesk, "field 'img_cashierdesk'", ImageView.class);
    cashierdeskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view forwards to the same onClick, so the view argument is the only
        // thing that tells the sources apart.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_doorend, "field 'img_doorend' and method 'onClick'");
    target.img_doorend = Utils.castView(view, R.id.img_doorend, "field 'img_doorend'", ImageView.class);
    doorendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_businessLicense, "field 'img_businessLicense' and method 'onClick'");
    target.img_businessLicense = Utils.castView(view, R.id.img_businessLicense, "field 'img_businessLicense'", ImageView.class);
    businessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views that need no listener are found and cast in one call and are not kept in this object.
    target.edit_licenseName = Utils.findRequiredViewAsType(source, R.id.edit_licenseName, "field 'edit_licenseName'", EditText.class);
    target.edit_licenseNumber = Utils.findRequiredViewAsType(source, R.id.edit_licenseNumber, "field 'edit_licenseNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start_licenceValidity, "field 'tv_start_licenceValidity' and method 'onClick'");
    target.tv_start_licenceValidity = Utils.castView(view, R.id.tv_start_licenceValidity, "field 'tv_start_licenceValidity'", TextView.class);
    startLicenceValidityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_licenceValidity, "field 'tv_end_licenceValidity' and method 'onClick'");
    target.tv_end_licenceValidity = Utils.castView(view, R.id.tv_end_licenceValidity, "field 'tv_end_licenceValidity'", TextView.class);
    endLicenceValidityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.edit_registeredCapital = Utils.findRequiredViewAsType(source, R.id.edit_registeredCapital, "field 'edit_registeredCapital'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_mcc, "field 'tv_mcc' and method 'onClick'");
    target.tv_mcc = Utils.castView(view, R.id.tv_mcc, "field 'tv_mcc'", TextView.class);
    mccView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_businessAddress = Utils.findRequiredViewAsType(source, R.id.tv_businessAddress, "field 'tv_businessAddress'", TextView.class);
    target.edit_detailedAddress = Utils.findRequiredViewAsType(source, R.id.edit_detailedAddress, "field 'edit_detailedAddress'", EditText.class);
    target.tv_settleType = Utils.findRequiredViewAsType(source, R.id.tv_settleType, "field 'tv_settleType'", TextView.class);


    // unincorporatedLin is bound without a listener; only the field on the target is set.
    target.unincorporatedLin = Utils.findRequiredViewAsType(source, R.id.unincorporatedLin, "field 'unincorporatedLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_settlepositive_UnLegalperson, "field 'img_settlepositive_UnLegalperson' and method 'onClick'");
    target.img_settlepositive_UnLegalperson = Utils.castView(view, R.id.img_settlepositive_UnLegalperson, "field 'img_settlepositive_UnLegalperson'", ImageView.class);
    settlePositiveUnLegalpersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_seetlereveise_UnLegalperson, "field 'img_seetlereveise_UnLegalperson' and method 'onClick'");
    target.img_seetlereveise_UnLegalperson = Utils.castView(view, R.id.img_seetlereveise_UnLegalperson, "field 'img_seetlereveise_UnLegalperson'", ImageView.class);
    settleReviseUnLegalpersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_authorization_UnLegalperson, "field 'img_authorization_UnLegalperson' and method 'onClick'");
    target.img_authorization_UnLegalperson = Utils.castView(view, R.id.img_authorization_UnLegalperson, "field 'img_authorization_UnLegalperson'", ImageView.class);
    authorizationUnLegalpersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_name_UnLegalperson = Utils.findRequiredViewAsType(source, R.id.tv_name_UnLegalperson, "field 'tv_name_UnLegalperson'", TextView.class);
    target.tv_idCardNumber_UnLegalperson = Utils.findRequiredViewAsType(source, R.id.tv_idCardNumber_UnLegalperson, "field 'tv_idCardNumber_UnLegalperson'", TextView.class);
    target.tv_validity_UnLegalperson = Utils.findRequiredViewAsType(source, R.id.tv_validity_UnLegalperson, "field 'tv_validity_UnLegalperson'", TextView.class);

    target.tv_licenser = Utils.findRequiredViewAsType(source, R.id.tv_licenser, "field 'tv_licenser'", TextView.class);


    // From here on, views are found only for their click. The description names just the method
    // because no activity field receives these views.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.downloadAuthorizationForm, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.settleTypeLin, "method 'onClick'");
    optionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read and cleared before anything else, so a second call hits the null check and
    // throws IllegalStateException instead of running the cleanup twice.
    MerchantUpActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    // Nulling the activity's view fields drops its references into the view tree. Every field set
    // in the constructor is cleared here, including the ones that have no listener.
    target.title = null;
    target.img_businessPremises = null;
    target.img_cashierdesk = null;
    target.img_doorend = null;
    target.img_businessLicense = null;
    target.edit_licenseName = null;
    target.edit_licenseNumber = null;
    target.tv_start_licenceValidity = null;
    target.tv_end_licenceValidity = null;
    target.edit_registeredCapital = null;
    target.tv_mcc = null;
    target.tv_businessAddress = null;
    target.edit_detailedAddress = null;
    target.tv_settleType = null;
    target.unincorporatedLin = null;
    target.img_settlepositive_UnLegalperson = null;
    target.img_seetlereveise_UnLegalperson = null;
    target.img_authorization_UnLegalperson = null;
    target.tv_name_UnLegalperson = null;
    target.tv_idCardNumber_UnLegalperson = null;
    target.tv_validity_UnLegalperson = null;

    target.tv_licenser = null;

    // Listeners are removed through the stored views because each listener still holds the target.
    // Without this, a view that outlives the activity would keep it reachable and could still call
    // onClick.
    businessPremisesView.setOnClickListener(null);
    businessPremisesView = null;
    cashierdeskView.setOnClickListener(null);
    cashierdeskView = null;
    doorendView.setOnClickListener(null);
    doorendView = null;
    businessLicenseView.setOnClickListener(null);
    businessLicenseView = null;
    startLicenceValidityView.setOnClickListener(null);
    startLicenceValidityView = null;
    endLicenceValidityView.setOnClickListener(null);
    endLicenceValidityView = null;
    mccView.setOnClickListener(null);
    mccView = null;
    settlePositiveUnLegalpersonView.setOnClickListener(null);
    settlePositiveUnLegalpersonView = null;
    settleReviseUnLegalpersonView.setOnClickListener(null);
    settleReviseUnLegalpersonView = null;
    authorizationUnLegalpersonView.setOnClickListener(null);
    authorizationUnLegalpersonView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    optionView.setOnClickListener(null);
    optionView = null;
  }
}
