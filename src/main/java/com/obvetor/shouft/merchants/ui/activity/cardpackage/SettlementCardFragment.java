/*
 * Fragment showing one settlement card, or an add prompt until a card arrives. The presenter loads
 * the card in initView and again when EventBus posts "refreshSettleCard". onSuccess with code 100
 * parses the JSON into a CardBean, hides the add prompt, shows the card with its bank visuals and
 * a masked number, and reveals the update entry. The add prompt opens BasicDataActivity, and the
 * update entry opens UpdataCardActivity.
 */
package com.obvetor.shouft.merchants.ui.activity.cardpackage;

import com.obvetor.shouft.merchants.R;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.model.pojo.CardBean;
import com.obvetor.shouft.merchants.ui.activity.other.BasicDataActivity;

import app.ui.callback.MerchantView;

import app.presenter.TradingCardPresenter;
import app.util.ActivityIntentBuilder;
import app.util.MerchantDisplayMapper;
import app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import base.BaseFragment;

public class SettlementCardFragment extends BaseFragment<MerchantView, TradingCardPresenter> implements MerchantView {

    @Override
    public int getLayoutId() {
        return 2131427592;
    }

    @BindView(R.id.addCard)
    public TextView addCard;
    @BindView(R.id.updataCard)
    public LinearLayout updataCard;
    @BindView(R.id.cardRel)
    public RelativeLayout cardRel;
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.number)
    public TextView number;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String msg) {
        // Any other string posted on the bus is ignored.
        if (msg.equals("refreshSettleCard")) {
            presenter.loadCard();
        }
    }

    @Override
    public void initView(@Nullable View saveInstance) {
        super.initView(saveInstance);
        // Registration here must be matched by unregister(this) in onDestroy.
        EventBus.getDefault().register(this);
        presenter.loadCard();
    }

    @Override
    public TradingCardPresenter createPresenter() {
        return new TradingCardPresenter();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showToast(String msg) {
        // Despite the name, this shows the loading dialog with msg. Errors are shown as toasts by
        // onError.
        showLoadingDialog(msg);
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show2(getActivity(), msg);
    }

    @Override
    public void onSuccess(int what, String msg) {
        // Other codes and a null msg leave the views as they are, so the add prompt stays visible
        // until a card loads.
        if (what == 100) {
            if (msg == null)
                return;
            CardBean model = JSON.parseObject(msg, CardBean.class);
            updataCard.setVisibility(View.VISIBLE);
            cardRel.setVisibility(View.VISIBLE);
            addCard.setVisibility(View.GONE);
            cardRel.setBackgroundResource(MerchantDisplayMapper.getBankBgRes(model.getBankName()));
            img.setImageResource(MerchantDisplayMapper.getBankLogoRes(model.getBankName()));
            name.setText(model.getBankName());
            // The screen number is Base64-decoded with the platform default charset. Text longer
            // than four characters is masked, so "12345678" becomes "1234 **** **** 5678". For
            // "12345" the two ends overlap and give "1234 **** **** 2345". Text of four characters
            // or fewer is shown as it is.
            String data = new String(Base64.decode(model.getScreenNum().getBytes(), Base64.DEFAULT));
            if (data.length() > 4) {
                number.setText(data.substring(0, 4) + " **** **** " + data.substring(data.length() - 4));
            } else {
                number.setText(data);
            }

        }
    }

    @OnClick({R.id.addCard, R.id.updataCard})
    public void onClick(View view) {
        if (view.getId() == R.id.addCard) {
            ActivityIntentBuilder.from(getActivity())
                    .setTargetClass(BasicDataActivity.class)
                    .startActivity();
        } else {
            ActivityIntentBuilder.from(getActivity())
                    .setTargetClass(UpdataCardActivity.class)
                    .startActivity();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops bus events from reaching the fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
