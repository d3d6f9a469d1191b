/*
 * Drives the merchant home screen: it shows today's amount and count, a banner carousel and the
 * two newest messages, and opens feature screens from a menu. Data arrives through the
 * MainPresenter callbacks, which fill the views and store shared state (boundInfo, dmCode,
 * loginInfo, channelFlag). Menu clicks and EventBus events store an action code in pendingAction
 * and request bound info, and onBoundInfoLoaded dispatches on that code and then resets it to -1.
 * With no pending action, a chain runs from onResume: version check, then bound info, then a
 * double-record dialog or notices, then callMerchantService, each step starting the next from its
 * callback. APK download and install callbacks drive a progress dialog.
 */
package com.obvetor.shouft.merchants.ui.fragment;

import app.dialog.CallDialog;
import app.dialog.ConfirmDialog;
import app.dialog.NoticeDialog;
import app.dialog.TranSettleDialog;
import app.dialog.UpdateDialog;
import app.presenter.MainPresenter;
import analytics.AppInitHelper;
import analytics.PushInitializer;
import thread.MainThreadPoster;
import download.ApkUpdateManager;
import app.adapter.BaseRecyclerAdapter;
import app.holder.RecyclerViewHolder;
import app.util.ActivityIntentBuilder;
import app.util.AppConstants;
import app.util.AppInfoUtils;
import app.util.DateUtils;
import app.util.DensityUtils;
import app.util.LogUtils;
import app.util.PrefsUtils;
import app.util.SystemUtils;
import app.util.ThemeScheduler;
import app.util.ToastUtil;

import app.ui.callback.AddAuthCardView;

import base.BaseFragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.app.App;
import com.obvetor.shouft.merchants.model.BannerData;
import com.obvetor.shouft.merchants.model.BaseModel;
import com.obvetor.shouft.merchants.model.EventMessage;
import com.obvetor.shouft.merchants.model.GAddStandardIncomeChooseModel;
import com.obvetor.shouft.merchants.model.GNoticeModel;
import com.obvetor.shouft.merchants.model.LoginMerForPhone;
import com.obvetor.shouft.merchants.model.NoticeDTO;
import com.obvetor.shouft.merchants.model.TranModel;
import com.obvetor.shouft.merchants.model.mine.GVerson;
import com.obvetor.shouft.merchants.model.mine.VersonDTO;
import com.obvetor.shouft.merchants.model.pojo.BoundBean;
import com.obvetor.shouft.merchants.model.pojo.HomeBean;
import com.obvetor.shouft.merchants.model.pojo.MessageBean;
import com.obvetor.shouft.merchants.ui.activity.cardpackage.AddTradingCardActivity;
import com.obvetor.shouft.merchants.ui.activity.cardpackage.MagneticActivity;
import com.obvetor.shouft.merchants.ui.activity.msgcenter.MessageCenterActivity;
import com.obvetor.shouft.merchants.ui.activity.msgcenter.MessageCenterDetailsActivity;
import com.obvetor.shouft.merchants.ui.activity.other.AddTerminalActivity;
import com.obvetor.shouft.merchants.ui.activity.other.BasicDataActivity;
import com.obvetor.shouft.merchants.ui.activity.other.CardManagementActivity;
import com.obvetor.shouft.merchants.ui.activity.other.DoubleRecordingActivity;
import com.obvetor.shouft.merchants.ui.activity.other.EarningsActivity;
import com.obvetor.shouft.merchants.ui.activity.other.HomeH5Activity;
import com.obvetor.shouft.merchants.ui.activity.other.MerchantsPaternActivity;
import com.obvetor.shouft.merchants.ui.activity.other.NoAddTerminalActivity;
import com.obvetor.shouft.merchants.ui.activity.other.PreferenceCardActivity;
import com.obvetor.shouft.merchants.ui.activity.other.TerminalActivity;
import com.obvetor.shouft.merchants.ui.activity.other.TranCardActivity;
import com.obvetor.shouft.merchants.ui.activity.other.VivisectionActivity;
import com.obvetor.shouft.merchants.ui.activity.qb.ConsolidatedSettlementQBActivity;
import com.obvetor.shouft.merchants.ui.activity.scancodeup.AggregateCodeActivity;
import com.obvetor.shouft.merchants.ui.activity.scancodeup.ScanCodeUpActivity;
import com.obvetor.shouft.merchants.ui.activity.settlement.ConsolidatedSettlementActivity;
import com.obvetor.shouft.merchants.ui.activity.standardincoming.AddStandardInComeChooseType;
import com.obvetor.shouft.merchants.ui.activity.standardincoming.StandardIncomeingMerActivity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.IconFontTextView;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;
import com.zhpan.bannerview.utils.BannerUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import net.csdn.roundview.RoundLinearLayout;

/**
 * Acts as the presenter's view (AddAuthCardView) and as the pull-to-refresh listener, so onRefresh
 * is invoked by refreshLayout.
 */
public class HomeFragment extends BaseFragment<AddAuthCardView, MainPresenter> implements AddAuthCardView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.nestScroview)
    public NestedScrollView nestScroview;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;

    /**
     * Pull-to-refresh is allowed only while the nested scroll view is at its very top (scrollY ==
     * 0), so a downward drag inside scrolled content scrolls the page instead of refreshing.
     * initRefresh calls this on every scroll change.
     */
    private void updateRefreshEnabled() {
        refreshLayout.setEnabled(nestScroview.getScrollY() == 0);
    }

    @BindView(R.id.banner)
    public BannerViewPager banner; // 轮播
    @BindView(R.id.lin3)
    public LinearLayout lin3;
    @BindView(R.id.btn_kefu)
    public ImageButton btn_kefu;   // 客服

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    /**
     * 按钮
     */
    @BindView(R.id.eyes_img)
    public ImageView eyes_img;

    @BindView(R.id.switch_mer)
    public ImageView switchMer;

    @BindView(R.id.bussion_name)
    public TextView bussion_name;

    @BindView(R.id.leiji_money)
    public IconFontTextView leiji_money;

    @BindView(R.id.leiji_num)
    public IconFontTextView leiji_num;

    @BindView(R.id.home_replace_1)
    public ImageView home_replace_1;
    @BindView(R.id.home_replace_2)
    public ImageView home_replace_2;
    @BindView(R.id.home_replace_5)
    public ImageView home_replace_5;
    @BindView(R.id.home_replace_6)
    public ImageView home_replace_6;
    @BindView(R.id.scanCodeUpgradeStatus)
    public TextView scanCodeUpgradeStatus;
    @BindView(R.id.settlementPassTv)
    public TextView settlementPassTv;
    @BindView(R.id.signUpRightAwayTv2)
    public TextView signUpRightAwayTv2;

    @BindView(R.id.message)
    public TextView message;
    @BindView(R.id.message_time)
    public TextView messageTime;
    @BindView(R.id.message2)
    public TextView message2;
    @BindView(R.id.message2_time)
    public TextView message2Time;

    @BindView(R.id.ly_register_1)
    public LinearLayout ly_register_1;

    @BindView(R.id.updateLin)
    public RelativeLayout menuLin;
    @BindView(R.id.ly_top)
    public RelativeLayout ly_top;

    @BindView(R.id.titleImgBg)
    public ImageView titleImgBg;
    @BindView(R.id.newYearIconLin)
    public LinearLayout newYearIconLin;


    /**
     * Merchants tied to the login phone; set only by onMerchantLoaded with a non-null result and
     * read by showMerchantSwitchPopup for its list and account type.
     */
    public LoginMerForPhone loginInfo;
    /**
     * Action code read by onBoundInfoLoaded: -1 means none and runs the startup chain, 0 to 8 open
     * menu targets, 100 comes from the register row, and 97, 98 and 99 come from refresh events.
     */
    public int pendingAction = -1;
    public PopupWindow merchantPopup;

    /**
     * Chooses the title background and the visibility of the icon row from
     * ThemeScheduler.isThemeEnabled(). It runs once in initView and again on each "reflashThem"
     * event.
     */
    public void refreshNewYearTheme() {

        titleImgBg.setBackgroundResource(ThemeScheduler.isThemeEnabled() ? R.mipmap.horse_year_bg : R.mipmap.title_img_bg);

        newYearIconLin.setVisibility(ThemeScheduler.isThemeEnabled() ? View.VISIBLE : View.GONE);


    }

    /**
     * Delivered on the main thread, so views can be touched directly. Each type either reloads
     * data or sets an action code before requesting bound info. These requests pass false, unlike
     * menu clicks, which pass true. Unknown types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage eventMsg) {
        if (eventMsg.getType().equals("reflashThem")){
            refreshNewYearTheme();
        }else if (eventMsg.getType().equals("cardauthsuccess")) {
            presenter.refreshHome();
        } else if (eventMsg.getType().equals("userStatusUpdate")) {
            presenter.refreshHome();
            presenter.loadMerchantByPhone();
        }else if (eventMsg.getType().equals("reflashScanCodeUp")) {
            // Code 99 makes onBoundInfoLoaded refresh only the scan-code status labels and stop
            // there.
            pendingAction = 99;
            presenter.loadBoundInfo(false);
        }else if (eventMsg.getType().equals("reflashSwitchMer")) {
            // Code 98 makes onBoundInfoLoaded reload the home data and the merchant list.
            // onInfoUpdated posts this event after a merchant switch.
            pendingAction = 98;
            presenter.loadBoundInfo(false);
        }else if (eventMsg.getType().equals("reflashSwitchMerChange")) {
            pendingAction = 97;
            presenter.loadBoundInfo(false);
        }
    }

    /**
     * Raw values kept from the last home load, so refreshBalanceVisibility can restore them after
     * they have been masked with asterisks.
     */
    public String dayAmount = "0.00";
    public int dayCount = 0;


    /**
     * First load uses loadHome, while a pull-to-refresh uses refreshHome. Both also fetch banners,
     * messages and the merchant list.
     */
    @Override
    public void initData() {
        presenter.loadHome();
        presenter.loadBanners();
        presenter.loadMessageList();
        presenter.loadMerchantByPhone();
    }

    /**
     * The spinner is stopped through setRefreshing, which the presenter calls, or through
     * onLoadFailed.
     */
    @Override
    public void onRefresh() {

        presenter.refreshHome();
        presenter.loadBanners();
        presenter.loadMessageList();
        presenter.loadMerchantByPhone();
    }

    /**
     * Toggled by the eye icon. When false, the amount and the count show "****".
     */
    public boolean canSeePwd = true;

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. It does not place the call, so
     * no call permission is needed.
     */
    public void dialPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    /**
     * Cleared and refilled in banner order on each successful banner load. It is the data list
     * given to the carousel.
     */
    public List<String> bannerUrls = new ArrayList<>(); // 轮播图片
    /**
     * Appended on every message-list load and never cleared, so repeated refreshes keep adding the
     * same titles again.
     */
    public ArrayList<String> messageTitles = new ArrayList<>();

    /**
     * Registers with EventBus here and unregisters in onDestroy. The download callback is built
     * before any update can start, and refresh wiring must run after the views are bound.
     */
    @Override
    @SuppressLint("NewApi")
    public void initView(View view) {
        EventBus.getDefault().register(this);
        initDownloadCallback();
        initRefresh();
        refreshNewYearTheme();
        initPush();
    }

    /**
     * On a later launch (push already enabled) it starts the push agent and sends the stored
     * registration id, if there is one, to loadMessageDetail. The first time, it sets the enabled
     * flag, initialises push and registers. On success it posts to the main thread before calling
     * the presenter, because the registration callback does not promise the UI thread. A failure
     * is only logged.
     */
    public final void initPush() {
        if (isPushEnabled()) {
            PushAgent.getInstance(getActivity()).onAppStart();
            pushRegId = PushAgent.getInstance(getActivity()).getRegistrationId();
            LogUtils.logDebug("*************************" + pushRegId);
            if (!TextUtils.isEmpty(pushRegId)) {
                presenter.loadMessageDetail(pushRegId);
            }

        } else {
            // Storing the flag first means isPushEnabled returns true on later calls, so this
            // registration branch runs only while the flag is unset.
            AppInitHelper.getInstance(getActivity().getApplicationContext()).setPushEnabled(true);
            PushInitializer.init(getActivity().getApplicationContext());
            PushAgent.getInstance(getActivity().getApplicationContext()).register(new UPushRegisterCallback() {
                @Override
                public void onSuccess(String deviceToken) {
                    MainThreadPoster.post(new Runnable() {
                        @Override
                        public void run() {
                            presenter.loadMessageDetail(deviceToken);
                        }
                    });

                }

                @Override
                public void onFailure(String code, String msg) {
                    Log.d("MainActivity", "code:" + code + " " + "msg:" + msg);
                }
            });
        }
    }

    public final boolean isPushEnabled() {

        return AppInitHelper.getInstance(getActivity()).isPushEnabled();
    }

    /**
     * Sets the spinner colours, makes this fragment the refresh listener and ties refresh enabling
     * to the scroll position.
     */
    public final void initRefresh() {
        refreshLayout.setColorSchemeResources(R.color.st_gray, R.color.white);
        refreshLayout.setOnRefreshListener(this);
        nestScroview.getViewTreeObserver().addOnScrollChangedListener(this::updateRefreshEnabled);
    }


    /**
     * Saves dmCode for the merchant-switch popup's "current" marker and also stores it in prefs.
     * An empty business name means no merchant is registered: the phone number is shown, the
     * register text is set and the switch icon is hidden. Status 0 shows the register row, status
     * 1 makes it INVISIBLE so it still takes space, and other statuses leave it unchanged.
     */
    @Override
    public void onHomeLoaded(HomeBean result) {
        dmCode = result.getDmCode();
        PrefsUtils.putString("dmcode", result.getDmCode());
        eyes_img.setImageResource(R.mipmap.new_dl_eyes);
        String businessName = result.getBusinessName();
        if (businessName == null || businessName.equals("")) {
            bussion_name.setText(result.getPhone());
            signUpRightAwayTv2.setText("立即注册");
            switchMer.setVisibility(View.GONE);
        } else {
            switchMer.setVisibility(View.VISIBLE);
            bussion_name.setText(result.getBusinessName());
            TextUtils.isEmpty(result.getMerchantName());
        }
        // A null or empty amount shows "0.00" here. refreshBalanceVisibility then writes dayAmount
        // again with the raw value, or asterisks.
        if (result.getDayAmount() != null && !result.getDayAmount().equals("")) {
            leiji_money.setText(result.getDayAmount());
        } else {
            leiji_money.setText("0.00");
        }
        dayAmount = result.getDayAmount();
        dayCount = result.getDayCount();
        leiji_num.setText(String.valueOf(result.getDayCount()));
        result.getTerminalStatus(); // 终端状态（0未绑定 1已绑定）
        // Reapplies the current mask state, so a reload does not reveal figures the user has
        // hidden.
        refreshBalanceVisibility();
        if (result.getStatus() == 0) {
            ly_register_1.setVisibility(View.VISIBLE);
        } else if (result.getStatus() == 1) {
            ly_register_1.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows either the open-eye icon with the stored amount and count, or the closed-eye icon with
     * "****" in both fields.
     */
    public final void refreshBalanceVisibility() {
        LogUtils.logDebug("isCanSeePwd=" + canSeePwd);
        if (canSeePwd) {
            eyes_img.setImageResource(R.mipmap.new_dl_eyes);
            leiji_money.setText(dayAmount);
            leiji_num.setText(String.valueOf(dayCount));
        } else {
            eyes_img.setImageResource(R.mipmap.new_xx_eyes);
            leiji_money.setText("****");
            leiji_num.setText("****");
        }
    }

    /**
     * Only code 1 is handled, and any other code is ignored without a message. The adapter keeps
     * the whole BannerData, so a click at a given position finds the link of the same item whose
     * picture URL sits at that index in bannerUrls.
     */
    @Override
    public void onBannersLoaded(BannerData result) {
        if (result.getCode() == 1) {


            bannerUrls.clear();
            for (int i = 0; i < result.getData().size(); i++) {
                bannerUrls.add(result.getData().get(i).getPictureUrl());
            }
            banner
                    .setIndicatorSliderGap(BannerUtils.dp2px(4))
                    .setScrollDuration(1000)//banner滚动时间
                    .setLifecycleRegistry(getLifecycle())
                    .setIndicatorGravity(0)
                    .setAdapter(new BannerImageAdapter(this, result))
                    .create();

            banner.setIndicatorStyle(4);
            banner.setIndicatorSliderGap(BannerUtils.dp2px(4));
            banner.setIndicatorSlideMode(4);
            banner.setIndicatorHeight(DensityUtils.dp2px(getActivity(), 4));
            banner.setIndicatorSliderColor(getActivity().getResources().getColor(R.color.home_line_g), getActivity().getResources().getColor(R.color.white));//圆点和指示器的颜色
            banner.setIndicatorSliderWidth(DensityUtils.dp2px(getActivity(), 4), DensityUtils.dp2px(getActivity(), 10));//设置宽度
            // Pushes the URL list into the carousel after the indicator styling is applied.
            banner.refreshData(bannerUrls);
        }
    }

    /**
     * A successful non-empty list fills the two message rows from items 0 and 1; later items only
     * reach messageTitles. An empty or null list returns before the click listener is set, so the
     * message area opens the message center only after a non-empty load. Failure codes show the
     * server message.
     */
    @Override
    public void onMessageListLoaded(MessageBean result) {
        if (result.getCode() == 1) {
            if (result.getData() == null || result.getData().size() == 0) {
                return;
            }
            for (int i = 0; i < result.getData().size(); i++) {
                if (i == 0) {
                    message.setText(result.getData().get(i).getTitle());
                    messageTime.setText(DateUtils.formatTime(result.getData().get(i).getCreateTime()));
                } else if (i == 1) {
                    message2.setText(result.getData().get(i).getTitle());
                    message2Time.setText(DateUtils.formatTime(result.getData().get(i).getCreateTime()));
                }
                messageTitles.add(result.getData().get(i).getTitle());
            }
            menuLin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 消息中心
                    ActivityIntentBuilder.from(getActivity()).setTargetClass(MessageCenterActivity.class).startActivity();
                }
            });
        } else {
            ToastUtil.show2(getActivity(), result.getMessage());
        }
    }

    /**
     * A null result or a non-1 code skips the notice dialog and moves straight to
     * callMerchantService, so the startup chain still reaches its last step.
     */
    @Override
    public void onNoticeLoaded(GNoticeModel result) {
        if (result == null) {
            callMerchantService();
            return;
        }
        if (result.getCode() == 1) {
            showNotices(result);
        } else {
            callMerchantService();
        }
    }

    /**
     * A failed notice request also moves the chain on to callMerchantService.
     */
    @Override
    public void onNoticeFailed(String msg) {
        callMerchantService();
    }

    /**
     * Inner (non-static) class, so it can use the fragment's getActivity and startActivity to open
     * the banner link page.
     */
    public class BannerImageAdapter extends BaseBannerAdapter<String> {
        public BannerData bannerData;

        public BannerImageAdapter(HomeFragment homeFragment, BannerData result) {
            this.bannerData = result;
        }

        @Override
        public void bindData(BaseViewHolder holder, String data, int position, int pageSize) {
            ImageView imageView = holder.findViewById(R.id.image_view);
            Glide.with(holder.itemView)
                    .load(data).error(R.color.st_bg).placeholder(R.mipmap.ghxg_link).fallback(R.color.st_bg).into(imageView);

            holder.itemView.setOnClickListener(new BaseActivity.SingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    // Only banners with a non-empty link open HomeH5Activity, with the banner's
                    // activity theme as its title. Other banners do nothing on click.
                    if (bannerData.getData().get(position).getLinkUrl() != null && !bannerData.getData().get(position).getLinkUrl().equals("")) {
                        Intent intent = new Intent(getActivity(), HomeH5Activity.class);
                        intent.putExtra("title", bannerData.getData().get(position).getActivityTheme());
                        intent.putExtra("url", bannerData.getData().get(position).getLinkUrl());
                        startActivity(intent);
                    }
                }
            });
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_banner_image;
        }
    }

    public String pushRegId;

    public void onRequestStart() {
        showLoading();
    }

    public void onRequestMessage(String msg) {
        showMessage(msg);

    }

    /**
     * Success is silent. Any other code shows the server message.
     */
    @Override
    public void onMessageDetailLoaded(MessageBean result) {
        if (result.getCode() != 1) {
            ToastUtil.show2(getActivity(), result.getMessage());
        }
    }

    public GVerson versionInfo;
    public String apkUrl = "";
    public String apkFileName = "";

    public UpdateDialog updateDialog = null;
    /**
     * Read in onResume. checkVersion, onVersionCheckFailed and showNotices clear it, and
     * showUpdateDialog sets it true only for update type 2, so for that type the version check
     * runs again on each resume.
     */
    public boolean needCheckUpdate = true; // 是否检测更新
    public String channelFlag;
    public List<NoticeDTO> notices = null;
    public NoticeDialog noticeDialog = null;
    /**
     * Null until the flag-4 result in onSuccess fills it. The switch icon uses non-null to decide
     * whether the popup can open at once.
     */
    public String legalIdCardNo = null;
    public String legalName = "";

    @Override
    public void onVersionChecked(GVerson result) {
        checkVersion(result);
    }

    /**
     * The specific "no newer version" message continues the chain with loadBoundInfo(true). Any
     * other failure only shows a toast, and the chain stops there. In both cases the check is not
     * repeated on resume.
     */
    @Override
    public void onVersionCheckFailed(String msg) {
        needCheckUpdate = false;
        // 版本无更新，直接跳过该状态
        if ("没有最新版本".equals(msg)) {
            presenter.loadBoundInfo(true);
        } else {
            ToastUtil.show2(App.getAppContext(), msg);
        }
    }

    /**
     * On failure it only stops the refresh spinner.
     */
    @Override
    public void onLoadFailed(String msg) {
        setRefreshing(false);
    }

    /**
     * Posting to the layout's message queue makes the spinner change run on the main thread, even
     * when the presenter calls this from elsewhere.
     */
    @Override
    public void setRefreshing(Boolean isload) {
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(isload);
            }
        });
    }

    /**
     * Stores the bound info and saves channelFlag and dmcode to prefs. Audit status "1" or "3"
     * shows the "not opened" label, and "0" shows the settlement label. It then dispatches on
     * pendingAction: 99 stops after the labels, 98 and 97 reload home and merchants and return,
     * and otherwise status 1 routes the action while status 0 shows the register dialog. The early
     * returns skip the reset to -1, so those codes stay set until the next assignment.
     */
    @Override
    public void onBoundInfoLoaded(BoundBean boundInfo) {
        this.boundInfo = boundInfo;
        channelFlag = boundInfo.getChannelFlag();
        PrefsUtils.putString("channelFlag", channelFlag);
        PrefsUtils.putString("dmcode", boundInfo.getDmCode());

        TextUtils.isEmpty(boundInfo.getMerchantName());

        scanCodeUpgradeStatus.setVisibility("1".equals(boundInfo.getAuditStatus()) || "3".equals(boundInfo.getAuditStatus()) ? View.VISIBLE : View.GONE);
        scanCodeUpgradeStatus.setText(("1".equals(boundInfo.getAuditStatus()) || "3".equals(boundInfo.getAuditStatus()) ? "未开通" : ""));
        settlementPassTv.setVisibility("0".equals(boundInfo.getAuditStatus()) ? View.VISIBLE : View.GONE);
        // 扫码上报独立处理
        if (pendingAction == 99) {
            return;
        }
        if (pendingAction == 98) {
            presenter.loadHome();
            presenter.loadMerchantByPhone();
            return;
        }else if (pendingAction == 97) {
            presenter.loadHome();
            presenter.loadMerchantByPhone();
            return;
        }

        // Status 0 means not registered: the register row is shown and merchant switching is
        // hidden. Status 1 is the reverse.
        if (boundInfo.getStatus() == 0) {
            ly_register_1.setVisibility(View.VISIBLE);
            switchMer.setVisibility(View.GONE);
        } else if (boundInfo.getStatus() == 1) {
            ly_register_1.setVisibility(View.INVISIBLE);
            switchMer.setVisibility(View.VISIBLE);
        }

        if (boundInfo.getStatus() == 1) {
            // Startup path. Auth values 1, 2 or 3 prompt for verification and stop the chain until
            // the dialog buttons call loadNotice, and any other value goes straight to loadNotice.
            if (pendingAction == -1) {
                if (boundInfo.getDoubleRecordAuth() == 1 || boundInfo.getDoubleRecordAuth() == 2 || boundInfo.getDoubleRecordAuth() == 3) {
                    boundInfo.getContent();
                    int doubleRecordAuth = boundInfo.getDoubleRecordAuth();
                    // Label chosen by auth type: 3 gives the liveness label, 1 the combined
                    // liveness and dual-recording label, and 2 keeps this dual-recording default.
                    // For example, auth 3 with terminal SN "A1" builds a message naming terminal
                    // (A1) with the liveness label.
                    String authName = "双录认证";
                    if (doubleRecordAuth == 3) {
                        authName = "活体认证";
                    } else if (doubleRecordAuth == 1) {
                        authName = "活体、双录认证";
                    }
                    showDoubleRecordDialog("您绑定的终端(" + boundInfo.getSn() + ")需完成" + authName + "，否则将无法进行交易！", boundInfo.getDoubleRecordAuth());
                    return;
                } else {
                    presenter.loadNotice();
                }
            } else if (pendingAction == 0) {
                ActivityIntentBuilder.from(getActivity()).putString("channelFlag", channelFlag).setTargetClass(MerchantsPaternActivity.class).startActivity();
            } else if (pendingAction == 1) {
                if (boundInfo.getTerminalStatus() == 0) {
                    ActivityIntentBuilder.from(getActivity()).setTargetClass(NoAddTerminalActivity.class).startActivity();
                } else if (boundInfo.getTerminalStatus() == 1) {
                    ActivityIntentBuilder.from(getActivity()).setTargetClass(TerminalActivity.class).startActivity();
                }
            } else if (pendingAction == 2) {
                // 扫码上报
                if (boundInfo.getTerminalStatus() == 0) {
                    // 未绑定终端，提示去添加终端
                    showBindTerminalDialog(getActivity());
                    return;
                } else {
                    String auditStatus = boundInfo.getAuditStatus();
                    if (TextUtils.isEmpty(auditStatus)) {
                        return;
                    }
                    // Audit status "0" opens the aggregate code screen. Any other value must be
                    // numeric, because it is passed through Integer.parseInt to the scan-code
                    // upgrade screen.
                    if (auditStatus.equals("0")) {
                        ActivityIntentBuilder.from(getActivity()).setTargetClass(AggregateCodeActivity.class).startActivity();
                    } else {
                        ActivityIntentBuilder.from(getActivity()).setTargetClass(ScanCodeUpActivity.class).putInt("merchantType", boundInfo.getMerchantType()).putInt("auditStatus", Integer.parseInt(auditStatus)).startActivity();
                    }
                }
            } else if (pendingAction == 3) {
                ActivityIntentBuilder.from(getActivity()).setTargetClass(MagneticActivity.class).startActivity();
            } else if (pendingAction == 4) {
                ActivityIntentBuilder.from(getActivity()).putString("channelFlag", channelFlag).setTargetClass(CardManagementActivity.class).startActivity();
            } else if (pendingAction == 5) {
                ActivityIntentBuilder.from(getActivity()).setTargetClass(AddTradingCardActivity.class).startActivity();
            } else if (pendingAction == 6) {
                ActivityIntentBuilder.from(getActivity()).setTargetClass(PreferenceCardActivity.class).putString("commissary", boundInfo.getCommissary()).startActivity();
            } else if (pendingAction == 7) {
                // The "ZF" channel opens one settlement screen, and every other channel value,
                // null included, opens the QB one.
                if ("ZF".equals(channelFlag)) {
                    ActivityIntentBuilder.from(getActivity()).setTargetClass(ConsolidatedSettlementActivity.class).startActivity();
                } else {
                    ActivityIntentBuilder.from(getActivity()).setTargetClass(ConsolidatedSettlementQBActivity.class).startActivity();
                }
            } else if (pendingAction == 8) {
                ActivityIntentBuilder.from(getActivity()).setTargetClass(TranCardActivity.class).putString("commissary", boundInfo.getCommissary()).startActivity();
            } else {
                presenter.loadNotice();
            }
            pendingAction = -1;
        } else if (boundInfo.getStatus() == 0) {
            // An unregistered merchant gets the register dialog whatever action was pending.
            // Statuses other than 0 and 1 do nothing and leave pendingAction unchanged.
            showRegisterDialog(getActivity());
            pendingAction = -1;
        }
    }


    public ConfirmDialog confirmDialog;
    public TranSettleDialog tranDialog;

    /**
     * Results are told apart by flag. Flag 2 reloads bound info on code 1 or shows the message.
     * Flag 3 shows the transaction summary unless its count is zero. Flag 4 stores the legal ID
     * number and name, then opens the merchant-switch popup.
     */
    @Override
    public void onSuccess(int flag, String result) {
        if (flag == 2) {
            BaseModel baseModel = JSON.parseObject(result, BaseModel.class);
            if (baseModel.getCode() == 1) {
                presenter.loadBoundInfo(true);
            } else {
                ToastUtil.show2(getActivity(), baseModel.getMessage());
            }
        } else if (flag == 3) {
            // 交易
            TranModel tranModel = JSON.parseObject(result, TranModel.class);
            if (tranModel.getSumNum() == 0) {
                return;
            }
            showTranDialog(tranModel);
        }else if (flag == 4) {
            GAddStandardIncomeChooseModel model = JSON.parseObject(result, GAddStandardIncomeChooseModel.class);
            legalIdCardNo = model.getAccountNum();
            legalName = model.getCommissary();
            showMerchantSwitchPopup();
        }
    }

    /**
     * After a merchant switch it posts "reflashSwitchMer", which this fragment also receives. That
     * sets code 98, and bound info, home data and the merchant list are reloaded for the new
     * merchant.
     */
    @Override
    public void onInfoUpdated() {
        EventBus.getDefault().post(new EventMessage("reflashSwitchMer"));
    }

    /**
     * A null result is ignored, so the previous merchant list stays in use.
     */
    @Override
    public void onMerchantLoaded(LoginMerForPhone result) {
        if (result == null) {
            return;
        }
        this.loginInfo = result;
    }


    /**
     * 展示窗口
     */
    public final void showDoubleRecordDialog(String content, final int authType) {
        // Dismisses any earlier confirm dialog so only one is held in the field. Both buttons call
        // loadNotice, so the startup chain goes on whatever the user picks. The confirm button
        // opens VivisectionActivity for auth types 1 and 3, passing the type, and
        // DoubleRecordingActivity for type 2, passing the living-card URL.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        confirmDialog = new ConfirmDialog(getActivity(), content, false, false, "立即认证");
        confirmDialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onRightClick(View v) {
                // Called before the null check, so the notice step still runs when no bound info
                // is held.
                presenter.loadNotice();
                if (boundInfo == null) {
                    return;
                }
                if (authType == 1 || authType == 3) {
                    // 活体、活体+双录
                    ActivityIntentBuilder.from(getActivity()).putBoolean("notBind", true).putString("sn", boundInfo.getSn()).putString("commissary", boundInfo.getCommissary())
                            .putString("accountNum", boundInfo.getAccountNum()).putString("content", boundInfo.getContent()).putString("doubleRecordAgree", boundInfo.getDoubleRecordAgree())
                            .putString("faceAgree", boundInfo.getFaceAgree()).putInt("doubleRecordAuth", authType).putString("dmCode", boundInfo.getDmCode()).setTargetClass(VivisectionActivity.class)
                            .startActivity();
                } else if (authType == 2) {
                    // 双录
                    ActivityIntentBuilder.from(getActivity()).putBoolean("notBind", true).putString("idLiving", boundInfo.getLivingCardInfoUrl()).putString("sn", boundInfo.getSn())
                            .putString("commissary", boundInfo.getCommissary()).putString("accountNum", boundInfo.getAccountNum())
                            .putString("content", boundInfo.getContent()).putString("doubleRecordAgree", boundInfo.getDoubleRecordAgree())
                            .putString("faceAgree", boundInfo.getFaceAgree()).putString("dmCode", boundInfo.getDmCode()).setTargetClass(DoubleRecordingActivity.class)
                            .startActivity();
                }
                confirmDialog.dismiss();
            }

            @Override
            public void onLeftClick(View v) {
                presenter.loadNotice();
            }
        });
        confirmDialog.setLeftButtonText("下次再说");
        confirmDialog.show();
    }


    /**
     * Used after a failed download or install. Confirm posts the plain String "exit" on EventBus,
     * which is not an EventMessage, so this fragment's own subscriber does not receive it. The
     * left button does nothing.
     */
    public final void showExitDialog(String content) {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        confirmDialog = new ConfirmDialog(getActivity(), content, false, true, "确定");
        confirmDialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onRightClick(View v) {
                confirmDialog.dismiss();
                EventBus.getDefault().post("exit");
            }

            @Override
            public void onLeftClick(View v) {
            }
        });
        confirmDialog.boldMessage();
        confirmDialog.show();
    }

    /**
     * Latest bound info from onBoundInfoLoaded, read by the verification dialog, the screen
     * routing and callMerchantService.
     */
    public BoundBean boundInfo;
    /**
     * Set by onHomeLoaded. The switch popup compares each merchant's dmCode with it to mark the
     * current one.
     */
    public String dmCode;

    /**
     * 设置更新进度
     */
    public final void showUpdateProgress(float progress) {
        // Builds the dialog only when no update dialog is held, and shows it only in that case.
        // Later calls just move the progress. It is called with 0 on start, with the percentage
        // during download, and with 100 after install begins. The download callbacks dismiss the
        // dialog without clearing the field, so later calls update a hidden dialog and do not show
        // it again.
        boolean isFirstTime = false;
        if (updateDialog == null) {
            apkUrl = versionInfo.getPath();
            List<VersonDTO> versions = new ArrayList<>();
            List<String> msg = new ArrayList<>();
            updateDialog = new UpdateDialog(getActivity(), versions, versionInfo.getUpdateType(), R.style.ActionSheetDialogStyle);
            updateDialog.onMessage(msg.get(0));
            isFirstTime = true;
        }
        if (isFirstTime) {
            updateDialog.show();
        }
        updateDialog.updateProgress(progress);
    }

    public CallDialog cameraDialog;

    /**
     * Replaces any earlier dialog. It shows AppConstants.servicePhone, and its button opens the
     * dialer with that number.
     */
    public final void showCameraDialog() {
        if (cameraDialog != null) {
            cameraDialog.dismiss();
        }
        cameraDialog = new CallDialog(getActivity(), AppConstants.servicePhone, R.style.ActionSheetDialogStyle);
        cameraDialog.setOnCameraOnclickListener(v -> callPhone(v));
        cameraDialog.show();
    }

    private void callPhone(View v) {
        dialPhone(AppConstants.servicePhone);
    }

    /**
     * Needs loginInfo with data, or it shows a toast and stops. Each row marks the merchant whose
     * dmCode equals the current dmCode. Tapping another merchant, when there is more than one,
     * closes the popup and sends {"dmCode": ...} to updateInfo, whose success leads to
     * onInfoUpdated.
     */
    public final void showMerchantSwitchPopup() {
        if (loginInfo == null || loginInfo.getData() == null) {
            ToastUtil.show2(getActivity(), "获取商户信息失败！");
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.item_pop_switch_merchant, null);
        RecyclerView recyclerView = view.findViewById(R.id.merchantRecy);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new BaseRecyclerAdapter<LoginMerForPhone.DataDTO.MerchantInfoByPhoneQueryVOSDTO>(getActivity(), R.layout.item_my, loginInfo.getData().getMerchantInfoByPhoneQueryVOS()) {
            @Override
            public void convert(RecyclerViewHolder holder, LoginMerForPhone.DataDTO.MerchantInfoByPhoneQueryVOSDTO item, int position) {
                RoundLinearLayout rlay = (RoundLinearLayout) holder.getView(R.id.rlay);
                holder.setText(R.id.shopTv, item.getBusinessName());
                holder.setImageResource(R.id.rightFlagIv, item.getDmCode().equals(dmCode) ? R.mipmap.ic_switch_mer_selected : R.mipmap.ic_switch_mer_no_selected);
                rlay.setStrokeColor(getResources().getColor(item.getDmCode().equals(dmCode) ? R.color.main_color : R.color.white));
                rlay.setOnClickListener(v -> {
                    if (loginInfo.getData().getMerchantInfoByPhoneQueryVOS().size() == 1 || item.getDmCode().equals(dmCode)) {
                        // 商户只有一个或已是当前商户，不切换
                        return;
                    }
                    dismissPopup();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("dmCode", item.getDmCode());
                    presenter.updateInfo(JSON.toJSONString(jsonObject));
                });
            }
        });

        ImageView basicDataIv = view.findViewById(R.id.basicDataIv);
        ImageView standardIncomeIv = view.findViewById(R.id.standardIncomeIv);
        int accountType = loginInfo.getData().getAccountType();
        // Under "ZF", account type 1 shows only basic data, 2 only standard income, and 3 both.
        // "QB" hides both, and any other channel keeps the layout's default visibility.
        if ("ZF".equals(channelFlag)) {
            basicDataIv.setVisibility(accountType == 3 || accountType == 1 ? View.VISIBLE : View.GONE);
            standardIncomeIv.setVisibility(accountType == 3 || accountType == 2 ? View.VISIBLE : View.GONE);
        } else if ("QB".equals(channelFlag)) {
            basicDataIv.setVisibility(View.GONE);
            standardIncomeIv.setVisibility(View.GONE);
        }

        basicDataIv.setOnClickListener(v -> openBasicData(v));
        standardIncomeIv.setOnClickListener(v -> openStandardIncome(v));
        view.findViewById(R.id.cancelIv).setOnClickListener(v -> onPopupCancel(v));

        // Any open popup is closed before a new one is built, so only one is held.
        if (merchantPopup != null) {
            merchantPopup.dismiss();
            merchantPopup = null;
        }
        merchantPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Drops down full width below lin3. The switch icon points up while the popup is open, and
        // the dismiss listener points it down again.
        merchantPopup.showAsDropDown(lin3, 0, 0);
        merchantPopup.setOutsideTouchable(true);
        switchMer.setImageResource(R.mipmap.icon_order_up);
        merchantPopup.setOnDismissListener(() -> resetSwitchMerIcon());
    }

    /**
     * Dismisses without clearing the field, so the dismiss listener still resets the icon. The
     * next show replaces the field.
     */
    public final void dismissPopup() {
        if (merchantPopup != null) {
            merchantPopup.dismiss();
        }
    }

    /**
     * Passes the legal ID number and name from the flag-4 result, which are null or empty if that
     * result has not arrived yet.
     */
    private void openBasicData(View v) {
        ActivityIntentBuilder.from(getActivity()).putString("legalidCardNo", legalIdCardNo).putString("legalName", legalName).setTargetClass(BasicDataActivity.class).startActivity();
        dismissPopup();
    }

    private void openStandardIncome(View v) {
        ActivityIntentBuilder.from(getActivity()).putString("legalidCardNo", legalIdCardNo).putString("legalName", legalName).setTargetClass(StandardIncomeingMerActivity.class).startActivity();
        dismissPopup();
    }

    private void onPopupCancel(View v) {
        dismissPopup();
    }

    private void resetSwitchMerIcon() {
        switchMer.setImageResource(R.mipmap.icon_order_down);
    }

    /**
     * Last step of the startup chain: it asks the presenter to fetch data for the bound merchant's
     * dmCode. Without bound info or a dmCode it does nothing.
     */
    public final void callMerchantService() {
        if (boundInfo == null || TextUtils.isEmpty(boundInfo.getDmCode())) {
            return;
        }
        presenter.fetchData(boundInfo.getDmCode());
    }

    /**
     * Clears needCheckUpdate so resuming does not restart the chain. An empty list goes straight
     * to callMerchantService. Otherwise each notice becomes a NoticeDTO in a new dialog, replacing
     * any earlier one. Opening an item or closing the dialog both continue with
     * callMerchantService.
     */
    public void showNotices(GNoticeModel result) {
        needCheckUpdate = false;
        if (result.getData() == null || result.getData().size() == 0) {
            callMerchantService();
            return;
        }
        notices = new ArrayList<>();
        for (GNoticeModel.DataDTO noticeModel : result.getData()) {
            notices.add(new NoticeDTO(noticeModel.getPopDetail(), noticeModel.getId(), noticeModel.getTitle(), noticeModel.getCreateTime(), noticeModel.getDetail()));
        }
        if (noticeDialog != null) {
            noticeDialog.dismiss();
            noticeDialog = null;
        }
        noticeDialog = new NoticeDialog(getActivity(), notices, R.style.ActionSheetDialogStyle);
        noticeDialog.setNoOnclickListener(new NoticeDialog.NoticeClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opening a notice sets the unread flag to 0, undoing the 1 written when the
                // dialog was shown.
                PrefsUtils.putInt("unreadAnnouncement", 0);
                ActivityIntentBuilder.from(getActivity()).putString("title", notices.get(position).getTitle())
                        .putString("time", notices.get(position).getTime())
                        .putString("details", notices.get(position).getDetails()).setTargetClass(MessageCenterDetailsActivity.class).startActivity();
                noticeDialog.dismiss();
                callMerchantService();
            }

            @Override
            public void close() {
                callMerchantService();
            }
        });
        PrefsUtils.putString("lastLoginTime", "");
        noticeDialog.show();
        PrefsUtils.putInt("unreadAnnouncement", 1);
    }

    /**
     ********************************************** 下载更新相关 **********************************************
     */
    public ApkUpdateManager.DownloadCallback downloadListener;

    /**
     * Turns download events into dialog changes. Start shows progress 0, progress updates it,
     * success hands the file to downloadApk, cancel shows a toast, and an error shows the exit
     * dialog.
     */
    public final void initDownloadCallback() {
        downloadListener = new ApkUpdateManager.DownloadCallback() {
            @Override
            public void onError(Exception e) {
                // 下载失败
                if (updateDialog != null) {
                    updateDialog.dismiss();
                }
                showExitDialog("下载失败,请重启APP后再次尝试！");
            }

            @Override
            public void onCancel() {
                if (updateDialog != null) {
                    updateDialog.dismiss();
                }
                ToastUtil.show2(getActivity(), "下载取消");
            }

            @Override
            public void onSuccess(String apkPath) {
                if (updateDialog != null) {
                    updateDialog.dismiss();
                }
                downloadApk(apkPath);
            }

            @Override
            public void onProgress(long maxSize, long progress) {
                // Percentage as a float: progress 512 of maxSize 2048 gives 0.25 * 100 = 25. With
                // maxSize 0 the float division gives Infinity, which counts as finished, or NaN
                // when progress is also 0, which fails the check and goes on to
                // showUpdateProgress.
                float currentProgress = (progress * 1.0f / maxSize) * 100.f;
                // Reaching 100 dismisses the dialog and calls stopDownload instead of showing 100;
                // onSuccess handles the downloaded file.
                if (currentProgress >= 100) {
                    if (updateDialog != null) {
                        updateDialog.dismiss();
                    }
                    ApkUpdateManager.stopDownload();
                } else {
                    showUpdateProgress(currentProgress);
                }
            }

            @Override
            public void onStart() {
                showUpdateProgress(0);
            }
        };
    }

    /**
     * Despite its name it installs the downloaded file. Install failure shows the exit dialog,
     * success a toast, and the progress is set to 100 right after the install request.
     */
    public final void downloadApk(final String apkPath) {
        ApkUpdateManager.install(getActivity(), apkPath, new ApkUpdateManager.InstallCallback() {
            @Override
            public void onError(Exception e) {
                // 安装失败
                showExitDialog("安装失败,请重启APP后再次尝试！");
            }

            @Override
            public void onSuccess() {
                ToastUtil.show2(getActivity(), "正在安装程序");
            }
        });
        showUpdateProgress(100);
    }


    /**
     * A null version skips the update and continues with bound info. The description is split on
     * "&" into lines: "Fix A&Fix B" gives ["Fix A", "Fix B"], and the first line goes to
     * onMessage. Any earlier update dialog is dismissed and replaced.
     */
    public final void showUpdateDialog(GVerson verson) {
        if (verson == null) {
            needCheckUpdate = false;
            presenter.loadBoundInfo(true);
            return;
        }
        // True only for update type 2, which makes onResume check the version again.
        needCheckUpdate = verson.getUpdateType() == 2;
        String versionName = verson.getVersionName();
        String msg = verson.getVersionDescription();
        apkUrl = verson.getPath();
        List<VersonDTO> versions = new ArrayList<>();
        List<String> msgList = new ArrayList<>();
        if (msg.contains("&")) {
            for (int j = 0; j < msg.split("&").length; j++) {
                msgList.add(msg.split("&")[j]);
            }
        } else {
            msgList.add(msg);
        }
        VersonDTO versonDTO = new VersonDTO();
        versonDTO.setVersonName(versionName);
        versonDTO.setMsg(msgList);
        versions.add(versonDTO);
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }
        updateDialog = new UpdateDialog(getActivity(), versions, verson.getUpdateType(), R.style.ActionSheetDialogStyle);
        updateDialog.onMessage(msgList.get(0));
        // Confirm starts the download. Cancel continues the startup chain with bound info.
        updateDialog.setYesOnclickListener(() -> onUpdateConfirm());
        updateDialog.setNoOnclickListener(() -> onUpdateCancel());
        updateDialog.show();
    }


    private void onUpdateConfirm() {
        startApkDownload();
    }

    private void onUpdateCancel() {
        presenter.loadBoundInfo(true);
    }

    /**
     * Rejects an empty URL and any URL not containing "http"; the check is a substring test, so
     * "https" URLs pass. The download then runs with downloadListener as its callback.
     */
    @SuppressLint("CheckResult")
    public final void startApkDownload() {

        if (TextUtils.isEmpty(apkUrl)) {
            ToastUtil.show2(getActivity(), "apk地址不能为空！");
            return;
        }
        if (!apkUrl.contains("http")) {
            ToastUtil.show2(getActivity(), "apk地址错误！");
            return;
        }
        ApkUpdateManager.with(getActivity())
                .setUrl(apkUrl)
                .setFileName(apkFileName)
                .setCallback(downloadListener)
                .start();
    }

    /**
     * Shows the transaction summary at most once per calendar day. The prefs key "tranStatus"
     * holds the date of the last showing, and a match with today's date returns early. The date is
     * saved before the dialog is shown. The dialog's button opens the earnings screen.
     */
    public final void showTranDialog(TranModel tranModel) {
        String tranStatus = PrefsUtils.getString("tranStatus");
        if (!TextUtils.isEmpty(tranStatus) && tranStatus.equals(DateUtils.getCurrentDate())) {
            // 当天不再弹窗
            return;
        }
        if (tranDialog != null) {
            tranDialog.dismiss();
        }
        tranDialog = new TranSettleDialog(getActivity(), R.style.ActionSheetDialogStyle, tranModel);
        tranDialog.onOnclickListener(v -> openEarnings(v));
        PrefsUtils.putString("tranStatus", DateUtils.getCurrentDate());
        tranDialog.show();
    }

    private void openEarnings(View v) {
        ActivityIntentBuilder.from(getActivity()).setTargetClass(EarningsActivity.class).startActivity();
    }

    /**
     * Clears needCheckUpdate first; showUpdateDialog may set it again. The local versionCode is
     * compared with the server's version number: local 12 against remote 13 shows the update
     * dialog, and local 13 against remote 13 continues with bound info.
     */
    public final void checkVersion(GVerson version) {
        needCheckUpdate = false;
        if (version == null) {
            presenter.loadBoundInfo(true);
            return;
        }
        int localVersionCode = AppInfoUtils.getVersionCode(getActivity());
        Integer remoteVersionCode = version.getVersionNo();
        if (localVersionCode < remoteVersionCode) {
            showUpdateDialog(version);
        } else {
            presenter.loadBoundInfo(true);
        }
    }

    private void goToAddTerminal(Dialog dialog, View view) {
        dialog.dismiss();
        ActivityIntentBuilder.from(getActivity()).setTargetClass(AddTerminalActivity.class).startActivity();
    }

    public static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Non-cancellable dialog, centred and sized to 80% of the screen width (1080 px gives 864).
     * The shared layout_dialog gets a bind prompt: confirm closes it and opens the add-terminal
     * screen, and cancel only closes it.
     */
    public final void showBindTerminalDialog(Context context) {
        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        View inflate = View.inflate(context, R.layout.layout_dialog, null);
        dialog.setContentView(inflate);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.ActionBarDefaultTitleTheme);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (SystemUtils.getScreenWidth(context) * 0.8f);
        window.setAttributes(attributes);
        dialog.show();

        TextView tv_title = inflate.findViewById(R.id.tv_title);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        TextView tv_confirm = inflate.findViewById(R.id.tv_confirm);
        tv_title.setText("请先完成设备绑定！");
        tv_confirm.setText("立即绑定");
        tv_confirm.setOnClickListener(v -> {
            goToAddTerminal(dialog, v);
        });
        tv_cancel.setOnClickListener(v -> dismissDialog(dialog, v));
    }

    /**
     * Static so it can be used with any context. It closes the dialog and opens the merchant-type
     * choice screen.
     */
    public static void openStandardIncomeChoose(Dialog dialog, Context context, View view) {
        dialog.dismiss();
        context.startActivity(new Intent(context, AddStandardInComeChooseType.class));
    }

    /**
     * Cancelling the register dialog continues the startup chain with the notice step.
     */
    private void dismissAndLoadNotice(Dialog dialog, View view) {
        dialog.dismiss();
        presenter.loadNotice();
    }

    /**
     * Same window setup as the bind dialog, but it keeps the layout's own title and button texts.
     * Confirm goes to merchant-type choice, and cancel goes on to notices.
     */
    public final void showRegisterDialog(Context context) {
        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        View inflate = View.inflate(context, R.layout.layout_dialog, null);
        dialog.setContentView(inflate);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.ActionBarDefaultTitleTheme);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (SystemUtils.getScreenWidth(context) * 0.8f);
        window.setAttributes(attributes);
        dialog.show();

        inflate.findViewById(R.id.tv_title);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        inflate.findViewById(R.id.tv_confirm).setOnClickListener(v -> openStandardIncomeChoose(dialog, context, v));
        tv_cancel.setOnClickListener(v -> dismissAndLoadNotice(dialog, v));
    }

    @Override
    public void onError(String errorMsg) {
        ToastUtil.show2(getActivity(), errorMsg);
    }


    /**
     * Menu items store an action code and ask for fresh bound info, so the target screen opens
     * only from onBoundInfoLoaded once registration and terminal status are known. Mapping:
     * updateList_5→0, 4→1, 2→2, 6→3, 7→4, 8→5, 9→6, 10→7, 11→8, and the register row→100.
     */
    @OnClick({R.id.click_data_home, R.id.updateList_5, R.id.updateList_4, R.id.updateList_2, R.id.updateList_7,
            R.id.updateList_6, R.id.leiji_money, R.id.leiji_num, R.id.eyes_img, R.id.updateList_8, R.id.ly_register_1,
            R.id.btn_kefu, R.id.updateList_10, R.id.updateList_9, R.id.updateList_11, R.id.switch_mer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.switch_mer:
                // With the legal info already loaded the popup opens at once. Otherwise
                // presenter.logout() is called; the popup is opened later from the flag-4 branch
                // of onSuccess, which fills legalIdCardNo.
                if (legalIdCardNo != null) {
                    showMerchantSwitchPopup();
                    return;
                }
                presenter.logout();
                break;
            case R.id.eyes_img:
                canSeePwd = !canSeePwd;
                refreshBalanceVisibility();
                break;
            case R.id.leiji_money:
            case R.id.leiji_num:
                // Tapping either figure posts the plain String "changeItem" on EventBus, not an
                // EventMessage.
                EventBus.getDefault().post("changeItem");
                break;
            case R.id.btn_kefu: // 拨打电话
                showCameraDialog();
                break;
            case R.id.click_data_home:
                ActivityIntentBuilder.from(getActivity())
                        .setTargetClass(EarningsActivity.class)
                        .startActivity();
                break;
            case R.id.updateList_2: // 扫码上报
                pendingAction = 2;
                presenter.loadBoundInfo(true);
                break;
            case R.id.ly_register_1: // 立即注册
                pendingAction = 100;
                presenter.loadBoundInfo(true);
                break;
            case R.id.updateList_4: // 添加终端
                pendingAction = 1;
                presenter.loadBoundInfo(true);
                break;
            case R.id.updateList_5:
                pendingAction = 0;
                presenter.loadBoundInfo(true);
                break;
            case R.id.updateList_6:
                pendingAction = 3;
                presenter.loadBoundInfo(true);
                break;
            case R.id.updateList_7:
                pendingAction = 4;
                presenter.loadBoundInfo(true);
                break;
            case R.id.updateList_8:
                pendingAction = 5;
                presenter.loadBoundInfo(true);
                break;
            case R.id.updateList_9:
                pendingAction = 6;
                presenter.loadBoundInfo(true);
                break;
            case R.id.updateList_10:
                pendingAction = 7;
                presenter.loadBoundInfo(true);
                break;
            case R.id.updateList_11:
                pendingAction = 8;
                presenter.loadBoundInfo(true);
                break;
        }
    }

    /**
     * Runs the version check on every resume until needCheckUpdate is cleared. An update dialog
     * that is still showing skips the check; a new check would go through showUpdateDialog, which
     * dismisses and rebuilds that dialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needCheckUpdate) {
            if (updateDialog != null && updateDialog.isShowing()) {
                return;
            }
            presenter.checkVersion(AppInfoUtils.getVersionCode(getActivity()));
        }
    }

    /**
     * Unregisters the subscriber registered in initView, so no EventBus events are delivered to
     * this fragment after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
