package com.obvetor.shouft.merchants.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.coupnos.CopunosNewModel;

import java.math.BigDecimal;
import java.util.List;

import app.holder.RecyclerViewHolder;

/**
 * 卡券列表（可使用 / 不可用）：第一行（viewType 0）是现金卡区，列出 getItems() 里的卡；其后每行（viewType 1）是一张优惠券。
 * 卡区的头部有“使用记录”，第一张优惠券的头部有“使用规则”；卡区底部和最后一张优惠券底部是“查看全部”，
 * 列表到底（最后一项 noData / nodata）时改为“收起”。这些按钮的点击交给 OnItemClickListener：
 * 每个按钮报告它的外框和里面的文字两个视图（CoupnosUseFragment 认文字的 id，CoupnosUseEndFragment 认外框的 id），
 * 各界面只处理自己认得的 id。
 */
public class CoupnosNewlAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    private static final int TYPE_CARDS = 0;
    private static final int TYPE_COUPON = 1;
    /** 每区先显示的条数，多于此数才有“查看全部” */
    private static final int FOLD_COUNT = 3;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final List<CopunosNewModel> data;
    private OnItemClickListener onItemClickListener;

    public CoupnosNewlAdapter(Context context, List<CopunosNewModel> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Any viewType other than 0 is a coupon row, so only two layouts are ever inflated.
        return data.get(position).getViewType() == TYPE_CARDS ? TYPE_CARDS : TYPE_COUPON;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_CARDS ? R.layout.item_coupnos_new_cards : R.layout.item_coupnos_new_coupon;
        return new RecyclerViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        CopunosNewModel model = data.get(position);
        if (getItemViewType(position) == TYPE_CARDS) {
            bindCards(holder, model);
        } else {
            bindCoupon(holder, model, position);
        }
    }

    /** 现金卡区：没有卡时整行不占位 */
    private void bindCards(RecyclerViewHolder holder, CopunosNewModel model) {
        List<CopunosNewModel.item> items = model.getItems();
        boolean empty = items == null || items.isEmpty();
        // Hiding alone keeps the row's space. The height is also set to 0 so an empty card section
        // takes no room. WRAP_CONTENT is put back because holders are recycled.
        holder.itemView.setVisibility(empty ? View.GONE : View.VISIBLE);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.height = empty ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.itemView.setLayoutParams(params);
        if (empty) {
            return;
        }
        // The count shown comes from the first card's total, not from items.size(). The fold
        // button depends on that total too.
        int total = items.get(0).getTotal();
        holder.setText(R.id.card_section_title, "现金卡（" + total + "张）");
        bindClick(holder, R.id.coupon_item_details, R.id.order_record_all);

        LinearLayout list = holder.getView(R.id.card_list);
        // Card rows are rebuilt on every bind. Without clearing, a recycled holder would keep the
        // previous cards.
        list.removeAllViews();
        for (CopunosNewModel.item item : items) {
            View row = LayoutInflater.from(context).inflate(R.layout.item_coupnos_use, list, false);
            bindCard(row, item);
            list.addView(row);
        }
        // Only the last card's noData flag decides between "收起" and "查看全部".
        boolean ended = items.get(items.size() - 1).isNoData();
        holder.setVisible(R.id.con_layout, total > FOLD_COUNT);
        holder.setText(R.id.check_all_card, ended ? "收起" : "查看全部");
        bindClick(holder, R.id.con_layout, R.id.check_all_card);
    }

    /** 一张现金卡，同 CouponAdapter 的卡券行 */
    private void bindCard(View row, CopunosNewModel.item item) {
        row.findViewById(R.id.layout).setBackgroundResource(backgroundOf(item.getCardStatus()));
        ((TextView) row.findViewById(R.id.card_type)).setText(item.getCardType() == 1 ? "E享卡" : "其他");
        ((TextView) row.findViewById(R.id.card_number)).setText("NO." + item.getCardVoucherNo());
        ((TextView) row.findViewById(R.id.time)).setText("有效期至  " + dots(item.getExpireTime()));
        ((TextView) row.findViewById(R.id.remarks)).setText(item.getRemarks());
        ((TextView) row.findViewById(R.id.money)).setText(amount(item.getAmount()));
        ((TextView) row.findViewById(R.id.money_red)).setText(" / " + amount(item.getOriginalAmount()));
        ((TextView) row.findViewById(R.id.first)).setText("来源：" + (item.getSourceType() == 1 ? "首笔激活" : "积分兑换"));
    }

    private void bindCoupon(RecyclerViewHolder holder, CopunosNewModel model, int position) {
        // A coupon starts its section when it opens the list or follows the card row. Only that
        // one shows the header with the rules button.
        boolean first = position == 0 || data.get(position - 1).getViewType() == TYPE_CARDS;
        // This means last in the whole list, so the fold button can appear only on the final
        // coupon.
        boolean last = position == data.size() - 1;
        holder.setVisible(R.id.coupon_header, first);
        holder.setText(R.id.coupon_section_title, "优惠券（" + model.getTotal() + "张）");
        bindClick(holder, R.id.coupon_buy_baotton, R.id.rules);

        holder.setBackgroundResource(R.id.coupon_layout, backgroundOf(model.getStatus()));
        holder.setText(R.id.coupon_amount, amount(model.getAmount()));
        holder.setText(R.id.coupon_threshold, model.getDeductionThreshold() > 0
                ? "满" + amount(model.getDeductionThreshold()) + "元可用" : "无门槛");
        holder.setText(R.id.coupon_name, model.getCardName());
        holder.setText(R.id.coupon_type, model.getTypeOfDeduction() == 1 ? "抵扣提现手续费"
                : model.getTypeOfDeduction() == 2 ? "抵扣交易手续费" : "抵扣手续费");
        holder.setText(R.id.coupon_time, dots(model.getCreateTime()) + " - " + dots(model.getExpireTime()));
        String state = model.getStatus() == 2 ? "已使用" : model.getStatus() == 3 ? "已过期" : "";
        holder.setText(R.id.coupon_status, state);
        // Statuses other than 2 and 3 give an empty label, which is hidden rather than left blank.
        holder.setVisible(R.id.coupon_status, !state.isEmpty());

        // Each coupon carries the section total, so the last coupon's own total decides the fold
        // button.
        holder.setVisible(R.id.con_layout_view, last && model.getTotal() > FOLD_COUNT);
        holder.setText(R.id.check_all_coop, model.isNodata() ? "收起" : "查看全部");
        bindClick(holder, R.id.con_layout_view, R.id.check_all_coop);
    }

    /** A tap on the frame reports the frame, then the label inside it. */
    private void bindClick(RecyclerViewHolder holder, int frameId, int labelId) {
        View frame = holder.getView(frameId);
        View label = holder.getView(labelId);
        // Each tap calls the listener twice, first with the frame and then with the label. A
        // listener must ignore ids it does not handle, or it acts twice.
        frame.setOnClickListener(v -> {
            // The position is read at tap time because the holder may have moved since binding.
            // NO_POSITION means it is being removed or not yet laid out.
            int position = holder.getAdapterPosition();
            if (onItemClickListener == null || position == RecyclerView.NO_POSITION) {
                return;
            }
            onItemClickListener.onItemClick(frame, position);
            onItemClickListener.onItemClick(label, position);
        });
    }

    /** 1 可使用，2 已使用/已用完，其他（过期）用失效底色 */
    private static int backgroundOf(int status) {
        return status == 1 ? R.drawable.valid_coupon_bg : status == 2 ? R.drawable.expired_coupon_bg : R.drawable.invalid_coupon_bg;
    }

    private static String amount(double value) {
        // 10.50 shows as "10.5" and 20.0 as "20". toPlainString keeps stripTrailingZeros from
        // producing "2E+1".
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    private static String dots(String date) {
        // Every hyphen becomes a dot, so yyyy-MM-dd shows as yyyy.MM.dd. Null shows as empty.
        return date == null ? "" : date.replaceAll("-", ".");
    }
}
