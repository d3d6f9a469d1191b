package com.obvetor.shouft.merchants.ui.activity.wallet;

import android.widget.TextView;

import butterknife.BindView;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.wallet.GWithDrawalModel;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.util.NumberUtils;
import app.util.TitleBarUtil;
import base.BasePresenter;

/**
 * 提现详情（活动钱包）：显示提现记录传入的一笔提现 data，不再请求。
 */
public class WithdrawalHistoryDetailsActivity extends BaseActivity {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.withdrawalAmount)
    public TextView withdrawalAmount;
    @BindView(R.id.withdrawalStatus)
    public TextView withdrawalStatus;
    @BindView(R.id.withdrawalFee)
    public TextView withdrawalFee;
    @BindView(R.id.tv_content)
    public TextView content;

    @Override
    public BasePresenter createPresenter() {
        // There is no presenter. Everything shown comes from the intent extra, and nothing is
        // loaded.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_history_details;
    }

    @Override
    public void initView() {
        titlebarView.setTitle("提现详情");
        TitleBarUtil.bindBackClick(titlebarView, this);
        // The caller must put a GWithDrawalModel.RowsDTO under "data". Without it, row is null and
        // the next line throws.
        GWithDrawalModel.RowsDTO row = (GWithDrawalModel.RowsDTO) getIntent().getSerializableExtra("data");
        // A missing status counts as 0. Like any status other than 1 or 2, it shows as failed and
        // returned.
        int status = row.getStatus() == null ? 0 : row.getStatus();
        // the states of the withdrawal records (WithdrawalRecordAdapter)
        withdrawalStatus.setText(status == 1 ? "提现成功" : status == 2 ? "提现处理中" : "提现失败退回");
        withdrawalAmount.setText("¥" + NumberUtils.formatNumber(row.getAmount()));
        withdrawalFee.setText("手续费：" + NumberUtils.formatNumber(row.getWithdrawalFee()) + "元");
        content.setText("到账银行卡：" + row.getBankInfo()
                + "\n申请时间：" + row.getCreateTime()
                + "\n订单号：" + row.getOrderNo()
                + "\n流水号：" + row.getSandSerial());
    }
}
