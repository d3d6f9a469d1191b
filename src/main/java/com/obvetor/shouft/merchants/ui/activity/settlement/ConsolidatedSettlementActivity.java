/*
 * Shows the merchant's current settlement type and lets the merchant switch it after confirming a
 * code sent to the merchant phone. initView sets up the reason list and asks the presenter for the
 * settlement types. showSettleTypes then stores settleType and orderStatus, fills the shared list
 * and redraws the panels through updateTabUi. Two of the buttons handled in onClick fetch home
 * data, and showHome then either opens the code dialog or opens the pending records screen. Inside
 * the dialog, a successful send reply starts the countdown in onDetailResult, and a successful
 * confirm reply closes the dialog in onSettleUpdated and redraws with the returned type.
 */
package com.obvetor.shouft.merchants.ui.activity.settlement;

import app.presenter.HomePresenter;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.BaseModel;
import com.obvetor.shouft.merchants.model.GSettleTypeModel;
import com.obvetor.shouft.merchants.model.pojo.HomeBean;
import com.obvetor.shouft.merchants.ui.activity.other.ConsolidatedRecordListActivity;
import com.obvetor.shouft.merchants.ui.activity.other.TobesettledRecordListActivity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.ui.callback.CardManageView;

import app.util.ActivityIntentBuilder;
import app.util.StatusBarUtils2;
import app.util.ToastUtil;

import app.adapter.BaseRecyclerAdapter;
import app.holder.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.csdn.roundview.RoundLinearLayout;
import net.csdn.roundview.RoundRelativeLayout;
import net.csdn.roundview.RoundTextView;

/**
 * Screen for viewing and switching the merchant's settlement type. The home call is reused for two
 * actions, so selectedTab must be set before each loadHome call to pick the action that runs when
 * showHome arrives.
 */
public class ConsolidatedSettlementActivity extends BaseActivity<CardManageView,HomePresenter> implements CardManageView {

    /**
     * Fields marked with BindView are filled by the binding class's constructor. They stay null
     * until it runs, and its unbind sets them back to null.
     */
    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.automaticSettlementRel)
    public RoundRelativeLayout automaticSettlementRel;

    @BindView(R.id.consolidatedSettlementRel)
    public RoundLinearLayout consolidatedSettlementRel;

    @BindView(R.id.effectiveOrNot)
    public TextView effectiveOrNot;

    @BindView(R.id.effectiveOrNot2)
    public TextView effectiveOrNot2;

    @BindView(R.id.tv)
    public TextView tv;

    @BindView(R.id.tv2)
    public TextView tv2;

    @BindView(R.id.tv3)
    public TextView tv3;

    @BindView(R.id.tv4)
    public TextView tv4;

    @BindView(R.id.imgAuto)
    public ImageView imgAuto;

    @BindView(R.id.imgMerge)
    public ImageView imgMerge;

    @BindView(R.id.hint)
    public ImageView hint;

    @BindView(R.id.recordOfSettlement)
    public RoundTextView recordOfSettlement;

    @BindView(R.id.recordToBeSettled)
    public RoundLinearLayout recordToBeSettled;

    @BindView(R.id.recycler)
    public RecyclerView recycler;

    /**
     * 0-自动结算，1-合并结算
     */
    public int settleType;
    /**
     * 1开警示小红点；否则隐藏
     */
    public int orderStatus;

    /**
     * 首页数据返回后的操作
     * 1-切换结算类型（弹出验证码框） 0-查看待结算记录
     */
    public int selectedTab = 1;

    /**
     * Filled once by showSettleTypes and shared by reference with the adapter, so it must be
     * changed in place, never reassigned, or the list on screen stops updating.
     */
    public List<GSettleTypeModel.DataDTO.ContentArrayDTO> contentList = new ArrayList<>();

    /**
     * Supplies the HomePresenter that the click handlers and dialog buttons below use as
     * presenter.
     */
    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }
    /**
     * The binding class looks up its ids in this layout, and each required id must be present in
     * it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.consolidated_settlement_activity;
    }

    /**
     * Must run before loadSettleTypes, since showSettleTypes calls notifyDataSetChanged on
     * this adapter and would fail on a null adapter.
     */
    public final void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(new BaseRecyclerAdapter<GSettleTypeModel.DataDTO.ContentArrayDTO>(activity, R.layout.adapter_consolided_settlement, contentList) {
            @Override
            public void convert(RecyclerViewHolder holder, GSettleTypeModel.DataDTO.ContentArrayDTO contentArrayDTO, int i) {
                // Each row shows only the content text of its item; the position argument is not
                // used.
                TextView tv=holder.findView(R.id.tv_reason);
                tv.setText(contentArrayDTO.getContent());
            }
        });
    }

    @Override
    public void initView() {
        StatusBarUtils2.setTranslucent(this);
        StatusBarUtils2.setLightMode(this, true, true);

        // Only the left title button acts: it closes the screen. The right button's handler is
        // empty.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        initRecycler();
        presenter.loadSettleTypes();
    }


    @OnClick({R.id.consolidated_settlement, R.id.recordToBeSettled, R.id.recordOfSettlement})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.consolidated_settlement:
                // 1 makes showHome open the code dialog with the phone number returned by the
                // home data.
                selectedTab = 1;

                presenter.loadHome();
                break;
            case R.id.recordToBeSettled:
                // 0 makes showHome open the pending records list with the returned merchant
                // code.
                selectedTab = 0;

                presenter.loadHome();
                break;
            // Opens the settlement records list directly, without requesting home data and without
            // changing selectedTab.
            case R.id.recordOfSettlement:
                ActivityIntentBuilder.from(activity)
                        .setTargetClass(ConsolidatedRecordListActivity.class)
                        .startActivity();
                break;

        }
    }

    /**
     * Redraws both panels from settleType and orderStatus, so it must be called after either of
     * them changes. A settleType of 0 highlights the automatic panel: home_bg1 background, pay
     * icon, black_c00 texts, and effectiveOrNot shown. A settleType of 1 highlights the
     * consolidated panel in the same way. Any other value leaves both panels in the plain style
     * and hides both labels. The two record buttons take black_c00 only when settleType is 1;
     * otherwise they use black_f0.
     */
    public final void updateTabUi() {
        hint.setVisibility(orderStatus == 1 ? View.VISIBLE : View.GONE);

        automaticSettlementRel.setBackgroundResource(settleType == 0 ? R.drawable.home_bg1 : R.drawable.black_ff);
        consolidatedSettlementRel.setBackgroundResource(settleType == 1 ? R.drawable.home_bg1 : R.drawable.black_ff);
        imgAuto.setImageResource(settleType == 0 ?   R.mipmap.pay : R.mipmap.pay2);
        imgMerge.setImageResource(settleType == 1 ? R.mipmap.wechat : R.mipmap.wechat2);

        tv.setTextColor(getResources().getColor(settleType == 0 ? R.color.black_c00 : R.color.black_00));
        tv2.setTextColor(getResources().getColor(settleType == 0 ? R.color.black_c00 : R.color.black_33));

        tv3.setTextColor(getResources().getColor(settleType == 1 ? R.color.black_c00 : R.color.black_00));
        tv4.setTextColor(getResources().getColor(settleType == 1 ? R.color.black_c00 : R.color.black_33));

        recordOfSettlement.setBackgroundColor(getResources().getColor(settleType == 1 ? R.color.black_c00 : R.color.black_f0));
        recordToBeSettled.setBackgroundColor(getResources().getColor(settleType == 1 ? R.color.black_c00 : R.color.black_f0));

        effectiveOrNot.setVisibility(settleType == 0 ? View.VISIBLE : View.GONE);
        effectiveOrNot2.setVisibility(settleType == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs a 60-second countdown on the given view, with one tick per second.
     */
    public final void startCountDown(TextView s) {
        long millisInFuture = 60000; // 倒计时的总时间，单位为毫秒
        long countDownInterval = 1000; // 倒计时的间隔时间，单位为毫秒

        CountDownTimer countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 每次倒计时间隔时执行的操作
                s.setTextColor(getResources().getColor(R.color.orignal3));
                // Shows whole seconds left, rounded down by integer division. For example, 59990
                // ms left gives 59990 / 1000 = 59, shown as 59S.
                s.setText(String.valueOf(millisUntilFinished / 1000)+"S");
            }

            @Override
            public void onFinish() {
                // 倒计时结束时执行的操作
                s.setTextColor(getResources().getColor(R.color.black_00));
                s.setEnabled(true);
                // Puts back the fixed label and the black color, and re-enables the view, so a new
                // code can be requested.
                s.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
                cancel();
            }
        };
        countDownTimer.start();
        // Disabled right after start, so the view cannot be tapped again until onFinish runs after
        // the full 60 seconds.
        s.setEnabled(false);
    }

    public TextView sendCodeView;
    public EditText codeInput;
    public Dialog codeDialog;
    /**
     * Builds a new non-cancelable dialog on each call and keeps it in codeDialog, so
     * onSettleUpdated dismisses only the latest one.
     */
    public final void showCodeDialog(String phone) {
        codeDialog = new Dialog(activity, R.style.BottomDialog);
        View contentView = View.inflate(activity, R.layout.alertdialog_input_code, null);
        codeDialog.setContentView(contentView);

        // Back presses and outside taps do not close the dialog. In this code only the cancel
        // button or a successful update in onSettleUpdated closes it.
        codeDialog.setCancelable(false);
        Window dialogWindow = codeDialog.getWindow();

        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.CenterDialogAnimation);

        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();



        // Dialog width is 80% of the display width, truncated to int. A display 1080 px wide gives
        // a dialog 864 px wide.
        lp.width = (int) (display.getWidth() * 0.8);

        dialogWindow.setAttributes(lp);
        codeDialog.show();

        TextView describe=contentView.findViewById(R.id.describe);
        // codeInput and sendCodeView are kept in fields so that the confirm handler and
        // onDetailResult reach the views of the most recently built dialog.
        codeInput=contentView.findViewById(R.id.code_input);
        sendCodeView=contentView.findViewById(R.id.send_code);
        TextView cancel=contentView.findViewById(R.id.cancel);
        TextView confirm=contentView.findViewById(R.id.confirm);

        // Masks only 11-character numbers: it keeps the first 3 and last 2 characters with six
        // asterisks between them, so 12345678901 becomes 123******01. Numbers of any other length
        // are shown as they are.
        String mobile=phone.length()==11?phone.substring(0,3)+"******"+phone.substring(phone.length()-2): phone;
        // The masked number sits inside markup that Html.fromHtml renders in a highlight color.
        describe.setText(Html.fromHtml("\u9a8c\u8bc1\u7801\u5c06\u53d1\u9001\u5230\u5546\u6237\u624b\u673a\u53f7<strong><font color='#FF3A3A'>"+mobile+"</strong></font>"));

        sendCodeView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Sends the unmasked phone and the current settleType. A successful reply starts
                // the countdown through onDetailResult.
                presenter.fetchDetail(phone, settleType);
            }
        });

        cancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Cancel only closes the dialog. settleType stays unchanged, and a running
                // countdown keeps running on the old send view.
                codeDialog.dismiss();
            }
        });


        confirm.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // An empty code is rejected here with a toast, and no request is sent.
                if(TextUtils.isEmpty(codeInput.getText().toString())) {
                    ToastUtil.show2(activity, "\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801");
                } else {
                    // Sends the typed code with the current settleType and the unmasked phone, not
                    // the masked text shown in the dialog.
                    presenter.updateSettle(codeInput.getText().toString(), settleType, phone);
                }
            }
        });
    }

    /**
     * Both loading callbacks only forward to the dialog helpers of the base class.
     */
    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading(String message) {
        showLoadingDialog(message);
    }

    @Override
    public void onSettleUpdated(GSettleTypeModel baseModel) {
        // On code 1, the settle type and order status from the reply replace the local values, so
        // the screen shows the type the reply reports rather than the one that was sent. Any other
        // code keeps the dialog open and shows the server message in a toast.
        if (baseModel.getCode() == 1) {
            codeDialog.dismiss();
            ToastUtil.show2(activity, "\u7ed3\u7b97\u7c7b\u578b\u5df2\u66f4\u6362\uff01");
            settleType = baseModel.getData().getTransSettleType();
            orderStatus = baseModel.getData().getTaySettleOrderStatus();

            updateTabUi();
        } else {
            ToastUtil.show2(activity, baseModel.getMessage());
        }
    }

    @Override
    public void showSettleTypes(GSettleTypeModel baseModel) {
        // The summary text in tv4 and the reason list both come from the same reply. New items are
        // appended to contentList in place, and then the adapter is told to refresh.
        if (baseModel.getCode() == 1) {
            settleType = baseModel.getData().getTransSettleType();
            orderStatus = baseModel.getData().getTaySettleOrderStatus();
            tv4.setText(baseModel.getData().getContentStr());
            contentList.addAll(baseModel.getData().getContentArray());
            recycler.getAdapter().notifyDataSetChanged();

            updateTabUi();
        } else {
            ToastUtil.show2(activity, baseModel.getMessage());
        }
    }

    @Override
    public void onDetailResult(BaseModel model) {
        if (model.getCode() == 1) {
            // The countdown runs on sendCodeView, which is the send button of the most recently
            // built dialog.
            startCountDown(sendCodeView);
        } else {
            ToastUtil.show2(activity, model.getMessage());
        }
    }

    @Override
    public void showHome(HomeBean baseModel) {
        baseModel.getDmCode();
        // Only a selectedTab of 1 opens the dialog. Any other value opens the pending records
        // screen and passes dmCode as merId.
        if(selectedTab == 1) {
            showCodeDialog(baseModel.getPhone());
        } else {
            ActivityIntentBuilder.from(activity)
                    .setTargetClass(TobesettledRecordListActivity.class)
                    .putString2("merId",baseModel.getDmCode())
                    .startActivity();
        }
    }

    @Override
    public void onError(String err) {
        // Errors from any request are only shown in a toast. No state is reset, and an open dialog
        // stays open.
        ToastUtil.show2(activity, err);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
