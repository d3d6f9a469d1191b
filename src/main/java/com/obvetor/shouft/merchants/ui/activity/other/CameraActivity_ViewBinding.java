/*
 * Fills CameraActivity's four view fields from source by id, and each required lookup throws if
 * its id is missing or the view is of another type. Every layout getLayoutId returns must
 * therefore hold these ids with these types, with tv_photo_album as a LinearLayout. No listeners
 * are set here.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;

public class CameraActivity_ViewBinding implements Unbinder {
  public CameraActivity target;

  public CameraActivity_ViewBinding(CameraActivity target, View source) {
    this.target = target;

    target.photoAlbum = Utils.findRequiredViewAsType(source, R.id.tv_photo_album, "field 'photoAlbum'", LinearLayout.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.photoGraph = Utils.findRequiredViewAsType(source, R.id.iv_photo_graph, "field 'photoGraph'", ImageView.class);
    target.surfaceview = Utils.findRequiredViewAsType(source, R.id.surfaceview, "field 'surfaceview'", SurfaceView.class);
  }

  @Override
  public void unbind() {
    CameraActivity target = this.target;
    // A second unbind throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoAlbum = null;
    target.cancel = null;
    target.photoGraph = null;
    target.surfaceview = null;
  }
}
