/*
 * Binds the store-information screen's views into the target activity's fields and sends taps from
 * twelve views to the activity's single onClick(View). The constructor finds each view by id under
 * source and casts it where the field needs a concrete type. It also keeps every clickable view in
 * a field of its own so unbind can detach that view's listener later. unbind undoes the work by
 * clearing the activity's fields and then the listeners, and it can succeed only once for each
 * binding.
 */
package com.obvetor.shouft.merchants.ui.activity.standardstore;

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

public class StandardStoreInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  public StandardStoreInfoActivity target;

  /**
   * Each ...View field holds a view that has a listener, so that unbind can call
   * setOnClickListener(null) on it.
   */
  public View doorPictureView;

  public View interiorPhotoView;

  public View businessLicenseView;

  public View businessAddressView;

  public View authorizationImgView;

  public View mIvFrontView;

  public View mIvReverseView;

  public View downBookView;

  /**
   * firstActionView to fourthActionView hold views with no matching activity field (finish1,
   * check, cancle, settle_type). These fields are therefore the only reference unbind has to them.
   */
  public View firstActionView;

  public View secondActionView;

  public View thirdActionView;

  public View fourthActionView;

  /**
   * source is the root searched for every id. Each required lookup throws if its id is missing,
   * naming the field or method from the description string, so a layout that lacks any of these
   * ids fails here at bind time.
   */
  public StandardStoreInfoActivity_ViewBinding(StandardStoreInfoActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    // view is reused for each clickable lookup and is copied into its ...View field before the
    // next lookup overwrites it.
    View view;
    // findRequiredView followed by castView is used here instead of one typed lookup because the
    // same view is needed twice: as the typed activity field and as the raw View that gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.door_picture, "field 'doorPicture' and method 'onClick'");
    target.doorPicture = Utils.castView(view, R.id.door_picture, "field 'doorPicture'", ImageView.class);
    doorPictureView = view;
    // The debounced listener keeps quick repeat taps from each reaching onClick. Every listener
    // forwards to the same target.onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the constructor's target parameter rather than the field. unbind detaches this
        // listener, so it does not fire after the field is cleared.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interior_photo, "field 'interiorPhoto' and method 'onClick'");
    target.interiorPhoto = Utils.castView(view, R.id.interior_photo, "field 'interiorPhoto'", ImageView.class);
    interiorPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_license, "field 'businessLicense' and method 'onClick'");
    target.businessLicense = Utils.castView(view, R.id.business_license, "field 'businessLicense'", ImageView.class);
    businessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that take no clicks use the one-step typed lookup and are not kept in this class.
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", EditText.class);
    target.businessLicenseNumber = Utils.findRequiredViewAsType(source, R.id.business_license_number, "field 'businessLicenseNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.business_address, "field 'businessAddress' and method 'onClick'");
    target.businessAddress = Utils.castView(view, R.id.business_address, "field 'businessAddress'", TextView.class);
    businessAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.businessScope = Utils.findRequiredViewAsType(source, R.id.business_scope, "field 'businessScope'", TextView.class);
    target.detailedAddress = Utils.findRequiredViewAsType(source, R.id.detailed_address, "field 'detailedAddress'", EditText.class);
    target.settleTypeTv = Utils.findRequiredViewAsType(source, R.id.settle_type_tv, "field 'settleTypeTv'", TextView.class);
    target.settleHintTv = Utils.findRequiredViewAsType(source, R.id.settle_hint_tv, "field 'settleHintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.authorization_img, "field 'authorizationImg' and method 'onClick'");
    target.authorizationImg = Utils.castView(view, R.id.authorization_img, "field 'authorizationImg'", ImageView.class);
    authorizationImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.unincorporatedLin = Utils.findRequiredViewAsType(source, R.id.unincorporated_lin, "field 'unincorporatedLin'", LinearLayout.class);
    target.unincorporatedIdcardLin = Utils.findRequiredViewAsType(source, R.id.unincorporated_idcard_lin, "field 'unincorporatedIdcardLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_front, "field 'mIvFront' and method 'onClick'");
    target.mIvFront = Utils.castView(view, R.id.iv_front, "field 'mIvFront'", ImageView.class);
    mIvFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reverse, "field 'mIvReverse' and method 'onClick'");
    target.mIvReverse = Utils.castView(view, R.id.iv_reverse, "field 'mIvReverse'", ImageView.class);
    mIvReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // edt_card_num is cast to TextView, so the activity's field has to be typed as TextView or a
    // supertype.
    target.edt_card_num = Utils.findRequiredViewAsType(source, R.id.edt_card_num, "field 'edt_card_num'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_book, "field 'downBook' and method 'onClick'");
    target.downBook = Utils.castView(view, R.id.down_book, "field 'downBook'", ImageView.class);
    downBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, the four views only forward clicks: no activity field is assigned, only the
    // local ...View field.
    view = Utils.findRequiredView(source, R.id.finish1, "method 'onClick'");
    firstActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check, "method 'onClick'");
    secondActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancle, "method 'onClick'");
    thirdActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settle_type, "method 'onClick'");
    fourthActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied and nulled before any cleanup, so a second unbind call fails the check
    // and throws instead of clearing twice.
    StandardStoreInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references into the view hierarchy once the
    // bindings are released.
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
    target.authorizationImg = null;
    target.unincorporatedLin = null;
    target.unincorporatedIdcardLin = null;
    target.mIvFront = null;
    target.mIvReverse = null;
    target.tv_name = null;
    target.edt_card_num = null;
    target.time = null;
    target.downBook = null;

    // Removing each listener breaks the link from the view back to the anonymous listener, which
    // holds the activity. Each ...View field is nulled right after its listener is removed.
    doorPictureView.setOnClickListener(null);
    doorPictureView = null;
    interiorPhotoView.setOnClickListener(null);
    interiorPhotoView = null;
    businessLicenseView.setOnClickListener(null);
    businessLicenseView = null;
    businessAddressView.setOnClickListener(null);
    businessAddressView = null;
    authorizationImgView.setOnClickListener(null);
    authorizationImgView = null;
    mIvFrontView.setOnClickListener(null);
    mIvFrontView = null;
    mIvReverseView.setOnClickListener(null);
    mIvReverseView = null;
    downBookView.setOnClickListener(null);
    downBookView = null;
    firstActionView.setOnClickListener(null);
    firstActionView = null;
    secondActionView.setOnClickListener(null);
    secondActionView = null;
    thirdActionView.setOnClickListener(null);
    thirdActionView = null;
    fourthActionView.setOnClickListener(null);
    fourthActionView = null;
  }
}
