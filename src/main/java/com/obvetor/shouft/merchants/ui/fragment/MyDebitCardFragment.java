/*
 * Shows the merchant's bound debit card. Each time the fragment resumes it asks the presenter for
 * card info, and showCardInfo writes the bank name and a masked card number into the bound views.
 * The update button opens UpdataCardActivity, and because resume reloads, the card shown is
 * refreshed when that screen closes.
 */
package com.obvetor.shouft.merchants.ui.fragment;

import app.presenter.MyDebitCardPresenter;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.pojo.CardBean;
import com.obvetor.shouft.merchants.ui.activity.cardpackage.UpdataCardActivity;
import com.obvetor.shouft.merchants.widget.IconFontTextView;

import base.BaseFragment;

import app.util.ToastUtil;

import app.ui.callback.MyDebitCardView;

public class MyDebitCardFragment extends BaseFragment<MyDebitCardView, MyDebitCardPresenter> implements MyDebitCardView {


    @BindView(R.id.bank_name)
    public TextView bank_name;
    @BindView(R.id.bank_id)
    public IconFontTextView bank_id;
    @BindView(R.id.btn_upatecard)
    public LinearLayout btn_upatecard;
    public String cardNumber = ""; // Decoded card number from Base64

    @Override
    public MyDebitCardPresenter createPresenter() {
        return new MyDebitCardPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_debit_card;
    }

    /**
     * These two callbacks pass the presenter's loading and message requests on to BaseFragment's
     * helpers.
     */
    @Override
    public void dismissLoading() {
        hideLoading();
    }

    @Override
    public void showToast(String msg) {
        showMessage(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadCardInfo();
    }

    @OnClick({R.id.btn_upatecard})
    public void onViewClicked(View view) {
        // Switching on the id allows more views to share this handler, but only the update button
        // is bound to it.
        switch (view.getId()) {
            case R.id.btn_upatecard:
                Intent intent = new Intent(getActivity(), UpdataCardActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showError(String errorMessage) {
        {
            ToastUtil.show2(getActivity(), errorMessage);
        }
    }

    @Override
    public void showCardInfo(CardBean bean) {
        // Assumes bean and its screen number are non-null.
        bank_name.setText(bean.getBankName());
        // Decodes the Base64 screen number, using the platform default charset for both the bytes
        // and the result string. Base64.DEFAULT also accepts embedded line breaks, and malformed
        // input throws IllegalArgumentException.
        cardNumber = new String(Base64.decode(bean.getScreenNum().getBytes(), Base64.DEFAULT));
        // "6222021234567890" shows as "6222 ****  ****  7890"; a number shorter than four
        // characters (e.g. none bound) is shown as it is.
        if (cardNumber.length() < 4) {
            bank_id.setText(cardNumber);
            return;
        }
        bank_id.setText(cardNumber.substring(0, 4) + " ****  ****  " + cardNumber.substring(cardNumber.length() - 4, cardNumber.length()));
    }
}
