/*
 * Drives the merchant's account screen: the header with avatar, name and certification label, the
 * activity balance, the update badge, and the menu entries that open other screens. initView
 * registers with EventBus and sets up pull-to-refresh and the download callback; presenter
 * requests come back through the MineView callbacks, which fill fields such as userData,
 * merchantStatus, activityBalance and versionInfo that later click handlers read. The avatar path
 * runs from the head click through permissions, the camera and onActivityResult to
 * compressAndUpload, then presenter.uploadAvatar and handleUploadResult. The update path runs from
 * a manual check through handleVersion, showUpdateDialog and downloadApk to the download callback
 * and installApk. EventBus registration in initView is paired with unregistering in onDestroy.
 */
package com.obvetor.shouft.merchants.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.obvetor.shouft.merchants.app.App;
import com.obvetor.shouft.merchants.model.BaseIntModel;
import com.obvetor.shouft.merchants.model.EventMessage;
import com.obvetor.shouft.merchants.model.GUploadModel;
import com.obvetor.shouft.merchants.model.login.GUserInfo;
import com.obvetor.shouft.merchants.model.mine.GBalance;
import com.obvetor.shouft.merchants.model.mine.GVerson;
import com.obvetor.shouft.merchants.model.mine.VersonDTO;
import com.obvetor.shouft.merchants.model.wallet.WalletInfoNewDTO;
import com.obvetor.shouft.merchants.ui.activity.cardpackage.CardPackageManagementActivity;
import com.obvetor.shouft.merchants.ui.activity.mine.AgreementActivity;
import com.obvetor.shouft.merchants.ui.activity.mine.FeedbackActivity;
import com.obvetor.shouft.merchants.ui.activity.mine.SettingsActivity;
import com.obvetor.shouft.merchants.ui.activity.other.AboutActivity;
import com.obvetor.shouft.merchants.ui.activity.other.FocusonPublicActivity;
import com.obvetor.shouft.merchants.ui.activity.other.NoAddTerminalActivity;
import com.obvetor.shouft.merchants.ui.activity.qa.FAQActivity;
import com.obvetor.shouft.merchants.ui.activity.standardincoming.AddStandardInComeChooseType;
import com.obvetor.shouft.merchants.ui.activity.wallet.ActiveWalletActivity;
import com.obvetor.shouft.merchants.ui.activity.wallet.WalletActivity;
import com.obvetor.shouft.merchants.ui.activity.wallet.WithdrawalActivity;
import com.obvetor.shouft.merchants.widget.IconFontTextView;
import com.obvetor.shouft.merchants.R;

import androidx.core.content.ContextCompat;

import app.ui.callback.MineView;

import app.dialog.CallDialog;
import app.dialog.ConfirmDialog;
import app.dialog.PermissionDialog;
import app.dialog.TipDialog;
import app.dialog.UpdateDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.permission.PermissionCallback;

import app.presenter2.MinePresenter;

import download.ApkUpdateManager;

import app.util.ActivityIntentBuilder;
import app.util.AppConstants;
import app.util.AppInfoUtils;
import app.util.BitmapFileUtil;
import app.util.DensityUtils;
import app.util.FileUtil;
import app.util.ImageEngineFactory;
import app.util.NumberUtils;
import app.util.PermissionRequester;
import app.util.PrefsUtils;
import app.util.SystemUtils;
import app.util.ToastUtil;

public class UserFragment extends BaseFragment<MineView, MinePresenter> implements MineView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.me_nickname)
    public TextView me_nickname;
    @BindView(R.id.me_sn)
    public TextView me_sn;
    @BindView(R.id.iv_head)
    public ImageView headImg;
    /**
     * Dialog built by showCameraDialog; each call dismisses the previous one before replacing it,
     * so at most one is on screen.
     */
    public CallDialog cameraDialog;
    @BindView(R.id.can_it_be_updated)
    public TextView canItBeUpdated;
    @BindView(R.id.certification)
    public TextView certification;
    @BindView(R.id.tv_amount)
    public IconFontTextView amount;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.versonName)
    public TextView versonName;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    /**
     * Created in initView and cancelled and cleared in onDestroy.
     */
    public Timer loadingTimer;
    /**
     * Built as "/" plus the current millisecond time plus ".jpg" and appended to photoDir, so each
     * scaled avatar gets its own file.
     */
    public String photoFileName;
    /**
     * Image URL from a successful upload; loadHeadImage draws whatever this holds.
     */
    public String headImageUrl;
    /**
     * Last non-null version result kept by handleVersion; showDownloadProgress reads the path and
     * update type from it when it has to build the dialog itself, so it must be set before a
     * download reports progress.
     */
    public GVerson versionInfo;
    /**
     * True only after the check-for-updates click; handleVersion and showVersionMessage stay
     * silent while it is false, and resetState clears it.
     */
    public boolean manualCheck;
    public GUserInfo.DataDTO userData;
    public TipDialog messageDialog = null;
    public UpdateDialog updateDialog = null;
    /**
     * Download URL copied from the version result; downloadApk refuses it when empty or when it
     * does not contain "http".
     */
    public String apkPath = "";
    /**
     * Starts empty and is passed unchanged to the download builder's setFileName.
     */
    public String downloadFileName = "";
    public ApkUpdateManager.DownloadCallback downloadListener;
    /**
     * Merchant status from user info, 1 until the first showUserInfo; 0 switches the header label
     * to registration and routes pending navigation to the add-income dialog.
     */
    public int merchantStatus = 1;
    /**
     * Terminal status from user info; 0 shows the bind-terminal label, but only when
     * merchantStatus is not 0.
     */
    public int terminalStatus;
    public ConfirmDialog logoutDialog;
    /**
     * Activity wallet balance from showBalance; the withdrawal entry is blocked when this is zero
     * or less.
     */
    public double activityBalance;
    public LocalMedia selectedMedia = new LocalMedia();
    public String photoDir = "";
    public PermissionDialog permissionDialog;
    /**
     * When true, the next showUserInfo performs one navigation chosen by pendingTarget and then
     * clears this flag.
     */
    public boolean pendingNavigation = false;
    public int pendingTarget = 0; // 1 钱包, 2 卡包


    @Override
    public void onRefresh() {
        // Reloads user info, version and balance together; this path passes true to loadUserInfo,
        // where the event and reset paths pass false.
        presenter.loadUserInfo(PrefsUtils.getString("userName"), true);
        presenter.getAppVersion(AppInfoUtils.getVersionCode(getActivity()));
        presenter.loadBalance();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage event) {
        if (event.getType().equals("userStatusUpdate")) {
            presenter.loadUserInfo(PrefsUtils.getString("userName"), false);
        } else if (event.getType().equals("coupnosStatusUpdate")) {
            presenter.loadBalance();
        } else if (event.getType().equals("reflashSwitchMer")) {
            presenter.loadUserInfo(PrefsUtils.getString("userName"), false);
            presenter.loadBalance();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String event) {
        if (event.equals("reflashIncome")) {
            presenter.loadBalance();
        }
    }

    /**
     * Opens the camera with cropping enabled; the photo comes back through onActivityResult under
     * PictureConfig.REQUEST_CAMERA.
     */
    public final void takePhoto() {
        // 拍照后改变对应的图片
        PictureCropParameterStyle mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(getActivity(), 2131034162),
                ContextCompat.getColor(getActivity(), 2131034162),
                ContextCompat.getColor(getActivity(), 2131034157), true);
        PictureSelector.create(UserFragment.this)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(ImageEngineFactory.getInstance())// the library's version asks for it
                .enableCrop(true)// 是否裁剪 true or false
                .setPictureCropStyle(mCropParameterStyle)
                .forResult(PictureConfig.REQUEST_CAMERA);//结果回调onActivityResult code
    }

    /**
     * Asks for camera and storage access together; on grant the camera opens only after the user
     * confirms a PermissionDialog, on denial a message dialog offers the app settings, and a
     * permanent denial does nothing.
     */
    public final void requestCameraPermission() {
        String[] needPermissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionRequester.requestPermissions(getActivity(), new PermissionCallback() {
            @Override
            public void onGranted() {
                // Dismisses an older dialog before building a new one, so repeated taps do not
                // stack dialogs.
                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                }
                permissionDialog = new PermissionDialog(getActivity());
                permissionDialog.setOnBtnOnClickListener(new PermissionDialog.PermissionListener() {
                    @Override
                    public void onConfirmClick(View v) {
                        takePhoto();
                    }

                    @Override
                    public void onCancelClick(View v) {
                        // Cancelling also dismisses the shared loading dialog so none is left on
                        // screen.
                        dismissLoadingDialog();
                    }
                });
                permissionDialog.show();

            }

            @Override
            public void onDenied() {
                showMessageDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onDeniedForever() {

            }
        }, needPermissions);
    }

    /**
     * Pull-to-refresh is allowed only while the scroll view is at the very top: at scrollY 0 it is
     * enabled, at scrollY 120 it is disabled so a downward drag scrolls the content back up
     * instead of starting a refresh.
     */
    private void updateRefreshEnabled() {
        int scrollY = scrollView.getScrollY();
        refreshLayout.setEnabled(scrollY == 0);
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show2(getActivity(), msg);
    }

    @Override
    public void showLoadingMessage(String message) {
        showLoadingDialog(message);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showUserInfo(GUserInfo userInfo) {
        // A null response is ignored silently, while a response whose data is null shows a failure
        // toast; either way the header is left unchanged.
        if (userInfo == null) {
            return;
        }
        this.userData = userInfo.getData();
        if (userData == null) {
            ToastUtil.show2(getActivity(), "获取用户信息失败！");
            return;
        }
        // Caches the dmCode in preferences for use outside this screen.
        PrefsUtils.putString("dmcode", userData.getDmCode());
        userData.getDmCode();
        merchantStatus = userData.getStatus();
        terminalStatus = userData.getTerminalStatus();
        PrefsUtils.putString("dmcode", userData.getDmCode());
        // The flag is cleared before branching, so a later user info load cannot navigate again;
        // status 0 shows the add-income dialog whatever the target, status 1 opens the wallet for
        // target 1 or the card package for target 2, and any other status or target just drops the
        // request.
        if (pendingNavigation) {
            pendingNavigation = false; // 重置标记
            if (merchantStatus == 0) {
                showAddIncomeDialog(getActivity());
            } else if (merchantStatus == 1) {
                if (pendingTarget == 1) {
                    // 跳转到钱包页面
                    ActivityIntentBuilder.from(getActivity())
                            .setTargetClass(WalletActivity.class)
                            .startActivity();
                } else if (pendingTarget == 2) {
                    // 跳转到卡包页面
                    ActivityIntentBuilder.from(getActivity())
                            .setTargetClass(CardPackageManagementActivity.class)
                            .startActivity();
                }
            }

        }
        // Header is redrawn on every successful load, whether or not navigation happened.
        loadUserInfo();
    }

    /**
     * Renders the header from userData, which showUserInfo guarantees is non-null before calling.
     * Label precedence: merchant status 0 first, then terminal status 0, otherwise the label is
     * hidden and the SN shown; for example merchant 1 with terminal 0 shows the bind-terminal
     * label and clears the SN text.
     */
    private void loadUserInfo() {
        if (!TextUtils.isEmpty(userData.getHeadIcon())) {
            // Skipped when the icon URL is empty, so the image already in the view stays.
            Glide.with(getActivity()).load(userData.getHeadIcon()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(headImg);
        }
        // Falls back to the stored login user name when the business name is empty.
        me_nickname.setText(TextUtils.isEmpty(userData.getBusinessName()) ? PrefsUtils.getString("userName") : userData.getBusinessName());
        if (merchantStatus == 0) {
            certification.setVisibility(View.VISIBLE);
            me_sn.setText("");
            certification.setText("商户注册");
            certification.setBackgroundColor(getResources().getColor(2131034403));
        } else if (terminalStatus == 0) {
            certification.setVisibility(View.VISIBLE);
            me_sn.setText("");
            certification.setText("绑定机具");
            certification.setBackgroundColor(getResources().getColor(2131034393));
        } else {
            certification.setVisibility(View.GONE);
            me_sn.setText("机具SN：" + userData.getSn());
        }
    }

    @Override
    public void handleUploadResult(GUploadModel uploadResult) {
        // Code 1 means the upload succeeded; the returned URL is kept for loadHeadImage and handed
        // to the presenter. Any other code only shows the server message, using the app context.
        if (uploadResult.getCode() == 1) {
            headImageUrl = uploadResult.getData().getImgUrl();
            presenter.changePassword(headImageUrl);
        } else {
            ToastUtil.show2(App.getAppContext(), uploadResult.getMessage());
        }

    }

    @Override
    public void loadHeadImage() {
        // Draws headImageUrl, so it shows the last uploaded avatar rather than the one from user
        // info.
        Glide.with(getActivity())
                .load(headImageUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(headImg);
    }

    @Override
    public void onLoadFailed(String message) {
        // Only stops the refresh spinner; the message itself is not shown.
        setRefreshing(false);
    }

    private void callPhone(View view) {
        dialPhone(AppConstants.servicePhone);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in without placing the call, so no call
     * permission is needed.
     */
    public void dialPhone(String phoneNumber) {

        Intent mIntent = new Intent(Intent.ACTION_DIAL);

        // The "tel:" scheme is what makes the dialer treat the text as a phone number.
        Uri data = Uri.parse("tel:" + phoneNumber);

        mIntent.setData(data);

        startActivity(mIntent);

    }


    /**
     * 显示拨号提示弹窗
     */
    public final void showCameraDialog() {
        if (cameraDialog != null) {
            cameraDialog.dismiss();
        }
        cameraDialog = new CallDialog(getActivity(), AppConstants.servicePhone, 2131820860);
        cameraDialog.setOnCameraOnclickListener(v -> callPhone(v));
        cameraDialog.show();
    }

    @Override
    public void showBalance(GBalance balance) {
        // Only the activity wallet balance is stored and displayed; it also gates the withdrawal
        // entry.
        activityBalance = balance.getActivityWalletBalance();
        balance.getCollectionWalletBalance();
        amount.setText(NumberUtils.formatNumber(activityBalance));
    }

    @Override
    public void handleWalletStatus(String result) {
        BaseIntModel model = JSON.parseObject(result, BaseIntModel.class);
        if (model.getCode() != 1) {
            ToastUtil.show2(getActivity(), model.getMessage());
            return;
        }
        if (model.getData() != 1 && model.getData() != 2) {
            ActivityIntentBuilder.from(getActivity())
                    .setTargetClass(ActiveWalletActivity.class)
                    .putInt("type", model.getData())
                    .startActivity();
        } else {
            ActivityIntentBuilder.from(getActivity())
                    .setTargetClass(WalletActivity.class)
                    .startActivity();
        }
    }


    @Override
    public MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    public void showToast(String toast) {
        ToastUtil.show2(getActivity(), toast);
    }

    @Override
    public void showAppToast(String toast) {
        ToastUtil.show2(App.getAppContext(), toast);
    }

    @Override
    public int getLayoutId() {
        return 2131427582;
    }

    @Override
    @SuppressLint("NewApi")
    public void initView(View rootView) {
        // Registered here and unregistered in onDestroy, so events are delivered only while the
        // view is alive.
        EventBus.getDefault().register(this);
        // 初始化下载监听器
        initDownloadListener();
        // 初始化刷新布局
        initRefreshLayout();
        versonName.setText(AppInfoUtils.getVersionName(getActivity()));
        // Stays up until the presenter calls hideLoading or a cancel dismisses it.
        showLoadingDialog("正在加载...");
        loadingTimer = new Timer();
    }

    /**
     * 初始化下载监听器
     */
    public final void initDownloadListener() {
        // Callback handed to ApkUpdateManager by downloadApk; error, cancel and success first
        // dismiss the update dialog, then show a retry dialog, a toast or start the install.
        downloadListener = new ApkUpdateManager.DownloadCallback() {

            @Override
            public void onError(Exception exception) {
                if (updateDialog != null) {
                    updateDialog.dismiss();
                }
                showRetryDialog("下载失败,请重启APP后再次尝试！");
            }

            @Override
            public void onCancel() {
                if (updateDialog != null) {
                    updateDialog.dismiss();
                }
                ToastUtil.show2(getActivity(), "下载取消");
            }

            @Override
            public void onSuccess(String file) {
                if (updateDialog != null) {
                    updateDialog.dismiss();
                }
                installApk(file);
            }

            @Override
            public void onProgress(long total, long current) {
                // Percentage from bytes: 512 of 2048 gives 25.0. With a total of 0 and some bytes
                // received the result is Infinity, which takes the completion branch.
                float result = current * 1.0f / total * 100;
                // At 100 percent the dialog is dismissed and the download stopped here, while
                // onSuccess separately starts the install.
                if (result >= 100) {
                    if (updateDialog != null) {
                        updateDialog.dismiss();
                    }
                    ApkUpdateManager.stopDownload();
                } else {
                    showDownloadProgress(result);
                }

            }

            @Override
            public void onStart() {
                showDownloadProgress(0);
            }
        };

    }

    /**
     * 显示下载进度
     *
     * @param progress 进度
     */
    public final void showDownloadProgress(float progress) {
        // Builds the dialog only when none exists, shows it only in that case, and then always
        // updates the progress; when showUpdateDialog already made one, that instance is reused.
        boolean needShow = false;
        if (updateDialog == null) {
            needShow = true;
            apkPath = versionInfo.getPath();
            List<VersonDTO> versonDTOList = new ArrayList<>();
            List<String> messageList = new ArrayList<>();
            updateDialog = new UpdateDialog(getActivity(), versonDTOList, versionInfo.getUpdateType(), 2131820860);
            updateDialog.onMessage(messageList.get(0));
        }
        if (needShow) {
            updateDialog.show();
        }
        updateDialog.updateProgress(progress);

    }

    /**
     * 初始化刷新布局
     */
    public final void initRefreshLayout() {
        refreshLayout.setColorSchemeResources(2131034211, R.color.white);
        // This fragment is the listener, so a pull calls onRefresh.
        refreshLayout.setOnRefreshListener(this);
        // Re-evaluates on every scroll change so refresh enablement follows the scroll position.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(()
                -> updateRefreshEnabled());
    }

    /**
     * 设置刷新状态
     */
    @Override
    public void setRefreshing(Boolean refreshing) {
        // Posting to the layout queues the change on the UI thread after pending layout work, so
        // the presenter may call this from any point in a request.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }

    /**
     * 重置状态
     */
    @Override
    public void resetState() {
        // Clears the manual-check and pending-navigation state first, so the reloads below run
        // silently and trigger no navigation.
        manualCheck = false;
        pendingNavigation = false;
        pendingTarget = 0;
        presenter.loadUserInfo(PrefsUtils.getString("userName"), false);
        presenter.loadBalance();
        presenter.getAppVersion(AppInfoUtils.getVersionCode(getActivity()));
    }

    @OnClick({R.id.ll_settings, R.id.checkForUpdates, R.id.ll_about_us, R.id.ll_agreement, R.id.iv_call, R.id.iv_head, R.id.certification,
            R.id.tv_amount, R.id.ll_withdrawal, R.id.activityCenter, R.id.ll_representative, R.id.ll_question, R.id.ll_feedback})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_settings:
                ActivityIntentBuilder.from(getActivity())
                        .setTargetClass(SettingsActivity.class)
                        .startActivity();
                break;
            case R.id.checkForUpdates:
                // Set before the request so handleVersion knows to show the dialog or the
                // latest-version toast.
                manualCheck = true;
                int currentVersionCode = AppInfoUtils.getVersionCode(getActivity());
                presenter.getAppVersion(currentVersionCode);
                break;
            case R.id.ll_about_us:
                ActivityIntentBuilder.from(getActivity())
                        .setTargetClass(AboutActivity.class)
                        .startActivity();
                break;
            case R.id.ll_agreement:
                ActivityIntentBuilder.from(getActivity())
                        .setTargetClass(AgreementActivity.class)
                        .startActivity();
                break;
            case R.id.iv_call:
                showCameraDialog();
                break;
            case R.id.iv_head:
                requestCameraPermission();
                break;
            case R.id.certification:
                // Uses the same precedence as the header label; when neither status is 0 the tap
                // does nothing.
                if (merchantStatus == 0) {
                    Intent intent = new Intent(getActivity(), AddStandardInComeChooseType.class);
                    getActivity().startActivity(intent);
                } else if (terminalStatus == 0) {
                    ActivityIntentBuilder.from(getActivity())
                            .setTargetClass(NoAddTerminalActivity.class)
                            .startActivity();
                }
                break;
            case R.id.activityCenter:
            // Both the activity center entry and the amount text ask the presenter to load data.
            case R.id.tv_amount:
                presenter.loadData();
                break;
            case R.id.ll_withdrawal:
                // Zero or negative balance shows a toast and returns before any wallet request.
                if (activityBalance <= 0) {
                    ToastUtil.show2(getActivity(), "没有可提现的活动金！");
                    return;
                }
                presenter.loadWalletInfo();
                break;
            case R.id.ll_representative:
                ActivityIntentBuilder.from(getActivity())
                        .setTargetClass(FocusonPublicActivity.class)
                        .startActivity();
                break;
            case R.id.ll_question:
                ActivityIntentBuilder.from(getActivity())
                        .setTargetClass(FAQActivity.class)
                        .startActivity();
                break;
            case R.id.ll_feedback:
                ActivityIntentBuilder.from(getActivity())
                        .setTargetClass(FeedbackActivity.class)
                        .startActivity();
                break;
        }
    }

    /**
     * 显示添加收益提示对话框
     */
    public final void showAddIncomeDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.DialogTheme);
        View view = View.inflate(context, 2131427557, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams wl = window.getAttributes();
        // 设置对话框宽高
        wl.width = (int) (SystemUtils.getScreenWidth(context) * 0.8f);
        window.setAttributes(wl);
        dialog.show();
        TextView tvTitle = view.findViewById(R.id.dialog_message_title);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvAdd = view.findViewById(R.id.tv_add);
        tvAdd.setOnClickListener(v -> openAddStandardIncome(dialog, v));
        tvCancel.setOnClickListener(v -> dismissDialog(dialog, v));
    }

    /**
     * The view parameter is unused; it only matches the click lambda's shape.
     */
    public static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void openAddStandardIncome(Dialog dialog, View v) {
        dialog.dismiss();
        Intent intent = new Intent(getActivity(), AddStandardInComeChooseType.class);
        getActivity().startActivity(intent);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, and only the first selected item is used.
        if (resultCode == getActivity().RESULT_OK) {
            // 结果回调
            if (PictureSelector.obtainMultipleResult(data).get(0) == null) return;
            selectedMedia = (LocalMedia) PictureSelector.obtainMultipleResult(data).get(0);
            switch (requestCode) {
                case PictureConfig.REQUEST_CAMERA:
                    // For camera results the compressed path is preferred, then the cropped path,
                    // then the original; a chooser result always uses the compressed path.
                    if (selectedMedia.isCompressed()) {
                        compressAndUpload(selectedMedia.getCompressPath(), true);
                    } else if (selectedMedia.isCut()) {
                        compressAndUpload(selectedMedia.getCutPath(), true);
                    } else {
                        compressAndUpload(selectedMedia.getPath(), true);
                    }
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    compressAndUpload(selectedMedia.getCompressPath(), false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Writes a scaled copy of the image into the app storage root and uploads it only if that file
     * exists; any exception is printed and shown as a failure toast.
     */
    public final void compressAndUpload(String originalPath, boolean isCamera) {
        try {
            photoDir = FileUtil.getStorageRoot(getActivity());
            File dir = new File(photoDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            photoFileName = "/" + System.currentTimeMillis() + ".jpg";
            // Target size is 80dp converted to pixels, for example 240 by 240 on a screen with
            // density 3.
            int size = DensityUtils.dip2px(getActivity(), 80.0F);
            String photoPath = photoDir + photoFileName;
            BitmapFileUtil.scaleFileByPath(originalPath, photoPath, size, size, isCamera);
            File file = new File(photoDir + photoFileName);
            if (file.exists()) {
                // 上传头像
                presenter.uploadAvatar(photoDir + photoFileName);
            }
        } catch (Exception e) {
            // 处理异常
            e.printStackTrace();
            ToastUtil.show2(getActivity(), "上传失败！" + e.getMessage());
        }
    }

    @Override
    public void openWithdrawal(WalletInfoNewDTO walletInfo) {
        // Opens the withdrawal screen without passing the wallet info along.
        ActivityIntentBuilder.from(getActivity())
                .setTargetClass(WithdrawalActivity.class)
                .startActivity();
    }

    @Override
    public void onVersionResult(GVerson bean) {
        handleVersion(bean);
    }

    /**
     * Stores the result, then compares version codes: current 12 against server 13 shows the badge
     * and, on a manual check, the update dialog; 13 against 13 hides the badge and, on a manual
     * check, toasts that the app is current.
     */
    public final void handleVersion(GVerson bean) {
        if (bean == null) {
            return;
        }
        versionInfo = bean;
        int currentVersionCode = AppInfoUtils.getVersionCode(getActivity());
        if (currentVersionCode < bean.getVersionNo()) {
            canItBeUpdated.setVisibility(View.VISIBLE);
            if (manualCheck) {
                showUpdateDialog(bean);
            }
        } else {
            canItBeUpdated.setVisibility(View.GONE);
            if (manualCheck) {
                ToastUtil.show2(App.getAppContext(), "当前已是最新版本!");
            }
        }
    }

    @Override
    public void showVersionMessage(String msg) {
        // The "no newer version" message is hidden unless the user checked manually; every other
        // message is always shown.
        if ("没有最新版本".equals(msg) && !manualCheck) {
            return;
        }
        ToastUtil.show2(App.getAppContext(), msg);
    }

    /**
     * 显示更新弹窗
     *
     * @param bean 版本信息
     */
    public final void showUpdateDialog(GVerson bean) {
        // 防止空指针异常
        if (bean == null) {
            return;
        }
        String versionName = bean.getVersionName();
        String versionDescription = bean.getVersionDescription();
        apkPath = bean.getPath();
        List<VersonDTO> versonDTOList = new ArrayList<>();
        List<String> messageList = new ArrayList<>();
        // Splits the description on "&" into one line per change, so "a&b" becomes two lines;
        // String.split drops trailing empty pieces, so "a&b&" also gives two.
        if (versionDescription.contains("&")) {
            for (int index = 0; index < versionDescription.split("&").length; index++) {
                messageList.add(versionDescription.split("&")[index]);
            }
        } else {
            messageList.add(versionDescription);
        }
        VersonDTO versonDTO = new VersonDTO();
        versonDTO.setVersonName(versionName);
        versonDTO.setMsg(messageList);
        versonDTOList.add(versonDTO);
        // Any older dialog is dismissed and cleared before building a new one, so
        // showDownloadProgress later finds and reuses this instance.
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }
        updateDialog = new UpdateDialog(getActivity(), versonDTOList, bean.getUpdateType(), 2131820860);
        updateDialog.onMessage(messageList.get(0));
        // Confirming starts the download through startUpdate.
        updateDialog.setYesOnclickListener(this::startUpdate);
        updateDialog.show();
    }

    /**
     * 开始更新
     */
    private void startUpdate() {
        downloadApk();
    }


    /**
     * 下载更新
     */
    @SuppressLint("CheckResult")
    public final void downloadApk() {
        // Rejects an empty URL and one without "http" before asking for storage access; only after
        // access is granted does the download start with downloadListener.
        if (TextUtils.isEmpty(apkPath)) {
            ToastUtil.show2(getActivity(), "apk地址不能为空！");
            return;
        }
        if (!apkPath.contains("http")) {
            ToastUtil.show2(getActivity(), "apk地址错误！");
            return;
        }
        //下载更新前申请读写内存卡权限的权限
        String[] needPermissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionRequester.requestPermissions(getActivity(), new PermissionCallback() {
            @Override
            public void onGranted() {
                ApkUpdateManager.with(getActivity())
                        .setUrl(apkPath)
                        .setFileName(downloadFileName)
                        .setCallback(downloadListener)
                        .start();
            }

            @Override
            public void onDenied() {
                showMessageDialog("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onDeniedForever() {

            }
        }, needPermissions);
    }

    /**
     * Reuses one TipDialog, updating its message when it already exists; confirm opens the app
     * settings and cancel does nothing.
     */
    public void showMessageDialog(String message) {
        if (messageDialog != null) {
            messageDialog.dismiss();
        }
        if (messageDialog != null) {
            messageDialog.setMessage(message);
        } else {
            messageDialog = new TipDialog(getActivity(), message);
        }
        messageDialog.setOnBtnOnClickListener(new TipDialog.MessageDialogListener() {
            @Override
            public void onConfirm(View v) {
                SystemUtils.openAppSettings(getActivity());
            }

            @Override
            public void onCancel(View v) {
            }
        });
        messageDialog.show();
    }

    /**
     * 安装apk
     *
     * @param apkPath 安装路径
     */
    public final void installApk(String apkPath) {
        // Hands the downloaded file to the installer and reports success with a toast or failure
        // with a retry dialog.
        ApkUpdateManager.install(getActivity(), apkPath, new ApkUpdateManager.InstallCallback() {

            @Override
            public void onSuccess() {
                ToastUtil.show2(getActivity(), "正在安装程序");
            }

            @Override
            public void onError(Exception e) {
                showRetryDialog("安装失败,请重启APP后再次尝试！");
            }
        });
        // The update dialog was dismissed in onSuccess but its reference kept, so this only sets
        // its progress to full without showing it again.
        showDownloadProgress(100);
    }

    /**
     * Single-button dialog; confirming dismisses it and posts "exit" on EventBus for other
     * subscribers, while this fragment's String subscriber ignores that value.
     */
    public final void showRetryDialog(String message) {
        if (logoutDialog != null) {
            logoutDialog.dismiss();
        }
        logoutDialog = new ConfirmDialog(getActivity(), message, false, true, "确定");
        logoutDialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onRightClick(View v) {
                logoutDialog.dismiss();
                EventBus.getDefault().post("exit");
            }

            @Override
            public void onLeftClick(View v) {
            }
        });
        logoutDialog.boldMessage();
        logoutDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView; the timer is cancelled and cleared so it cannot
        // outlive the fragment.
        EventBus.getDefault().unregister(this);
        if (loadingTimer != null) {
            loadingTimer.cancel();
            loadingTimer = null;
        }
    }


}
