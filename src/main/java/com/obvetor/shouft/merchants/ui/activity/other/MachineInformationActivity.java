/*
 * Runs the screen where a merchant types or scans a terminal SN, has it checked, and then binds
 * it, either directly or through one of two follow-up screens chosen by doubleRecordAuth. initView
 * reads dmCode from the intent and asks the presenter for store data, and onSuccess with code 115
 * fills the store fields and merchRptStatus. Tapping tv_define sends the SN to fetchMachineInfo.
 * showMachineInfo parses the reply, keeps the fields forwarded later, sets snStatus to 1 and locks
 * the input. Submit calls goToNextStep, and showMachine handles the bind reply, showing a dialog
 * first when merchRptStatus is "1". EventBus events can start a bind or reload the store data.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import app.presenter.BindMachinePresenter;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.activity.ActivityStack;
import app.dialog.ConfirmDialog;
import app.permission.PermissionCallback;
import app.util.ActivityIntentBuilder;
import app.util.PermissionRequester;
import app.util.StatusBarUtils2;
import app.util.SystemUtils;
import app.util.ToastUtil;
import app.ui.callback.MachineInformationView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The MachineInformationView methods below (showMachineInfo, showMachine, onSuccess and the error
 * and loading hooks) are how results reach this screen; each updates fields or views here.
 */
public class MachineInformationActivity extends BaseActivity<MachineInformationView, BindMachinePresenter> implements MachineInformationView {

    @BindView(R.id.edt_machine_num)
    public EditText mEdtMachineNum;
    @BindView(R.id.iv_scan)
    public ImageView mIvScan;
    @BindView(R.id.rl_conmit)
    public RelativeLayout mRlConmit;
    @BindView(R.id.tv_define)
    public TextView mTvDefine;
    @BindView(R.id.btn_submit)
    public Button mBtnSubmit;
    @BindView(R.id.tv_sn_num_copy)
    public TextView mTvSnCopy;
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.ly_snimage)
    public LinearLayout ly_snimage;
    @BindView(R.id.sn_image)
    public ImageView sn_image;
    @BindView(R.id.sn_name)
    public TextView sn_name;
    @BindView(R.id.tv_update)
    public TextView mTvUpdate;
    @BindView(R.id.storeName)
    public TextView storeName;
    @BindView(R.id.businessAddress)
    public TextView businessAddress;
    @BindView(R.id.storeStatus)
    public TextView storeStatus;
    @BindView(R.id.causeOfFailure)
    public TextView causeOfFailure;
    @BindView(R.id.causeOfFailureLin)
    public LinearLayout causeOfFailureLin;
    @BindView(R.id.top_image)
    public ImageView top_image;
    @BindView(R.id.checkStoreStatus)
    public TextView checkStoreStatus;

    public ConfirmDialog snBindDialog;
    /**
     * Starts empty, so the equals("1") checks in showMachine and onSuccess are false until
     * onSuccess stores a report status. Status "1" is shown as a failed report.
     */
    public String merchRptStatus = "";

    public String livingCardInfoUrl;
    public boolean standard;
    public boolean merActivityExist;

    /**
     * Last text returned by the scanner screen; starts empty and is only overwritten by a
     * result_type 1 scan.
     */
    public String scanResult = "";
    /**
     * Set to 1 only by a successful checkSn result and back to 0 by a failed one or by unlocking
     * the SN for editing. The text watcher reads it to decide whether submit is enabled.
     */
    public int snStatus = 0;//sn状态，默认未验证

    /**
     * commissary through dmCode are copied from the last successful showMachineInfo reply and
     * forwarded unchanged as extras by goToNextStep. commissary and accountNum start empty and the
     * String fields after them start null.
     */
    public String commissary = "";
    public String accountNum = "";
    public String snCode="";
    /**
     * Defaults to 0, which goToNextStep treats as a direct bind with no follow-up screen.
     */
    public int doubleRecordAuth=0;
    public String faceAgree;
    public String doubleRecordAgree;
    public  String content;
    /**
     * Read from the launching intent in initView, then passed to fetchData, to the reload on
     * refresh events and to both follow-up screens.
     */
    public String dmCode;
    @Override
    public BindMachinePresenter createPresenter() {
        return new BindMachinePresenter();
    }

    @Override
    public void initView() {
        // EventBus registration and the reads of standard and dmCode come before fetchData, so
        // dmCode is set when the request goes out. The registration is undone in onDestroy.
        StatusBarUtils2.setStatusBar(this, false, true);
        ActivityStack.push(this);
        EventBus.getDefault().register(this);
        standard=getIntent().getBooleanExtra("standard",false);
        dmCode=getIntent().getStringExtra("dmCode");
        // standard defaults to false when the extra is absent and only chooses the header
        // background.
        top_image.setBackgroundResource(standard ? R.mipmap.incoming_titlebg4 : R.mipmap.jiju_top);
        // The left title button goes through the same exit confirmation as the back key. The right
        // button does nothing.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                showExitDialog();
            }

            @Override
            public void rightClick() {

            }
        });


        // Recomputes the commit row and the submit state on every edit. Exact empty text hides the
        // row and disables submit. Otherwise the row shows a copy of the SN, and submit follows
        // snStatus. For example, typing after a failed check keeps submit disabled because
        // snStatus is 0. Only the exact empty string counts as empty here, so a field of spaces
        // still shows the row.
        mEdtMachineNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equals("")) {
                    mRlConmit.setVisibility(View.GONE);
                    mBtnSubmit.setBackgroundResource(R.drawable._ffd1d1_shape6);
                    mBtnSubmit.setEnabled(false);
                } else {
                    mRlConmit.setVisibility(View.VISIBLE);
                    mTvSnCopy.setText(mEdtMachineNum.getText().toString());

                    if(snStatus==1){
                        mBtnSubmit.setBackgroundResource(R.drawable._ffb273_to_raduis6);
                        mBtnSubmit.setEnabled(true);
                    }else{
                        mBtnSubmit.setBackgroundResource(R.drawable._ffd1d1_shape6);
                        mBtnSubmit.setEnabled(false);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Focus changes only toggle the commit row and never touch submit.
        mEdtMachineNum.setOnFocusChangeListener((v, hasFocus) -> onEditFocusChanged(v, hasFocus));

        presenter.fetchData(dmCode);
    }


    /**
     * Shows the commit row while focused. On losing focus it hides the row only when the trimmed
     * text is empty, so spaces alone hide it here even though the text watcher shows it.
     */
    private void onEditFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            mRlConmit.setVisibility(View.VISIBLE);
        } else {
            if (mEdtMachineNum.getText().toString().trim().equals("")) {
                mRlConmit.setVisibility(View.GONE);
            } else {
                mRlConmit.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * One handler for the five views wired in the binding class. Both tv_define and btn_submit
     * refuse an exactly empty SN with a toast before doing anything else.
     */
    @OnClick({R.id.iv_scan, R.id.tv_define, R.id.btn_submit, R.id.tv_update , R.id.checkStoreStatus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                requestCameraPermission();
                break;
            case R.id.tv_define:
                if(mEdtMachineNum.getText().toString().equals("")){
                    ToastUtil.show2(MachineInformationActivity.this,"请输入sn");
                    return;
                }
                // Checks the SN exactly as typed, without trimming. The reply arrives in
                // showMachineInfo.
                presenter.fetchMachineInfo(mEdtMachineNum.getText().toString());
                break;
            case R.id.btn_submit:
                if(mEdtMachineNum.getText().toString().equals("")){
                    ToastUtil.show2(MachineInformationActivity.this,"请输入sn");
                    return;
                }
                // Does not test snStatus itself. It relies on submit staying disabled until a
                // check succeeds.
                goToNextStep();
                break;
            // Unlocks the SN for editing after a successful check. snStatus is reset to 0, so
            // submit stays disabled until the new SN is checked.
            case R.id.tv_update:
                snStatus = 0;
                mBtnSubmit.setBackgroundResource(R.drawable._ffd1d1_shape6);
                mBtnSubmit.setEnabled(false);
                mEdtMachineNum.setEnabled(true);
                mEdtMachineNum.requestFocus();
                mEdtMachineNum.setSelection(mEdtMachineNum.getText().toString().length());
                mIvScan.setVisibility(View.VISIBLE);
                mRlConmit.setVisibility(View.VISIBLE);
                mTvUpdate.setVisibility(View.GONE);
                break;
            // Opens the merchant list with index 3, the same target as the right button of the
            // report dialog.
            case R.id.checkStoreStatus:
                ActivityIntentBuilder.from(activity)
                        .target(MerchantsPaternActivity.class)
                        .putInt("index",3)
                        .start();
                break;
        }
    }


    //request camera permission
    public final void requestCameraPermission() {
        PermissionRequester.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onDeniedForever() {
                showTipDialog("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                Intent intent = new Intent(MachineInformationActivity.this, DefinedActivity.class);
                startActivityForResult(intent, 200);
            }

            @Override
            public void onDenied() {

            }
        }, Manifest.permission.CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 200 is handled, and a missing intent or missing extras are ignored.
        // result_type 1 carries the scanned text in result_string, 2 reports a failed decode, and
        // any other value is ignored.
        if (requestCode == 200) {
            if (data == null) {
                return;
            } else {
                Bundle extras = data.getExtras();
                if (extras == null) {
                    return;
                }
                int mResultType = extras.getInt("result_type");
                if (mResultType == 1) {
                    scanResult = extras.getString("result_string");
                    mTvSnCopy.setText(scanResult);
                    // Setting the text fires the text watcher, which refreshes the commit row and
                    // the submit state. A scan does not check the SN by itself, and snStatus keeps
                    // its current value.
                    mEdtMachineNum.setText(scanResult);
                    mEdtMachineNum.requestFocus();
                    mEdtMachineNum.setSelection(String.valueOf(scanResult).length());//光标所在末尾

                } else if (mResultType == 2) {
                    ToastUtil.show2(MachineInformationActivity.this,"解析条码失败");
                }
            }
        }
    }


    /**
     * Runs on the main thread. An EventMessage of type bindingSn binds whatever SN is currently in
     * the field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage event) {
        if (event.getType().equals("bindingSn")) {
            presenter.bindMachine(mEdtMachineNum.getText().toString());
        }
    }

    /**
     * EventBus dispatches by event class, so posted String events reach this overload.
     * reflashUnionMerName and standardSucc reload the store data for the same dmCode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String event) {
        if (event.equals("reflashUnionMerName") || event.equals("standardSucc")) {
            presenter.fetchData(dmCode);
        }
    }


    @Override
    public void showError(String message) {
        ToastUtil.show2(MachineInformationActivity.this, message);
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void onError(String message) {
        ToastUtil.show2(this, message);
    }

    /**
     * Parses the check reply with fastjson. Code 1 accepts the SN and any other code rejects it.
     * On acceptance it stores the forwarded fields, locks the field, hides the scan icon and the
     * commit row, shows the edit link and the terminal picture, and enables submit. On rejection
     * it shows the server message, resets snStatus, hides the terminal card and disables submit.
     */
    @Override
    public void showMachineInfo(String result) {
        SubmitSnBean snBean = JSON.parseObject(result, SubmitSnBean.class);
        if (snBean.getCode() == 1) {
            merActivityExist = snBean.getData().isMerActivityExist();
            if (merActivityExist) {
                snBean.getData().getCashBackAmount();
                snBean.getData().getStageMark();
            }
            doubleRecordAuth=snBean.getData().getDoubleRecordAuth();
            faceAgree=snBean.getData().getFaceAgree();
            doubleRecordAgree=snBean.getData().getDoubleRecordAgree();
            content=snBean.getData().getContent();
            snBean.getData().getFreezeAmount();
            commissary = snBean.getData().getCommissary();
            accountNum = snBean.getData().getAccountNum();
            doubleRecordAuth = snBean.getData().getDoubleRecordAuth();
            livingCardInfoUrl = snBean.getData().getLivingCardInfoUrl();
            snCode=snBean.getData().getSnCode();
            // The field is disabled right after this, so the text watcher cannot run again and
            // clear this state until tv_update re-enables editing.
            snStatus = 1;
            mEdtMachineNum.setEnabled(false);
            mIvScan.setVisibility(View.GONE);
            mTvUpdate.setVisibility(View.VISIBLE);
            mRlConmit.setVisibility(View.GONE);
            ly_snimage.setVisibility(View.VISIBLE);
            mBtnSubmit.setBackgroundResource(R.drawable.shape_coloraccent22);
            mBtnSubmit.setEnabled(true);

            // The same placeholder image is shown while loading and when the URL fails to load.
            Glide.with(this).load(snBean.getData().getMachineUrl())
                    .placeholder(R.mipmap.figure_terminal)
                    .error(R.mipmap.figure_terminal)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(sn_image);


            // productType 1 to 4 picks a label prefix around machineType, e.g. 4 with machineType
            // "A" gives 电签机(A). Any other value leaves the previous label in place.
            if (snBean.getData().getProductType() == 1) {
                sn_name.setText("蓝牙机(" + snBean.getData().getMachineType() + ")");
            } else if (snBean.getData().getProductType() == 2) {
                sn_name.setText("传统机(" + snBean.getData().getMachineType() + ")");
            } else if (snBean.getData().getProductType() == 3) {
                sn_name.setText("自备机(" + snBean.getData().getMachineType() + ")");
            } else if (snBean.getData().getProductType() == 4) {
                sn_name.setText("电签机(" + snBean.getData().getMachineType() + ")");
            }
        } else {
            ToastUtil.show2(activity,snBean.getMessage());
            snStatus = 0;
            ly_snimage.setVisibility(View.GONE);
            mBtnSubmit.setBackgroundResource(R.drawable.shape_coloraccent_gary22);
            mBtnSubmit.setEnabled(false);
        }
    }

    @Override
    public void showErrorMessage(String error) {
        ToastUtil.show2(this, error);
        ly_snimage.setVisibility(View.GONE);
    }

    /**
     * Handles the bind reply. Code 1 with merchRptStatus "1" shows the report dialog instead of
     * finishing at once, and code 1 otherwise calls onBindSuccess. Any other code only shows a
     * toast and leaves the screen open for another try.
     */
    @Override
    public void showMachine(DataModel result) {
        if (result.getCode() == 1) {

            if(merchRptStatus.equals("1")){
                showModifyDialog("绑定成功，您的门店尚未报备成功，避免影响交易，请前往门店列表处理失败信息！");
            }else{
                onBindSuccess();
            }
        } else {
            ToastUtil.show2(MachineInformationActivity.this, result.getMessage());
        }
    }

    /**
     * Each exit path in this class (this method, both buttons of the report dialog and OK in the
     * exit dialog) posts userStatusUpdate before calling ActivityStack.finishAll.
     */
    public final void onBindSuccess() {
        EventBus.getDefault().post(new com.obvetor.shouft.merchants.model.EventMessage("userStatusUpdate"));
        ToastUtil.show2(MachineInformationActivity.this, "绑定成功！");
        if (snBindDialog != null) {
            snBindDialog.dismiss();
        }
        ActivityStack.finishAll();
    }

    /**
     * Only result code 115 is handled, and a reply code other than 1 just shows its message.
     * Status "1" appears as a failed report in theme red, with the failure reason and the check
     * link visible. "2" appears as succeeded and anything else as not reported, each coloured from
     * the numeric resource id passed to getColor.
     */
    @Override
    public void onSuccess(int merchantInfoResultCode, String result) {
        if (merchantInfoResultCode == 115) {
            GInComeResult bean = com.alibaba.fastjson.JSON.parseObject(result, GInComeResult.class);
            if (bean.getCode() == 1) {
                storeName.setText(bean.getData().getCupsMerchantName());
                businessAddress.setText(bean.getData().getBusinessAddress());
                merchRptStatus = bean.getData().getMerchRptStatus();
                storeStatus.setText(merchRptStatus.equals("1") ? "报备失败" : (merchRptStatus.equals("2") ? "报备成功" : "未报备"));
                storeStatus.setTextColor(getResources().getColor(merchRptStatus.equals("1") ? R.color.theme_red : (merchRptStatus.equals("2") ? 2131034115 : 2131034272)));
                causeOfFailureLin.setVisibility(merchRptStatus.equals("1") ? View.VISIBLE : View.GONE);
                // The reason text is set on every reply, but its row is visible only for status
                // "1".
                causeOfFailure.setText("失败原因：" + bean.getData().getRptResultMsg());
                checkStoreStatus.setVisibility(merchRptStatus.equals("1") ? View.VISIBLE : View.GONE);
            } else {
                ToastUtil.show2(MachineInformationActivity.this, bean.getMessage());
            }
        }
    }

    // doubleRecordAuth 1 or 3 opens VivisectionActivity, 2 opens DoubleRecordingActivity, anything else binds directly
    public final void goToNextStep(){
        if(doubleRecordAuth==1||doubleRecordAuth==2||doubleRecordAuth==3){
            // Only this branch forwards doubleRecordAuth, which is the one value that tells case 1
            // apart from case 3.
            if(doubleRecordAuth==1||doubleRecordAuth==3){
                ActivityIntentBuilder.from(activity)
                        .putString("sn", snCode)
                        .putString("commissary", commissary)
                        .putString("accountNum", accountNum)
                        .putString("content", content)
                        .putString("doubleRecordAgree", doubleRecordAgree)
                        .putString("faceAgree", faceAgree)
                        .putInt("doubleRecordAuth", doubleRecordAuth)
                        .putString("dmCode",dmCode)
                        .target(VivisectionActivity.class)
                        .start();
            }else if(doubleRecordAuth==2){
                // Only this branch forwards livingCardInfoUrl, under the key idLiving.
                ActivityIntentBuilder.from(activity)
                        .putString("idLiving", livingCardInfoUrl)
                        .putString("sn", snCode)
                        .putString("commissary", commissary)
                        .putString("accountNum", accountNum)
                        .putString("content", content)
                        .putString("doubleRecordAgree", doubleRecordAgree)
                        .putString("faceAgree", faceAgree)
                        .putString("dmCode",dmCode)
                        .target(DoubleRecordingActivity.class)
                        .start();
            }
        }else{
            // Binds the text currently in the field rather than the snCode from the reply.
            presenter.bindMachine(mEdtMachineNum.getText().toString());
        }
    }



    /**
     * Dismisses any dialog already held in snBindDialog before replacing it, so only one is open
     * at a time. Both buttons post userStatusUpdate, dismiss the dialog and call finishAll. The
     * right button first opens the merchant list at index 3.
     */
    public final void showModifyDialog(String title) {
        if (snBindDialog != null) {
            snBindDialog.dismiss();
        }

        snBindDialog = new ConfirmDialog(activity, title, false, false,"立即修改");
        snBindDialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onRightClick(View v) {
                ActivityIntentBuilder.from(activity)
                        .target(MerchantsPaternActivity.class)
                        .putInt("index",3)
                        .start();
                EventBus.getDefault().post(new com.obvetor.shouft.merchants.model.EventMessage("userStatusUpdate"));
                if(snBindDialog != null){
                    snBindDialog.dismiss();
                }
                ActivityStack.finishAll();
            }

            @Override
            public void onLeftClick(View v) {
                if(snBindDialog != null){
                    snBindDialog.dismiss();
                }
                EventBus.getDefault().post(new com.obvetor.shouft.merchants.model.EventMessage("userStatusUpdate"));
                ActivityStack.finishAll();
            }
        });
        snBindDialog.show();
    }


    /**
     * Pairs with the registration in initView, so posted events stop reaching this activity once
     * it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return 2131427416;
    }

    /**
     * Rebuilt on every showExitDialog call. The field holds the latest one so its button listeners
     * can dismiss it.
     */
    public Dialog exitDialog;

    /**
     * Builds a non-cancellable centred dialog whose width is 80% of the screen width, e.g. 864 px
     * on a 1080 px screen. OK posts userStatusUpdate and calls finishAll. Cancel only dismisses
     * the dialog.
     */
    public final void showExitDialog() {
        exitDialog = new Dialog(MachineInformationActivity.this, R.style.DialogTheme);
        final View dialog_content = View.inflate(MachineInformationActivity.this, 2131427528, null);
        exitDialog.setContentView(dialog_content);
        exitDialog.setCancelable(false);
        Window dialogWindow = exitDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // The width is set on the window attributes before show, and the height is left as the
        // attributes already had it.
        lp.width = (int) (SystemUtils.getScreenWidth(activity) * 0.8F);
        dialogWindow.setAttributes(lp);
        exitDialog.show();

        Button cancelTextView = dialog_content.findViewById(R.id.btn_cancel);
        Button determineTextView = dialog_content.findViewById(R.id.btn_ok);

        determineTextView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                exitDialog.dismiss();
                EventBus.getDefault().post(new com.obvetor.shouft.merchants.model.EventMessage("userStatusUpdate"));
                ActivityStack.finishAll();
            }
        });
        cancelTextView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                exitDialog.dismiss();
            }
        });

    }

    /**
     * Consumes the back key-down so the default back handling does not run and the exit dialog
     * appears instead. Other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
