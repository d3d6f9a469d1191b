/*
 * Binds a ScanCodeUpStandardFirstActivity to its layout. The constructor fetches fifteen typed
 * views into the activity's fields. It also sends clicks from ten views, including two fieldless
 * row containers, to onViewClicked. Each clicked view is remembered in a field of this object so
 * that unbind can detach it. unbind nulls the activity's fields, then clears every listener, and
 * throws if called a second time.
 */
package com.obvetor.shouft.merchants.ui.activity.scancodeup.standard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.widget.TitlebarView;

public class ScanCodeUpStandardFirstActivity_ViewBinding implements Unbinder {
  /**
   * Nulled first by unbind, so a later unbind call finds null and fails.
   */
  public ScanCodeUpStandardFirstActivity target;

  /**
   * These ten fields hold each view given a click listener, in the same order as unbind releases
   * them.
   */
  public View cashierDeskView;

  public View doorPictureView;

  public View interiorPhotoView;

  public View tvCityView;

  public View btnNextView;

  public View startTimeView;

  public View endTimeView;

  public View businessLicenseView;

  public View businessCategoryClickView;

  public View merchantTypeClickView;

  public ScanCodeUpStandardFirstActivity_ViewBinding(final ScanCodeUpStandardFirstActivity target,
      View source) {
    this.target = target;

    View view;
    // Looking the view up once as View and then casting ensures that the ImageView stored in
    // cashierDesk is the same object that gets the listener. A missing id or a wrong type raises
    // an exception whose message quotes the description string.
    view = Utils.findRequiredView(source, R.id.cashierDesk, "field 'cashierDesk' and method 'onViewClicked'");
    target.cashierDesk = Utils.castView(view, R.id.cashierDesk, "field 'cashierDesk'", ImageView.class);
    cashierDeskView = view;
    // The clicked view itself is passed on, so onViewClicked has to tell apart the ten click
    // sources by the view it receives. A click arriving before the debouncer re-enables clicks on
    // the main thread is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.doorPicture, "field 'doorPicture' and method 'onViewClicked'");
    target.doorPicture = Utils.castView(view, R.id.doorPicture, "field 'doorPicture'", ImageView.class);
    doorPictureView = view;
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
    // tv_city is a TextView that is also a click target, so it gets both a field in the activity
    // and a listener here.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onViewClicked'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are only stored, not clicked, so this binding keeps no reference of its own and
    // unbind only nulls the activity fields.
    target.edt_detailed_address = Utils.findRequiredViewAsType(source, R.id.edt_detailed_address, "field 'edt_detailed_address'", EditText.class);
    target.businessCategory = Utils.findRequiredViewAsType(source, R.id.businessCategory, "field 'businessCategory'", TextView.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // businessLicenseNumber is bound as a TextView while licenseName and merchantAbbreviation are
    // EditText. Changing the layout type of any of them makes the required-type lookup throw.
    target.merchantType = Utils.findRequiredViewAsType(source, R.id.merchantType, "field 'merchantType'", TextView.class);
    target.licenseName = Utils.findRequiredViewAsType(source, R.id.licenseName, "field 'licenseName'", EditText.class);
    target.merchantAbbreviation = Utils.findRequiredViewAsType(source, R.id.merchantAbbreviation, "field 'merchantAbbreviation'", EditText.class);
    target.businessLicenseNumber = Utils.findRequiredViewAsType(source, R.id.businessLicenseNumber, "field 'businessLicenseNumber'", TextView.class);
    // startTime and endTime each get their own listener but call the same onViewClicked, so the
    // activity must branch on which of the two was tapped.
    view = Utils.findRequiredView(source, R.id.startTime, "field 'startTime' and method 'onViewClicked'");
    target.startTime = Utils.castView(view, R.id.startTime, "field 'startTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTime, "field 'endTime' and method 'onViewClicked'");
    target.endTime = Utils.castView(view, R.id.endTime, "field 'endTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.businessLicense, "field 'businessLicense' and method 'onViewClicked'");
    target.businessLicense = Utils.castView(view, R.id.businessLicense, "field 'businessLicense'", ImageView.class);
    businessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two row containers are bound for clicks only; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.businessCategoryRel, "method 'onViewClicked'");
    businessCategoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchantTypeRel, "method 'onViewClicked'");
    merchantTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the field be cleared at once while the rest of the method
    // still uses the activity.
    ScanCodeUpStandardFirstActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the activity's references to the view hierarchy. The activity
    // must not touch them after unbind.
    target.cashierDesk = null;
    target.doorPicture = null;
    target.interiorPhoto = null;
    target.tv_city = null;
    target.edt_detailed_address = null;
    target.businessCategory = null;
    target.titlebarView = null;
    target.btn_next = null;
    target.merchantType = null;
    target.licenseName = null;
    target.merchantAbbreviation = null;
    target.businessLicenseNumber = null;
    target.startTime = null;
    target.endTime = null;
    target.businessLicense = null;

    // Removing each listener stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    cashierDeskView.setOnClickListener(null);
    cashierDeskView = null;
    doorPictureView.setOnClickListener(null);
    doorPictureView = null;
    interiorPhotoView.setOnClickListener(null);
    interiorPhotoView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    businessLicenseView.setOnClickListener(null);
    businessLicenseView = null;
    businessCategoryClickView.setOnClickListener(null);
    businessCategoryClickView = null;
    merchantTypeClickView.setOnClickListener(null);
    merchantTypeClickView = null;
  }
}
