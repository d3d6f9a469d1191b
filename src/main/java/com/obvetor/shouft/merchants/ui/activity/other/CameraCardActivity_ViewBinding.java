/*
 * Fills CameraCardActivity's four view fields from source by id, using the same required lookups
 * as CameraActivity's binding. The difference is that tv_photo_album must be a TextView in
 * activity_camera_card4. No listeners are set here; the activity attaches them in initView.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;

public class CameraCardActivity_ViewBinding implements Unbinder {
  public CameraCardActivity target;

  public CameraCardActivity_ViewBinding(CameraCardActivity target, View source) {
    this.target = target;

    target.photoAlbum = Utils.findRequiredViewAsType(source, R.id.tv_photo_album, "field 'photoAlbum'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.photoGraph = Utils.findRequiredViewAsType(source, R.id.iv_photo_graph, "field 'photoGraph'", ImageView.class);
    target.surfaceview = Utils.findRequiredViewAsType(source, R.id.surfaceview, "field 'surfaceview'", SurfaceView.class);
  }

  @Override
  public void unbind() {
    CameraCardActivity target = this.target;
    // Clearing target first makes a second call throw before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoAlbum = null;
    target.cancel = null;
    target.photoGraph = null;
    target.surfaceview = null;
  }
}
