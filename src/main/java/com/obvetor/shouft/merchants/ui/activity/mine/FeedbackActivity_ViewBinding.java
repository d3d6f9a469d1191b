package com.obvetor.shouft.merchants.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

/**
 * Binds the feedback views and routes the picture and submit clicks to onViewClicked.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity target;

  public View pictureView;

  public View submitView;

  /**
   * A missing or wrongly typed view throws, and the quoted text names the field in that error.
   */
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    // Each view object is reused: it fills the activity field, is kept for unbind, and gets the
    // listener.
    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.et_public_content, "field 'content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivPicture, "field 'picture' and method 'onViewClicked'");
    // castView checks that the view found is the declared widget type.
    target.picture = Utils.castView(view, R.id.ivPicture, "field 'picture'", ImageView.class);
    pictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Unbinding twice throws before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.content = null;
    target.picture = null;
    target.submit = null;

    // Both click listeners are removed so the views no longer point at the activity.
    pictureView.setOnClickListener(null);
    pictureView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
