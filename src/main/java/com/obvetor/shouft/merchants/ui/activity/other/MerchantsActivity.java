/*
 * Shows the current merchant's registration and settlement details. initData asks the presenter to
 * load them, and showBoundInfo fills the views, masking the settler's name and card numbers. The
 * screen registers with EventBus in initView and unregisters in onDestroy, and between those a
 * "cardauthsuccess" event reloads the same info. The next button opens UpdataCardActivity, and the
 * copy icon puts the shown merchant number on the clipboard.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import app.presenter.MerchantPresenter2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.EventMessage;
import com.obvetor.shouft.merchants.model.pojo.BoundBean;
import com.obvetor.shouft.merchants.ui.activity.cardpackage.UpdataCardActivity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.ui.callback.MerchantView3;

import app.util.ActivityIntentBuilder;
import app.util.StatusBarUtils2;
import app.util.ToastUtil;

import app.activity.ActivityStack;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MerchantsActivity extends BaseActivity<MerchantView3, MerchantPresenter2> implements MerchantView3 {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.btn_next)
    public Button btn_next;
    /*商户名称*/
    @BindView(R.id.liveness_success_image)
    public TextView mer_name;
    /*商户编号*/
    @BindView(R.id.liveness_surface_layout)
    public TextView mer_num;
    /*注册时间*/
    @BindView(R.id.liveness_top_tips)
    public TextView mer_time;
    /*商户地址*/
    @BindView(R.id.liveness_sound)
    public TextView mer_address;

    /*结算人*/
    @BindView(R.id.settlement_name)
    public TextView settlement_name;

    /*结算人银行卡号*/
    @BindView(R.id.settlement_bank_card)
    public TextView settlement_bank_card;

    @BindView(R.id.settlement_card)
    public TextView settlement_card;
    /*银行名称*/
    @BindView(R.id.bank_name)
    public TextView bank_name;

    /*结算类型*/
    @BindView(R.id.settlement_type)
    public TextView settlement_type;
    /*复制商户编号*/
    @BindView(R.id.copy_merCode)
    public ImageView copy_merCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchants;
    }

    @Override
    public void initData() {

        presenter.loadBoundInfo();

    }

    @Override
    public MerchantPresenter2 createPresenter() {
        return new MerchantPresenter2();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(this, msg);
    }

    @Override
    public void showBoundInfo(BoundBean boundBean) {
        mer_num.setText(boundBean.getDmCode());
        mer_name.setText(boundBean.getBusinessName());
        // Area and street are joined with no separator, and in the creation time each '-' becomes
        // '.'.
        mer_address.setText(boundBean.getMerArea() + boundBean.getAddressDetail());
        mer_time.setText(boundBean.getCreateTime().replaceAll("-", "."));
        bank_name.setText(boundBean.getBankName());
        settlement_name.setText(maskName(boundBean.getCommissary()));
        settlement_card.setText(maskCardNumber(boundBean.getAccountNum()));
        // A screen number of four or more characters keeps its first and last four around a fixed
        // mask, so "1234567890123456" shows as "1234 **** **** 3456". Shorter or empty values go
        // through maskCardNumber instead.
        if (!TextUtils.isEmpty(boundBean.getScreenNum()) && boundBean.getScreenNum().length() >= 4) {
            settlement_bank_card.setText(boundBean.getScreenNum().substring(0, 4) + " **** **** " + boundBean.getScreenNum().substring(boundBean.getScreenNum().length() - 4, boundBean.getScreenNum().length()));
        } else {
            settlement_bank_card.setText(maskCardNumber(boundBean.getScreenNum()));
        }
        // Flag 0 shows D0; every other value shows T1.
        settlement_type.setText(boundBean.getCardSettleFlag() == 0 ? "D0" : "T1");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage messageEvent) {
        // Events are delivered on the main thread, so the reload can update views. Other event
        // types are ignored.
        if (messageEvent.getType().equals("cardauthsuccess")) {
            presenter.loadBoundInfo();
        }
    }

    /*对卡号进行隐藏处理*/
    public static String maskCardNumber(String cardNumber) {
        // For strings made of word characters, the fixed lengths keep their size: 16 keeps the
        // first and last four ("1234567890123456" gives "1234********3456"), while 15 and 18 keep
        // the first and last two. Any other length stars each character that still has four after
        // it, so "1234567890" gives "******7890" and four or fewer characters stay as they are.
        // Null or empty input is returned unchanged.
        if (!TextUtils.isEmpty(cardNumber)) {
            if (cardNumber.length() == 16) {
                cardNumber = cardNumber.replaceAll("(\\w{4})\\w*(\\w{4})", "$1********$2");
            }
            if (cardNumber.length() == 15) {
                cardNumber = cardNumber.replaceAll("(\\w{2})\\w*(\\w{2})", "$1***********$2");
            }
            if (cardNumber.length() == 18) {
                cardNumber = cardNumber.replaceAll("(\\w{2})\\w*(\\w{2})", "$1**************$2");
            }
            if (cardNumber.length() != 15 && cardNumber.length() != 16 && cardNumber.length() != 18) {
                cardNumber = cardNumber.replaceAll(".(?=.{4})", "*");
            }
        }
        return cardNumber;
    }

    /*只保留姓名最后一个字，其余用*代替*/
    public static String maskName(String userName) {
        // Null or empty input is returned as is, and a single character stays visible. Longer
        // names star every character but the last, so a two-character name becomes "*" plus its
        // second character and "ABCD" becomes "***D".
        if (TextUtils.isEmpty(userName)) {
            return userName;
        }
        char[] chars = userName.toCharArray();
        if (chars.length == 2) { //两个字
            return "*" + Character.toString(chars[1]);
        }
        if (chars.length > 2) {
            for (int index = 0; index < chars.length - 1; index++) {
                chars[index] = '*';
            }
            userName = new String(chars);
        }
        return userName;
    }

    @Override
    public void showLoading(String fail) {
        showLoadingDialog(fail);
    }

    public void showMessage(String msg) {
        ToastUtil.show(this, msg);
    }

    @Override
    public void initView() {
        StatusBarUtils2.setStatusBarColor(this, true, R.color.white);
        // Registered here and unregistered in onDestroy, so the event handler runs only while the
        // screen exists.
        EventBus.getDefault().register(this);
        ActivityStack.add(this);
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.icon_back);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitle("商户信息");
        titlebarView.setTitleColor(getResources().getColor(R.color.black31));

        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                ActivityStack.finishCurrent();
            }

            @Override
            public void rightClick() {
            }
        });

        btn_next.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ActivityIntentBuilder.from(activity).to(UpdataCardActivity.class).start();
            }
        });

        copy_merCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty merchant number shows the failure toast and copies nothing; otherwise
                // the displayed text is copied as plain text.
                if (TextUtils.isEmpty(mer_num.getText().toString())) {
                    ToastUtil.show(MerchantsActivity.this, "复制失败!");
                    return;
                }
                ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", mer_num.getText().toString());
                manager.setPrimaryClip(clipData);
                ToastUtil.show(MerchantsActivity.this, "复制成功!");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
