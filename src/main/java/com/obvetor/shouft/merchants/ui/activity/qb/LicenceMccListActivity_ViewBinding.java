/*
 * Binds LicenceMccListActivity's title bar, search box, list and empty view from the source
 * layout. The first three are cast to their field types, while noDataLin is stored as a plain
 * View. unbind nulls all four fields and the held target, and throws if it is called twice.
 */
package com.obvetor.shouft.merchants.ui.activity.qb;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.widget.TitlebarView;

public class LicenceMccListActivity_ViewBinding implements Unbinder {
  public LicenceMccListActivity target;

  public LicenceMccListActivity_ViewBinding(LicenceMccListActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The field's type is View, so no cast is needed and only the id must be present.
    target.noDataLin = Utils.findRequiredView(source, R.id.noDataLin, "field 'noDataLin'");
  }

  @Override
  public void unbind() {
    LicenceMccListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.etSearch = null;
    target.recycler = null;
    target.noDataLin = null;
  }
}
