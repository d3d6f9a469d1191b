/*
 * Butter Knife binding for the settlement card fragment: it fills six view fields and sends clicks
 * on addCard and updataCard to the fragment's onClick through debouncing listeners. It keeps both
 * clickable views so unbind can detach their listeners before dropping every reference. Each
 * lookup requires the id to exist with the stated type.
 */
package com.obvetor.shouft.merchants.ui.activity.cardpackage;

import com.obvetor.shouft.merchants.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettlementCardFragment_ViewBinding implements Unbinder {
  public SettlementCardFragment target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  public View viewAddCard;

  public View viewUpdataCard;

  @UiThread
  public SettlementCardFragment_ViewBinding(final SettlementCardFragment target, View source) {
    this.target = target;

    View view;
    // addCard is both a field and a click target, so it is fetched once, cast for the field, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.addCard, "field 'addCard' and method 'onClick'");
    target.addCard = Utils.castView(view, R.id.addCard, "field 'addCard'", TextView.class);
    viewAddCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for updataCard; the fragment's onClick tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.updataCard, "field 'updataCard' and method 'onClick'");
    target.updataCard = Utils.castView(view, R.id.updataCard, "field 'updataCard'", LinearLayout.class);
    viewUpdataCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views are display-only, so each is fetched with a typed lookup and gets no
    // listener.
    target.cardRel = Utils.findRequiredViewAsType(source, R.id.cardRel, "field 'cardRel'", RelativeLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementCardFragment target = this.target;
    // A second unbind fails here because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addCard = null;
    target.updataCard = null;
    target.cardRel = null;
    target.img = null;
    target.name = null;
    target.number = null;

    // Listeners are removed before the references are dropped, so a late click cannot reach the
    // destroyed fragment.
    viewAddCard.setOnClickListener(null);
    viewAddCard = null;
    viewUpdataCard.setOnClickListener(null);
    viewUpdataCard = null;
  }
}
