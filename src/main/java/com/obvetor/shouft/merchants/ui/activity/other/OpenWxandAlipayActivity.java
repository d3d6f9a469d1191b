/*
 * Shows a merchant's WeChat scan-to-pay authorization status and, once authorized, a QR code the
 * user can share to WeChat or save to the gallery. The merchant code arrives as the "dmCode"
 * intent extra. requestData and pull-to-refresh ask the BindingPresenter for the status, and the
 * answers come back through onStatusResult as a type and a JSON string. wechatStatus holds the
 * last parsed status and decides which presenter call the status button makes. showQrDialog draws
 * the QR code and snapshots its layout into qrBitmap. The dialog's save and share buttons both use
 * that bitmap after a storage permission request.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import app.presenter.BindingPresenter;

import android.Manifest;
import android.app.Activity;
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
import android.text.TextUtils;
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

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.shouft.merchants.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obvetor.shouft.merchants.model.WxListModel;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.ui.callback.MerchantView;

import utils.AppDirUtils;
import utils.FileUtils;
import utils.LogUtils;
import utils.PermissionUtils;
import utils.StatusBarUtils;
import utils.ToastUtils;

import share.WxShareUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import s4.k_2;
import s4.t_2;

import u6.f_2;

import x4.b_2;

import callback.PermissionCallback;

public class OpenWxandAlipayActivity extends BaseActivity<MerchantView, BindingPresenter> implements MerchantView {
	@BindView(R.id.btn_status)
	public LinearLayout btn_status;

	@BindView(R.id.refreshLayout)
	public SmartRefreshLayout refreshLayout;

	@BindView(R.id.title)
	public TitlebarView titlebarView;

	@BindView(R.id.tv_stuate)
	public TextView tv_stuate;

	@BindView(R.id.name)
	public TextView name;

	@BindView(R.id.mer_Code)
	public TextView mer_Code;

	@BindView(R.id.tv_shenheType)
	public TextView tv_shenheType;

	@BindView(R.id.ly_shenhe)
	public LinearLayout ly_shenhe;
	/**
	 * WeChat API handle, created in initView and passed to WxShareUtils when sharing.
	 */
	public IWXAPI wxApi;

	/**
	 * dmCode comes from the launching intent. wechatAuthMerchId is filled only when a response
	 * reports status 3.
	 */
	public String dmCode, wechatAuthMerchId;

	/**
	 * The last status parsed from a successful response. It is 0 until one arrives, and onClick
	 * acts only on values 0 to 3.
	 */
	public int wechatStatus = 0;

	/**
	 * The QR dialog most recently built by showQrDialog. The close, save and share paths all
	 * dismiss whatever this field holds.
	 */
	public Dialog dialog;

	/**
	 * Snapshot of the QR layout taken in showQrDialog. It stays null until that runs, and both the
	 * save and share paths read it.
	 */
	public Bitmap qrBitmap = null;

	/**
	 * True until the first pull-to-refresh. While it is true, responses and errors skip the
	 * refreshLayout.b() call.
	 */
	public boolean autoLoad = true;

	@Override
	public void initView() {
		wxApi = WXAPIFactory.createWXAPI(mActivity, "WECHAT_APP_ID", true);
		// A missing extra leaves dmCode null, which requestData reports with a toast instead of
		// sending a query.
		dmCode = getIntent().getStringExtra("dmCode");
		StatusBarUtils.setTransparent(this);
		StatusBarUtils.setStatusBarMode(this, false, true);
		titlebarView.setOnViewClick(new TitlebarView.onViewClick(){

				@Override
				public void leftClick() {
					finish();
				}

				@Override
				public void rightClick() {

				}
			});

		refreshLayout.I(false);
		// Every pull-to-refresh goes through onRefresh to refreshAuthStatus.
		refreshLayout.M(layout -> onRefresh(layout));

	}

	public final void refreshAuthStatus() {
		// Clearing autoLoad here is what lets the handlers call refreshLayout.b() from now on;
		// nothing sets it back to true.
		autoLoad = false;
		// Sends the same query as requestData but with 1 as the second argument, and without
		// checking dmCode for empty.
		mPresenter.verifyWithCheck(dmCode, 1);
	}

	@Override
	public int getLayoutId() {
		return 2131427419;
	}

	@Override
	public BindingPresenter createPresenter() {
		return new BindingPresenter();
	}

	@Override
	public void requestData() {
		// TextUtils.isEmpty treats both null and "" as missing, so no request goes out without a
		// merchant code.
		if (TextUtils.isEmpty(dmCode)) {
			ToastUtils.show(mActivity, "商户号：null");
			return;
		}
		mPresenter.verifyWithCheck(dmCode, 0);
	}

	@Override
	public void showMessage(String message) {
		showLoading(message);
	}

	@Override
	public void onError(String message) {
		ToastUtils.show(mActivity, message);
		// This follows the same autoLoad rule as the type 1 success path.
		if (!autoLoad) {
			refreshLayout.b();
		}
	}

	@Override
	public void onRetry() {

		hideLoading();
	}

	@Override
	public void onStatusResult(int type, String result) {
		// Type 1 only redraws the status views. Types 2 and 3 also toast on statuses 1 and 2 and
		// open the QR dialog on status 3. Type 4 only opens the dialog on status 3. Any other type
		// is ignored.
		if (type == 1) {
			WxListModel wxlistModel = v2.a_2.parseObject(result, WxListModel.class);
			// Only code 1 counts as success; any other code shows the response's message as a
			// toast.
			if (wxlistModel.getCode() == 1) {

				wechatStatus = wxlistModel.getData().getWechatStatus();

				// Status 0 hides the badge and the merchant number. Statuses 1, 2 and 3 show
				// ly_shenhe with a different background and label. Only status 3 shows mer_Code. A
				// value outside 0 to 3 is stored but changes no view.
				if (wechatStatus == 0) {

					ly_shenhe.setVisibility(View.GONE);
					name.setText("请申请认证微信扫码支付");

					tv_stuate.setText("立即认证");
					mer_Code.setVisibility(View.GONE);
				}
				else if (wechatStatus == 1) {
					ly_shenhe.setVisibility(View.VISIBLE);
					ly_shenhe.setBackgroundResource(R.drawable._f79d02_shape3);
					tv_shenheType.setText("审核中");
					name.setText("请使用微信扫描二维码认证商户信息");
					tv_stuate.setText("获取认证码");
					mer_Code.setVisibility(View.GONE);


				}
				else if (wechatStatus == 2) {
					ly_shenhe.setVisibility(View.VISIBLE);
					ly_shenhe.setBackgroundResource(R.drawable._ff3a3a_shape3);
					tv_shenheType.setText("认证失败");
					name.setText("请重新申请认证微信扫码支付");
					tv_stuate.setText("立即认证");

					mer_Code.setVisibility(View.GONE);

				}
				else if (wechatStatus == 3) {
					// The merchant id is read only in this branch, so after any other status
					// wechatAuthMerchId keeps its earlier value, or null.
					wechatAuthMerchId = wxlistModel.getData().getWechatAuthMerchId();
					ly_shenhe.setVisibility(View.VISIBLE);
					ly_shenhe.setBackgroundResource(R.drawable._42c471_shape3);
					tv_shenheType.setText("认证成功");
					name.setText("请使用微信扫描二维码认证商户信息");
					tv_stuate.setText("立即认证");
					mer_Code.setVisibility(View.VISIBLE);
					mer_Code.setText("微信商户号：" + wechatAuthMerchId);
				}


				// Runs for any status, including values outside 0 to 3, once autoLoad is false.
				if (!autoLoad) {
					refreshLayout.b();
				}

			} else {
				ToastUtils.show(mActivity, wxlistModel.getMessage());
				if (!autoLoad) {
					refreshLayout.b();
				}
			}
		} else if (type == 2) {
			// Unlike type 1, the type 2, 3 and 4 branches never call refreshLayout.b().
			WxListModel wxlistModel = v2.a_2.parseObject(result, WxListModel.class);
			if (wxlistModel.getCode() == 1) {
				wechatStatus = wxlistModel.getData().getWechatStatus();
				if (wechatStatus == 0) {

					ly_shenhe.setVisibility(View.GONE);
					name.setText("请申请认证微信扫码支付");

					tv_stuate.setText("立即认证");
					mer_Code.setVisibility(View.GONE);
				}
				else if (wechatStatus == 1) {
					ly_shenhe.setVisibility(View.VISIBLE);
					ly_shenhe.setBackgroundResource(R.drawable._f79d02_shape3);
					tv_shenheType.setText("审核中");
					name.setText("请使用微信扫描二维码认证商户信息");
					tv_stuate.setText("获取认证码");
					mer_Code.setVisibility(View.GONE);
					ToastUtils.show(mActivity, "微信支付审核中！");

				}
				else if (wechatStatus == 2) {
					ly_shenhe.setVisibility(View.VISIBLE);
					ly_shenhe.setBackgroundResource(R.drawable._ff3a3a_shape3);
					tv_shenheType.setText("认证失败");
					name.setText("请重新申请认证微信扫码支付");
					tv_stuate.setText("立即认证");
					mer_Code.setVisibility(View.GONE);
					ToastUtils.show(mActivity, "微信支付开通失败，请重新申请");
				}
				else if (wechatStatus == 3) {
					wechatAuthMerchId = wxlistModel.getData().getWechatAuthMerchId();
					ly_shenhe.setVisibility(View.VISIBLE);
					ly_shenhe.setBackgroundResource(R.drawable._42c471_shape3);
					tv_shenheType.setText("认证成功");
					name.setText("请使用微信扫描二维码认证商户信息");
					tv_stuate.setText("立即认证");
					mer_Code.setVisibility(View.VISIBLE);
					mer_Code.setText("微信商户号：" + wechatAuthMerchId);
					// Opening the dialog here rebuilds qrBitmap from this response's QR url.
					showQrDialog(wxlistModel);
				}
			} else {
				ToastUtils.show(mActivity, wxlistModel.getMessage());
			}
		} else if (type == 3) {
			WxListModel wxlistModel = v2.a_2.parseObject(result, WxListModel.class);
			if (wxlistModel.getCode() == 1) {
				wechatStatus = wxlistModel.getData().getWechatStatus();
				if (wechatStatus == 0) {
					ly_shenhe.setVisibility(View.GONE);
					name.setText("请申请认证微信扫码支付");

					tv_stuate.setText("立即认证");
					mer_Code.setVisibility(View.GONE);
				}
				else if (wechatStatus == 1) {
					ly_shenhe.setVisibility(View.VISIBLE);
					ly_shenhe.setBackgroundResource(R.drawable._f79d02_shape3);
					tv_shenheType.setText("审核中");
					name.setText("请使用微信扫描二维码认证商户信息");
					tv_stuate.setText("获取认证码");
					mer_Code.setVisibility(View.GONE);
					ToastUtils.show(mActivity, "微信支付审核中！");

				}
				else if (wechatStatus == 2) {
					ly_shenhe.setVisibility(View.VISIBLE);
					ly_shenhe.setBackgroundResource(R.drawable._ff3a3a_shape3);
					tv_shenheType.setText("认证失败");
					name.setText("请重新申请认证微信扫码支付");
					tv_stuate.setText("立即认证");
					mer_Code.setVisibility(View.GONE);
					ToastUtils.show(mActivity, "微信支付开通失败，请重新申请");
				}
				else if (wechatStatus == 3) {
					wechatAuthMerchId = wxlistModel.getData().getWechatAuthMerchId();
					ly_shenhe.setVisibility(View.VISIBLE);
					ly_shenhe.setBackgroundResource(R.drawable._42c471_shape3);
					tv_shenheType.setText("认证成功");
					name.setText("请使用微信扫描二维码认证商户信息");
					tv_stuate.setText("立即认证");
					mer_Code.setVisibility(View.VISIBLE);
					mer_Code.setText("微信商户号：" + wechatAuthMerchId);
					showQrDialog(wxlistModel);
				}
			} else {
				ToastUtils.show(mActivity, wxlistModel.getMessage());
			}
		} else if (type == 4) {
			WxListModel wxlistModel = v2.a_2.parseObject(result, WxListModel.class);
			if (wxlistModel.getCode() == 1) {
				wechatStatus = wxlistModel.getData().getWechatStatus();
				// Statuses other than 3 are stored but leave every view unchanged.
				if (wechatStatus == 3) {
					showQrDialog(wxlistModel);
				}
			} else {
				ToastUtils.show(mActivity, wxlistModel.getMessage());
			}
		}

	}

	@OnClick({R.id.btn_status})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_status:
				// Statuses 0 and 2 call unbindAccount, 1 calls bindAccount and 3 calls verifyCode.
				// Their results return through onStatusResult. Any other status does nothing.
				if (wechatStatus == 0) {
					mPresenter.unbindAccount(dmCode);
				} else if (wechatStatus == 1) {
					mPresenter.bindAccount(dmCode);
				} else if (wechatStatus == 2) {
					mPresenter.unbindAccount(dmCode);
				} else if (wechatStatus == 3) {
					mPresenter.verifyCode(dmCode);
				}
				break;
		}
	}

	public final void showQrDialog(WxListModel wxlistModel) {
		// Each call builds a fresh dialog and stores it in the dialog field, which the close, save
		// and share handlers dismiss.
		dialog = new Dialog(this, R.style.DialogTheme);
		View view = View.inflate(this, 2131427489, null);
		dialog.setContentView(view);
		dialog.setCancelable(true);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setWindowAnimations(R.style.dialogWindowAnim);
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高用
		android.view.WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
		// The dialog is sized to 80% of the default display. On a 1080×2340 screen that gives 864
		// wide and 1872 high, truncated by the int cast.
		p.height = (int) (d.getHeight() * 0.8); // 高度设置为屏幕的0.8
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
		window.setAttributes(p);
		// The dialog is shown before its inner views are filled. The lookups below search the
		// inflated view held in view.
		dialog.show();
		RelativeLayout qr_layout = view.findViewById(R.id.numberMonery);
		ImageView img_close = view.findViewById(R.id.fl_my_container);
		TextView name = view.findViewById(R.id.mer_name);
		TextView mer_Code = view.findViewById(R.id.mer_Code);
		ImageView img_qr = view.findViewById(R.id.fitToContents);
		LinearLayout shareImg = view.findViewById(R.id.iv_left);
		LinearLayout saveImg = view.findViewById(R.id.outmost_container);
		// Assumes getData() is non-null, as the success branches of onStatusResult also do.
		name.setText("商户：" + wxlistModel.getData().getBusinessName());
		mer_Code.setText("商户号:" + wxlistModel.getData().getWechatAuthMerchId());
		String url = wxlistModel.getData().getQrcodeAuthUrl();
		k_2 writer = new k_2();
		try {
			/* 生成二维码，需要输入的参数如下
             contents 二维码内容
             format 二维码格式
             width 二维码图片宽度
             height 二维码图片高度
             */
			// 需要将二维码图片返回
			b_2 bitMatrix = writer.b(url, s4.a_2.QR_CODE, 200, 200);
			// writer.b gets the url and a 200 by 200 size. The matrix's k() and h() then serve as
			// the bitmap's width and height.
			int width = bitMatrix.k();
			int height = bitMatrix.h();
			int[] pixels = new int[width * height];
			// 从行开始迭代bitMatrix
			for (int row = 0; row < height; row++) {
				// Pixels are stored row by row: with width 200, column 5 of row 2 lands at index
				// 2*200+5 = 405.
				int offset = row * width;
				// 处理单行的像素数据
				for (int column = 0; column < width; column++) {
					// True cells become opaque black and false cells opaque white.
					pixels[offset + column] = bitMatrix.e(column, row) ? Color.BLACK : Color.WHITE;
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
			img_qr.setImageBitmap(bitmap);
		} catch (t_2 e) {
			e.printStackTrace();
		}
		// Measuring first gives qr_layout a size, because captureView sizes its bitmap from
		// getWidth and getHeight. A zero size would make Bitmap.createBitmap throw.
		measureView(qr_layout); //提前测量高度
		// Captured once when the dialog opens, so save and share use this snapshot rather than any
		// later state of the layout.
		qrBitmap = captureView(qr_layout);

		img_close.setOnClickListener(v -> dismissDialog(v));

		saveImg.setOnClickListener(v -> requestStoragePermission(v));

		shareImg.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					// Asks for the same permission pair as the save button. Sharing runs only on
					// grant, a permanent denial only shows a tip, and a plain denial does nothing.
					PermissionUtils.request((FragmentActivity) getActivity(OpenWxandAlipayActivity.this), new PermissionCallback(){

							@Override
							public void onDeniedForever() {
								showTip("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
							}

							@Override
							public void onGranted() {
								WxShareUtils.shareImage(wxApi, getQrBitmap(OpenWxandAlipayActivity.this), 0);

								dialog.dismiss();
							}

							@Override
							public void onDenied() {
							}

						}, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
				}

			});
	}

	/**
	 * Closes whichever dialog the field holds, which is the one showQrDialog last built.
	 */
	private void dismissDialog(View v) {
		dialog.dismiss();
	}

	private void requestStoragePermission(View v) {
		PermissionUtils.request(this, new PermissionCallback(){

				@Override
				public void onDeniedForever() {
					showTip("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
				}

				@Override
				public void onGranted() {
					// Reads qrBitmap when permission is granted, not when the button was clicked.
					saveBitmapToGallery(qrBitmap);
				}

				@Override
				public void onDenied() {
				}

			}, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	/**
	 * 保存bitmap至本地
	 *
	 * @param bitmap
	 */
	public void saveBitmapToGallery(Bitmap bitmap) {
		// The name is fixed, so each save targets the same file.
		String pictureName = "/umfshare.jpg";
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			//挂载了
			File appDir;
			// On API 30 and later the file goes to the directory from AppDirUtils; on earlier
			// versions it goes to the public DCIM folder.
			if(Build.VERSION.SDK_INT >= 30){
			    appDir = new File(AppDirUtils.getAppDir(this) + File.separator);
			}else{
			    appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile();
			}
			if (!appDir.exists()) {
				// mkdir creates only the last level of the path and its result is not checked. A
				// failure surfaces as the FileOutputStream exception below.
				appDir.mkdir();
			}   
			File file = new File(appDir, pictureName);
			if (FileUtils.exists(pictureName)) {
				file.delete();
			}
			try {
				FileOutputStream fos = new FileOutputStream(file);
				// Quality 100 is the top of the JPEG 0–100 range. If writing fails, the method
				// returns before the gallery insert and shows no success toast.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.flush();
				fos.close();
			} catch (Exception e) {
				e.printStackTrace();
				LogUtils.log("appDir e=" + e);
				return;
			}
			//通知图库更新
			try {
				// insertImage adds the file to the media store. A FileNotFoundException here is
				// only printed, and the success toast still follows.
				MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), pictureName, null);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"));
			sendBroadcast(intent);
		} else {
			//没挂载
			ToastUtils.show(this, "sdcard未使用");
			// Returns without dismissing the dialog, so the user stays on the QR code.
			return;
		}
		// Dismissing here relies on showQrDialog having set dialog, which is the only path to this
		// method.
		ToastUtils.show(this, "保存成功");
		dialog.dismiss();


	}

	/**
	 * 对View进行预加载测量,计算出控件的尺寸
	 *
	 * @param view
	 */
	public final void measureView(View view) {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		//指定一个大小
		view.layout(0, 0, width, height);
		// The view is first laid out at full screen size, then measured with the exact screen
		// width and a height of at most 500 * 3 = 1500 pixels. It is then laid out at its measured
		// size, so getWidth and getHeight are set without the view being attached.
		int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
		int childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(500 * 3, View.MeasureSpec.AT_MOST);
		view.measure(widthMeasureSpec, childHeightMeasureSpec);
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
	}

	/**
	 * 截屏
	 *
	 * @param view 传入需要截取view
	 */
	public static Bitmap captureView(View view) {
		Bitmap bitmap = null;
		// An ImageView showing a BitmapDrawable returns that drawable's own bitmap. Any other view
		// is drawn into a new bitmap of its current size.
		if (view instanceof ImageView) {
			Drawable drawable = ((ImageView) view).getDrawable();
			if (drawable instanceof BitmapDrawable) {
				bitmap = ((BitmapDrawable) drawable).getBitmap();
				return bitmap;
			}
		}
		view.clearFocus();
		bitmap = Bitmap.createBitmap(
				view.getWidth(), view.getHeight(),
				Bitmap.Config.RGB_565);
		if (bitmap != null) {
			Canvas canvas = new Canvas(bitmap);
			view.draw(canvas);
			// Detaches the bitmap from the canvas once drawing is done.
			canvas.setBitmap(null);
		}
		return bitmap;
	}

	/**
	 * Static accessors that the share listener's anonymous classes use to reach mActivity and
	 * qrBitmap on the outer instance.
	 */
	public static Activity getActivity(OpenWxandAlipayActivity openWxandAlipayActivity) {
		return openWxandAlipayActivity.mActivity;
	}

	public static Bitmap getQrBitmap(OpenWxandAlipayActivity openWxandAlipayActivity) {
		return openWxandAlipayActivity.qrBitmap;
	}


	/**
	 * The f_2 argument is ignored; every refresh sends the same status query.
	 */
	private void onRefresh(f_2 refreshLayout) {
		refreshAuthStatus();
	}
}
