/*
 * Shows a list of card entries and opens the page for whichever one the user taps, but only after
 * the presenter reports a binding status of 1. A tap stores a numeric code in pendingAction and
 * calls loadBoundInfo(true). onBoundInfoLoaded reads that code to choose the target page and pass
 * on channelFlag or the returned commissary value. The entries are hidden or shown by the
 * channelFlag extra. Every other view callback has an empty body here.
 */
package com.obvetor.shouft.merchants.ui.activity.cardpackage;

import app.presenter.MainPresenter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.shouft.merchants.R;

import com.obvetor.shouft.merchants.model.BannerData;
import com.obvetor.shouft.merchants.model.GNoticeModel;
import com.obvetor.shouft.merchants.model.LoginMerForPhone;
import com.obvetor.shouft.merchants.model.mine.GVerson;
import com.obvetor.shouft.merchants.model.pojo.BoundBean;
import com.obvetor.shouft.merchants.model.pojo.HomeBean;
import com.obvetor.shouft.merchants.model.pojo.MessageBean;
import com.obvetor.shouft.merchants.ui.activity.other.PreferenceCardActivity;
import com.obvetor.shouft.merchants.ui.activity.other.TranCardActivity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.ui.callback.AddAuthCardView;

import app.util.ActivityIntentBuilder;
import app.util.StatusBarUtils2;

/**
 * Entry screen for the card types; each tap first asks the presenter for binding info, and the
 * actual page opens only in onBoundInfoLoaded.
 */
public class AddAuthCardActivity extends BaseActivity<AddAuthCardView,MainPresenter> implements AddAuthCardView{

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.preferentialCard)
    public RelativeLayout preferentialCard;
    @BindView(R.id.tradeCard)
    public RelativeLayout tradeCard;


    //3-磁条卡,5-积分卡,8-流量交易,9-交易卡(绑定信息返回成功后跳进相对应页面)
    public int pendingAction;
    /**
     * Read from the launch intent in initView. The value "ZF" shows the preferential and trade
     * card entries, and the value is also passed on to MagneticActivity.
     */
    public String channelFlag;

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public int getLayoutId() {
        return 2131427360;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.setTransparentStatusBar(this);
        StatusBarUtils2.setStatusBarMode(this, true, true);
        channelFlag = getIntent().getStringExtra("channelFlag");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // Comparing from the literal keeps a missing extra (null) on the hidden branch rather than
        // throwing.
        if ("ZF".equals(channelFlag)){
            preferentialCard.setVisibility(View.VISIBLE);
            tradeCard.setVisibility(View.VISIBLE);
        }else {
            preferentialCard.setVisibility(View.GONE);
            tradeCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBoundInfoLoaded(BoundBean boundBean) {
        // Only status 1 navigates. Any other status leaves pendingAction as it is, so a later
        // status-1 reply still opens the page chosen last.
        int so = boundBean.getStatus();
        if (so == 1) {
            // pendingAction starts at 0, which matches no branch, so a reply that arrives before
            // any tap opens nothing.
            if (pendingAction==3){
                ActivityIntentBuilder.from(activity).setTargetClass(MagneticActivity.class).putString2("channelFlag",channelFlag).startActivity();
            }else if (pendingAction==5){
                ActivityIntentBuilder.from(activity).setTargetClass(PreferenceCardActivity.class).putString2("commissary",boundBean.getCommissary()).startActivity();
            }else if (pendingAction==8){
                //流量交易
                ActivityIntentBuilder.from(activity).setTargetClass(TranCardActivity.class).putString2("commissary",boundBean.getCommissary()).startActivity();

            }else if (pendingAction==9){
                ActivityIntentBuilder.from(activity).setTargetClass(TradeCardActivity.class).startActivity();
            }
            // Reset after a status-1 reply so a repeated reply does not open the page a second
            // time; -1 matches no branch.
            pendingAction = -1;
        }

    }
    /**
     * These ids must match the click bindings in the ViewBinding class, and each branch must set
     * pendingAction before loadBoundInfo so onBoundInfoLoaded knows where to go.
     */
    @OnClick({R.id.preferentialCard, R.id.tradeCard, R.id.magneticStripeCard, R.id.tradingCards})
    public void onClick(View view) {
        // Each tap overwrites pendingAction, so if two taps happen before the reply arrives, the
        // page for the later tap opens.
        switch (view.getId()) {
            case R.id.magneticStripeCard: //磁交易
            {
                pendingAction = 3;
                presenter.loadBoundInfo(true);
                break;
            }

            case R.id.preferentialCard: {
                pendingAction = 5;
                presenter.loadBoundInfo(true);
                break;
            }

            case R.id.tradeCard: {
                pendingAction = 9;
                presenter.loadBoundInfo(true);
                break;
            }
            case R.id.tradingCards://流量交易
            {
                pendingAction = 8;
                presenter.loadBoundInfo(true);
                break;
            }
        }
    }

    /**
     * These AddAuthCardView callbacks do nothing here, so loading state, failures and errors show
     * no UI on this screen.
     */
    @Override
    public void onBannersLoaded(BannerData bannerData) {

    }

    @Override
    public void onHomeLoaded(HomeBean data) {

    }

    @Override
    public void onNoticeLoaded(GNoticeModel gNoticeModel) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void onLoadFailed(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onMessageListLoaded(MessageBean homeEntity) {

    }

    @Override
    public void onMessageDetailLoaded(MessageBean messageBean) {

    }

    @Override
    public void onSuccess(int code, String message) {

    }

    @Override
    public void onMerchantLoaded(LoginMerForPhone loginMerForPhone) {

    }

    @Override
    public void setRefreshing(Boolean enable) {

    }

    @Override
    public void onInfoUpdated() {

    }

    @Override
    public void onNoticeFailed(String token) {

    }

    @Override
    public void onVersionChecked(GVerson gVersion) {

    }

    @Override
    public void onVersionCheckFailed(String msg) {

    }

    @Override
    public void onError(String msg) {

    }
}
