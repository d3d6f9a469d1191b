/*
 * Shows real-name verification details loaded through BasicDataPresenter and lets the user open
 * UpdateVerifiedActivity. Each onResume asks the presenter to load basic data. Its
 * onBasicDataLoaded callback fills in the name, a masked account number and a formatted expiry,
 * and stores the name in commissaryName, which the update button needs before it does anything.
 * Leaving by the title's back icon or the back key calls ActivityStack.finishAll, not just finish.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import app.presenter.BasicDataPresenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.shouft.merchants.R;

import com.obvetor.shouft.merchants.model.pojo.BasicDataBean;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.ui.callback.BasicDataView2;

import app.util.AddressValidator;
import app.util.ToastUtil;
import app.activity.ActivityStack;

import java.util.Arrays;
import java.util.List;

public class RealnameinformationActivity extends BaseActivity<BasicDataView2, BasicDataPresenter> implements BasicDataView2 {
    @BindView(R.id.title)
    public TitlebarView titlebarView;

    /**
     * Empty until the first load completes. The click handler uses this to ignore taps that come
     * before any data has arrived.
     */
    public String commissaryName = "";
    @BindView(R.id.ed_name)
    public TextView ed_name;
    @BindView(R.id.edt_card_num)
    public TextView edt_card_num;

    @BindView(R.id.btn_upatecard)
    public LinearLayout btn_upatecard;
    @BindView(R.id.time)
    public TextView time;


    @Override
    public int getLayoutId() {

        return R.layout.activity_realname_information;
    }


    @Override
    public BasicDataPresenter createPresenter() {
        return new BasicDataPresenter();
    }


    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading(String text) {
        showLoadingDialog(text);
    }

    @Override
    public void initView() {
        // Pushed so that ActivityStack.finishAll, called when leaving this screen, also closes
        // this activity.
        ActivityStack.push(this);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.drawable.public_icon_back);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.black_color));
        titlebarView.setTitle("实名认证");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // Back from the title bar closes every activity in ActivityStack, not only this
                // screen.
                ActivityStack.finishAll();
            }

            @Override
            public void rightClick() {
            }
        });

    }

    @Override
    public void showError(String msg) {

            ToastUtil.show2(this, msg);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super has already finished this activity; finishAll then closes the rest of the stack as
        // well.
        ActivityStack.finishAll();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume means that coming back from another screen, such as
        // UpdateVerifiedActivity, shows fresh values.
        presenter.loadBasicData();
    }

    @OnClick({R.id.btn_upatecard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_upatecard:
                if(commissaryName.equals(""))return;
                Intent intent = new Intent(this, UpdateVerifiedActivity.class);
                // The loaded name is passed to the update screen under the "name" extra.
                intent.putExtra("name",commissaryName);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBasicDataLoaded(BasicDataBean basicDataBean) {
        commissaryName =basicDataBean.getCommissary();
        // Splitting on whitespace puts the date part of a "date time" value in element 0. A value
        // with no time part stays whole.
        List<String>  dataTime =  Arrays.asList(basicDataBean.getExpireTime().split("\\s+"));
        // This fixed far-future date means no expiry, and it is shown as the long-term label
        // instead of a date.
        if(dataTime.get(0).equals("2999-12-12")){
            time.setText("长期");
        }else{
            String Time = dataTime.get(0);
            // A date part YYYY-MM-DD splits into three pieces and is shown as YYYY年MM月DD日. A date
            // part with fewer than two dashes throws ArrayIndexOutOfBoundsException here.
            String year = Time.split("-")[0];
            String month = Time.split("-")[1];
            String day = Time.split("-")[2];
             time.setText(year+"年"+month+"月"+day+"日");
        }
        ed_name.setText(AddressValidator.formatName(basicDataBean.getCommissary()));
        edt_card_num.setText(maskCardNumber(basicDataBean.getAccountNum()));
    }
    /**
     * Null or empty input comes back unchanged. For any other length than 15 or 18, every
     * character that has at least four characters after it becomes a star, so "1234567890123456"
     * becomes "************3456". That step keeps the length, so the later checks do not fire.
     * Length 15 keeps the first two and last two characters with 11 stars between them, which
     * stays 15 long. Length 18 keeps the same four characters with 12 stars, so an 18-character
     * value comes out 16 characters long.
     */
    public static String maskCardNumber(String cardNumber) {
        if (!TextUtils.isEmpty(cardNumber)) {
            if (cardNumber.length() != 15 && cardNumber.length() != 18) {
                cardNumber = cardNumber.replaceAll(".(?=.{4})", "*");
            }
            if (cardNumber.length() == 15) {
                cardNumber = cardNumber.replaceAll("(\\w{2})\\w*(\\w{2})", "$1***********$2");
            }
            if (cardNumber.length() == 18) {
                cardNumber = cardNumber.replaceAll("(\\w{2})\\w*(\\w{2})", "$1************$2");
            }


        }
        return cardNumber;
    }

}
