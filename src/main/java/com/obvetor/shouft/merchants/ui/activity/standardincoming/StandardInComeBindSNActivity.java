/*
 * Runs the machine binding screen: initView resolves dmCode and loads the store details with
 * presenter.fetchData, and onSuccess shows the store name, address and report status. The SN comes
 * from typing or from the scanner started by requestCameraPermission, whose result lands in
 * onActivityResult. Checking the SN stores the verification data from showMachineInfo in fields,
 * and submitSn later reads those fields to choose a verification screen or a direct
 * presenter.bindMachine. After a successful bind, showMachine uses merchRptStatus from the store
 * reply to choose between a warning dialog and finishing every activity on ActivityStack, and
 * EventBus messages can also trigger a bind or reload the store details.
 */
package com.obvetor.shouft.merchants.ui.activity.standardincoming;

import app.presenter.BindMachinePresenter;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.shouft.merchants.R;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.shouft.merchants.model.DataModel;
import com.obvetor.shouft.merchants.model.EventMessage;
import com.obvetor.shouft.merchants.model.GInComeResult;
import com.obvetor.shouft.merchants.model.pojo.SubmitSnBean;
import com.obvetor.shouft.merchants.qrcodescan.DefinedActivity;
import com.obvetor.shouft.merchants.ui.activity.other.DoubleRecordingActivity;
import com.obvetor.shouft.merchants.ui.activity.other.MerchantsPaternActivity;
import com.obvetor.shouft.merchants.ui.activity.other.VivisectionActivity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.activity.ActivityStack;
import app.dialog.ConfirmDialog;
import app.permission.PermissionCallback;
import app.util.ActivityIntentBuilder;
import app.util.PermissionRequester;
import app.util.PrefsUtils;
import app.util.StatusBarUtils2;
import app.util.SystemUtils;
import app.util.ToastUtil;

import app.ui.callback.MachineInformationView;

import net.csdn.roundview.RoundTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Binds a machine, identified by its SN, to the store. The SN is first checked with the server in
 * showMachineInfo, and then the chosen verification path or a direct bind follows in submitSnBean.
 */
public class StandardInComeBindSNActivity extends BaseActivity<MachineInformationView, BindMachinePresenter>
        implements MachineInformationView {

    /**
     * Shows the SN being bound; the text watcher and the scan result both copy the current SN into
     * it.
     */
    @BindView(R.id.tv_sn_num_copy)
    public TextView mTvSnCopy;                 //SN号(复制)
    @BindView(R.id.ly_snimage)
    public LinearLayout ly_snimage;

    @BindView(R.id.businessAddress)
    public TextView businessAddress;//商户地址
    @BindView(R.id.sn_image)
    public ImageView sn_image;                           //机具图片
    @BindView(R.id.sn_name)
    public TextView sn_name;                            //机具名称

    @BindView(R.id.storeName)
    public TextView storeName;                          //门店名称
    @BindView(R.id.edt_machine_num)
    public EditText mEdtMachineNum;            //机具编号
    @BindView(R.id.iv_scan)
    public ImageView mIvScan;                  //二维码扫描
    @BindView(R.id.btn_submit)
    public Button mBtnSubmit;                  //提 交
    @BindView(R.id.tv_update)
    public TextView mTvUpdate;                  //修改机具编号
    /**
     * Commit row under the SN field: visible while the field has focus or text, hidden once the
     * field is emptied and after showMachineInfo accepts the SN.
     */
    @BindView(R.id.rl_conmit)
    public RelativeLayout mRlConmit;           //提交按钮
    @BindView(R.id.storeStatus)
    public TextView storeStatus;                        //门店报备状态
    @BindView(R.id.causeOfFailure)
    public TextView causeOfFailure;                          //报备失败原因


    @BindView(R.id.causeOfFailureLin)
    public LinearLayout causeOfFailureLin;                   //报备失败原因布局
    @BindView(R.id.checkStoreStatus)
    public RoundTextView checkStoreStatus;                  //查看该门店状态

    @BindView(R.id.tv_define)
    public TextView mTvDefine;

    /**
     * Last scanned SN; written only by onActivityResult, which also puts it into the field.
     */
    public String scannedSn = "";
    /**
     * Becomes 1 only after the server accepts the SN in showMachineInfo and goes back to 0 when it
     * rejects it; while it is 0, typing cannot enable the submit button.
     */
    public int snStatus = 0;
    /**
     * These six fields, from commissary to doubleRecordAgree, hold data from the last accepted SN
     * check in showMachineInfo and are passed on as extras by submitSn.
     */
    public String commissary = "";
    public String accountNum = "";
    public String cardInfoUrl;
    public String snCode = "";
    public String faceAgree;
    public String doubleRecordAgree;
    /**
     * Bind status dialog; showBindStatusDialog dismisses any earlier one before replacing it, and
     * onBindSuccess dismisses it before closing the flow.
     */
    public ConfirmDialog statusDialog;
    public Dialog dialog;
    public boolean merActivityExist;
    /**
     * Store report status from the result code 115 reply: "1" failed, "2" succeeded, anything else
     * not reported. Its non-null start value lets the equals check in showMachine run even if the
     * store reply never came, and in that case the bind ends without the warning dialog.
     */
    public String merchRptStatus="";
    /**
     * Verification route from the SN check, read by submitSn; the start value 0 falls to the
     * direct bind.
     */
    public int doubleRecordAuth=0;
    public String content;
    /**
     * savedDmCode is the dmcode preference; dmCode is what fetchData and the verification screens
     * receive.
     */
    public String savedDmCode;
    public String dmCode;
    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @Override
    public int getLayoutId() {
        return 2131427459;
    }

    /**
     * Not cancelable, so only its buttons close it. btn_cancel leaves the whole flow by posting
     * "userStatusUpdate" and finishing every activity on ActivityStack, while btn_ok only
     * dismisses the dialog and keeps the user here.
     */
    public final void showExitConfirmDialog() {
        dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, 2131427528, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog width is 80% of the screen width, cut to an int: a 1080 px wide screen gives
        // 864 px.
        lp.width = (int) (SystemUtils.getScreenWidth(activity) * 0.8F);
        window.setAttributes(lp);
        dialog.show();

        Button mBtnSure = view.findViewById(R.id.btn_ok);
        Button mBtnCancel = view.findViewById(R.id.btn_cancel);

        mBtnCancel.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
                ActivityStack.finishAll();
            }
        });

        mBtnSure.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public BindMachinePresenter createPresenter() {
        return new BindMachinePresenter();
    }

    @Override
    public void initView() {
        StatusBarUtils2.setStatusBarMode(this, false, true);
        // Pushed so that ActivityStack.finishAll, used by the exit dialog and after binding, also
        // closes this screen.
        ActivityStack.push(this);
        // Registration is needed for the two EventMessage subscribers below and is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        savedDmCode = PrefsUtils.getString("dmcode");
        dmCode = getIntent().getStringExtra("dmCode");
        // A dmCode passed in the intent wins, and the saved preference is the fallback. The
        // fetchData call below uses the resulting value.
        if (TextUtils.isEmpty(dmCode)) {
            dmCode = savedDmCode;
        }
        // The title bar's back action asks for confirmation instead of finishing, the same as the
        // back key handling in onKeyDown.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                showExitConfirmDialog();
            }

            @Override
            public void rightClick() {

            }
        });
        mEdtMachineNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This also runs when onActivityResult sets a scanned SN. An empty field hides the
                // commit row and greys out the button; otherwise the row shows, the SN copy is
                // refreshed, and the button look follows snStatus.
                String contents = s.toString();
                if (contents.equals("")) {
                    mRlConmit.setVisibility(View.GONE);
                    mBtnSubmit.setBackgroundResource(R.drawable._ffd1d1_shape6);
                    mBtnSubmit.setEnabled(false);
                } else {
                    mRlConmit.setVisibility(View.VISIBLE);
                    mTvSnCopy.setText(mEdtMachineNum.getText().toString());
                    if (snStatus == 1) {
                        mBtnSubmit.setBackgroundResource(R.drawable._ffb273_to_raduis6);
                        mBtnSubmit.setEnabled(true);
                    } else {
                        mBtnSubmit.setBackgroundResource(R.drawable._ffd1d1_shape6);
                        mBtnSubmit.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Gaining focus always shows the commit row; losing it hides the row only if the trimmed
        // text is empty, so a field holding only spaces hides it too.
        mEdtMachineNum.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mRlConmit.setVisibility(View.VISIBLE);
            } else {
                String sn = mEdtMachineNum.getText().toString().trim();
                if (sn.equals("")) {
                    mRlConmit.setVisibility(View.GONE);
                } else {
                    mRlConmit.setVisibility(View.VISIBLE);
                }
            }
        });
        // onSuccess handles the reply under result code 115 and fills in the store details and
        // merchRptStatus.
        presenter.fetchData(dmCode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage message) {
        // A "bindingSn" message binds the SN currently in the field directly, without going
        // through submitSn.
        if (message.getType().equals("bindingSn")) {
            presenter.bindMachine(mEdtMachineNum.getText().toString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String message) {
        // Either message reloads the store details, which refreshes the shown report status and
        // merchRptStatus.
        if (message.equals("reflashUnionMerName") || message.equals("standardSucc")) {
            presenter.fetchData(dmCode);
        }
    }

    @Override
    public void showError(String message) {
        ToastUtil.show2(this, message);
    }

    @Override
    public void onSuccess(int resultCode, String result) {
        // Only code 115 is handled; other codes are ignored.
        switch (resultCode) {
            case 115:
                GInComeResult gInComeResult = JSON.parseObject(result, GInComeResult.class);
                // A code other than 1 shows the server message and leaves the old store details
                // and merchRptStatus in place.
                if (gInComeResult.getCode() == 1) {
                    storeName.setText(gInComeResult.getData().getCupsMerchantName());
                    businessAddress.setText(gInComeResult.getData().getBusinessAddress());
                    merchRptStatus = gInComeResult.getData().getMerchRptStatus();
                    // Three-way choice on merchRptStatus: "1" shows report failed, "2" shows
                    // report succeeded, and any other value, including an empty one, shows not
                    // reported.
                    storeStatus.setText(merchRptStatus.equals("1") ? "报备失败" :
                            merchRptStatus.equals("2") ? "报备成功" : "未报备");
                    storeStatus.setTextColor(getResources().
                            getColor(merchRptStatus.equals("1") ? R.color.theme_red :
                                    merchRptStatus.equals("2") ? 2131034115 : 2131034272));
                    causeOfFailureLin.setVisibility(merchRptStatus.equals("1")?View.VISIBLE:View.GONE);
                    // The reason text is always set, but its row and the checkStoreStatus button
                    // are visible only when the report failed.
                    causeOfFailure.setText("失败原因：" + gInComeResult.getData().getRptResultMsg());

                    checkStoreStatus.setVisibility(merchRptStatus.equals("1") ?
                            View.VISIBLE : View.GONE);
                } else {
                    ToastUtil.show2(this, gInComeResult.getMessage());
                }
                break;
        }
    }

    public final void requestCameraPermission() {
        // Only a granted permission opens the scanner, with request code 200, which
        // onActivityResult checks; a permanent denial shows a hint to enable the camera in
        // settings, and a plain denial does nothing.
        PermissionRequester.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onDeniedForever() {
                showTipDialog("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                Intent mIntentDefine = new Intent(StandardInComeBindSNActivity.this, DefinedActivity.class);
                startActivityForResult(mIntentDefine, 200);
            }

            @Override
            public void onDenied() {

            }
        }, Manifest.permission.CAMERA);
    }


    @OnClick({R.id.iv_scan, R.id.tv_define, R.id.btn_submit,R.id.tv_update,R.id.checkStoreStatus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                requestCameraPermission();
                break;
            case R.id.tv_define:
                // Only a fully empty field is refused here; the text is sent as typed, without
                // trimming.
                if (mEdtMachineNum.getText().toString().equals("")) {
                    ToastUtil.show2(this, "请输入sn");
                } else {
                    // Asks the server to check the SN; the answer arrives in showMachineInfo.
                    presenter.fetchMachineInfo(mEdtMachineNum.getText().toString());
                }
                break;
            case R.id.btn_submit:
                if (mEdtMachineNum.getText().toString().equals("")) {
                    ToastUtil.show2(this, "请输入sn");
                } else {
                    // submitSn relies on the fields stored by the last accepted check.
                    submitSn();
                }
                break;
            case R.id.tv_update:
                // Unlocks the field that showMachineInfo locked. snStatus goes back to 0, so an
                // edited SN must be checked again before it can be submitted.
                snStatus = 0;
                mEdtMachineNum.setEnabled(true);
                mEdtMachineNum.requestFocus();
                mEdtMachineNum.setSelection(mEdtMachineNum.getText().toString().length());
                mIvScan.setVisibility(View.VISIBLE);
                mRlConmit.setVisibility(View.VISIBLE);
                mTvUpdate.setVisibility(View.GONE);
                break;
            case R.id.checkStoreStatus:
                // Opens the merchant screen with index 3, the same target as the right button of
                // the bind status dialog.
                ActivityIntentBuilder.from(activity).setTargetClass(MerchantsPaternActivity.class).putInt2("index",3).startActivity();
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner request is handled, and a missing intent or extras bundle changes
        // nothing.
        if (requestCode == 200) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }

            // result_type 1 carries the decoded text in result_string and 2 means decoding failed;
            // other types are ignored.
            if (bundle.getInt("result_type") == 1) {
                scannedSn = bundle.getString("result_string");
                mTvSnCopy.setText(scannedSn);
                // Setting the text runs the text watcher, which shows the commit row and updates
                // the SN copy again.
                mEdtMachineNum.setText(scannedSn);
                mEdtMachineNum.requestFocus();
                mEdtMachineNum.setSelection(String.valueOf(scannedSn).length());
            } else if (bundle.getInt("result_type") == 2) {
                ToastUtil.show2(this, "解析条码失败");
            }
        }

    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading(String message) {
        showLoadingDialog(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView so that the bus no longer delivers to this
        // finished screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show2(this, msg);
    }

    /**
     * The back key on its down action opens the exit dialog and consumes the event; other keys go
     * to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    showExitConfirmDialog();
                    return true;
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtil.show2(this, message);
        // Also hides the machine preview shown for a previously accepted SN.
        ly_snimage.setVisibility(View.GONE);
    }

    @Override
    public void showMachine(DataModel data) {
        // A successful bind finishes the flow directly unless the store report failed, in which
        // case showBindStatusDialog asks the user to go fix the store first; a failed bind only
        // shows the server message and keeps the screen.
        if (data.getCode() == 1) {
            if (merchRptStatus.equals("1")) {
                showBindStatusDialog("绑定成功，您的门店尚未报备成功，避免影响交易，请前往门店列表处理失败信息！");
            } else {
                onBindSuccess();
            }
        } else {
            ToastUtil.show2(this, data.getMessage());
        }
    }

    public final void showBindStatusDialog(String message) {
        // Both dialog buttons post "userStatusUpdate" and finish every activity on ActivityStack;
        // the right one first opens the merchant screen at index 3.
        if (statusDialog!=null){
            statusDialog.dismiss();
        }
        statusDialog = new ConfirmDialog(activity, message, false, false, "立即修改");
        statusDialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onLeftClick(View view) {
                if (statusDialog!=null){
                    statusDialog.dismiss();
                }
                EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
                ActivityStack.finishAll();
            }

            @Override
            public void onRightClick(View view) {
                ActivityIntentBuilder.from(activity).setTargetClass(MerchantsPaternActivity.class).putInt2("index", 3).startActivity();
                EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
                if (statusDialog!=null){
                    statusDialog.dismiss();
                }
                ActivityStack.finishAll();
            }
        });
        statusDialog.show();
    }

    public final void onBindSuccess() {
        // The update message is posted before the flow closes, and any open status dialog is
        // dismissed before ActivityStack.finishAll.
        EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
        ToastUtil.show2(this, "绑定成功！");
        if (statusDialog!=null){
            statusDialog.dismiss();
        }
        ActivityStack.finishAll();
    }

    @Override
    public void showMachineInfo(String result) {
        SubmitSnBean submitSnBean = JSON.parseObject(result, SubmitSnBean.class);
        // On code 1 the reply's verification data is stored for submitSn, and the field is locked
        // until tv_update unlocks it.
        if (submitSnBean.getCode() == 1) {
            merActivityExist = submitSnBean.getData().isMerActivityExist();
            if (merActivityExist) {
                submitSnBean.getData().getCashBackAmount();
                submitSnBean.getData().getStageMark();
            }
            doubleRecordAuth = submitSnBean.getData().getDoubleRecordAuth();
            faceAgree = submitSnBean.getData().getFaceAgree();
            doubleRecordAgree = submitSnBean.getData().getDoubleRecordAgree();
            content = submitSnBean.getData().getContent();
            submitSnBean.getData().getFreezeAmount();
            commissary = submitSnBean.getData().getCommissary();
            accountNum = submitSnBean.getData().getAccountNum();
            doubleRecordAuth = submitSnBean.getData().getDoubleRecordAuth();
            cardInfoUrl = submitSnBean.getData().getLivingCardInfoUrl();
            snCode = submitSnBean.getData().getSnCode();
            // The button is turned on here with its own drawable, which differs from the one the
            // text watcher uses for the enabled state.
            snStatus = 1;
            mEdtMachineNum.setEnabled(false);
            mIvScan.setVisibility(View.GONE);
            mTvUpdate.setVisibility(View.VISIBLE);
            mRlConmit.setVisibility(View.GONE);
            ly_snimage.setVisibility(View.VISIBLE);
            mBtnSubmit.setBackgroundResource(R.drawable.shape_coloraccent22);
            mBtnSubmit.setEnabled(true);
            // Glide shows figure_terminal while loading and on error, and caches the image on
            // disk.
            Glide.with(this).load(submitSnBean.getData().getMachineUrl())
                    .placeholder(R.mipmap.figure_terminal)
                    .error(R.mipmap.figure_terminal)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(sn_image);
            // Product types 1 to 4 each get their own label with the machine type in parentheses;
            // any other type leaves sn_name as it was.
            if (submitSnBean.getData().getProductType() == 1) {
                sn_name.setText("蓝牙机(" + submitSnBean.getData().getMachineType() + ")");
            } else if (submitSnBean.getData().getProductType() == 2) {
                sn_name.setText("传统机(" + submitSnBean.getData().getMachineType() + ")");
            } else if (submitSnBean.getData().getProductType() == 3) {
                sn_name.setText("自备机(" + submitSnBean.getData().getMachineType() + ")");
            } else if (submitSnBean.getData().getProductType() == 4) {
                sn_name.setText("电签机(" + submitSnBean.getData().getMachineType() + ")");
            }
        } else {
            // A rejected SN shows the server message, resets snStatus, hides the preview and
            // disables the button, but leaves the field's enabled state unchanged.
            ToastUtil.show2(activity, submitSnBean.getMessage());
            snStatus = 0;
            ly_snimage.setVisibility(View.GONE);
            mBtnSubmit.setBackgroundResource(R.drawable.shape_coloraccent_gary22);
            mBtnSubmit.setEnabled(false);
        }
    }

    public final void submitSn() {
        // Routes by doubleRecordAuth from the last check: 1 and 3 open VivisectionActivity with
        // doubleRecordAuth among the extras, 2 opens DoubleRecordingActivity with cardInfoUrl as
        // "idLiving" instead, and any other value, such as the start value 0, binds directly.
        // Placing the default label before case 3 does not change this, because case labels match
        // by value and each branch ends in break.
        switch (doubleRecordAuth){
            case 1:
                ActivityIntentBuilder.from(activity).putString2("sn", snCode)
                        .putString2("commissary", commissary)
                        .putString2("accountNum", accountNum)
                        .putString2("content", content)
                        .putString2("doubleRecordAgree", doubleRecordAgree)
                        .putString2("faceAgree", faceAgree)
                        .putInt2("doubleRecordAuth",doubleRecordAuth)
                        .putString2("dmCode", dmCode)
                        .setTargetClass(VivisectionActivity.class).startActivity();
                break;
            case 2:
                ActivityIntentBuilder.from(activity).putString2("idLiving", cardInfoUrl)
                        .putString2("sn", snCode)
                        .putString2("commissary", commissary)
                        .putString2("accountNum", accountNum)
                        .putString2("content", content)
                        .putString2("doubleRecordAgree", doubleRecordAgree)
                        .putString2("faceAgree", faceAgree)
                        .putString2("dmCode", dmCode)
                        .setTargetClass(DoubleRecordingActivity.class).startActivity();
                break;
            default:
                // Binds the text in the field, while the verification routes pass snCode from the
                // server reply.
                presenter.bindMachine(mEdtMachineNum.getText().toString());
                break;
             case 3:
                 ActivityIntentBuilder.from(activity).putString2("sn", snCode)
                         .putString2("commissary", commissary)
                         .putString2("accountNum", accountNum)
                         .putString2("content", content)
                         .putString2("doubleRecordAgree", doubleRecordAgree)
                         .putString2("faceAgree", faceAgree)
                         .putInt2("doubleRecordAuth",doubleRecordAuth)
                         .putString2("dmCode", dmCode)
                         .setTargetClass(VivisectionActivity.class).startActivity();
                 break;
        }
    }
}
