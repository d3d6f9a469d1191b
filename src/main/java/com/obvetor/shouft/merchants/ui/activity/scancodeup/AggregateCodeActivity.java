package com.obvetor.shouft.merchants.ui.activity.scancodeup;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.util.PrefsUtils;
import app.util.TitleBarUtil;

import base.BasePresenter;

/**
 * 聚合收款码：扫码上报审核通过（auditStatus "0"）的商户从首页 updateList_2 进入。ScanCodeUpListFragment
 * 显示微信、支付宝商户号、认证状态与收款码；下方进入门店资料修改、扫码结算卡变更及其记录、上报记录。
 */
public class AggregateCodeActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_aggregate_code;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        TitleBarUtil.bindBackClick(titlebarView, this);
        // After recreation the fragment manager restores the fragment itself. Adding only into an
        // empty container avoids a second ScanCodeUpListFragment on top.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, new ScanCodeUpListFragment()).commit();
        }
    }

    @OnClick({R.id.store, R.id.card, R.id.cardRecords, R.id.records})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.store:
                startActivity(new Intent(this, ScanCodeUpUpdataActivity.class));
                break;
            case R.id.card:
                startActivity(new Intent(this, ScanCodeUpdataCardActivity.class));
                break;
            // Only this screen gets an extra: the stored "dmcode" value under the key "dmCode".
            // The other screens start without one.
            case R.id.cardRecords:
                // the merchant the home page last loaded
                startActivity(new Intent(this, ScanCodeUpChangeRecordActivity.class).putExtra("dmCode", PrefsUtils.getString("dmcode")));
                break;
            case R.id.records:
                startActivity(new Intent(this, ScanCodeUpRecordActivity.class));
                break;
        }
    }
}
