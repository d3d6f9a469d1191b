package com.obvetor.shouft.merchants.ui.activity.mine;

import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.earning.GTranDetailsModel;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.presenter.TransDetailPresenter;
import app.ui.callback.MerchantView;
import app.util.NumberUtils;
import app.util.TitleBarUtil;
import app.util.ToastUtil;

/**
 * 交易详情：由列表传入 id（交易明细 id）。
 */
public class EarningDetailsActivity extends BaseActivity<MerchantView, TransDetailPresenter> implements MerchantView {
    /**
     * The list is indexed by pay type. Index 0 is never shown, because the check below requires
     * payType > 0.
     */
    private static final String[] PAY_TYPES = {"", "刷卡", "扫码", "云闪付"};
    /**
     * The list is indexed by outState from 0. A state outside 0..7 shows an empty label.
     */
    private static final String[] SETTLE_STATES = {"处理中", "结算成功", "结算失败", "退票", "渠道冻结", "待结算", "系统冻结", "止付"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_earning_details;
    }

    @Override
    public TransDetailPresenter createPresenter() {
        return new TransDetailPresenter();
    }

    @Override
    public void initView() {
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitle("交易详情");
        TitleBarUtil.bindBackClick(titlebarView, this);
        // The id comes from the list page. The screen is filled only when onSuccess runs.
        presenter.loadTransDetail(getIntent().getStringExtra("id"));
    }

    @Override
    public void onError(String errorMsg) {
        ToastUtil.show2(this, errorMsg);
    }

    @Override
    public void onSuccess(int result, String json) {
        GTranDetailsModel detail = JSON.parseObject(json, GTranDetailsModel.class);
        ((TextView) findViewById(R.id.trans_amount)).setText("¥" + NumberUtils.formatGrouped(detail.getTransAmount()));
        int state = detail.getOutState();
        ((TextView) findViewById(R.id.trans_state)).setText(state >= 0 && state < SETTLE_STATES.length ? SETTLE_STATES[state] : "");
        int payType = detail.getPayType();
        // The fee line appears only when an addition fee object is present. The payout note
        // appears only when it is non-empty.
        String info = "交易时间：" + detail.getTransTime()
                + "\n支付方式：" + (payType > 0 && payType < PAY_TYPES.length ? PAY_TYPES[payType] : "")
                + "\n订单号：" + detail.getOrderId()
                + (detail.getAdditionFee() == null ? "" : "\n手续费：" + detail.getAdditionFee().getTransFee())
                + (detail.getOutMsg().isEmpty() ? "" : "\n出款说明：" + detail.getOutMsg());
        ((TextView) findViewById(R.id.trans_info)).setText(info);
    }
}
