/*
 * Connects the Android views of the activity's layout to that activity and releases them again,
 * using the ButterKnife Unbinder contract. The constructor looks up each view by id in the source
 * view and stores it in a field of the target activity. It gives seven of those views a
 * DebouncingOnClickListener that forwards every click to the same target.onViewClicked method.
 * Views that get a listener are also kept in this binding's own View fields. unbind must run at
 * most once, after the constructor: it nulls the activity's view fields, then detaches and drops
 * every kept listener view.
 */
package com.obvetor.shouft.merchants.ui.activity.standardincoming;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.widget.TitlebarView;

public class StandardIncomeingMerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * released, which unbind checks to reject a second call.
   */
  public StandardIncomeingMerActivity target;

  /**
   * Each View field here holds a view that got a click listener, so unbind can detach it later;
   * views bound only into activity fields are not kept.
   */
  public View doorPictureView;

  public View interiorPhotoView;

  public View cityView;

  public View businessLicenseView;

  public View actionView;

  public View businessScopeClickView;

  public View hintView;

  public StandardIncomeingMerActivity_ViewBinding(final StandardIncomeingMerActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the source has no view with this id, naming the description
    // string, so a layout missing any id here stops construction at that point.
    view = Utils.findRequiredView(source, R.id.doorPicture, "field 'doorPicture' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws otherwise before the activity
    // field is assigned.
    target.doorPicture = Utils.castView(view, R.id.doorPicture, "field 'doorPicture'", ImageView.class);
    doorPictureView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself; all
    // seven listeners call the same onViewClicked, so the passed view is what tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.interiorPhoto, "field 'interiorPhoto' and method 'onViewClicked'");
    target.interiorPhoto = Utils.castView(view, R.id.interiorPhoto, "field 'interiorPhoto'", ImageView.class);
    interiorPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onViewClicked'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views get no listener, so findRequiredViewAsType does lookup and type check in
    // one call and no View reference is kept for them.
    target.edt_detailed_address = Utils.findRequiredViewAsType(source, R.id.edt_detailed_address, "field 'edt_detailed_address'", EditText.class);
    target.businessScope = Utils.findRequiredViewAsType(source, R.id.businessScope, "field 'businessScope'", TextView.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    view = Utils.findRequiredView(source, R.id.businessLicense, "field 'businessLicense' and method 'onViewClicked'");
    target.businessLicense = Utils.castView(view, R.id.businessLicense, "field 'businessLicense'", ImageView.class);
    businessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", EditText.class);
    target.businessLicenseNumber = Utils.findRequiredViewAsType(source, R.id.businessLicenseNumber, "field 'businessLicenseNumber'", EditText.class);
    // Bound only for its click: the activity gets no field for this view, and actionView holds it
    // just so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.businessScopeRel, "method 'onViewClicked'");
    businessScopeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hint, "method 'onViewClicked'");
    hintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StandardIncomeingMerActivity target = this.target;
    // Reading this.target into a local and nulling it first makes a second unbind throw here
    // instead of reaching the listener views, which are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any activity code that reads them after
    // unbind must expect null.
    target.doorPicture = null;
    target.interiorPhoto = null;
    target.tv_city = null;
    target.edt_detailed_address = null;
    target.businessScope = null;
    target.titlebarView = null;
    target.businessLicense = null;
    target.storeName = null;
    target.businessLicenseNumber = null;

    // Each listener is removed before its reference is dropped, so these views can no longer call
    // back into the released activity.
    doorPictureView.setOnClickListener(null);
    doorPictureView = null;
    interiorPhotoView.setOnClickListener(null);
    interiorPhotoView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    businessLicenseView.setOnClickListener(null);
    businessLicenseView = null;
    actionView.setOnClickListener(null);
    actionView = null;
    businessScopeClickView.setOnClickListener(null);
    businessScopeClickView = null;
    hintView.setOnClickListener(null);
    hintView = null;
  }
}
