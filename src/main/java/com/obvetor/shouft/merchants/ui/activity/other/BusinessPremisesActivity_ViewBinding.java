/*
 * Looks up the views of BusinessPremisesActivity's layout by id and stores them in the activity's
 * fields. Clicks on five views (two delete containers, the next button and two picture containers)
 * all go to the activity's one onClick(View), which must tell them apart by the view passed in.
 * Each required lookup throws if its id is absent from source. The clickable views are also kept
 * here so that unbind can detach their listeners, and unbind may run only once.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

public class BusinessPremisesActivity_ViewBinding implements Unbinder {
  public BusinessPremisesActivity target;

  /**
   * These are kept so unbind can remove the listeners. doorPictureRel and interiorPhotoRel have no
   * field on the activity, so the fields here are their only references.
   */
  public View doorPictureDeleteView;

  public View interiorPhotoDeleteView;

  public View btnNextView;

  public View pictureButView;

  public View interiorPhotoButView;

  public BusinessPremisesActivity_ViewBinding(final BusinessPremisesActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.doorPicture = Utils.findRequiredViewAsType(source, R.id.doorPicture, "field 'doorPicture'", ImageView.class);
    target.interiorPhoto = Utils.findRequiredViewAsType(source, R.id.interiorPhoto, "field 'interiorPhoto'", ImageView.class);
    // A view that is both a field and a click target is fetched untyped once and then cast, so the
    // same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.doorPictureDelete, "field 'doorPictureDelete' and method 'onClick'");
    target.doorPictureDelete = Utils.castView(view, R.id.doorPictureDelete, "field 'doorPictureDelete'", LinearLayout.class);
    doorPictureDeleteView = view;
    // The debouncing listener ignores clicks that follow the first one before it has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interiorPhotoDelete, "field 'interiorPhotoDelete' and method 'onClick'");
    target.interiorPhotoDelete = Utils.castView(view, R.id.interiorPhotoDelete, "field 'interiorPhotoDelete'", LinearLayout.class);
    interiorPhotoDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ly_bottom = Utils.findRequiredViewAsType(source, R.id.ly_bottom, "field 'ly_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.doorPictureRel, "method 'onClick'");
    pictureButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interiorPhotoRel, "method 'onClick'");
    interiorPhotoButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessPremisesActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.doorPicture = null;
    target.interiorPhoto = null;
    target.doorPictureDelete = null;
    target.interiorPhotoDelete = null;
    target.tv = null;
    target.btn_next = null;
    target.ly_bottom = null;

    // Removing the listeners stops the views from holding listeners that reference the activity.
    doorPictureDeleteView.setOnClickListener(null);
    doorPictureDeleteView = null;
    interiorPhotoDeleteView.setOnClickListener(null);
    interiorPhotoDeleteView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    pictureButView.setOnClickListener(null);
    pictureButView = null;
    interiorPhotoButView.setOnClickListener(null);
    interiorPhotoButView = null;
  }
}
