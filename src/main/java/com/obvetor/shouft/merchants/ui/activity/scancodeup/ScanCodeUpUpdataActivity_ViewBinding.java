/*
 * Binds the views of a ScanCodeUpUpdataActivity layout to the activity's fields and sends clicks
 * on five of those views to the activity's single onViewClicked handler. The constructor looks up
 * each view under the given source root and casts it where the field needs a specific type. It
 * also keeps every clickable view in its own field, so unbind can clear the activity's references
 * and then detach each listener. Call unbind at most once, because a second call throws.
 */
package com.obvetor.shouft.merchants.ui.activity.scancodeup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.widget.TitlebarView;

public class ScanCodeUpUpdataActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a repeated unbind can be detected.
   */
  public ScanCodeUpUpdataActivity target;

  /**
   * This field and the next four hold the clickable views, so unbind can remove their listeners
   * after the activity's own fields are cleared.
   */
  public View view2131231354;

  public View view2131231036;

  public View view2131231184;

  public View view2131231457;

  public View view2131230970;

  public ScanCodeUpUpdataActivity_ViewBinding(final ScanCodeUpUpdataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails here if source has no view with this id. A layout without the view
    // therefore errors at binding time rather than later through a null field, and the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.hint, "field 'hint' and method 'onViewClicked'");
    target.hint = Utils.castView(view, R.id.hint, "field 'hint'", ImageView.class);
    view2131231354 = view;
    // Every click listener forwards to the same onViewClicked, which must tell the views apart by
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cashierDesk, "field 'cashierDesk' and method 'onViewClicked'");
    target.cashierDesk = Utils.castView(view, R.id.cashierDesk, "field 'cashierDesk'", ImageView.class);
    view2131231036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.doorPicture, "field 'doorPicture' and method 'onViewClicked'");
    target.doorPicture = Utils.castView(view, R.id.doorPicture, "field 'doorPicture'", ImageView.class);
    view2131231184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.interiorPhoto, "field 'interiorPhoto' and method 'onViewClicked'");
    target.interiorPhoto = Utils.castView(view, R.id.interiorPhoto, "field 'interiorPhoto'", ImageView.class);
    view2131231457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", EditText.class);
    target.edt_detailed_address = Utils.findRequiredViewAsType(source, R.id.edt_detailed_address, "field 'edt_detailed_address'", EditText.class);
    target.btn_nextLin = Utils.findRequiredViewAsType(source, R.id.btn_nextLin, "field 'btn_nextLin'", LinearLayout.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    // This view is not stored in an activity field, so only the method is named in its error text.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    view2131230970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ScanCodeUpUpdataActivity target = this.target;
    // A second call finds target already null and throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hint = null;
    target.imgIcon = null;
    target.cashierDesk = null;
    target.doorPicture = null;
    target.interiorPhoto = null;
    target.ed_name = null;
    target.edt_detailed_address = null;
    target.btn_nextLin = null;
    target.lin = null;
    target.titlebarView = null;

    // Removing the listeners stops these views from holding the anonymous listeners, each of which
    // refers to the activity through target.
    view2131231354.setOnClickListener(null);
    view2131231354 = null;
    view2131231036.setOnClickListener(null);
    view2131231036 = null;
    view2131231184.setOnClickListener(null);
    view2131231184 = null;
    view2131231457.setOnClickListener(null);
    view2131231457 = null;
    view2131230970.setOnClickListener(null);
    view2131230970 = null;
  }
}
