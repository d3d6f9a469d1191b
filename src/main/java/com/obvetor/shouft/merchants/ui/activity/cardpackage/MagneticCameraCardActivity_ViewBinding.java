/*
 * Butter Knife binding that fills the camera activity's six view fields from the inflated layout
 * and clears them in unbind. Each lookup requires the id to exist with the stated type, and unbind
 * may run only once per binding.
 */
package com.obvetor.shouft.merchants.ui.activity.cardpackage;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.widget.TitlebarView;

public class MagneticCameraCardActivity_ViewBinding implements Unbinder {
  public MagneticCameraCardActivity target;

  @UiThread
  public MagneticCameraCardActivity_ViewBinding(MagneticCameraCardActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the view is missing or has a
    // different type.
    target.photoAlbum = Utils.findRequiredViewAsType(source, R.id.tv_photo_album, "field 'photoAlbum'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'cancel'", TextView.class);
    target.photoGraph = Utils.findRequiredViewAsType(source, R.id.iv_photo_graph, "field 'photoGraph'", ImageView.class);
    target.surfaceview = Utils.findRequiredViewAsType(source, R.id.surfaceview, "field 'surfaceview'", SurfaceView.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.center = Utils.findRequiredViewAsType(source, R.id.center, "field 'center'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MagneticCameraCardActivity target = this.target;
    // A second unbind fails here because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object still exists.
    target.photoAlbum = null;
    target.cancel = null;
    target.photoGraph = null;
    target.surfaceview = null;
    target.titlebarView = null;
    target.center = null;
  }
}
