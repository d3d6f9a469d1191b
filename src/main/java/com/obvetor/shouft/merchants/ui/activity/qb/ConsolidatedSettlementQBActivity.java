/*
 * Shows a merchant's stored threshold amount and lets the user change it within a server-supplied
 * range. initView asks the presenter for the values of the merchant code saved in preferences. The
 * type 100 reply fills the three threshold fields and the amount text. The finish button opens a
 * dialog that checks the entered amount against those fields and submits it through fetchByToken.
 * The type 101 reply confirms the change and fetches the values again.
 */
package com.obvetor.shouft.merchants.ui.activity.qb;

import app.presenter.SettingsPresenter2;
import app.ui.callback.MerchantView;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.shouft.merchants.R;

import app.util.PrefsUtils;
import app.util.StatusBarUtils2;
import app.util.TitleBarUtil;
import app.util.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvetor.shouft.merchants.model.GSettleMentModel;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

/**
 * 设置续单阀值
 * **/
public class ConsolidatedSettlementQBActivity extends BaseActivity<MerchantView, SettingsPresenter2> implements MerchantView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.tv_money)
    public TextView tv_money;

    public Dialog dialog;

    /**
     * These three fields hold 0 until the first type 100 reply. Before then the dialog's range
     * reads 0~0 and accepts only 0.
     */
    public long thresholdAmount;
    public long thresholdMax;
    public long thresholdMin;


    @Override
    public int getLayoutId() {
        return R.layout.activity_consolidated_settlement_qb;
    }

    @Override
    public SettingsPresenter2 createPresenter() {
        return new SettingsPresenter2();
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.setTransparent(this);
        StatusBarUtils2.setLightMode(this,true,true);
        TitleBarUtil.bindBackClick(titlebarView,this);
        presenter.fetchByCode(PrefsUtils.getString("dmcode"));
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading(String m) {
        showLoadingDialog(m);
    }

    @Override
    public void onError(String m) {
        ToastUtil.show2(activity,m);
    }

    @Override
    public void onSuccess(int type, String result) {
        if (type == 100) {
            GSettleMentModel gSettleMentModel = JSON.parseObject(result,GSettleMentModel.class);
            thresholdAmount = gSettleMentModel.getFullThresholdAmount();
            thresholdMax = gSettleMentModel.getFullThresholdAmountMax();
            thresholdMin = gSettleMentModel.getFullThresholdAmountMin();
            tv_money.setText(thresholdAmount+"");
        } else if (type == 101){
            ToastUtil.show2(activity,"修改成功！");
            // Fetching again after a successful change makes the screen and the dialog range show
            // what the server now holds.
            presenter.fetchByCode(PrefsUtils.getString("dmcode"));
        }
    }

    @OnClick({R.id.tv_finish})
    public void onClick(View view){
        showAmountDialog();
    }

    /**
     * Builds a new dialog on each call and keeps it in the field, so the click handlers below
     * dismiss the one that is currently open.
     */
    public final void showAmountDialog() {
        dialog = new Dialog(activity,R.style.MMTheme_DataSheet_DimDialog);
        View inflate = View.inflate(activity, R.layout.dialog_edit_amount,null);
        dialog.setContentView(inflate); // 将定义的布局设置给Dialog
        // The dialog cannot be closed with back or an outside touch. Only the two buttons close
        // it.
        dialog.setCancelable(false); // 点击外面不可消失
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 设置窗口弹出动画
        // 设置宽度
        WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // 使用getDefaultDisplay提供的方法,获取手机屏幕的宽高
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams wlp = dialogWindow.getAttributes();
        // The width is 80% of the screen width, so a 1080-pixel-wide screen gives a dialog 864
        // pixels wide.
        wlp.width = (int) (display.getWidth() * 0.8);
        dialogWindow.setAttributes(wlp);
        dialog.show();

        EditText et_amount = (EditText)inflate.findViewById(R.id.et_amount);
        TextView tv_cancel = (TextView)inflate.findViewById(R.id.tv_cancel);
        TextView tv_ok = (TextView)inflate.findViewById(R.id.tv_ok);
        et_amount.setHint("范围"+thresholdMin+"~"+thresholdMax);

        tv_cancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        });

        tv_ok.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Empty input is rejected before parsing is attempted.
                if (TextUtils.isEmpty(et_amount.getText().toString())) {
                    ToastUtil.show2(activity,"请输入出款额度！");
                    return;
                }
                long amount;
                try {
                    // Text that is not a whole number, or that is too large for a long, throws
                    // NumberFormatException and gets the range message.
                    amount = Long.parseLong(et_amount.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtil.show2(activity,"出款额度范围"+thresholdMin+"~"+thresholdMax+"之间！");
                    return;
                }
                // Both bounds are inclusive. With a range of 100~5000, the values 100 and 5000
                // pass, while 99 and 5001 are rejected.
                if (amount > thresholdMax || amount < thresholdMin){
                    ToastUtil.show2(activity,"出款额度范围"+thresholdMin+"~"+thresholdMax+"之间！");
                    return;
                }
                dialog.dismiss();
                JSONObject req = new JSONObject();
                // The text is parsed again and gives the value already checked above. It is sent
                // with the stored merchant code as JSON.
                req.put("fullThresholdAmount",Long.parseLong(et_amount.getText().toString()));
                req.put("dmCode", PrefsUtils.getString("dmcode"));
                presenter.fetchByToken(JSON.toJSONString(req));
            }
        });
    }
}
