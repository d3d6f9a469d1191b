/*
 * Renders each transaction row of ConsolidatedListActivity: pay type icon and label, time of day,
 * amount and a tap target. BaseRecyclerAdapter calls convert once for each row with that row's
 * RowsDTO. Taps go to DetailClickListener, which reaches this adapter's context through the static
 * getContext.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.content.Context;
import android.text.TextUtils;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.ConsolidatedModel;

import app.util.NumberUtils;

import java.util.List;

import app.adapter.BaseRecyclerAdapter;

import app.holder.RecyclerViewHolder;

public class ConsolidatedListAdapter extends BaseRecyclerAdapter<ConsolidatedModel.RowsDTO> {

    public ConsolidatedListAdapter(ConsolidatedListActivity consolidatedListActivity, Context context, int layoutId, List<ConsolidatedModel.RowsDTO> datas) {
        super(context, layoutId, datas);
    }

    public static Context getContext(ConsolidatedListAdapter adapter) {
        return adapter.context;
    }

    @Override
    public void convert(RecyclerViewHolder holder, ConsolidatedModel.RowsDTO dto, int last) {

        holder.setVisible(R.id.arrow, true);

        // Only pay types 1, 2 and 3 set an icon and a label; any other value leaves both as the
        // holder last had them.
        if (dto.getPayType() == 1) {
            holder.setImageResource(R.id.ali, R.mipmap.img_mashua);//刷卡
            holder.setText(R.id.payType_tv, "刷卡");
        } else if (dto.getPayType() == 2) {
            holder.setImageResource(R.id.ali, R.mipmap.img_saoma);//扫码
            holder.setText(R.id.payType_tv, "扫码");
        } else if (dto.getPayType() == 3) {
            holder.setImageResource(R.id.ali, R.mipmap.img_yunshan);//云闪付
            holder.setText(R.id.payType_tv, "云闪付");
        }


        String transTime = dto.getTransTime();
        if (!TextUtils.isEmpty(transTime)) {
            // Keeps the text from the first space onwards, including that space, e.g. "2020-01-01
            // 12:30" gives " 12:30". A value with no space is shown whole.
            holder.setText(R.id.creat_time, transTime.substring(Math.max(0, transTime.indexOf(" "))));
        }

        // The amount is first scaled to two decimal places, then grouped, and shown after a "¥ "
        // prefix.
        holder.setText(R.id.pay_cash, "¥ " + NumberUtils.formatGrouped(NumberUtils.formatScaled(dto.getTransAmount(), 2)));

        // The per-row checkbox is always hidden in this list.
        holder.setVisible(R.id.iv_img, false);

        holder.getView(R.id.rl_all).setOnClickListener(new DetailClickListener(this,dto));

    }


}
