/*
 * Binds a BasicDataActivity layout to the activity's fields and sends clicks from seven views to
 * its single onViewClicked handler, using ButterKnife's Utils lookups. The constructor finds each
 * required view in the source hierarchy and casts it to the declared widget type. For each view
 * that takes clicks, it also keeps the raw View in a field of this class so unbind can detach the
 * listener later. unbind clears the activity's bound fields, every listener installed here and
 * this class's own references; a second call throws IllegalStateException.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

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

public class BasicDataActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that null is what marks the
   * binding as already cleared.
   */
  public BasicDataActivity target;

  /**
   * This View field and the others like it are kept only so unbind can remove the click listener
   * installed on that view.
   */
  public View frontView;

  public View reverseView;

  public View doorPictureView;

  public View interiorPhotoView;

  public View cityView;

  public View nextView;

  public View businessLyView;

  public BasicDataActivity_ViewBinding(final BasicDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the description string is
    // used in that error; castView likewise fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_front_id_card, "field 'mIvFront' and method 'onViewClicked'");
    target.mIvFront = Utils.castView(view, R.id.iv_front_id_card, "field 'mIvFront'", ImageView.class);
    frontView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
    // still pending, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onViewClicked, so the activity must tell them apart
        // by the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reverse_id_card, "field 'mIvReverse' and method 'onViewClicked'");
    target.mIvReverse = Utils.castView(view, R.id.iv_reverse_id_card, "field 'mIvReverse'", ImageView.class);
    reverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doorPicture, "field 'doorPicture' and method 'onViewClicked'");
    target.doorPicture = Utils.castView(view, R.id.doorPicture, "field 'doorPicture'", ImageView.class);
    doorPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interiorPhoto, "field 'interiorPhoto' and method 'onViewClicked'");
    target.interiorPhoto = Utils.castView(view, R.id.interiorPhoto, "field 'interiorPhoto'", ImageView.class);
    interiorPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step, so no View reference is kept
    // for them here.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'tv_name'", TextView.class);
    target.edt_card_num = Utils.findRequiredViewAsType(source, R.id.edt_card_num, "field 'edt_card_num'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onViewClicked'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edt_detailed_address = Utils.findRequiredViewAsType(source, R.id.edt_detailed_address, "field 'edt_detailed_address'", EditText.class);
    target.businessScope = Utils.findRequiredViewAsType(source, R.id.businessScope, "field 'businessScope'", TextView.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    // The view with id btn_next must be a Button, or castView fails.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // businessScopeRel gets only a click handler and no field; its view is kept solely so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.businessScopeRel, "method 'onViewClicked'");
    businessLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BasicDataActivity target = this.target;
    // Guards against a double unbind, since the target reference is already gone after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the layout's widgets once it is unbound.
    target.mIvFront = null;
    target.mIvReverse = null;
    target.doorPicture = null;
    target.interiorPhoto = null;
    target.tv_name = null;
    target.edt_card_num = null;
    target.time = null;
    target.tv_city = null;
    target.edt_detailed_address = null;
    target.businessScope = null;
    target.titlebarView = null;
    target.btn_next = null;

    // Listeners are removed through the saved View references rather than the activity fields,
    // which is the only way to reach businessScopeRel.
    frontView.setOnClickListener(null);
    frontView = null;
    reverseView.setOnClickListener(null);
    reverseView = null;
    doorPictureView.setOnClickListener(null);
    doorPictureView = null;
    interiorPhotoView.setOnClickListener(null);
    interiorPhotoView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    businessLyView.setOnClickListener(null);
    businessLyView = null;
  }
}
