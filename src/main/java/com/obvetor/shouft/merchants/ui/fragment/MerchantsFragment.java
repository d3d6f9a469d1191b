package com.obvetor.shouft.merchants.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.EventMessage;
import com.obvetor.shouft.merchants.model.pojo.BoundBean;
import com.obvetor.shouft.merchants.ui.activity.other.BusinessPremisesActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.presenter.MerchantPresenter2;
import app.ui.callback.MerchantView3;
import app.util.ActivityIntentBuilder;
import app.util.ToastUtil;
import base.BaseFragment;

/**
 * The basic information tab of MerchantsPaternActivity: the merchant's name, number (copyable),
 * registration time and address, as MerchantsActivity shows them, and the store photos
 * (BusinessPremisesActivity). Reloads when the card or the store photos change.
 */
public class MerchantsFragment extends BaseFragment<MerchantView3, MerchantPresenter2> implements MerchantView3 {
    @BindView(R.id.merName)
    public TextView mer_name;
    @BindView(R.id.merId)
    public TextView mer_num;
    @BindView(R.id.mer_time)
    public TextView mer_time;
    @BindView(R.id.address)
    public TextView mer_address;
    @BindView(R.id.copy_merCode)
    public ImageView copy_merCode;

    public BoundBean boundBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_merchants;
    }

    @Override
    public MerchantPresenter2 createPresenter() {
        return new MerchantPresenter2();
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        // This is paired with the unregister in onDestroy, so the fragment keeps getting reload
        // events while its views may be gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        presenter.loadBoundInfo();
    }

    @Override
    public void showBoundInfo(BoundBean bean) {
        // The bean is kept for the store photos tap, which does nothing until this has run once.
        boundBean = bean;
        mer_num.setText(bean.getDmCode());
        mer_name.setText(bean.getBusinessName());
        mer_address.setText(bean.getMerArea() + bean.getAddressDetail());
        // Dashes become dots, the same date style as elsewhere in the app.
        mer_time.setText(bean.getCreateTime().replaceAll("-", "."));
    }

    /**
     * This is delivered on the main thread, so the views can be touched. Only the exact types
     * "cardauthsuccess" and "reflashStore" trigger a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage message) {
        if (message.getType().equals("cardauthsuccess") || message.getType().equals("reflashStore")) {
            presenter.loadBoundInfo();
        }
    }

    /**
     * This is not annotated. MerchantsFragment_ViewBinding routes both the copy icon and the store
     * photos row here.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.copy_merCode) {
            // Before the number has loaded, the text is empty. The failure toast then shows
            // instead of copying empty text.
            if (TextUtils.isEmpty(mer_num.getText().toString())) {
                ToastUtil.show(getActivity(), "复制失败!");
                return;
            }
            ClipboardManager manager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            manager.setPrimaryClip(ClipData.newPlainText("Label", mer_num.getText().toString()));
            ToastUtil.show(getActivity(), "复制成功!");
        } else if (view.getId() == R.id.businessPremises && boundBean != null) {
            ActivityIntentBuilder.from(getActivity())
                    .to(BusinessPremisesActivity.class)
                    .putString("channelFlag", boundBean.getChannelFlag())
                    .putString("dmCode", boundBean.getDmCode())
                    .putString("storePhotoUrl", boundBean.getStorePhotoUrl())
                    .putString("interiorPhotoUrl", boundBean.getInteriorPhotoUrl())
                    .putString("storePhoto", boundBean.getStorePhoto())
                    .putString("interiorPhoto", boundBean.getInteriorPhoto())
                    .start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
