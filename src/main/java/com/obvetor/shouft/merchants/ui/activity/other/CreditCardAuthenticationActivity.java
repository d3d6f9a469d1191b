/*
 * Runs a credit card authentication step for a merchant. The name and account number come from the
 * launching Intent; the name is shown as given and the account number is masked. Scanning opens
 * MagneticCameraCardActivity after camera and storage permissions are granted, and the returned
 * image path is passed to the UploadPresenter2 upload. The presenter reports back through the
 * MerchantView callbacks. Status 1 fills the card field with the recognised number, and status 2
 * reports the submit outcome; on success it posts a "cardauthsuccess" EventBus message and closes.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import app.presenter.UploadPresenter2;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import com.obvetor.shouft.merchants.R;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.model.BaseModel;
import com.obvetor.shouft.merchants.model.EventMessage;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;
import com.obvetor.shouft.merchants.ui.activity.cardpackage.MagneticCameraCardActivity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import org.greenrobot.eventbus.EventBus;

import app.permission.PermissionCallback;
import app.util.ActivityIntentBuilder;
import app.util.LogUtils;
import app.util.PermissionRequester;
import app.util.StatusBarUtils2;
import app.util.ToastUtil;
import app.ui.callback.MerchantView;

public class CreditCardAuthenticationActivity extends BaseActivity<MerchantView, UploadPresenter2> implements MerchantView{

    @BindView(R.id.title)
    public TitlebarView titlebarView;


    @Override
    public UploadPresenter2 createPresenter() {
        return new UploadPresenter2();
    }

    @BindView(R.id.edt_name)
    public TextView edt_name;
    @BindView(R.id.bank_num)
    public TextView bank_num;
    @BindView(R.id.card_carmen_btn)
    public ImageView card_carmen_btn;
    @BindView(R.id.edt_card)
    public EditText edt_card;
    @BindView(R.id.btn_next)
    public Button btn_next;
    /**
     * Both come from the launching Intent and are passed unchanged to submitValues along with the
     * entered card number.
     */
    public String commissary;
    public String accountNum;
    @Override
    public int getLayoutId() {
        return 2131427381;
    }


    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading(String toastStr) {
        showLoadingDialog(toastStr);
    }

    @Override
    public void onSuccess(int status, String jsonResult) {
        // Status 1 is the card-recognition reply to uploadImage.
        if (1 == status)//识别银行卡号
        {
            UploadImageBean uploadImageBean= JSON.parseObject(jsonResult, UploadImageBean.class);
            // The recognised number arrives Base64-encoded and is decoded with default flags
            // before being placed in the editable field.
            String  bankCardNumber = new String(Base64.decode(uploadImageBean.getBankCardNumber().getBytes(), Base64.DEFAULT));

            edt_card.setText(bankCardNumber);
        }else if (2 == status) //提交审核
        {
            // Status 2 is the submit reply; code 1 means success, and any other code shows the
            // server's message and keeps the screen open.
            BaseModel merchantInfoBean= JSON.parseObject(jsonResult, BaseModel.class);
            if(merchantInfoBean.getCode()==1)
            {
                ToastUtil.show2(activity,"信用卡认证成功");
                // Other screens listening on EventBus get "cardauthsuccess" before this one
                // finishes.
                EventBus.getDefault().post(new EventMessage("cardauthsuccess"));
                finish();
            }else {
                ToastUtil.show2(activity,merchantInfoBean.getMessage());
            }

        }
    }

    @Override
    public void onError(String errorInfo) {
        ToastUtil.show2(activity,errorInfo);
    }
    @Override
    public void initView() {
        StatusBarUtils2.setStatusBarColor(this,true,R.color.white);
         commissary= getIntent().getStringExtra("commissary");
         accountNum = getIntent().getStringExtra("accountNum");
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(2131034220));
        titlebarView.setTitle("信用卡认证");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        edt_name.setText(TextUtils.isEmpty(commissary)?"":commissary);
        // The mask shows the first three and last two characters around fixed asterisks, e.g.
        // "12345678" → "123 *************78". Values shorter than four characters leave bank_num
        // unchanged.
        if(!TextUtils.isEmpty(accountNum) && accountNum.length()>=4)
        {
            bank_num.setText(accountNum.substring(0,3)+" *************"+accountNum.substring(accountNum.length()-2,accountNum.length()));
        }
        card_carmen_btn.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                launchCardScan(CreditCardAuthenticationActivity.this);
            }
        });
        btn_next.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Spaces are stripped so formatted input like "1234 5678" is sent as "12345678".
                String card=edt_card.getText().toString().replace(" ","");
                if(TextUtils.isEmpty(card))
                {
                    ToastUtil.show2(activity,"请输入信用卡卡号");
                }else {
                    presenter.submitValues(commissary,accountNum,card);

                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is Activity.RESULT_CANCELED; returning here also avoids reading extras from a missing
        // data Intent.
        if (resultCode == 0) {
            ToastUtil.show2(this, "取消");
            return;
        }

        // 101 is the request code used when launching the scan screen in requestCameraPermission;
        // its file path is uploaded with type 3.
        if(requestCode==101)
        {
            String fileUrl = data.getStringExtra("filePath");
            //获取本地图片，上传文件
            presenter.uploadImage(fileUrl,3);
            return;
        }

        // Any other request that returns result 111 with a "type" extra of 11 uploads its file
        // with type 0; other types are only logged.
        if (resultCode == 111) {
            String fileUrl = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);

            LogUtils.logDebug("resultCode2="+resultCode+" type="+type);
            if(type==11){
                presenter.uploadImage(fileUrl,0);

            }
        }
    }
    /**
     * Static entry used by the camera button; it only delegates to the instance permission
     * request.
     */
    public static void launchCardScan(final CreditCardAuthenticationActivity activity) {
          activity.requestCameraPermission();
    }

    /**
     * 获取相机权限
     */
    public final void requestCameraPermission() {
        // Camera plus read and write storage are requested together; the scan starts only when all
        // are granted through onGranted.
        PermissionRequester.requestPermissions((FragmentActivity)activity, new PermissionCallback() {
            @Override
            public void onDeniedForever() {
                showTipDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                // Starts the scan screen for a result with "type" = "6", so the captured path
                // comes back to onActivityResult under request code 101.
                ActivityIntentBuilder.from(activity)
                        .setTargetClass(MagneticCameraCardActivity.class)
                        .putString2("type", "6")
                        .setRequestCode(101)
                        .startActivity();
            }

            // A plain denial does nothing, so the user can tap the camera button again to be asked
            // once more.
            @Override
            public void onDenied() {
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
