package com.obvetor.shouft.merchants.ui.activity.scancodeup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

public class AggregateCodeActivity_ViewBinding implements Unbinder {
  public AggregateCodeActivity target;

  public View storeView;

  public View cardView;

  public View cardRecordsView;

  public View recordsView;

  public AggregateCodeActivity_ViewBinding(final AggregateCodeActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    // These four views are looked up only for their clicks. The activity has no fields for them,
    // so the binding keeps them to detach the listeners in unbind.
    storeView = Utils.findRequiredView(source, R.id.store, "method 'onViewClicked'");
    // All four route to onViewClicked, which switches on the view id. A new id bound here needs a
    // case there.
    storeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    cardView = Utils.findRequiredView(source, R.id.card, "method 'onViewClicked'");
    cardView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    cardRecordsView = Utils.findRequiredView(source, R.id.cardRecords, "method 'onViewClicked'");
    cardRecordsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    recordsView = Utils.findRequiredView(source, R.id.records, "method 'onViewClicked'");
    recordsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AggregateCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    // Listeners are cleared before the references are dropped, so the views stop calling into the
    // unbound activity.
    storeView.setOnClickListener(null);
    storeView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    cardRecordsView.setOnClickListener(null);
    cardRecordsView = null;
    recordsView.setOnClickListener(null);
    recordsView = null;
  }
}
