package com.obvetor.shouft.merchants.ui.activity.other;

import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.WithdrawalDetailsModel;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.presenter.SearchPresenter;
import app.ui.callback.MerchantView;
import app.util.NumberUtils;
import app.util.TitleBarUtil;
import app.util.ToastUtil;

/**
 * 提现详情（收款钱包）：由提现记录传入流水号 serialNo。
 */
public class WithdrawalDetailsActivity extends BaseActivity<MerchantView, SearchPresenter> implements MerchantView {
    /**
     * Indexed by extractState: 0 提现中, 1 提现成功, 2 提现失败.
     */
    private static final String[] STATES = {"提现中", "提现成功", "提现失败"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_details;
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void initView() {
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitle("提现详情");
        TitleBarUtil.bindBackClick(titlebarView, this);
        // The detail is requested as soon as the view is set up. A missing serialNo is passed on
        // as null.
        presenter.requestDetail(getIntent().getStringExtra("serialNo"));
    }

    @Override
    public void onError(String errorMsg) {
        ToastUtil.show2(this, errorMsg);
    }

    @Override
    public void onSuccess(int result, String json) {
        // 到账日期 is added only when acctDate is non-null, and 失败原因 only when failMsg is non-empty.
        WithdrawalDetailsModel detail = JSON.parseObject(json, WithdrawalDetailsModel.class);
        // A state outside 0 to 2 shows a blank status instead of indexing past STATES.
        int state = detail.getExtractState();
        ((TextView) findViewById(R.id.tv_amount)).setText("¥" + NumberUtils.formatNumber(detail.getAmount()));
        ((TextView) findViewById(R.id.tv_status)).setText(state >= 0 && state < STATES.length ? STATES[state] : "");
        ((TextView) findViewById(R.id.tv_content)).setText("流水号：" + detail.getSerialNo()
                + "\n申请时间：" + detail.getCreateTime()
                + (detail.getAcctDate() == null ? "" : "\n到账日期：" + detail.getAcctDate())
                + (detail.getFailMsg() == null || detail.getFailMsg().isEmpty() ? "" : "\n失败原因：" + detail.getFailMsg()));
    }
}
