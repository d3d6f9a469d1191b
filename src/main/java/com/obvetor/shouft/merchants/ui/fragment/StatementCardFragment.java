/*
 * Shows the merchant's settlement account: bank, masked holder name, masked account and card
 * numbers, and the settlement cycle. The data is loaded through the presenter when the fragment
 * initializes and again when certain bus events arrive. The presenter calls showBoundInfo, which
 * fills the views and stores dmCode and channelFlag, and the two buttons read those fields to
 * choose and fill the screen they open. The fragment registers on the EventBus in initView and
 * unregisters in onDestroy.
 */
package com.obvetor.shouft.merchants.ui.fragment;

import app.presenter.MerchantPresenter2;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.EventMessage;
import com.obvetor.shouft.merchants.model.pojo.BoundBean;
import com.obvetor.shouft.merchants.ui.activity.scancodeup.ScanCodeUpChangeRecordActivity;
import com.obvetor.shouft.merchants.ui.activity.cardpackage.UpdataCardActivity;
import com.obvetor.shouft.merchants.ui.activity.qb.UpdataCardQBActivity;

import app.ui.callback.MerchantView3;

import app.util.ActivityIntentBuilder;
import app.util.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import base.BaseFragment;

public class StatementCardFragment extends BaseFragment<MerchantView3, MerchantPresenter2> implements MerchantView3 {
    @BindView(R.id.bank_name)
    public TextView bank_name;
    @BindView(R.id.settlement_name)
    public TextView settlement_name;
    @BindView(R.id.settlement_card)
    public TextView settlement_card;
    @BindView(R.id.settlement_bank_card)
    public TextView settlement_bank_card;
    @BindView(R.id.settlement_type)
    public TextView settlement_type;
    /**
     * Both fields stay null until showBoundInfo runs. A tap before the first load opens the change
     * record with a null dmCode, and a tap on updateCard does nothing.
     */
    public String dmCode;
    public String channelFlag;

    /**
     * Masks only lengths 16, 15 and 18, and returns other lengths, null and empty unchanged. Each
     * replacement keeps the length, so a masked result never enters a later branch:
     * "1234567812345678" becomes "1234********5678", and a 15-character value keeps its first and
     * last two characters with eleven stars between them.
     */
    public static String maskAccountNum(String accountNum) {
        String maskAccountNum = accountNum;

        if (!TextUtils.isEmpty(accountNum)) {
            if (maskAccountNum.length() == 16) {
                Pattern p = Pattern.compile("(\\w{4})\\w*(\\w{4})");
                Matcher m = p.matcher(maskAccountNum);
                maskAccountNum = m.replaceAll("$1********$2");
            }
            if (maskAccountNum.length() == 15) {
                Pattern p = Pattern.compile("(\\w{2})\\w*(\\w{2})");
                Matcher m = p.matcher(maskAccountNum);
                maskAccountNum = m.replaceAll("$1***********$2");
            }
            if (maskAccountNum.length() == 18) {
                Pattern p = Pattern.compile("(\\w{2})\\w*(\\w{2})");
                Matcher m = p.matcher(maskAccountNum);
                maskAccountNum = m.replaceAll("$1**************$2");
            }
        }

        return maskAccountNum;
    }


    /**
     * Keeps only the last character, so "AB" gives "*B" and "ABCD" gives "***D". One-character,
     * empty and null names are returned as they are. Length is counted in Java chars.
     */
    public static String maskName(String name) {
        if (TextUtils.isEmpty(name)) {
            return name;
        }
        char[] nameChar = name.toCharArray();
        if (nameChar.length == 2) {
            return "*" + nameChar[1];
        } else if (nameChar.length > 2) {
            for (int i = 0; i < nameChar.length - 1; i++) {
                nameChar[i] = '*';
            }
            return new String(nameChar);
        } else {
            return name;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage msg) {
        // Any of these three event types starts a fresh load, and every other type is ignored. The
        // MAIN thread mode lets the resulting view updates happen safely.
        if (msg.getType().equals("cardauthsuccess")||msg.getType().equals("userStatusUpdate")||msg.getType().equals("reflashStore")) {
            presenter.loadBoundInfo();
        }
    }


    @Override

    public void initData() {
        presenter.loadBoundInfo();
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        // Paired with the unregister in onDestroy, so the fragment receives events only between
        // these two points.
        EventBus.getDefault().register(this);
    }

    @Override
    public MerchantPresenter2 createPresenter() {
        return new MerchantPresenter2();
    }

    public void reload() {
        initData();
    }

    @Override
    public void showError(String error) {
        showErrorMessage(error);
    }

    @Override
    public void showToast(String s) {
        ToastUtil.show2(getActivity(), s);
    }

    @OnClick({R.id.changeRecord, R.id.updateCard})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.updateCard) {
            // A channelFlag other than "ZF" or "QB", including null before the first load, makes
            // this tap do nothing.
            if ("ZF".equals(channelFlag)){
                ActivityIntentBuilder.from(getActivity())
                        .setTargetClass(UpdataCardActivity.class)
                        .putString2("channelFlag", channelFlag)
                        .startActivity();
            }else if ("QB".equals(channelFlag)){
                ActivityIntentBuilder.from(getActivity())
                        .setTargetClass(UpdataCardQBActivity.class)
                        .putString2("channelFlag", channelFlag)
                        .startActivity();
            }


        } else {
            // Every id other than updateCard lands here, and changeRecord is the only other id
            // bound to this method.
            ActivityIntentBuilder.from(getActivity())
                    .setTargetClass(ScanCodeUpChangeRecordActivity.class)
                    .putString2("dmCode", dmCode)
                    .startActivity();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showBoundInfo(BoundBean boundBeans) {
        bank_name.setText(boundBeans.getBankName());
        settlement_name.setText(maskName(boundBeans.getCommissary()));
        settlement_card.setText(maskAccountNum(boundBeans.getAccountNum()));
        if (!TextUtils.isEmpty(boundBeans.getScreenNum())){
            // With four or more characters only the first and last four are shown:
            // "6222021234567890" becomes "6222 **** **** 7890", and exactly four characters, such
            // as "1234", gives "1234 **** **** 1234".
            if (boundBeans.getScreenNum().length()>=4){
                settlement_bank_card.setText(boundBeans.getScreenNum().substring(0,4)+ " **** **** "+boundBeans.getScreenNum().substring(boundBeans.getScreenNum().length() - 4, boundBeans.getScreenNum().length()));
            }else {
                // Fewer than four characters go to maskAccountNum, which returns them unchanged
                // because none of its lengths match.
                settlement_bank_card.setText(maskAccountNum(boundBeans.getScreenNum()));

            }
        }else {
            // Null or empty goes through maskAccountNum, which hands it back as is.
            settlement_bank_card.setText(maskAccountNum(boundBeans.getScreenNum()));

        }
        // A flag of 0 shows "D0", and every other value shows "T1".
        settlement_type.setText(boundBeans.getCardSettleFlag() == 0 ? "D0" : "T1");
        dmCode = boundBeans.getDmCode();
        channelFlag = boundBeans.getChannelFlag();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_statement_card; // 卡片
    }
}
