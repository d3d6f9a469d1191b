/*
 * Shows the balance, fees, limits and bank card of one wallet, and sends a withdrawal request for
 * an amount the user types. Each time the screen resumes, and on pull-to-refresh, loadWalletInfo
 * fetches the wallet over HTTP on an IO thread and fills the views on the main thread. It also
 * stores lowerLimit, fee and withdrawableCash, which the submit handler later checks the input
 * against. AmountTextWatcher reshapes the input as the user types. A valid submit calls withdraw,
 * which on success posts an EventBus event and closes the screen.
 */
package com.obvetor.shouft.merchants.ui.activity.wallet;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.wallet.WalletInfoDTO;
import com.obvetor.shouft.merchants.model.wallet.WithdrawalnowDTO;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.api.MerchantApi;
import app.util.ActivityIntentBuilder;
import app.util.LogUtils;
import app.util.MerchantDisplayMapper;
import app.util.NumberUtils;
import app.util.PrefsUtils;
import app.util.StatusBarUtils2;
import app.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import base.BasePresenter;

import org.greenrobot.eventbus.EventBus;

public class WithdrawalActivity extends BaseActivity {
    @BindView(R.id.ry_binding)
    public RelativeLayout ry_binding;
    @BindView(R.id.bank_logo)
    public ImageView bank_logo;
    @BindView(R.id.tx_replace)
    public TextView tx_replace;
    public TextView balanceText;
    public TextView bankNameText;
    public TextView bankCardText;
    public TextView allButton;
    public TextView minAmountText;
    public TextView feeText;
    public TextView acceptTimeText;
    public TextView titleText;
    public EditText amountInput;
    public Button submitButton;
    /**
     * Set from each successful wallet load. It is the upper bound in the submit check and the
     * value the "all" button copies into the input.
     */
    public double withdrawableCash;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Copied from the wallet response and only read while building the acceptance-time label.
     */
    public int dayType;
    /**
     * Accepts three forms: an integer with no leading zero plus an optional one or two decimals
     * ("12", "12.5"), a lone "0", or a single digit with one or two decimals ("0.05"). It rejects
     * "012" and "1.234".
     */
    public String amountPattern = "(^[1-9](\\d+)?(\\.\\d{1,2})?$)|(^0$)|(^\\d\\.\\d{1,2}$)";//金额正则
    /**
     * Selects which wallet is queried and withdrawn from (the extra "walletType", else 1); only 1
     * and 0 have display branches below.
     */
    public int walletType = 1;
    /**
     * Stays 0 until the first successful load, so before that the minimum check passes any
     * positive amount.
     */
    public double lowerLimit;//最低提现金额和 单笔提现最低金额
    public double fee;//单笔手续费
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    private void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    private void reloadWallet() {
        loadWalletInfo(false);
    }

    /**
     * Posts to the refresh view's queue, so the spinner stops after the current callback returns
     * rather than inside it.
     */
    public final void stopRefreshingLater() {
        refreshLayout.post(() -> stopRefreshing());
    }

    /**
     * The text used for validation and the request: the input trimmed with all commas removed, so
     * "1,000.50 " becomes "1000.50".
     */
    public String getAmountText() {
        return amountInput.getText().toString().trim().replaceAll(",", "");
    }

    /**
     * 获取钱包信息
     */
    public final void loadWalletInfo(boolean showLoadingDialog) {
        // The GET carries walletType and the stored cookie. The body is read as a string and
        // parsed with Gson on the main thread. onComplete or onError then closes any dialog and
        // stops the refresh spinner, whichever way the response went.
        OkGo.<String>get(MerchantApi.withdrawalInitUrl)
                .params("walletType", walletType)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                        // onResume passes true and pull-to-refresh passes false, so a pull shows
                        // only the spinner and no dialog.
                        if (showLoadingDialog) {
                            showLoadingDialog("正在加载...");
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<String> response) {

                        WalletInfoDTO walletInfoDTO = new Gson().fromJson(response.body(), WalletInfoDTO.class);
                        String msg = walletInfoDTO.getMessage();
                        int code = walletInfoDTO.getCode();
                        // Code 1 means success. Any other code shows the server message and leaves
                        // the views and limits unchanged.
                        if (code == 1) {
                            // Success with no data returns early. onComplete still runs
                            // afterwards, so the dialog and spinner are still cleared.
                            if (walletInfoDTO.getData() == null) {
                                return;
                            }
                            // Enables the input, the "all" button and submit, and recolors the
                            // title, once valid wallet data has arrived.
                            titleText.setTextColor(getResources().getColor(R.color.color_333333));
                            amountInput.setEnabled(true);
                            allButton.setTextColor(getResources().getColor(R.color.color_ef4448));
                            allButton.setEnabled(true);
                            submitButton.setEnabled(true);
                            lowerLimit = walletInfoDTO.getData().getExtractCashLowerLimit();//最低提现金额和 单笔提现最低金额
                            fee = walletInfoDTO.getData().getExtractCashFee();//单笔手续费
                            dayType = walletInfoDTO.getData().getDayType();
                            // Type 1 shows the replace link and an acceptance-time line. Type 0
                            // hides the link and uses different label wording. Any other type
                            // leaves these labels untouched.
                            if (walletType == 1) {
                                tx_replace.setVisibility(View.VISIBLE);
                                minAmountText.setText("单笔提现最低金额：" + NumberUtils.formatNumber(lowerLimit) + "元");
                                feeText.setText("单笔提现手续费：" + NumberUtils.formatNumber(fee) + "元/笔");
                                if (dayType == 1) {
                                    // When the start and end times are both "00:00", the label
                                    // shows the whole-day text instead of a time range.
                                    if (walletInfoDTO.getData().getAcceptanceStartTime().equals("00:00") && walletInfoDTO.getData().getAcceptanceEndTime().equals("00:00")) {
                                        acceptTimeText.setText("受理时间：工作日 全天");
                                    } else {
                                        acceptTimeText.setText("受理时间：" + "工作日 " + walletInfoDTO.getData().getAcceptanceStartTime() + " - " + walletInfoDTO.getData().getAcceptanceEndTime());
                                    }

                                } else if (walletInfoDTO.getData().getDayType() == 2) {
                                    if (walletInfoDTO.getData().getAcceptanceStartTime().equals("00:00") && walletInfoDTO.getData().getAcceptanceEndTime().equals("00:00")) {
                                        acceptTimeText.setText("受理时间：" + "工作日 全天");
                                    } else {
                                        acceptTimeText.setText("受理时间：" + "工作日 " + walletInfoDTO.getData().getAcceptanceStartTime() + " - " + walletInfoDTO.getData().getAcceptanceEndTime());
                                    }
                                }
                            } else if (walletType == 0) {
                                tx_replace.setVisibility(View.GONE);
                                minAmountText.setText("最低提现金额：" + NumberUtils.formatNumber(lowerLimit) + "元/笔；");
                                feeText.setText("提现手续费：" + NumberUtils.formatNumber(fee) + "元/笔。");
                            }


                            bankNameText.setText(walletInfoDTO.getData().getBankIssuer());
                            String bankCarId = walletInfoDTO.getData().getBankCardNo();
                            // Shows only the first and last four digits, for example
                            // "1234567890123456" becomes "1234 ****  ****  3456". Numbers shorter
                            // than four characters, and empty ones, leave the old text in place.
                            if (!TextUtils.isEmpty(bankCarId) && bankCarId.length() >= 4) {
                                bankCardText.setText(bankCarId.substring(0, 4) + " ****  ****  "
                                        + bankCarId.substring(bankCarId.length() - 4, bankCarId.length()));
                            }
                            withdrawableCash = walletInfoDTO.getData().getWithdrawableCash();
                            balanceText.setText("可提现余额：" + NumberUtils.formatNumber(withdrawableCash) + "\t元");
                            // The logo resource is chosen from the issuer name, the same string
                            // shown in bankNameText.
                            bank_logo.setImageResource(MerchantDisplayMapper.getBankLogoRes(walletInfoDTO.getData().getBankIssuer()));
                        } else {
                            ToastUtil.show2(activity, msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse failure shows the exception message. It also clears
                        // the dialog and spinner, because onComplete does not run after an error.
                        e.printStackTrace();
                        dismissLoadingDialog();
                        stopRefreshingLater();
                        ToastUtil.show2(activity, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        stopRefreshingLater();
                    }
                });
    }

    /**
     * 立即体现
     */
    public final void withdraw() {

        // Sends the same cleaned text that passed validation, so the server gets the amount
        // without commas. The loading dialog is shown on every call, unlike in loadWalletInfo.
        OkGo.<String>get(MerchantApi.immediateWithdrawalUrl)
                .params("amount", getAmountText())
                .params("walletType", walletType)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                        showLoadingDialog("提现中...");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<String> response) {

                        WithdrawalnowDTO walletInfoDTO = new Gson().fromJson(response.body(), WithdrawalnowDTO.class);
                        String msg = walletInfoDTO.getMessage();
                        int code = walletInfoDTO.getCode();
                        // On success it notifies String subscribers on the default EventBus,
                        // clears the input and closes the screen. A failure code keeps the screen
                        // open with the server message.
                        if (code == 1) {
                            //EventBus
                            EventBus.getDefault().post("reflashIncome");
                            amountInput.setText("");
                            ToastUtil.show2(activity, "提现成功！");
                            //结束页面
                            finish();
                        } else {
                            ToastUtil.show2(activity, msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // There is no refresh spinner to stop here, only the dialog.
                        dismissLoadingDialog();
                        ToastUtil.show2(activity, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.initStatusBar(this);
        StatusBarUtils2.configureStatusBar(this, true, true);
        TitlebarView titlebarView = findViewById(R.id.title);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.pull_refresh);
        minAmountText = (TextView) findViewById(R.id.minAmount);
        feeText = (TextView) findViewById(R.id.fee);
        balanceText = (TextView) findViewById(R.id.balance);
        acceptTimeText = findViewById(R.id.accept_total_tv);
        titleText = findViewById(R.id.tx_title);
        bankNameText = (TextView) findViewById(R.id.bank_name);
        bankCardText = (TextView) findViewById(R.id.bank_card);
        allButton = (TextView) findViewById(R.id.allBtn);
        tx_replace = (TextView) findViewById(R.id.tx_replace);
        // The extra is read as a string and parsed, so callers must pass digits such as "0" or
        // "1". A missing extra selects wallet 1.
        walletType = Integer.parseInt(getIntent().getStringExtra("walletType") == null ? "1" : getIntent().getStringExtra("walletType"));
        //初始化下拉刷新
        initRefreshLayout();
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {//记录
                ActivityIntentBuilder.from(activity).setTargetClass(WithdrawalHistoryActivity.class).startActivity();
            }
        });
        //全部提现
        allButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Copies the whole balance with commas removed, then puts the cursor at the end.
                // The input then holds the same form that getAmountText produces.
                amountInput.setText(NumberUtils.formatNumber(withdrawableCash).replaceAll(",", ""));
                amountInput.setSelection(NumberUtils.formatNumber(withdrawableCash).replaceAll(",", "").length());
            }
        });

        amountInput = (EditText) findViewById(R.id.amount);
        // The watcher writes to the same EditText it watches, so its setText calls fire the
        // watcher again. The second pass sees text that is already valid and changes nothing.
        amountInput.addTextChangedListener(new AmountTextWatcher(amountInput));
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/DIN Alternate Bold.ttf");
        amountInput.setTypeface(typeface);
        //确认提现
        submitButton = findViewById(R.id.ok);
        //提现
        submitButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Checks run in order: empty, format, minimum, balance, then not positive. For
                // example, with lowerLimit 10 and a balance of 50, "5" stops at the minimum, "60"
                // stops at the balance, and "20" is sent.
                if (getAmountText().equals("")) {
                    ToastUtil.show2(activity, "请输入提现金额！");
                    return;
                }
                if (!getAmountText().matches(amountPattern)) {
                    ToastUtil.show2(activity, "请输入正确的金额格式！");
                    return;
                }
                //金额校验
                if (Double.parseDouble(getAmountText()) < lowerLimit) {
                    ToastUtil.show2(activity, "提现金额需高于" + NumberUtils.formatNumber(lowerLimit) + "元！");
                    return;
                }
                if (withdrawableCash < Double.parseDouble(getAmountText())) {
                    ToastUtil.show2(activity, "提现金额高于可提现金额！");
                    return;
                }
                // This still catches "0" or "0.00" when lowerLimit is 0 or negative, since the
                // format check accepts both.
                if (Double.parseDouble(getAmountText()) <= 0) {
                    ToastUtil.show2(activity, "金额不能小于等于0！");
                    return;
                }
                withdraw();
            }
        });

    }

    /**
     * 初始化下拉刷新
     */
    public final void initRefreshLayout() {
        refreshLayout.setColorSchemeResources(R.color.WindowsBlue, R.color.colorPrimary);
        // Reloads without the dialog. The spinner is stopped when the request ends.
        refreshLayout.setOnRefreshListener(() -> reloadWallet());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Reloads on every resume, including the first display and returning from the history
        // screen, so the balance reflects withdrawals made elsewhere.
        super.onResume();
        //载入钱包信息
        loadWalletInfo(true);
    }

    /**
     * Edits the amount text in place as it changes. It limits the decimals to maxDecimals, turns a
     * lone "." into "0.", and keeps only the "0" when a leading zero is followed by a digit.
     */
    public class AmountTextWatcher implements TextWatcher {
        /**
         * 保留小数位数，默认2位
         */
        public int maxDecimals = 2;
        public EditText editText;

        public AmountTextWatcher(EditText et) {
            this.editText = et;
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // A red background signals a usable amount. Empty text or exactly "0" shows gray, but
            // this does not disable the button.
            if (s.length() > 0 && !s.toString().equals("0")) {
                submitButton.setBackgroundResource(R.drawable.withdraw_red_bg);
            } else {
                submitButton.setBackgroundResource(R.drawable.withdraw_gray_bg);
            }

            LogUtils.logDebug("size " + s.length());

            // Uses the large font for typed digits and the smaller one when the field is empty.
            if (s.length() > 0) {
                amountInput.setTextSize(30f);
            } else {
                amountInput.setTextSize(15f);
            }


            if (s.toString().contains(".")) {
                // Cuts the text to maxDecimals places after the point, for example "12.345"
                // becomes "12.34", and puts the cursor at the end.
                if (s.length() - 1 - s.toString().indexOf(".") > maxDecimals) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + maxDecimals + 1);
                    editText.setText(s);
                    editText.setSelection(s.length());
                }
            }

            // A lone "." becomes "0.", with the cursor placed after the point.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                editText.setText(s);
                editText.setSelection(2);
            }

            // A leading zero not followed by a point is cut to just "0", so "05" becomes "0",
            // while "0.5" is kept.
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    editText.setText(s.subSequence(0, 1));
                    editText.setSelection(1);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
