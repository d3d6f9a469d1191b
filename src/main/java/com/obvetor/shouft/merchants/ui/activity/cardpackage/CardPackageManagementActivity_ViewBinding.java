package com.obvetor.shouft.merchants.ui.activity.cardpackage;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

/**
 * Binds the title bar, the tabs and the pager of CardPackageManagementActivity.
 */
public class CardPackageManagementActivity_ViewBinding implements Unbinder {
  public CardPackageManagementActivity target;

  /**
   * Each lookup throws IllegalStateException if the layout lacks the id or the view has another
   * type.
   */
  public CardPackageManagementActivity_ViewBinding(CardPackageManagementActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.mytab = Utils.findRequiredViewAsType(source, R.id.mytab, "field 'mytab'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CardPackageManagementActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards these fields read null, so using them then throws NullPointerException.
    target.titlebarView = null;
    target.mytab = null;
    target.viewpager = null;
  }
}
