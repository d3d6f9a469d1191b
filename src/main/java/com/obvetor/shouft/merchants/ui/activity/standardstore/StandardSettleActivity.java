package com.obvetor.shouft.merchants.ui.activity.standardstore;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.GUnionCheckStandard;
import com.obvetor.shouft.merchants.model.PostStandardMer;
import com.obvetor.shouft.merchants.model.StandardMerInfo;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;
import com.obvetor.shouft.merchants.ui.activity.other.CameraActivity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import org.greenrobot.eventbus.EventBus;

import app.permission.PermissionCallback;
import app.presenter.MerchantPresenter5;
import app.ui.callback.MerchantView;
import app.util.ImageLoader;
import app.util.PermissionRequester;
import app.util.ToastUtil;

/**
 * Step 3 of a standard store (after StandardMerInfoActivity and StandardLegalPersonActivity): the
 * store settles to the merchant's registered card; settlement to someone other than the
 * licence's legal person (type 1) needs the authorisation letter. Submitting adds the store from
 * the StandardMerInfo the earlier steps filled (PostStandardMer) and posts "standardSucc", which
 * closes the steps and reloads the store list.
 */
public class StandardSettleActivity extends BaseActivity<MerchantView, MerchantPresenter5> implements MerchantView, TitlebarView.onViewClick {
    /**
     * 11 is both the camera "type" and the upload's onSuccess code, which keeps it apart from
     * submit's 105.
     */
    private static final int AUTHORIZATION = 11;

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.settleTypeTv)
    public TextView settleTypeTv;
    @BindView(R.id.bankName)
    public TextView bankName;
    @BindView(R.id.bankNum)
    public TextView bankNum;
    @BindView(R.id.unincorporatedLin)
    public LinearLayout unincorporatedLin;
    @BindView(R.id.authorizationImg)
    public ImageView authorizationImg;

    public GUnionCheckStandard checkStandard;
    /**
     * 0 is legal-person settlement, 1 is the other case. It is read from the shared
     * StandardMerInfo filled by the earlier steps, not from checkStandard.
     */
    public int settlementType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_standard_settle;
    }

    @Override
    public MerchantPresenter5 createPresenter() {
        return new MerchantPresenter5();
    }

    @Override
    public void initView() {
        titlebarView.setOnViewClick(this);
        // Used below without a null check, so the starting intent must carry "data".
        checkStandard = (GUnionCheckStandard) getIntent().getSerializableExtra("data");
        settlementType = StandardMerInfo.getInstance().getSettlementType();
        settleTypeTv.setText(settlementType == 0 ? "法人结算" : "非法人结算");
        unincorporatedLin.setVisibility(settlementType == 1 ? View.VISIBLE : View.GONE);
        bankName.setText(checkStandard.getBankName());
        // screenNum holds Base64; it is decoded with the platform default charset. Null or empty
        // gives "".
        String cardNo = TextUtils.isEmpty(checkStandard.getScreenNum()) ? "" : new String(Base64.decode(checkStandard.getScreenNum(), Base64.DEFAULT));
        // Numbers of 8 or more characters show the first and last 4, e.g. "6222021234567890"
        // becomes "6222 **** **** 7890". Shorter ones are shown whole.
        bankNum.setText(cardNo.length() >= 8 ? cardNo.substring(0, 4) + " **** **** " + cardNo.substring(cardNo.length() - 4) : cardNo);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.authorizationImg) {
            openCamera();
        } else if (view.getId() == R.id.submit) {
            submit();
        }
    }

    public final void openCamera() {
        PermissionRequester.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(activity, CameraActivity.class);
                intent.putExtra("code", 101);
                // Sent as the string "11".
                intent.putExtra("type", String.valueOf(AUTHORIZATION));
                startActivityForResult(intent, 101);
            }

            @Override
            public void onDenied() {
            }

            @Override
            public void onDeniedForever() {
                showTipDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a camera result whose int "type" extra equals 11 is uploaded; the request code is
        // not checked.
        if (resultCode == 111 && data != null && data.getIntExtra("type", 0) == AUTHORIZATION) {
            presenter.uploadImage(data.getStringExtra("filePath"), AUTHORIZATION);
        }
    }

    public final void submit() {
        StandardMerInfo info = StandardMerInfo.getInstance();
        // The authorisation letter is required only for settlement type 1.
        if (settlementType == 1 && TextUtils.isEmpty(info.getAuthorizedFssId())) {
            ToastUtil.show2(activity, "请上传授权书！");
            return;
        }
        PostStandardMer post = new PostStandardMer();
        // dmCode comes from checkStandard; everything else comes from the shared StandardMerInfo.
        post.setDmCode(checkStandard.getDmCode());
        post.setSettlementType(settlementType);
        // Sent only for type 1, so a letter uploaded earlier is dropped when type is 0.
        post.setAuthorizedFssId(settlementType == 1 ? info.getAuthorizedFssId() : null);
        post.setMerchantShortName(info.getMerchantShortName());
        post.setStorePhoto(info.getStorePhoto());
        post.setInteriorPhoto(info.getInteriorPhoto());
        post.setBusinessFssId(info.getBusinessFssId());
        post.setBusinessRegno(info.getBusinessRegno());
        post.setBusinessRegName(info.getBusinessRegName());
        post.setBusinessLicenseStartDate(info.getBusinessLicenseStartDate());
        post.setBusinessLicenseEndDate(info.getBusinessLicenseEndDate());
        post.setProprietorName(info.getProprietorName());
        post.setMcc(info.getMcc());
        post.setMccName(info.getMccName());
        post.setProvinceCode(info.getProvinceCode());
        post.setProvinceName(info.getProvinceName());
        post.setCityCode(info.getCityCode());
        post.setCityName(info.getCityName());
        post.setDistrictCode(info.getDistrictCode());
        post.setDistrictName(info.getDistrictName());
        post.setAddressDetail(info.getAddressDetail());
        post.setLegalName(info.getLegalName());
        post.setLegalidCardNo(info.getLegalidCardNo());
        post.setLegalidEffectTime(info.getLegalidEffectTime());
        post.setLegalidValidTime(info.getLegalidValidTime());
        post.setLegalFaceFssId(info.getLegalFaceFssId());
        post.setLegalNationalFssId(info.getLegalNationalFssId());
        // A successful save comes back as onSuccess code 105.
        presenter.saveRecord(JSON.toJSONString(post));
    }

    @Override
    public void onSuccess(int code, String data) {
        if (code == AUTHORIZATION) {
            UploadImageBean bean = JSON.parseObject(data, UploadImageBean.class);
            // Kept on the shared StandardMerInfo, where submit() reads it.
            StandardMerInfo.getInstance().setAuthorizedFssId(bean.getResourceId());
            StandardMerInfo.getInstance().setAuthorizationUrl(bean.getImgUrl());
            ImageLoader.loadImage(activity, bean.getImgUrl(), authorizationImg);
        } else if (code == 105) {
            ToastUtil.show2(activity, "提交成功！");
            // Subscribers such as StandardStoreInfoActivity finish on this string, which closes
            // the earlier steps.
            EventBus.getDefault().post("standardSucc");
            finish();
        }
    }

    @Override
    public void onError(String message) {
        ToastUtil.show2(activity, message);
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
    }
}
