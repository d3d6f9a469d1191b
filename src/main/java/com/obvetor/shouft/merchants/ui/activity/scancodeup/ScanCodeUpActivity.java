package com.obvetor.shouft.merchants.ui.activity.scancodeup;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.ui.activity.scancodeup.standard.ScanCodeUpStandardFirstActivity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.util.TitleBarUtil;

import base.BasePresenter;

/**
 * 扫码上报：商户扫码上报的主页（首页 updateList_2，auditStatus 不为 "0" 时进入）。ScanCodeUpListFragment
 * 显示微信、支付宝的认证状态与收款码；上报资料按 merchantType（2 标准商户，其余小微商户）进入对应的
 * 第一步，并带上首页给的上报审核状态 auditStatus（1 审核失败：重新提交，不再签约）；上报记录进入
 * ScanCodeUpRecordActivity。
 */
public class ScanCodeUpActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView titlebarView;

    public int merchantType;
    public int auditStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_code_up;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // A missing extra defaults to 1, so only merchantType 2 opens the standard first step and
        // every other value opens the micro-merchant one.
        merchantType = getIntent().getIntExtra("merchantType", 1);
        // -1 when the caller sent no status; it is passed on to the first step unchanged.
        auditStatus = getIntent().getIntExtra("auditStatus", -1);
        TitleBarUtil.bindBackClick(titlebarView, this);
        // After recreation the fragment manager restores the list fragment by itself, so adding it
        // again would stack a second copy in R.id.content.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, new ScanCodeUpListFragment()).commit();
        }
    }

    @OnClick({R.id.report, R.id.records})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.report) {
            // Both first steps read the same "auditStatus" key.
            startActivity(new Intent(this, merchantType == 2 ? ScanCodeUpStandardFirstActivity.class : ScanCodeUpFirstActivity.class)
                    .putExtra("auditStatus", auditStatus));
        } else {
            startActivity(new Intent(this, ScanCodeUpRecordActivity.class));
        }
    }
}
