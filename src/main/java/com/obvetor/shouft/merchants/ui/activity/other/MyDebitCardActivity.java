/*
 * Shows the settlement bank card as a bank name and a masked card number, reloaded each time the
 * screen resumes. onResume calls the presenter's loadCardInfo, and showCardInfo base64-decodes the
 * number and masks its middle digits, while showError shows a message as a toast. The update
 * button opens UpdataCardActivity, and returning from it runs onResume and a reload.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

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
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.IconFontTextView;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.ui.callback.MyDebitCardView;

import app.util.ToastUtil;

public class MyDebitCardActivity extends BaseActivity<MyDebitCardView, MyDebitCardPresenter>implements MyDebitCardView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.bank_name)
    public TextView bank_name;
    @BindView(R.id.bank_id)
    public IconFontTextView bank_id;
    @BindView(R.id.btn_upatecard)
    public LinearLayout btn_upatecard;
    /**
     * Decoded card number from the last showCardInfo call; empty until then.
     */
    public String cardNumber = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_mydebitcard;
    }

    @Override
    public MyDebitCardPresenter createPresenter() {
        return new MyDebitCardPresenter();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading(String message) {
        showLoadingDialog(message);
    }

    @Override
    public void initView() {
        // The title bar is styled in code, and its left arrow only finishes this activity.
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.drawable.back_arrow_left);
        titlebarView.setBackgroundResource(R.color.title_month_income);
        titlebarView.setTitle("结算管理");
        titlebarView.setTitleColor(getResources().getColor(R.color.font_333));
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
    }

    @Override
    public void onResume() {
        // Loading in onResume rather than in initView refreshes the card after returning from
        // UpdataCardActivity.
        super.onResume();
        presenter.loadCardInfo();
    }

    @Override
    public void showError(String message) {
        ToastUtil.show2(this, message);
    }

    @Override
    public void showCardInfo(CardBean data) {
        bank_name.setText(data.getBankName());
        // The number arrives base64-encoded in screenNum and is decoded into a String with the
        // platform default charset; malformed base64 makes Base64.decode throw
        // IllegalArgumentException.
        cardNumber = new String(Base64.decode(data.getScreenNum().getBytes(), Base64.DEFAULT));
        // Only the first 4 and last 4 digits are shown. For example "6222021234567890" becomes
        // "6222 ****  ****  7890"; a decoded value shorter than 4 characters is shown as it is.
        if (cardNumber.length() < 4) {
            bank_id.setText(cardNumber);
            return;
        }
        // With exactly 4 characters both ends repeat the same digits, for example "1234" becomes
        // "1234 ****  ****  1234".
        bank_id.setText(cardNumber.substring(0, 4) + " ****  ****  " + cardNumber.substring(cardNumber.length() - 4, cardNumber.length()));
    }

    @OnClick({R.id.btn_upatecard})
    public void onViewClicked(View view) {
        // Only btn_upatecard is bound to this handler in the binding class, so this id check
        // matches for every call it receives there.
        if(view.getId()==R.id.btn_upatecard){
            startActivity(new Intent(this, UpdataCardActivity.class));
        }
    }
}
