/*
 * Assigns the eighteen view fields of RequestingThawingActivity from the views with those ids in
 * source, and unbind sets each one back to null. The fields are a remark TextView, seven
 * LinearLayouts, five more TextViews and five RecyclerViews. This binding installs no click
 * listeners, so unbind only has to clear fields.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RequestingThawingActivity_ViewBinding implements Unbinder {
  public RequestingThawingActivity target;

  /**
   * Views are looked up in field order. If an id is missing, the lookup throws with that field's
   * name, and fields already assigned keep their views.
   */
  public RequestingThawingActivity_ViewBinding(RequestingThawingActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view is not the expected
    // type.
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.ly_submit = Utils.findRequiredViewAsType(source, R.id.ly_submit, "field 'ly_submit'", LinearLayout.class);
    target.ly_tample_down = Utils.findRequiredViewAsType(source, R.id.ly_tample_down, "field 'ly_tample_down'", LinearLayout.class);
    target.ly_trade = Utils.findRequiredViewAsType(source, R.id.ly_trade, "field 'ly_trade'", LinearLayout.class);
    target.ly_jiaoyi = Utils.findRequiredViewAsType(source, R.id.ly_jiaoyi, "field 'ly_jiaoyi'", LinearLayout.class);
    target.ly_card = Utils.findRequiredViewAsType(source, R.id.ly_card, "field 'ly_card'", LinearLayout.class);
    target.ly_Voucher = Utils.findRequiredViewAsType(source, R.id.ly_Voucher, "field 'ly_Voucher'", LinearLayout.class);
    target.ly_Scene = Utils.findRequiredViewAsType(source, R.id.ly_Scene, "field 'ly_Scene'", LinearLayout.class);
    // The field is named listNum but bound to the id list_num. The binding follows the id, so
    // renaming the field does not change which view it gets.
    target.listNum = Utils.findRequiredViewAsType(source, R.id.list_num, "field 'listNum'", TextView.class);
    target.jiaoyi_listNum = Utils.findRequiredViewAsType(source, R.id.jiaoyi_list_num, "field 'jiaoyi_listNum'", TextView.class);
    target.card_listNum = Utils.findRequiredViewAsType(source, R.id.card_list_num, "field 'card_listNum'", TextView.class);
    target.voucher_listNum = Utils.findRequiredViewAsType(source, R.id.voucher_list_num, "field 'voucher_listNum'", TextView.class);
    target.scene_listNum = Utils.findRequiredViewAsType(source, R.id.scene_list_num, "field 'scene_listNum'", TextView.class);
    // The five RecyclerViews are only assigned here; this binding sets no layout manager or
    // adapter on them.
    target.rlv_img = Utils.findRequiredViewAsType(source, R.id.rlv_img, "field 'rlv_img'", RecyclerView.class);
    target.rlv_imgjiaoyi = Utils.findRequiredViewAsType(source, R.id.rlv_imgjiaoyi, "field 'rlv_imgjiaoyi'", RecyclerView.class);
    target.rlv_imgCard = Utils.findRequiredViewAsType(source, R.id.rlv_imgCard, "field 'rlv_imgCard'", RecyclerView.class);
    target.rlv_imgVoucher = Utils.findRequiredViewAsType(source, R.id.rlv_imgVoucher, "field 'rlv_imgVoucher'", RecyclerView.class);
    target.rlv_imgScene = Utils.findRequiredViewAsType(source, R.id.rlv_imgScene, "field 'rlv_imgScene'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RequestingThawingActivity target = this.target;
    // Calling unbind a second time fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all eighteen fields drops the activity's references to the views after unbind.
    target.tv_remark = null;
    target.ly_submit = null;
    target.ly_tample_down = null;
    target.ly_trade = null;
    target.ly_jiaoyi = null;
    target.ly_card = null;
    target.ly_Voucher = null;
    target.ly_Scene = null;
    target.listNum = null;
    target.jiaoyi_listNum = null;
    target.card_listNum = null;
    target.voucher_listNum = null;
    target.scene_listNum = null;
    target.rlv_img = null;
    target.rlv_imgjiaoyi = null;
    target.rlv_imgCard = null;
    target.rlv_imgVoucher = null;
    target.rlv_imgScene = null;
  }
}
