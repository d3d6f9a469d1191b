/*
 * Shows the merchant's WeChat scan-to-pay authentication status and lets the merchant act on it.
 * Server replies reach onSuccess keyed by an integer type. A type 5 reply supplies the merchant
 * code and starts a status check. Types 1 to 4 carry a wechatStatus from 0 to 3, which picks the
 * labels shown and, in onClick, the presenter call the button makes. At status 3, types 2 to 4
 * open a QR dialog whose content is snapshotted into capturedBitmap, for later saving or WeChat
 * sharing once storage permission is granted.
 */
package com.obvetor.shouft.merchants.ui.fragment;

import app.presenter.BindingPresenter;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.WxListModel;
import com.obvetor.shouft.merchants.model.pojo.BoundBean;

import base.BaseFragment;

import app.dialog.TipDialog;

import app.ui.callback.MerchantView;

import app.permission.PermissionCallback;

import share.WeChatShareUtils;

import app.util.FileUtil;
import app.util.LogUtils;
import app.util.MediaDirUtil;
import app.util.PermissionRequester;
import app.util.SystemUtils;
import app.util.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class OpenWxandAlipayFragment extends BaseFragment<MerchantView, BindingPresenter> implements MerchantView {

    @BindView(R.id.tv_shenheType) public TextView tv_shenheType;
    @BindView(R.id.name) public TextView name;
    @BindView(R.id.tv_stuate) public TextView tv_stuate;
    @BindView(R.id.btn_status) public LinearLayout btn_status;
    @BindView(R.id.ly_shenhe) public LinearLayout ly_shenhe;
    @BindView(R.id.mer_Code) public TextView mer_Code;
    @BindView(R.id.refreshLayout) public SmartRefreshLayout refreshLayout;

    /**
     * Last status read from a reply with code 1. It starts at 0, so a tap before any reply takes
     * the status-0 branch in onClick.
     */
    public int wechatStatus = 0;

    /**
     * Set only when status 3 is seen; otherwise it keeps its previous value.
     */
    public String wechatAuthMerchId;
    /**
     * Replaced by each showAuthQrDialog call. saveBitmap, the share callback and
     * dismissStatusDialog all act on whichever dialog is current.
     */
    public Dialog statusDialog;
    public IWXAPI wxApi;
    /**
     * Read first from the host activity's intent in initView, then overwritten by the merchant
     * code from a type 5 reply. It is the argument to every presenter call here.
     */
    public String dmCode;

    /**
     * Snapshot of the QR dialog's content. It is null until that dialog has been shown once.
     */
    public Bitmap capturedBitmap = null;

    /**
     * True until the first pull-to-refresh. While it is true, replies and errors skip
     * finishRefresh, since no refresh is running.
     */
    public boolean isInitialLoad = true;
    /**
     * Single tip dialog reused by showTipDialog.
     */
    public TipDialog shareDialog = null;

    @Override
    public BindingPresenter createPresenter() {
        return new BindingPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_binding_device;
    }

    @Override
    public void dismissLoading() {
        hideLoading();
    }

    @Override
    public void showToast(String msg) {
        showMessage(msg);
    }

    @Override
    public void initData() {
        presenter.loadBoundInfo();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // This handle is what the WeChat share in the QR dialog sends through.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
        // May be null if the intent carries no such extra; a type 5 reply replaces it.
        dmCode = getActivity().getIntent().getStringExtra("dmCode");
        refreshLayout.setEnableLoadMore(false);
        // Pull-down only: load-more is off, and each pull runs reloadStatus.
        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    /**
     * Types 1 to 3 redraw the status card for wechatStatus 0 to 3, and only type 1 closes a
     * running refresh. Types 2 and 3 also show a toast for statuses 1 and 2 and open the QR dialog
     * for status 3. Type 4 only opens the dialog. A status outside 0 to 3 leaves the views
     * unchanged, and any other type is ignored.
     */
    @Override
    public void onSuccess(int type, String data) {
        if (type == 5) {
            // A null parse result is reported and ends the chain here, so the status check below
            // only runs with a parsed merchant code.
            BoundBean boundBean = JSON.parseObject(data, BoundBean.class);
            if (boundBean == null) {
                ToastUtil.show2(getActivity(), "获取商户信息失败！");
                return;
            }
            dmCode = boundBean.getDmCode();
            // The second argument is 0 here and 1 in reloadStatus; this class only passes it
            // through to the presenter.
            presenter.verifyWithCheck(dmCode, 0);
        } else if (type == 1) {
            WxListModel model = JSON.parseObject(data, WxListModel.class);
            // Assumes the reply parses and carries data; code 1 marks success.
            if (model.getCode() == 1) {
                wechatStatus = model.getData().getWechatStatus();
                // For example, status 1 shows the yellow badge and the fetch-code button text, and
                // onClick then calls bindAccount.
                if (wechatStatus == 0) {
                    ly_shenhe.setVisibility(View.GONE);
                    name.setText("请申请认证微信扫码支付");
                    tv_stuate.setText("立即认证");
                    mer_Code.setVisibility(View.GONE);
                } else if (wechatStatus == 1) {
                    ly_shenhe.setVisibility(View.VISIBLE);
                    ly_shenhe.setBackgroundResource(R.drawable.shape_small_yellow);
                    tv_shenheType.setText("审核中");
                    name.setText("请使用微信扫描二维码认证商户信息");
                    tv_stuate.setText("获取认证码");
                    mer_Code.setVisibility(View.GONE);
                } else if (wechatStatus == 2) {
                    ly_shenhe.setVisibility(View.VISIBLE);
                    ly_shenhe.setBackgroundResource(R.drawable.shape_small_red);
                    tv_shenheType.setText("认证失败");
                    name.setText("请重新申请认证微信扫码支付");
                    tv_stuate.setText("立即认证");
                    mer_Code.setVisibility(View.GONE);
                } else if (wechatStatus == 3) {
                    // Status 3 is the only branch that reads the merchant id and shows mer_Code.
                    wechatAuthMerchId = model.getData().getWechatAuthMerchId();
                    ly_shenhe.setVisibility(View.VISIBLE);
                    ly_shenhe.setBackgroundResource(R.drawable.shape_get_yangzheng);
                    tv_shenheType.setText("认证成功");
                    name.setText("请使用微信扫描二维码认证商户信息");
                    tv_stuate.setText("立即认证");
                    mer_Code.setVisibility(View.VISIBLE);
                    mer_Code.setText("微信商户号：" + wechatAuthMerchId);
                }
                // Only a refresh started by reloadStatus is closed, because the first load never
                // opened one.
                if (!isInitialLoad) {
                    refreshLayout.finishRefresh();
                }
            } else {
                // The server message is shown as-is for any code other than 1.
                ToastUtil.show2(getActivity(), model.getMessage());
                if (!isInitialLoad) {
                    refreshLayout.finishRefresh();
                }
            }
        } else if (type == 2) {
            // Same layout as type 1, plus toasts for statuses 1 and 2 and the QR dialog on status
            // 3. It never closes the refresh spinner.
            WxListModel model = JSON.parseObject(data, WxListModel.class);
            if (model.getCode() == 1) {
                wechatStatus = model.getData().getWechatStatus();
                if (wechatStatus == 0) {
                    ly_shenhe.setVisibility(View.GONE);
                    name.setText("请申请认证微信扫码支付");
                    tv_stuate.setText("立即认证");
                    mer_Code.setVisibility(View.GONE);
                } else if (wechatStatus == 1) {
                    ly_shenhe.setVisibility(View.VISIBLE);
                    ly_shenhe.setBackgroundResource(R.drawable.shape_small_yellow);
                    tv_shenheType.setText("审核中");
                    name.setText("请使用微信扫描二维码认证商户信息");
                    tv_stuate.setText("获取认证码");
                    mer_Code.setVisibility(View.GONE);
                    ToastUtil.show2(getActivity(), "微信支付审核中！");
                } else if (wechatStatus == 2) {
                    ly_shenhe.setVisibility(View.VISIBLE);
                    ly_shenhe.setBackgroundResource(R.drawable.shape_small_red);
                    tv_shenheType.setText("认证失败");
                    name.setText("请重新申请认证微信扫码支付");
                    tv_stuate.setText("立即认证");
                    mer_Code.setVisibility(View.GONE);
                    ToastUtil.show2(getActivity(), "微信支付开通失败，请重新申请");
                } else if (wechatStatus == 3) {
                    wechatAuthMerchId = model.getData().getWechatAuthMerchId();
                    ly_shenhe.setVisibility(View.VISIBLE);
                    ly_shenhe.setBackgroundResource(R.drawable.shape_get_yangzheng);
                    tv_shenheType.setText("认证成功");
                    name.setText("请使用微信扫描二维码认证商户信息");
                    tv_stuate.setText("立即认证");
                    mer_Code.setVisibility(View.VISIBLE);
                    mer_Code.setText("微信商户号：" + wechatAuthMerchId);
                    showAuthQrDialog(model);
                }
            } else {
                ToastUtil.show2(getActivity(), model.getMessage());
            }
        } else if (type == 3) {
            // Handled exactly like type 2.
            WxListModel model = JSON.parseObject(data, WxListModel.class);
            if (model.getCode() == 1) {
                wechatStatus = model.getData().getWechatStatus();
                if (wechatStatus == 0) {
                    ly_shenhe.setVisibility(View.GONE);
                    name.setText("请申请认证微信扫码支付");
                    tv_stuate.setText("立即认证");
                    mer_Code.setVisibility(View.GONE);
                } else if (wechatStatus == 1) {
                    ly_shenhe.setVisibility(View.VISIBLE);
                    ly_shenhe.setBackgroundResource(R.drawable.shape_small_yellow);
                    tv_shenheType.setText("审核中");
                    name.setText("请使用微信扫描二维码认证商户信息");
                    tv_stuate.setText("获取认证码");
                    mer_Code.setVisibility(View.GONE);
                    ToastUtil.show2(getActivity(), "微信支付审核中！");
                } else if (wechatStatus == 2) {
                    ly_shenhe.setVisibility(View.VISIBLE);
                    ly_shenhe.setBackgroundResource(R.drawable.shape_small_red);
                    tv_shenheType.setText("认证失败");
                    name.setText("请重新申请认证微信扫码支付");
                    tv_stuate.setText("立即认证");
                    mer_Code.setVisibility(View.GONE);
                    ToastUtil.show2(getActivity(), "微信支付开通失败，请重新申请");
                } else if (wechatStatus == 3) {
                    wechatAuthMerchId = model.getData().getWechatAuthMerchId();
                    ly_shenhe.setVisibility(View.VISIBLE);
                    ly_shenhe.setBackgroundResource(R.drawable.shape_get_yangzheng);
                    tv_shenheType.setText("认证成功");
                    name.setText("请使用微信扫描二维码认证商户信息");
                    tv_stuate.setText("立即认证");
                    mer_Code.setVisibility(View.VISIBLE);
                    mer_Code.setText("微信商户号：" + wechatAuthMerchId);
                    showAuthQrDialog(model);
                }
            } else {
                ToastUtil.show2(getActivity(), model.getMessage());
            }
        } else if (type == 4) {
            // Only wechatStatus is updated and the status card is left as is; the dialog opens
            // only for status 3.
            WxListModel model = JSON.parseObject(data, WxListModel.class);
            if (model.getCode() == 1) {
                wechatStatus = model.getData().getWechatStatus();
                if (wechatStatus == 3) {
                    showAuthQrDialog(model);
                }
            } else {
                ToastUtil.show2(getActivity(), model.getMessage());
            }
        }
    }

    /**
     * Forces a measure and layout pass so the view has a size before viewToBitmap reads getWidth
     * and getHeight. A view not yet laid out reports 0, and Bitmap.createBitmap rejects a zero
     * size.
     */
    public final void layoutForCapture(View view) {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // Preliminary layout at full screen size, before measuring.
        view.layout(0, 0, screenWidth, screenHeight);
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY);
        // Width is fixed to the screen width, while height may be anything up to 1500 px. For
        // example, content that wants 1800 px is measured at 1500.
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.AT_MOST);
        view.measure(widthMeasureSpec, heightMeasureSpec);
        // Final bounds use the measured size, so the capture matches the content rather than the
        // whole screen.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * An ImageView holding a BitmapDrawable returns that drawable's own bitmap. Any other view is
     * drawn into a new bitmap of its current size.
     */
    public static Bitmap viewToBitmap(View view) {
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }
        view.clearFocus();
        // RGB_565 has no alpha channel, so the result is opaque and uses 2 bytes per pixel; for
        // example, 600×900 takes about 1 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        if (null != bitmap) {
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            // Detaches the bitmap from the canvas once drawing is done.
            canvas.setBitmap(null);
        }
        return bitmap;
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        reloadStatus();
    }

    @OnClick({R.id.btn_status})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_status:
                if (wechatStatus == 0) {
                    presenter.unbindAccount(dmCode);
                } else if (wechatStatus == 1) {
                    presenter.bindAccount(dmCode);
                } else if (wechatStatus == 2) {
                    presenter.unbindAccount(dmCode);
                } else if (wechatStatus == 3) {
                    presenter.verifyCode(dmCode);
                }
                break;
        }
    }

    /**
     * The spinner is closed only once a pull-to-refresh has begun.
     */
    @Override
    public void onError(String errorMessage) {
        ToastUtil.show2(getActivity(), errorMessage);
        if (!isInitialLoad) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * From the first pull on, isInitialLoad stays false for the rest of the fragment's life, so
     * later replies close the spinner.
     */
    public final void reloadStatus() {
        isInitialLoad = false;
        presenter.verifyWithCheck(dmCode, 1);
    }

    /**
     * Save path: once storage permission is granted, it writes the snapshot taken when the dialog
     * opened. A denial offers the settings tip dialog; a permanent denial does nothing.
     */
    private void requestStoragePermission(View view) {
        PermissionRequester.requestPermissions(getActivity(), new PermissionCallback() {
            @Override
            public void onGranted() {
                saveBitmap(getCapturedBitmap(OpenWxandAlipayFragment.this));
            }

            @Override
            public void onDenied() {
                showTipDialog("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onDeniedForever() {
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Needs statusDialog to be set. It is only attached as a listener inside showAuthQrDialog,
     * which creates the dialog first.
     */
    private void dismissStatusDialog(View view) {
        statusDialog.dismiss();
    }

    /**
     * Writes the bitmap as a JPEG under a fixed file name, registers it with MediaStore and then
     * closes the QR dialog. From SDK R on, the folder comes from MediaDirUtil; before that it is
     * the public DCIM folder. A write failure returns after logging, so no insert, toast or
     * dismiss follows. A MediaStore failure is only printed, and the success toast still shows.
     */
    public void saveBitmap(Bitmap bitmap) {
        // Stops with a toast when external storage is not mounted.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtil.show2(getActivity(), "sdcard未使用");
            return;
        }
        File appDir = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            appDir = new File(MediaDirUtil.getMediaDir(getActivity()) + File.separator);
        } else {
            appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile();
        }
        if (!appDir.exists()) {
            // mkdir creates one level only, and its result is not checked, so a failure surfaces
            // as the FileOutputStream exception below.
            appDir.mkdir();
        }
        File file = new File(appDir, "/umfshare.jpg");
        if (FileUtil.isFileExists("/umfshare.jpg")) {
            file.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is JPEG's least lossy setting. The bitmap must be non-null, so
            // capturedBitmap must already exist.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logDebug("appDir e=" + e);
            return;
        }
        try {
            // Registers the written file with the system image store under the given title.
            MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), file.getAbsolutePath(), "/umfshare.jpg", null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://")));
        ToastUtil.show2(getActivity(), "保存成功");
        statusDialog.dismiss();
    }

    /**
     * Keeps one TipDialog: an existing one is dismissed and given the new message, otherwise a new
     * one is built. Confirm opens this app's settings page, and cancel does nothing extra.
     */
    public void showTipDialog(String errorStr) {
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        if (shareDialog != null) {
            shareDialog.setMessage(errorStr);
        } else {
            shareDialog = new TipDialog(getActivity(), errorStr);
        }
        shareDialog.setOnBtnOnClickListener(new TipDialog.MessageDialogListener() {
            @Override
            public void onCancel(View v) {
            }
            @Override
            public void onConfirm(View v) {
                SystemUtils.openAppSettings(getActivity());
            }
        });
        shareDialog.show();
    }

    /**
     * Builds a new centred dialog at 80% of the display's width and height, fills in the merchant
     * name and id, draws the auth URL as a QR code, then snapshots the content into
     * capturedBitmap. The snapshot is taken only here, so later changes to the dialog are absent
     * from the saved or shared image.
     */
    public final void showAuthQrDialog(WxListModel model) {
        statusDialog = new Dialog(getActivity(), R.style.notice);
        View view = View.inflate(getActivity(), R.layout.dialog_wx_auth_status, null);
        statusDialog.setContentView(view);
        statusDialog.setCancelable(true);
        Window window = statusDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.PopMenuAnimFade);
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // For example, a 1080×2340 display gives an 864×1872 dialog.
        lp.height = (int) (display.getHeight() * 0.8);
        lp.width = (int) (display.getWidth() * 0.8);
        window.setAttributes(lp);
        statusDialog.show();
        final RelativeLayout rl_bg = view.findViewById(R.id.rl_bg);
        final ImageView dialog_close = view.findViewById(R.id.dialog_close);
        final TextView mer_name = view.findViewById(R.id.mer_name);
        final TextView mer_Code = view.findViewById(R.id.mer_Code);
        final ImageView code_image = view.findViewById(R.id.code_image);
        final LinearLayout ly_capture = view.findViewById(R.id.ly_capture);
        LinearLayout share_wx = view.findViewById(R.id.share_wx);
        mer_name.setText("商户：" + model.getData().getBusinessName());
        mer_Code.setText("商户号:" + model.getData().getWechatAuthMerchId());
        String content = model.getData().getQrcodeAuthUrl();
        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            // A 200×200 code is requested, but the width and height used below are read back from
            // the matrix.
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, 200, 200);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    // Row-major fill: matrix.get takes (x, y), so column j and row i map to index
                    // i*width+j. For example, x=3 and y=1 at width 200 lands at index 203.
                    pixels[i * width + j] = matrix.get(j, i) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap qrbitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            qrbitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            code_image.setImageBitmap(qrbitmap);
        } catch (WriterException e2) {
            e2.printStackTrace();
        }
        // Must run before viewToBitmap so rl_bg has a non-zero size, which it may lack this soon
        // after show().
        layoutForCapture(rl_bg);
        capturedBitmap = viewToBitmap(rl_bg);
        // The save handler is attached to share_wx, and the WeChat share to ly_capture.
        dialog_close.setOnClickListener(this::dismissStatusDialog);
        share_wx.setOnClickListener(this::requestStoragePermission);
        ly_capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionRequester.requestPermissions(getActivity(), new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // Sends the snapshot through WeChatShareUtils with the integer argument 0,
                        // then closes the dialog.
                        WeChatShareUtils.shareImage(wxApi, getCapturedBitmap(OpenWxandAlipayFragment.this), 0);
                        statusDialog.dismiss();
                    }

                    @Override
                    public void onDenied() {
                        showTipDialog("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
                    }

                    @Override
                    public void onDeniedForever() {
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });
    }

    /**
     * Static accessor the permission callbacks use to read the snapshot from this fragment
     * instance.
     */
    public static Bitmap getCapturedBitmap(OpenWxandAlipayFragment fragment) {
        return fragment.capturedBitmap;
    }
}
