/*
 * Connects LoginMerActivity's title bar and list fields to views in the inflated layout, and
 * clears them again on unbind.
 */
package com.obvetor.shouft.merchants.ui.activity.login;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

public class LoginMerActivity_ViewBinding implements Unbinder {
  public LoginMerActivity target;

  public LoginMerActivity_ViewBinding(LoginMerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or has the wrong type, so the layout must
    // contain both views.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LoginMerActivity target = this.target;
    // A second unbind call throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.recycler = null;
  }
}
