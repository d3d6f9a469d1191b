/*
 * Card and settlement settings screen, driven by HomePresenter through the CardManageView
 * callbacks. The four bound click targets only call presenter.loadHome, and the settle and detail
 * callbacks show a failure as a toast with the model's message. A successful settle update closes
 * dialog and reloads the settle types. A successful detail result starts a 60-second resend
 * countdown on codeTextView. Both fields must be set before those callbacks arrive, because
 * they're used without a null check.
 */
package com.obvetor.shouft.merchants.ui.fragment;

import app.presenter.HomePresenter;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.BaseModel;
import com.obvetor.shouft.merchants.model.GSettleTypeModel;
import com.obvetor.shouft.merchants.model.pojo.HomeBean;

import app.ui.callback.CardManageView;

import app.util.ToastUtil;

import base.BaseFragment;

public class CardManageFragment extends BaseFragment<CardManageView, HomePresenter> implements CardManageView {

    @BindView(R.id.ly_automaticNo)
    public LinearLayout ly_automaticNo;
    @BindView(R.id.rl_automaticYes)
    public RelativeLayout rl_automaticYes;
    @BindView(R.id.ly_mergeNo)
    public LinearLayout ly_mergeNo;
    @BindView(R.id.rl_mergeYes)
    public RelativeLayout rl_mergeYes;
    @BindView(R.id.ly_looktan_1)
    public LinearLayout ly_looktan_1;
    public Dialog dialog;
    public TextView codeTextView;

    @Override
    public int getLayoutId() {
        return R.layout.layout_cardmanage;
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void showHome(HomeBean bean) {
    }

    @Override
    public void dismissLoading() {
        // A reload ends the loading state started by showLoading.
        dismissLoadingDialog();
    }

    @OnClick({R.id.zd_setting,
            R.id.hb_setting,
            R.id.ly_looktan,
            R.id.ly_looktan_1})
    public void OnClick(View view) {
        // Every listed id leads to the same presenter.loadHome call.
        switch (view.getId()) {
            case R.id.zd_setting:
                presenter.loadHome();
                break;
            case R.id.hb_setting:
                presenter.loadHome();
                break;
            case R.id.ly_looktan:
                presenter.loadHome();
                break;
            case R.id.ly_looktan_1:
                presenter.loadHome();
                break;
        }
    }

    public void onItemClick(View view) {
    }

    @Override
    public void showLoading(String msg) {
        // Messages are shown as the loading dialog text, not as a toast, and stay until dismissLoading
        // or another dismiss.
        showLoadingDialog(msg);
    }


    @Override
    public void onError(String error) {
        // Presenter failures appear as a toast carrying the raw error text.
        ToastUtil.show2(getActivity(), error);
    }


    @Override
    public void showSettleTypes(GSettleTypeModel model) {

    }

    @Override
    public void onSettleUpdated(GSettleTypeModel model) {
        // A code of 1 counts as success; any other code only shows the model's message.
        if (model.getCode() == 1) {
            dialog.dismiss();
            ToastUtil.show2(getActivity(), "结算类型已更换！");
            presenter.loadSettleTypes();
        } else {
            ToastUtil.show2(getActivity(), model.getMessage());
        }
    }

    @Override
    public void onDetailResult(BaseModel model) {
        if (model.getCode() == 1) {
            startCountdown(codeTextView);
        } else {
            ToastUtil.show2(getActivity(), model.getMessage());
        }
    }

    public void onRefreshSuccess() {
        presenter.loadSettleTypes();
    }

    /**
     * Disables textView for 60 seconds and shows whole seconds left, rounded down, so 59,999 ms
     * left shows 59. onFinish enables it again and restores the request text. The timer isn't
     * stored, so it can't be cancelled from outside, and each call starts another one.
     */
    public final void startCountdown(TextView textView) {
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText("获取验证码");
                cancel();
            }
        }.start();
        textView.setEnabled(false);
    }
}
