/*
 * Binds the title bar and agreement text view into the activity and sends taps on the submit view
 * to its onClick through a debouncing listener. unbind clears those fields and the listener, and
 * throws if it is called a second time.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

public class DoubleRecordingActivity_ViewBinding implements Unbinder {
  public DoubleRecordingActivity target;

  public View submitView;

  public DoubleRecordingActivity_ViewBinding(final DoubleRecordingActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.agreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'agreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitView = view;
    // The debouncing listener drops rapid repeat taps, so one press starts the sign request only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DoubleRecordingActivity target = this.target;
    // target is set to null on the first unbind, so a second call fails here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.agreement = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
