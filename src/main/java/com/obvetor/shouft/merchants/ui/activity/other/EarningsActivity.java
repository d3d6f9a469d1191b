package com.obvetor.shouft.merchants.ui.activity.other;

import android.content.Intent;

import butterknife.BindView;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.EarningScreeMessage;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.ui.fragment.EarningsFragment;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import org.greenrobot.eventbus.EventBus;

import app.util.TitleBarUtil;

import base.BasePresenter;

/**
 * 经营明细：EarningsFragment 的宿主。The fragment starts the filter (TransactionScreeningActivity)
 * through this activity with request code 100, so the result arrives here and is handed to the
 * fragment as one EarningScreeMessage, as MainActivity.onActivityResult does.
 */
public class EarningsActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_earnings;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        titlebarView.setTitle("经营明细");
        TitleBarUtil.bindBackClick(titlebarView, this);
        // After the activity is recreated, the fragment manager restores the fragment, so it is
        // added only when the container is empty.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, new EarningsFragment()).commit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled filter returns no data and leaves the list unchanged.
        if (data == null) {
            return;
        }
        // 100 must match the request code the fragment uses when it starts the filter.
        if (requestCode == 100) {
            EarningScreeMessage message = new EarningScreeMessage();
            message.setPayType(data.getIntegerArrayListExtra("payType"));
            message.setSettlementStatus(data.getIntegerArrayListExtra("settlementStatus"));
            // -1 stands in when the filter returns no time type.
            message.setTimetype(data.getIntExtra("timetype", -1));
            message.setStartTime(data.getStringExtra("startTime"));
            message.setEndTime(data.getStringExtra("endTime"));
            // The fragment receives the filter only while it is registered on the default bus.
            EventBus.getDefault().post(message);
        }
    }
}
