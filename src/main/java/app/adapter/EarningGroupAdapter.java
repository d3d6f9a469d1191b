/*
 * Drives an expandable list of earnings in which each group shows a heading line and each child
 * row shows one earning's payment type, settlement status, amount and time. The base adapter asks
 * for group and child counts and layout ids, then calls the bind methods with positions into the
 * shared groups list. Group and child counts treat a null list as empty. setGroups swaps the list
 * and tells the base adapter to refresh. Every group also gets a footer, which is inflated but
 * binds no data.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;

import app.expandable.BaseExpandableAdapter;
import app.holder.BaseExpandableViewHolder;
import app.util.NumberUtils;
import com.obvetor.shouft.merchants.model.earning.EarningModel;
import com.obvetor.shouft.merchants.model.earning.GroupEntity;

import java.util.List;

public class EarningGroupAdapter extends BaseExpandableAdapter {
    public Context context;
    /**
     * Read by the counts and by every binder; the binders index it without a null check, so it
     * must be non-null whenever a row is bound.
     */
    public List<GroupEntity> groups;


    /**
     * The list is stored by reference, so later changes to it by the caller show up after the next
     * refresh.
     */
    public EarningGroupAdapter(Context context, List<GroupEntity> group) {
        super(context);
        this.context = context;
        this.groups = group;

    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getGroupLayoutId(int groupPosition) {
        // The same header layout is used for every group, whatever its position.
        return 2131427624;
    }

    @Override
    public void onBindGroupViewHolder(BaseExpandableViewHolder holder, int groupPosition) {
        holder.setText(R.id.time, groups.get(groupPosition).getHead());

    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Null children give a count of zero, so such a group shows only its header and footer.
        List<EarningModel> childList = groups.get(groupPosition).getChildren();

        return childList == null ? 0 : childList.size();
    }

    @Override
    public int getChildLayoutId(int groupPosition) {
        return 2131427622;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindChildViewHolder(BaseExpandableViewHolder holder, int groupPosition, int childPosition) {
        // Unlike getChildrenCount, this reads getChildren without a null check.
        EarningModel model = groups.get(groupPosition).getChildren().get(childPosition);
        ImageView ivLogo = holder.getView(R.id.ivLogo);
        TextView tvPayTypes = holder.getView(R.id.tvPayTypes);
        TextView tvMonery = holder.getView(R.id.tvMonery);
        TextView tvTime = holder.getView(R.id.time);
        TextView SettlementType = holder.getView(R.id.SettlementType);

        // Only codes 1 and 2 are matched; any other value, unknown codes included, gets the third
        // label and the flashpayment icon.
        if (model.getPaymentTypes() == 1) {
            tvPayTypes.setText("刷卡");
            ivLogo.setImageResource(R.mipmap.swipe);
        } else if (model.getPaymentTypes() == 2) {
            tvPayTypes.setText("扫码");
            ivLogo.setImageResource(R.mipmap.scancode);
        } else {
            tvPayTypes.setText("云闪付");
            ivLogo.setImageResource(R.mipmap.flashpayment);
        }
        // Codes 2, 3, 4 and 6 all use theme_red, and 0 and 5 share a colour; a code outside 0–7
        // matches no branch and leaves the view's text and colour as they already were.
        if (model.getSettlementType() == 0) {
            SettlementType.setTextColor(context.getResources().getColor(2131035055));
            SettlementType.setText("处理中");
        } else if (model.getSettlementType() == 1) {
            //成功
            SettlementType.setTextColor(context.getResources().getColor(2131034115));
            SettlementType.setText("结算成功");
        } else if (model.getSettlementType() == 2) {
            SettlementType.setTextColor(context.getResources().getColor(R.color.theme_red));
            SettlementType.setText("结算失败");
        } else if (model.getSettlementType() == 3) {
            SettlementType.setTextColor(context.getResources().getColor(R.color.theme_red));
            SettlementType.setText("退票");
        } else if (model.getSettlementType() == 4) {
            SettlementType.setTextColor(context.getResources().getColor(R.color.theme_red));
            SettlementType.setText("渠道冻结");
        } else if (model.getSettlementType() == 6) {
            SettlementType.setTextColor(context.getResources().getColor(R.color.theme_red));
            SettlementType.setText("系统冻结");
        } else if (model.getSettlementType() == 5) {
            SettlementType.setTextColor(context.getResources().getColor(2131035055));
            SettlementType.setText("待结算");
        } else if (model.getSettlementType() == 7) {
            SettlementType.setTextColor(context.getResources().getColor(2131034272));
            SettlementType.setText("止付");
        }
        tvMonery.setText("¥" + NumberUtils.formatNumber(model.getMonery()));
        // Every hyphen becomes a dot, so "a-b-c" shows as "a.b.c"; a null time would throw here.
        tvTime.setText(model.getTime().replaceAll("-", "."));
    }

    /**
     * Without notifyDataChanged the counts would report the new list while the shown rows still
     * reflect the old one.
     */
    public void setGroups(List<GroupEntity> groups) {
        this.groups = groups;
        notifyDataChanged();
    }

    @Override
    public int getFooterLayoutId(int groupPosition) {
        return 2131427623;
    }

    /**
     * Left empty, so the footer shows its layout exactly as inflated.
     */
    @Override
    public void onBindFooterViewHolder(BaseExpandableViewHolder holder, int groupPosition) {

    }

    /**
     * Returning true for both child and group makes every row selectable.
     */
    @Override
    public boolean isChildSelectable(int groupPosition) {
        return true;
    }

    @Override
    public boolean isGroupSelectable(int groupPosition) {
        return true;
    }
}
