/*
 * Handles a tap on one consolidated transaction row by opening EarningDetailsActivity with payType
 * 0 and that row's detailId. It holds the adapter only to reach its context, and inherits its
 * click handling from BaseActivity.SingleClickListener.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.app.Activity;
import android.view.View;

import com.obvetor.shouft.merchants.model.ConsolidatedModel;
import com.obvetor.shouft.merchants.ui.activity.mine.EarningDetailsActivity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;

import app.util.ActivityIntentBuilder;

/**
 * 查看详情点击事件
 */
public class DetailClickListener extends BaseActivity.SingleClickListener {
    public final ConsolidatedListAdapter adapter;
    public final ConsolidatedModel.RowsDTO dto;

    public DetailClickListener(ConsolidatedListAdapter consolidatedListAdapter,ConsolidatedModel.RowsDTO dto) {
        this.adapter = consolidatedListAdapter;
        this.dto = dto;
    }

    @Override
    public void onSingleClick(View view) {
        // The cast requires the adapter's context to be an Activity.
        ActivityIntentBuilder.from((Activity) ConsolidatedListAdapter.getContext(this.adapter)).setTargetClass(EarningDetailsActivity.class)
                .putInt2("payType", 0)
                .putString2("id", this.dto.getDetailId())
                .startActivity();
    }
}
