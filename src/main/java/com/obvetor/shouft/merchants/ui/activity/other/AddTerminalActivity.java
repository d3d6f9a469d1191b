/*
 * Lets a merchant bind a terminal by serial number. initView registers for EventBus events, reads
 * the saved dmcode and asks the presenter for the merchant record; the reply in onSuccess fills
 * the store fields and merchRptStatus. The user types or scans an SN and looks it up with
 * tv_define, and showMachineInfo stores the reply, locks the field and enables submit through
 * bindState. Submit runs navigateNext, which opens VivisectionActivity or DoubleRecordingActivity
 * for doubleRecordAuth 1 to 3 and calls bindMachine otherwise. showMachine then finishes the
 * activity stack, first showing a dialog when the report status is "1".
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import app.presenter.BindMachinePresenter;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.DataModel;
import com.obvetor.shouft.merchants.model.EventMessage;
import com.obvetor.shouft.merchants.model.GInComeResult;
import com.obvetor.shouft.merchants.model.pojo.SubmitSnBean;
import com.obvetor.shouft.merchants.qrcodescan.DefinedActivity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.ui.callback.MachineInformationView;

import app.activity.ActivityStack;
import app.dialog.ConfirmDialog;
import app.permission.PermissionCallback;
import app.util.ActivityIntentBuilder;
import app.util.LogUtils;
import app.util.PermissionRequester;
import app.util.PrefsUtils;
import app.util.StatusBarUtils2;
import app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  绑定机具
 */
public class AddTerminalActivity extends BaseActivity<MachineInformationView, BindMachinePresenter> implements MachineInformationView {


    /**
     * AddTerminalActivity_ViewBinding assigns these fields when the layout is bound and its unbind
     * sets them back to null, so they are only usable between the two calls.
     */
    @BindView(R.id.title)
    public TitlebarView titlebarView;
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
    @BindView(R.id.checkStoreStatus)
    public TextView checkStoreStatus;



    // 绑定业务相关
    public int doubleRecordAuth = 0;
    /**
     * The values below come from showMachineInfo and are passed on as extras by navigateNext.
     */
    public String faceAgree;
    public String doubleRecordAgree;
    public String content;
    /**
     * commissary, accountNum and snCode start as empty strings and are overwritten by each
     * successful lookup; navigateNext passes on whatever they hold when submit is tapped.
     */
    public String commissary = "";
    public String accountNum = "";
    public String livingCardInfoUrl;
    public String dmCode;
    public String snCode = "";


    /**
     * Holds at most the latest confirm dialog: showBindDialog dismisses any earlier one before
     * replacing it, and onBindSuccess and both dialog buttons dismiss it.
     */
    public ConfirmDialog bindDialog;
    /**
     * 1 means the current SN passed a lookup and submit may be enabled. showMachineInfo sets it to
     * 1; a failed lookup, or an edit while the field is enabled, sets it back to 0.
     */
    public int bindState = 0;
    public String scannedCode = "";
    /**
     * Copied from each successful lookup; in this class it is read only by the check that follows
     * it in showMachineInfo.
     */
    public boolean merActivityExist;

    /**
     * Read once in initView from the "dmcode" preference and reused for every merchant query,
     * including the ones triggered by EventBus refreshes.
     */
    public String savedDmCode;
    /**
     * Starts empty rather than null, so the equals("1") check in showMachine works before the
     * merchant query returns.
     */
    public String merchRptStatus = "";
    
    @Override
    public int getLayoutId() {
        return 2131427364;
    }

    @Override
    public BindMachinePresenter createPresenter() {
        return new BindMachinePresenter();
    }


    @Override
    public void initView() {
        // Pushing onto ActivityStack lets the ActivityStack.finishAll calls made after a bind
        // close this screen together with the rest of the stack.
        ActivityStack.push(this);
        // After the status bar colour is set, the activity registers with EventBus, which makes
        // both EventMessage subscriber methods live until onDestroy unregisters them.
        StatusBarUtils2.setStatusBarColor(this, true, R.color.white);
        // 注册 EventBus 订阅
        EventBus.getDefault().register(this);

        // 获取保存的 dmcode
        savedDmCode = PrefsUtils.getString("dmcode");
        // 初始化标题栏
        titlebarView.setTitleSize(18);//设置标题文字大小
        titlebarView.setRightTextSize(16);//设置右边文字文字大小
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(2131034220));
        titlebarView.setTitle("绑定机具");
        // The left icon only finishes this activity. The right action is empty, so tapping it does
        // nothing.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        mEdtMachineNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field hides the copy row and disables submit. Editing the text resets
                // bindState, so submit stays off until the edited SN has been looked up again.
                if (mEdtMachineNum.isEnabled()) bindState = 0;
                // Only an exactly empty string counts as empty here, so a field holding spaces
                // still shows the copy row. Submit is enabled only when text is present and
                // bindState is 1.
                if (s.toString().equals("")){
                    mRlConmit.setVisibility(View.GONE);
                    mBtnSubmit.setBackgroundResource(R.drawable._ffd1d1_shape6);
                    mBtnSubmit.setEnabled(false);
                }else {
                    mRlConmit.setVisibility(View.VISIBLE);
                    mTvSnCopy.setText(mEdtMachineNum.getText().toString());

                    // Example: showMachineInfo sets bindState to 1 and then disables the field, so
                    // a later text change skips the reset and submit stays on. With the field
                    // enabled, any edit sets bindState to 0 and this branch turns submit off.
                    if( bindState== 1){
                        mBtnSubmit.setBackgroundResource(R.drawable._ffb273_to_raduis6);
                        mBtnSubmit.setEnabled(true);
                    }else {
                        mBtnSubmit.setBackgroundResource(R.drawable._ffd1d1_shape6);
                        mBtnSubmit.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        mEdtMachineNum.setOnFocusChangeListener( (v, hasFocus) -> onMachineNumFocusChange(v, hasFocus) );

        // 加载数据
        if (TextUtils.isEmpty(savedDmCode)) {
            // A null or empty saved dmcode only shows a toast. No merchant query is sent, so the
            // store fields stay blank and merchRptStatus stays "".
            ToastUtil.show2(activity, "dmCode为空！");
        } else {
            presenter.fetchData(savedDmCode);
        }
    }

    /**
     * Receives plain String events on the main thread. Both "reflashUnionMerName" and
     * "standardSucc" rerun the merchant query with the saved dmcode; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String event) {
        if (event.equals("reflashUnionMerName")) {
            presenter.fetchData(savedDmCode);
        } else if (event.equals("standardSucc")) {
            presenter.fetchData(savedDmCode);
        }
    }

    /**
     * The binding class wires clicks for these five ids with debounced listeners and passes in the
     * tapped view, so this switch picks the action by id.
     */
    @OnClick({R.id.iv_scan, R.id.tv_define, R.id.btn_submit, R.id.tv_update, R.id.checkStoreStatus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                requestCameraPermission();
                break;
            case R.id.checkStoreStatus:
                // Opens MerchantsPaternActivity with index 3, the same screen and index that the
                // bind dialog's right button opens.
                ActivityIntentBuilder.from(activity).setTargetClass(MerchantsPaternActivity.class).putInt2("index",3).startActivity();
                break;
            case R.id.btn_submit:
                // Submit is normally disabled until a lookup succeeds; this empty check still
                // keeps navigateNext from running with no SN.
                if(mEdtMachineNum.getText().toString().equals("")){
                    ToastUtil.show2(AddTerminalActivity.this, "请输入sn");
                    return;
                }
                navigateNext();
                break;
            case R.id.tv_define:
                if(mEdtMachineNum.getText().toString().equals("")){
                    ToastUtil.show2(AddTerminalActivity.this, "请输入sn");
                    return;
                }
                // The SN lookup result comes back in showMachineInfo, which sets bindState and
                // the extras used by navigateNext.
                presenter.fetchMachineInfo(this.mEdtMachineNum.getText().toString());
                break;
            case R.id.tv_update:
                // Unlocks the field that showMachineInfo disabled. bindState stays 1 until the
                // text is edited, which disables submit until a new lookup.
                mEdtMachineNum.setEnabled(true);
                // Focus plus a cursor at the end of the text let the user edit straight away. The
                // scan icon and copy row come back, and the edit link stays hidden until the next
                // lookup.
                mEdtMachineNum.requestFocus();
                mEdtMachineNum.setSelection(mEdtMachineNum.getText().toString().length());
                mIvScan.setVisibility(View.VISIBLE);
                mRlConmit.setVisibility(View.VISIBLE);
                mTvUpdate.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Asks for the camera permission. On grant it starts DefinedActivity with request code 200,
     * which onActivityResult reads. A permanent denial shows a tip dialog pointing to the app
     * settings, and a plain denial does nothing.
     */
    public final void requestCameraPermission() {
        PermissionRequester.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onDeniedForever() {
                showTipDialog("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                Intent intent = new Intent(AddTerminalActivity.this, DefinedActivity.class);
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
        // Only request code 200 with a non-null result Intent and extras is handled, and
        // resultCode is logged but not checked. result_type 1 carries the decoded string, 2 only
        // shows a parse-failure toast, and any other value is ignored.
        if (requestCode == 200 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) return;
            LogUtils.logDebug("requestCode="+requestCode+"  resultCode="+resultCode);
            LogUtils.logDebug("返回数据code=" + bundle.getString("result_string"));
            if (bundle.getInt("result_type") == 1) {
                scannedCode = bundle.getString("result_string");
                mTvSnCopy.setText(scannedCode);
                // Setting the text runs the TextWatcher, which resets bindState to 0 while the
                // field is enabled, so a scanned SN still needs a tv_define lookup before submit
                // turns on.
                mEdtMachineNum.setText(scannedCode);
                mEdtMachineNum.requestFocus();
                mEdtMachineNum.setSelection(String.valueOf(scannedCode).length());
            } else if (bundle.getInt("result_type") == 2) {
                ToastUtil.show2(AddTerminalActivity.this, "解析条码失败");
            }
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show2(AddTerminalActivity.this, msg);
    }

    @Override
    public void showErrorMessage(String msg) {
        ToastUtil.show2(AddTerminalActivity.this, msg);
        // Unlike onError and showError, this error path also hides the machine image row.
        ly_snimage.setVisibility(View.GONE);
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show2(AddTerminalActivity.this, msg);
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    /* 绑定机具回调 */
    @Override
    public void showMachine(DataModel dataModel) {
        // Code 1 means the bind succeeded. With merchRptStatus "1", the dialog takes over the
        // finishing steps; any other status, including the initial "", finishes at once through
        // onBindSuccess. Any other code only shows the server message and leaves the screen open.
        if (dataModel.getCode()==1) {
            if (merchRptStatus.equals("1")) {
                showBindDialog("绑定成功，您的门店尚未报备成功，避免影响交易，请前往门店列表处理失败信息！");
                return;
            }

            onBindSuccess();
        } else {
            ToastUtil.show2(AddTerminalActivity.this, dataModel.getMessage());
        }
    }

    /* 绑定成功公共处理：发事件、关闭弹窗并结束页面 */
    public final void onBindSuccess() {
        // Other subscribers receive "userStatusUpdate" before the toast appears, and finishAll
        // then closes every activity on ActivityStack, this one included.
        EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
        ToastUtil.show2(AddTerminalActivity.this, "绑定成功！");
        if (bindDialog != null) bindDialog.dismiss();
        ActivityStack.finishAll();
    }

    /* 跳转下一步逻辑（根据 doubleRecordAuth） */
    public final void navigateNext() {
        // Example: doubleRecordAuth 1 or 3 opens VivisectionActivity with the lookup extras and
        // the auth value itself. 2 opens DoubleRecordingActivity with livingCardInfoUrl as
        // "idLiving" and no auth value. 0 (the default) or any other value binds straight away.
        if (doubleRecordAuth == 1 || doubleRecordAuth == 2 || doubleRecordAuth == 3) {
            if (doubleRecordAuth == 1 || doubleRecordAuth == 3) {
                ActivityIntentBuilder.from(activity)
                        .putString2("sn", snCode)
                        .putString2("commissary", commissary)
                        .putString2("accountNum", accountNum)
                        .putString2("content", content)
                        .putString2("doubleRecordAgree", doubleRecordAgree)
                        .putString2("faceAgree", faceAgree)
                        .putInt2("doubleRecordAuth", doubleRecordAuth)
                        .putString2("dmCode", dmCode)
                        .setTargetClass(VivisectionActivity.class)
                        .startActivity();
            } else if (doubleRecordAuth == 2) {
                ActivityIntentBuilder.from(activity)
                        .putString2("idLiving", livingCardInfoUrl)
                        .putString2("sn", snCode)
                        .putString2("commissary", commissary)
                        .putString2("accountNum", accountNum)
                        .putString2("content", content)
                        .putString2("doubleRecordAgree", doubleRecordAgree)
                        .putString2("faceAgree", faceAgree)
                        .putString2("dmCode", dmCode)
                        .setTargetClass(DoubleRecordingActivity.class)
                        .startActivity();
            }
        } else {
            // Binds with the SN field's current text rather than snCode from the lookup; the reply
            // arrives in showMachine.
            presenter.bindMachine(mEdtMachineNum.getText().toString());
        }
    }

    public final void showBindDialog(String message) {
        // Dismissing the previous dialog before the field is replaced keeps only one dialog on
        // screen and referenced.
        if (bindDialog != null) {
            bindDialog.dismiss();
        }
        bindDialog = new ConfirmDialog(
                activity,
                message,
                false,
                false,
                "立即修改"
        );
        // Both buttons post "userStatusUpdate", dismiss the dialog and call finishAll. The right
        // button first starts MerchantsPaternActivity with index 3, so that screen is launched
        // before the stack is closed.
        bindDialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onRightClick(View view) {
                ActivityIntentBuilder.from(activity)
                        .setTargetClass(MerchantsPaternActivity.class)
                        .putInt2("index",3)
                        .startActivity();
                EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
                if (bindDialog != null) {
                    bindDialog.dismiss();
                }
                ActivityStack.finishAll();
            }

            @Override
            public void onLeftClick(View view) {
                if (bindDialog != null) {
                    bindDialog.dismiss();
                }
                EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
                ActivityStack.finishAll();
            }
        });
        bindDialog.show();
    }

    @Override
    public void showMachineInfo(String result) {
        // Code 1 marks a usable SN. The rest of this branch keeps the reply fields that
        // navigateNext forwards and switches the form into its locked state.
        SubmitSnBean submitSnBean = JSON.parseObject(result, SubmitSnBean.class);
        if (submitSnBean.getCode() == 1) {
            merActivityExist = submitSnBean.getData().isMerActivityExist();

            if (merActivityExist) {
                submitSnBean.getData().getCashBackAmount();
                submitSnBean.getData().getStageMark();
            }

            // These values live in fields because navigateNext reads them later, when submit is
            // tapped.
            doubleRecordAuth = submitSnBean.getData().getDoubleRecordAuth();
            faceAgree = submitSnBean.getData().getFaceAgree();
            doubleRecordAgree = submitSnBean.getData().getDoubleRecordAgree();
            content = submitSnBean.getData().getContent();
            submitSnBean.getData().getFreezeAmount();
            commissary = submitSnBean.getData().getCommissary();
            accountNum = submitSnBean.getData().getAccountNum();

            livingCardInfoUrl = submitSnBean.getData().getLivingCardInfoUrl();
            dmCode = submitSnBean.getData().getDmCode();
            snCode = submitSnBean.getData().getSnCode();

            // Disabling the field makes the TextWatcher skip its bindState reset, so submit stays
            // enabled until tv_update unlocks the field and the text is edited.
            bindState = 1;
            mEdtMachineNum.setEnabled(false);
            mIvScan.setVisibility(View.GONE);
            mTvUpdate.setVisibility(View.VISIBLE);
            mRlConmit.setVisibility(View.GONE);
            ly_snimage.setVisibility(View.VISIBLE);
            mBtnSubmit.setBackgroundResource(R.drawable._ffb273_to_raduis6);
            mBtnSubmit.setEnabled(true);
            // The terminal figure shows both while the image loads and when loading fails, and
            // DiskCacheStrategy.ALL keeps both the source and the resized image on disk.
            Glide.with(AddTerminalActivity.this)
                    .load(submitSnBean.getData().getMachineUrl())
                    .placeholder(R.mipmap.figure_terminal)
                    .error(R.mipmap.figure_terminal)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(sn_image);

            // Product types 1 to 4 append a type word to the machine type. Any other value leaves
            // sn_name as it was, which may be the text from an earlier lookup.
            if (submitSnBean.getData().getProductType() == 1) {
                sn_name.setText(submitSnBean.getData().getMachineType() + "蓝牙");
            } else if (submitSnBean.getData().getProductType() == 2) {
                sn_name.setText(submitSnBean.getData().getMachineType() + "传统");
            } else if (submitSnBean.getData().getProductType() == 3) {
                sn_name.setText(submitSnBean.getData().getMachineType() + "自备");
            } else if (submitSnBean.getData().getProductType() == 4) {
                sn_name.setText(submitSnBean.getData().getMachineType() + "电签");
            }
        } else {
            ToastUtil.show2(activity, submitSnBean.getMessage());
            // A failed lookup clears bindState, hides the image row and disables submit, but
            // leaves the field enabled so the SN can be corrected.
            bindState = 0;
            ly_snimage.setVisibility(View.GONE);
            mBtnSubmit.setBackgroundResource(R.drawable._ffd1d1_shape6);
            mBtnSubmit.setEnabled(false);
        }
    }

    @Override
    public void onSuccess(int requestType, String data) {
        // 商户信息查询接口响应
        if (requestType == 115) {
            GInComeResult popuWindow = JSON.parseObject(data, GInComeResult.class);
            if (popuWindow.getCode() == 1) {
                storeName.setText(popuWindow.getData().getCupsMerchantName());
                businessAddress.setText(popuWindow.getData().getBusinessAddress());
                merchRptStatus = popuWindow.getData().getMerchRptStatus();
                // Example: status "1" shows the failed text in theme_red along with the
                // failure-reason row and the check link. "2" shows the success text. Any other
                // value, such as "0" or "", reads as not reported. merchRptStatus also decides
                // whether showMachine opens the bind dialog.
                String rptStatusText = merchRptStatus.equals("1") ? "报备失败" : merchRptStatus.equals("2") ? "报备成功" : "未报备";
                storeStatus.setText(rptStatusText);
                int rptColor = merchRptStatus.equals("1") ? R.color.theme_red : merchRptStatus.equals("2") ? 2131034115 : 2131034272;
                storeStatus.setTextColor(getResources().getColor(rptColor));
                causeOfFailureLin.setVisibility(merchRptStatus.equals("1") ? View.VISIBLE : View.GONE);
                causeOfFailure.setText("失败原因："+popuWindow.getData().getRptResultMsg());
                checkStoreStatus.setVisibility(merchRptStatus.equals("1") ?  View.VISIBLE : View.GONE);
            } else {
                ToastUtil.show2(AddTerminalActivity.this, popuWindow.getMessage());
            }
        }
    }

    @Override
    public void onDestroy() {
        // The unregister that follows pairs with the register call in initView, so no events reach
        // this activity after it is destroyed.
        super.onDestroy();
        // 反注册GreenRobot EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Gaining focus always shows the copy row; losing it hides the row only when the trimmed text
     * is empty. Example: for "  " the row hides on blur, even though the TextWatcher showed it
     * while typing.
     */
    private void onMachineNumFocusChange(View v, boolean hasFocus) {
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
     * EventBus tells the two EventMessage methods apart by parameter type. This one handles
     * EventMessage objects and, for type "bindingSn", sends the bind request with the current
     * field text; the reply arrives in showMachine.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage message) {
        if (message.getType().equals("bindingSn")) {
            presenter.bindMachine(mEdtMachineNum.getText().toString());
        }
    }
}
