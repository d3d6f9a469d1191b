/*
 * Connects MyDebitCardManageActivity's three view fields to views found by id under a given root
 * view, and clears them again on unbind. The constructor looks up each view and checks its type,
 * and unbind may be called only once per binding.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

public class MyDebitCardManageActivity_ViewBinding implements Unbinder {
  public MyDebitCardManageActivity target;

  public MyDebitCardManageActivity_ViewBinding(MyDebitCardManageActivity target, View source) {
    this.target = target;

    // In Butter Knife, a lookup fails when the id is absent or the view has another type, and the
    // description string names the field in that error.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.mytab = Utils.findRequiredViewAsType(source, R.id.mytab, "field 'mytab'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyDebitCardManageActivity target = this.target;
    // The first unbind nulls target, so a second call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.mytab = null;
    target.viewpager = null;
  }
}
