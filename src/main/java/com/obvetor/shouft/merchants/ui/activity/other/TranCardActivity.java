package com.obvetor.shouft.merchants.ui.activity.other;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.BaseModel;
import com.obvetor.shouft.merchants.model.PAddTrading;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import org.greenrobot.eventbus.EventBus;

import app.presenter.TradingCardPresenter;
import app.ui.callback.MerchantView;
import app.util.SmsCountDownTimer;
import app.util.TitleBarUtil;
import app.util.ToastUtil;

/**
 * 流量交易：adds a trans (trading) card for the holder the caller names (extra commissary, the bound
 * merchant's legal person), opened from the home tile and from AddAuthCardActivity. The SMS reply's
 * data is a token sent back with the code, as AddTradingCardActivity does.
 */
public class TranCardActivity extends BaseActivity<MerchantView, TradingCardPresenter> implements MerchantView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.edt_name)
    public TextView edt_name;
    @BindView(R.id.edt_bankcard)
    public EditText edt_bankcard;
    @BindView(R.id.bank_num)
    public EditText bank_num;
    @BindView(R.id.edt_phone)
    public EditText edt_phone;
    @BindView(R.id.huoqu_code)
    public TextView huoqu_code;
    @BindView(R.id.btn_next)
    public Button btn_next;

    /** The token of the last SMS request (code 102); empty until one succeeds. */
    public String verifyCode = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_tran_card;
    }

    @Override
    public TradingCardPresenter createPresenter() {
        return new TradingCardPresenter();
    }

    @Override
    public void initView() {
        TitleBarUtil.bindBackClick(titlebarView, this);
        // edt_name is a TextView, so the holder name from the commissary extra is shown, not
        // typed.
        edt_name.setText(getIntent().getStringExtra("commissary"));
    }

    @OnClick({R.id.huoqu_code, R.id.btn_next})
    public void onClick(View view) {
        // Both buttons first check the card number and phone. This means no code is requested for
        // an empty card or a phone whose length is not 11.
        if (!validateInputs()) {
            return;
        }
        if (view.getId() == R.id.huoqu_code) {
            // This request sends only name, card and phone. Its reply comes back as type 102.
            presenter.requestVerifyCode(JSON.toJSONString(card()));
            return;
        }
        if (TextUtils.isEmpty(edt_phone.getText().toString())) {
            ToastUtil.show2(activity, "请输入短信验证码");
            return;
        }
        // A code typed before any successful request is refused. verifyCode is cleared again
        // whenever a later request fails.
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.show2(activity, "请获取短信验证码");
            return;
        }
        PAddTrading card = card();
        card.setCode(edt_phone.getText().toString());
        // setCodeType carries the token from the 102 reply, not a type. It travels alongside the
        // typed code, and the reply comes back as type 103.
        card.setCodeType(verifyCode);
        presenter.fetchItem(JSON.toJSONString(card));
    }

    public final boolean validateInputs() {
        if (TextUtils.isEmpty(edt_bankcard.getText().toString())) {
            ToastUtil.show2(activity, "请输入信用卡卡号");
            return false;
        }
        // Only the length is checked here, exactly 11 characters.
        if (bank_num.getText().toString().length() != 11) {
            ToastUtil.show2(activity, "请输入正确的手机号");
            return false;
        }
        return true;
    }

    public final PAddTrading card() {
        PAddTrading card = new PAddTrading();
        card.setScreenName(edt_name.getText().toString());
        // Spaces are stripped, so "6222 0000 1111" is sent as "622200001111".
        card.setScreenNum(edt_bankcard.getText().toString().replace(" ", ""));
        card.setResphone(bank_num.getText().toString());
        return card;
    }

    @Override
    public void onSuccess(int type, String result) {
        BaseModel model = JSON.parseObject(result, BaseModel.class);
        // Any code other than 1 is a failure. A failed 102 drops the old token, so submitting
        // needs a fresh code.
        if (model.getCode() != 1) {
            if (type == 102) {
                verifyCode = "";
            }
            ToastUtil.show2(activity, model.getMessage());
        } else if (type == 102) {
            verifyCode = model.getData();
            // 60000 ms in 1000 ms steps gives a 60-second countdown on the get-code text.
            new SmsCountDownTimer(huoqu_code, 60000, 1000).start();
            ToastUtil.show2(activity, "验证码发送成功，请注意查收！");
        } else if (type == 103) {
            ToastUtil.show2(activity, "交易卡添加成功！");
            // Posted as a plain String on the default bus. Subscribers match on this exact text.
            EventBus.getDefault().post("reflashkCardPackageManagement");
            finish();
        }
    }

    @Override
    public void onError(String errorMsg) {
        ToastUtil.show2(activity, errorMsg);
    }
}
