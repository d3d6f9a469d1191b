/*
 * Shows a collection wallet balance and links to related withdrawal screens. Each onResume, and
 * each main-thread EventBus string equal to "reflashIncome", asks the presenter to reload. A
 * response with id 1 is parsed as CollectionWalletModel, which sets dmCode and the formatted
 * balance in tv_collection. The four menu rows open other activities, passing dmCode under the key
 * each target expects, and the withdraw row is refused while the shown balance reads "0.00".
 * EventBus registration happens in initView and is undone in onDestroy.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import app.presenter.SettingsPresenter;
import app.util.ActivityIntentBuilder;
import app.util.NumberUtils;
import app.util.StatusBarUtils2;
import app.util.ToastUtil;
import app.ui.callback.MerchantView;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.CollectionWalletModel;
import com.obvetor.shouft.merchants.ui.activity.wallet.WithdrawalActivity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.IconFontTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionWalletActivity extends BaseActivity<MerchantView, SettingsPresenter> implements MerchantView {

    @BindView(R.id.left_back)
    public ImageView left_back;
    @BindView(R.id.tv_collection)
    public IconFontTextView tv_collection;

    /**
     * Null until the first response with id 1 arrives, so taps before that pass a null extra to
     * the opened screens.
     */
    public String dmCode;

    @Override
    public int getLayoutId() {
        return 2131427387;
    }

    @Override
    public SettingsPresenter createPresenter() {
        return new SettingsPresenter();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so EventMessage only runs between those
        // two calls.
        EventBus.getDefault().register(this);
        StatusBarUtils2.setTranslucent(this);
        StatusBarUtils2.setStatusBarMode(this, false, true);
        left_back.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onError(String message) {
        ToastUtil.show2(activity, message);
    }

    @Override
    public void onSuccess(int requestId, String json) {
        // Responses with any other id are ignored.
        if (requestId == 1) {
            CollectionWalletModel model = JSON.parseObject(json, CollectionWalletModel.class);
            dmCode = model.getDmCode();
            // This formatted text is what the withdraw check in OnClick compares against.
            tv_collection.setText(NumberUtils.formatNumber(model.getCollectionWalletBalance()));
        }
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading(String msg) {
        // Shows the loading dialog with msg, matching dismissLoading.
        showLoadingDialog(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the balance is reloaded after coming back from
        // another activity.
        presenter.loadSettings();
    }

    @OnClick({R.id.rl_tixian, R.id.rl_tixianjilu, R.id.rl_settingtixian, R.id.rl_wallet})
    public void OnClick(View view) {
        switch (view.getId()) {
            // dmCode goes under "merNo" here and for the rl_wallet row, but under "dmCode" for the
            // records row.
            case R.id.rl_settingtixian://设置
                ActivityIntentBuilder.from(activity)
                    .setTargetClass(SettingWithdrawalActivity.class)
                    .putString2("merNo", dmCode)
                    .startActivity();
                break;
            case R.id.rl_tixianjilu://代收提现
                ActivityIntentBuilder.from(activity)
                    .setTargetClass(CollectionWithdrawalActivity.class)
                    .putString2("dmCode", dmCode)
                    .startActivity();
                break;
            case R.id.rl_wallet://交易明细
                ActivityIntentBuilder.from(activity)
                    .setTargetClass(TransationDetailsActivity.class)
                    .putString2("merNo", dmCode)
                    .startActivity();
                break;
            case R.id.rl_tixian://提现
                // The check is on the displayed string, so it only blocks when the text is exactly
                // "0.00". Any other text lets the user through.
                if (tv_collection.getText().toString().equals("0.00")) {
                    ToastUtil.show2(activity, "暂无待结算余额可提现！");
                    return;
                }
                ActivityIntentBuilder.from(activity)
                    .setTargetClass(WithdrawalActivity.class)
                    .putString2("walletType", "0")
                    .startActivity();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String code_msg) {
        // Any other string is ignored.
        if (code_msg.equals("reflashIncome")) presenter.loadSettings();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
