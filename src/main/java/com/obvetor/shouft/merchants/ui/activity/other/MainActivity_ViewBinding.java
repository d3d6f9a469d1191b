/*
 * Fills MainActivity's six tab view fields from the inflated layout and clears them again on
 * unbind. The constructor looks up each id in source with ButterKnife's findRequiredViewAsType,
 * which throws when a view is missing or of another type, and unbind nulls every field and the
 * stored target.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.iv_tab_one = Utils.findRequiredViewAsType(source, R.id.iv_tab_one, "field 'iv_tab_one'", ImageView.class);
    target.tv_tab_one = Utils.findRequiredViewAsType(source, R.id.tv_tab_one, "field 'tv_tab_one'", TextView.class);
    target.ll_tab_one = Utils.findRequiredViewAsType(source, R.id.ll_tab_one, "field 'll_tab_one'", LinearLayout.class);
    target.iv_tab_two = Utils.findRequiredViewAsType(source, R.id.iv_tab_two, "field 'iv_tab_two'", ImageView.class);
    target.tv_tab_two = Utils.findRequiredViewAsType(source, R.id.tv_tab_two, "field 'tv_tab_two'", TextView.class);
    target.ll_tab_two = Utils.findRequiredViewAsType(source, R.id.ll_tab_two, "field 'll_tab_two'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_tab_one = null;
    target.tv_tab_one = null;
    target.ll_tab_one = null;
    target.iv_tab_two = null;
    target.tv_tab_two = null;
    target.ll_tab_two = null;
  }
}
