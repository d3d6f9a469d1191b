/*
 * Shows the merchant's two payment-channel authorization states and, on request, a bottom dialog
 * holding a channel QR code that can be saved or shared. The presenter's loadList fetches the
 * status; onSuccess with type 201 parses it into merchantStatus and fills the shop-code labels,
 * status icons and failure texts. The bind buttons rely on that stored object, so they do nothing
 * until the first 201 response has arrived. Binding a channel first asks for storage permission.
 * openQrDialog then builds the QR view and renders it off screen into qrBitmap, which the dialog's
 * save and share actions both reuse. Pull-to-refresh reloads the status without the loading
 * dialog.
 */
package com.obvetor.shouft.merchants.ui.activity.scancodeup;

import app.presenter.HomeDataPresenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.GScanCodeUpMerStatus;

import app.dialog.TipDialog;

import app.ui.callback.MerchantView;

import app.permission.PermissionCallback;

import app.util.ToastUtil;
import app.util.DensityUtils;
import app.util.ImageSaveUtils;
import app.util.TitleBarUtil;
import app.util.SystemUtils;
import app.util.PermissionRequester;
import app.util.QrCodeUtils;

import net.csdn.roundview.RoundImageView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import base.BaseFragment;

import share.WeChatShareUtils;

/**
 * Acts as its own MerchantView, so the HomeDataPresenter it creates reports results back through
 * onSuccess, onError, showLoading and hideLoading.
 */
public class ScanCodeUpListFragment extends BaseFragment<MerchantView, HomeDataPresenter> implements MerchantView {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.weChatStatusImg)
    public ImageView weChatStatusImg;
    @BindView(R.id.aliPayStatusImg)
    public ImageView aliPayStatusImg;
    @BindView(R.id.wechatMerchantNumber)
    public TextView wechatMerchantNumber;
    @BindView(R.id.alipayMerchantNumber)
    public TextView alipayMerchantNumber;
    @BindView(R.id.authenticationFailure)
    public TextView authenticationFailure;
    @BindView(R.id.authenticationFailureAliPay)
    public TextView authenticationFailureAliPay;
    /**
     * Created in initView and handed to the share helper, so sharing depends on initView having
     * run.
     */
    public IWXAPI wxApi;
    /**
     * The QR dialog currently or last shown; openQrDialog dismisses the previous one before
     * replacing it, and save, share and taps on the outer container dismiss it.
     */
    public Dialog dialog;
    /**
     * Snapshot of the QR container taken when the dialog opens; save and share both use it, so it
     * always matches the last dialog built.
     */
    public Bitmap qrBitmap = null;
    /**
     * Created on the first denial, then reused with a new message on later denials.
     */
    public TipDialog tipDialog = null;
    /**
     * Null until the first 201 response; the bind buttons return early while it is null, and
     * openQrDialog reads it without its own check.
     */
    public GScanCodeUpMerStatus merchantStatus;

    @Override
    public int getLayoutId() {
        return R.layout.frag_scan_upv2_list;
    }

    @Override
    public void initData() {
        // The first load shows the blocking loading dialog, whereas pull-to-refresh passes false.
        setLoading(true);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The third argument asks the SDK to check the app signature when it talks to the client
        // app.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
        initRefresh();
    }

    @Override
    public HomeDataPresenter createPresenter() {
        return new HomeDataPresenter();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
        // Ends both indicators, so one method serves the dialog-backed first load and a
        // pull-to-refresh alike.
        refreshLayout.finishRefresh();
    }

    public final void setLoading(boolean showDialog) {
        // true shows the loading dialog for this request; the response is handled in onSuccess.
        presenter.loadList(showDialog);
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }


    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.wechatBindButton, R.id.wechatGuideButton, R.id.alipayBindButton, R.id.alipayGuideButton})
    public void onClick(View view) {
        // Drops rapid repeat taps before any branch runs, so a double tap cannot start two
        // permission requests or open two dialogs.
        if (TitleBarUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.wechatBindButton: {
                if (merchantStatus == null) {
                    return;
                }
                // 1 selects the wx channel in openQrDialog; any other value, here 2, selects the
                // ali channel.
                requestStoragePermission(1);
                break;
            }

            case R.id.wechatGuideButton:
                presenter.loadNotices();
                break;
            case R.id.alipayBindButton:
                if (merchantStatus == null) {
                    return;
                }
                requestStoragePermission(2);
                break;
            case R.id.alipayGuideButton:
                presenter.loadCategories();
                break;
        }
    }

    /**
     * Both storage permissions are requested before the dialog opens. If they are granted, the QR
     * dialog opens for the given type. On an ordinary denial, a tip dialog offers a way to reach
     * the app settings.
     */
    public final void requestStoragePermission(final int type) {
        PermissionCallback callback = new PermissionCallback() {
            @Override
            public void onGranted() {
                openQrDialog(type);
            }

            @Override
            public void onDeniedForever() {

            }

            @Override
            public void onDenied() {
                showTipDialog("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
            }
        };
        PermissionRequester.requestPermissions(getActivity(), callback, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Dispatches on the response type code: 201 carries the merchant status JSON, while 202 and
     * 203 only trigger a fresh status load with the loading dialog, so the screen re-reads the
     * status after those requests succeed.
     */
    @Override
    public void onSuccess(int type, String json) {
        switch (type) {
            case 201:
                merchantStatus = JSON.parseObject(json, GScanCodeUpMerStatus.class);
                wechatMerchantNumber.setText("微信商户号：" + merchantStatus.getWxShopCode());
                alipayMerchantNumber.setText("支付宝商户号：" + merchantStatus.getAliShopCode());
                // Shared by both channel blocks; each block assigns it on every path before use.
                int imageRes;
                // The codes map as follows: "1" gives the authed icon, "2" the authing icon, and
                // anything else the unauth icon, and only "3" also shows the failure reason. For
                // example, "3" gives the unauth icon with the failure text visible, while "0"
                // gives the unauth icon with the text hidden. An empty or null status leaves the
                // icon and the failure label unchanged.
                if (!TextUtils.isEmpty(merchantStatus.getWxAuthStatus())) {
                    if (merchantStatus.getWxAuthStatus().equals("1")) {
                        imageRes = R.mipmap.mch_scanupv2_authed;
                    } else if (merchantStatus.getWxAuthStatus().equals("2")) {
                        imageRes = R.mipmap.mch_scanupv2_authing;
                    } else {
                        imageRes = R.mipmap.mch_scanupv2_unauth;
                    }
                    weChatStatusImg.setImageResource(imageRes);
                    authenticationFailure.setVisibility(merchantStatus.getWxAuthStatus().equals("3") ? View.VISIBLE : View.GONE);
                    authenticationFailure.setText("认证失败：" + merchantStatus.getWxAuthorizeMsg());
                }
                // Same mapping for the ali status, applied independently of the wx result.
                if (!TextUtils.isEmpty(merchantStatus.getAliAuthStatus())) {

                    if (merchantStatus.getAliAuthStatus().equals("1")) {
                        imageRes = R.mipmap.mch_scanupv2_authed;
                    } else if (merchantStatus.getAliAuthStatus().equals("2")) {
                        imageRes = R.mipmap.mch_scanupv2_authing;
                    } else {
                        imageRes = R.mipmap.mch_scanupv2_unauth;
                    }
                    aliPayStatusImg.setImageResource(imageRes);
                    authenticationFailureAliPay.setVisibility(merchantStatus.getAliAuthStatus().equals("3") ? View.VISIBLE : View.GONE);
                    authenticationFailureAliPay.setText("认证失败：" + merchantStatus.getAliAuthorizeMsg());
                }
                break;

            case 202:
                setLoading(true);
                break;
            case 203:
                setLoading(true);
                break;
        }
    }

    @Override
    public void onError(String error) {
        ToastUtil.show2(getActivity(), error);
    }

    public final void initRefresh() {
        // Only pull-to-refresh is enabled; this screen has no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener((RefreshLayout layout) -> {
            onRefresh(layout);
        });
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Reloads without the blocking dialog, since the pull indicator already shows progress;
        // hideLoading's finishRefresh closes it.
        stopLoading();
    }

    public final void stopLoading() {
        setLoading(false);
    }

    /**
     * Rebuilds the dialog from scratch each time, so the QR code and labels reflect the current
     * merchantStatus. It must run after a 201 response, as it reads merchantStatus directly.
     */
    public final void openQrDialog(int type) {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new Dialog(getActivity(), R.style.contentOverlay);
        // 填充对话框的布局
        View inflate = View.inflate(getActivity(), R.layout.dialog_scan_code_up_qr, null);
        dialog.setContentView(inflate);
        dialog.setCancelable(true);
        // Bottom gravity with full width and wrap-content height turn the dialog into a bottom
        // sheet; the attributes are applied before show().
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.MyDialogStyle);
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        // Shown before its views are filled; the content is set afterwards through references
        // found in the inflated view.
        dialog.show();

        RoundImageView ivQr = (RoundImageView) inflate.findViewById(R.id.ivQrCode);
        LinearLayout qrContainer = (LinearLayout) inflate.findViewById(R.id.qrContainer);
        LinearLayout llCenter = (LinearLayout) inflate.findViewById(R.id.llCenter);
        LinearLayout shadow = (LinearLayout) inflate.findViewById(R.id.shareBack);
        LinearLayout saveBack = (LinearLayout) inflate.findViewById(R.id.saveBack);
        TextView tvMerName = (TextView) inflate.findViewById(R.id.tvMerName);
        TextView tvMerNo = (TextView) inflate.findViewById(R.id.tvMerNo);
        RelativeLayout rlContainer = (RelativeLayout) inflate.findViewById(R.id.rlContainer);
        // Tapping the outer container closes the dialog, in addition to the back key that
        // setCancelable(true) allows.
        rlContainer.setOnClickListener(v -> {
            dismissDialog(v);
        });
        // type 1 picks the green stroke, the bank background and the wx shop code; any other type
        // picks the blue stroke, the ali background and the ali code.
        llCenter.setBackgroundResource(type == 1 ? R.mipmap.mch_scanupv2_bank_bg : R.mipmap.mch_scanupv2_ali_bg);
        ivQr.setStrokeColor(getActivity().getResources().getColor(type == 1 ? R.color.c_FF23AF00 : R.color.c_FF009FE8));
        tvMerName.setText(merchantStatus.getMerchantName());
        tvMerNo.setText("(商户号：" + (type == 1 ? merchantStatus.getWxShopCode() : merchantStatus.getAliShopCode()) + ")");
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.mch_ifbs_logo);
        // 200 dp converted to pixels and used for both sides of the square QR code.
        int qrSize = DensityUtils.dp2px(getActivity(), 200.0F);
        // In the wx branch QrCodeUtils sets the image itself; in the ali branch a bitmap is built
        // with the logo decoded above, which only that branch uses.
        if (type == 1) {
            QrCodeUtils.showQrCode(merchantStatus.getWxExtendedChain(), qrSize, qrSize, ivQr);
        } else {
            ivQr.setImageBitmap(QrCodeUtils.createQrCodeWithLogo(merchantStatus.getAliExtendedChain(), qrSize, qrSize, bitmap));
        }
        // Measures and lays out the container by hand, so the capture below has real dimensions
        // even before the dialog's own layout pass.
        measureView(qrContainer);
        // Captured once here; save and share reuse this bitmap rather than capturing again.
        qrBitmap  = ImageSaveUtils.captureView(qrContainer);
        saveBack.setOnClickListener(v -> {
            saveQrCode(type, v);
        });
        shadow.setOnClickListener(v -> {
            shareQrCode(v);
        });

    }

    private void dismissDialog(View v) {
        dialog.dismiss();
    }

    private void saveQrCode(int type, View view) {
        // The file name is "scanCode" plus "WeChat" for type 1 or "AliPay" otherwise, e.g.
        // scanCodeAliPay for type 2.
        ImageSaveUtils.saveImage(qrBitmap, "scanCode" + (type == 1 ? "WeChat" : "AliPay"));
        dialog.dismiss();
    }

    /**
     * Shares the same bitmap that the save action writes, then closes the dialog.
     */
    private void shareQrCode(View view) {
        WeChatShareUtils.shareImage(wxApi, qrBitmap, 0);
        dialog.dismiss();
    }

    /**
     * Lays the view out at full screen size, then measures it with the width exactly the screen
     * width and the height at most the screen height, and lays it out again at the measured size.
     * On a 1080x2340 screen with content 900 px tall, the final bounds are 1080x900.
     */
    public final void measureView(View view) {
        // 离屏测量并布局，以便截图
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;
        int height = metric.heightPixels;
        view.layout(0, 0, width, height);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * Keeps a single TipDialog, only updating its message if it already exists; confirm opens the
     * app settings screen, where the permission can be granted.
     */
    public void showTipDialog(String msg) {

        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        if (tipDialog != null) {
            tipDialog.setMessage(msg);
        } else {
            tipDialog = new TipDialog(getActivity(), msg);
        }
        tipDialog.setOnBtnOnClickListener(new TipDialog.MessageDialogListener() {
            @Override
            public void onConfirm(View view) {
                SystemUtils.openAppSettings(getActivity());
            }

            @Override
            public void onCancel(View view) {

            }
        });
        tipDialog.show();
    }
}
