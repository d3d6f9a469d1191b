package com.obvetor.shouft.merchants.ui.activity.standardstore;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.GUnionCheckStandard;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.ActivityIntentBuilder;
import app.util.ImageLoader;
import base.BasePresenter;

/**
 * The merchant's acquiring data (查看收单资料) before a standard store is added, from the
 * GUnionCheckStandard that UnionPayMerNameFragment's 新增 loads: settlement type, the registered
 * person, the legal person's ID and the address on file. 新增门店 goes on to the standard store
 * steps (StandardMerInfoActivity with the same data), which close this screen on "standardSucc".
 */
public class StandardStoreInfoActivity extends BaseActivity implements TitlebarView.onViewClick {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.door_picture)
    public ImageView doorPicture;
    @BindView(R.id.interior_photo)
    public ImageView interiorPhoto;
    @BindView(R.id.business_license)
    public ImageView businessLicense;
    @BindView(R.id.store_name)
    public EditText storeName;
    @BindView(R.id.business_license_number)
    public EditText businessLicenseNumber;
    @BindView(R.id.business_address)
    public TextView businessAddress;
    @BindView(R.id.business_scope)
    public TextView businessScope;
    @BindView(R.id.detailed_address)
    public EditText detailedAddress;
    @BindView(R.id.settle_type_tv)
    public TextView settleTypeTv;
    @BindView(R.id.settle_hint_tv)
    public TextView settleHintTv;
    @BindView(R.id.authorization_img)
    public ImageView authorizationImg;
    @BindView(R.id.unincorporated_lin)
    public LinearLayout unincorporatedLin;
    @BindView(R.id.unincorporated_idcard_lin)
    public LinearLayout unincorporatedIdcardLin;
    @BindView(R.id.iv_front)
    public ImageView mIvFront;
    @BindView(R.id.iv_reverse)
    public ImageView mIvReverse;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.edt_card_num)
    public TextView edt_card_num;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.down_book)
    public ImageView downBook;

    public GUnionCheckStandard checkStandard;

    @Override
    public int getLayoutId() {
        return R.layout.activity_standard_store_info;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // This must stay paired with the unregister in onDestroy. EventBus throws if the same
        // subscriber registers twice.
        EventBus.getDefault().register(this);
        titlebarView.setOnViewClick(this);
        checkStandard = (GUnionCheckStandard) getIntent().getSerializableExtra("data");
        // 0 is legal-person settlement; any other value is shown as the other case.
        settleTypeTv.setText(checkStandard.getSettlementType() == 0 ? "法人结算" : "非法人结算");
        settleHintTv.setText("商户注册人：" + checkStandard.getCommissary());
        // Both the authorisation section and the ID section appear only for type 1.
        unincorporatedLin.setVisibility(checkStandard.getSettlementType() == 1 ? View.VISIBLE : View.GONE);
        unincorporatedIdcardLin.setVisibility(checkStandard.getSettlementType() == 1 ? View.VISIBLE : View.GONE);
        tv_name.setText(checkStandard.getLegalName());
        edt_card_num.setText(checkStandard.getLegalidCardNo());
        // The validity range is shown only when a start time is present.
        if (!TextUtils.isEmpty(checkStandard.getLegalidEffectTime())) {
            time.setText(checkStandard.getLegalidEffectTime() + " - " + checkStandard.getLegalidValidTime());
        }
        // Province and city are joined without a separator, and the district is not shown. It is
        // empty when no province is on file.
        businessAddress.setText(TextUtils.isEmpty(checkStandard.getProvinceName()) ? "" : checkStandard.getProvinceName() + checkStandard.getCityName());
        detailedAddress.setText(checkStandard.getAddressDetail());
        ImageLoader.loadImage(activity, checkStandard.getLegalFaceFssUrl(), mIvFront);
        ImageLoader.loadImage(activity, checkStandard.getLegalNationalFssUrl(), mIvReverse);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.check) {
            // The same GUnionCheckStandard is passed on under "data", which StandardSettleActivity
            // also reads.
            ActivityIntentBuilder.from(activity).putSerializable2("data", checkStandard)
                    .setTargetClass(StandardMerInfoActivity.class)
                    .startActivity();
        } else if (id == R.id.finish1 || id == R.id.cancle) {
            finish();
        }
    }

    /**
     * Delivered on the main thread, so finish() is called there; other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String message) {
        if (message.equals("standardSucc")) {
            finish();
        }
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
