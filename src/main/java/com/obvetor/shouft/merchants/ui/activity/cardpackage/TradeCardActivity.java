/*
 * Collects a bank card number, holder name and ID number, finds the card's issuing bank, and
 * submits all of it as JSON through FormPresenter. The issuer reaches bankName in one of two ways.
 * Typing a number and then leaving the field starts a lookup by number. Alternatively, a card
 * image from CameraCardActivity or PictureSelector is uploaded, and onSuccess stores the number
 * and bank it returns. Any edit of the card number clears bankName again, so the submit click
 * refuses to send until a fresh lookup or image result has filled it.
 */
package com.obvetor.shouft.merchants.ui.activity.cardpackage;

import app.presenter.FormPresenter;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.BankAndType;
import com.obvetor.shouft.merchants.model.BaseModel;
import com.obvetor.shouft.merchants.model.PTradeCard;
import com.obvetor.shouft.merchants.model.UpdateBankModel;
import com.obvetor.shouft.merchants.ui.activity.other.CameraCardActivity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.ui.callback.MerchantView;

import org.greenrobot.eventbus.EventBus;

import app.permission.PermissionCallback;
import app.util.ActivityIntentBuilder;
import app.util.KeyboardListenerUtil;
import app.util.KeyboardUtil;
import app.util.PermissionRequester;
import app.util.StatusBarUtils2;
import app.util.SystemUtils;
import app.util.ToastUtil;

import base.BasePresenter;

public class TradeCardActivity extends BaseActivity<MerchantView, FormPresenter> implements MerchantView {
	@BindView(R.id.title) public TitlebarView titlebarView;
	@BindView(R.id.bank_card) public EditText bankCard;
	@BindView(R.id.id_card) public EditText idCard;
	@BindView(R.id.ed_name) public EditText edName;
	@BindView(R.id.btn_next) public Button btn_next;

	/**
	 * Holds the last image returned by PictureSelector; only its compressed path is uploaded.
	 */
	public LocalMedia localMedia = new LocalMedia();
	/**
	 * Issuer name written by onSuccess; empty means no issuer is known, and the card-field watcher
	 * empties it on every edit.
	 */
	public String bankName = "";

	/**
	 * Shared by all three inputs, so a change in any of them re-checks whether the next button may
	 * be enabled.
	 */
	public TextWatcher inputWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			refreshNextButtonState(TradeCardActivity.this);
		}
		@Override
		public void afterTextChanged(Editable s) { }
	};

	@Override
	public void initView() {
		StatusBarUtils2.setImmersive(this);
		StatusBarUtils2.setStatusBarMode(this, true, true);

		titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
			@Override
			public void leftClick() {
				finish();
			}

			@Override
			public void rightClick() { }
		});

		initTextWatchers();
		initUI();
	}

	@Override public FormPresenter createPresenter() { return new FormPresenter(); }
	@Override public int getLayoutId() { return 2131427469; }

	/**
	 * Checks only that name, ID number and card number are present; the length and issuer checks
	 * run later, on click.
	 */
	public final void updateNextButtonState() {
		if (TextUtils.isEmpty(edName.getText().toString()) || TextUtils.isEmpty(idCard.getText().toString()) || TextUtils.isEmpty(bankCard.getText().toString())) {
			btn_next.setBackgroundResource(R.drawable.shape_loginbtn_unselect);
			btn_next.setEnabled(false);
		} else {
			btn_next.setBackgroundResource(R.drawable.shape_loginbtn);
			btn_next.setEnabled(true);
		}
	}

	/**
	 * Leaves the card field empty, editable and focused; the focus-loss listener set here is what
	 * starts the issuer lookup.
	 */
	public final void initUI() {
		initInputListener();
		bankName = "";
		bankCard.setText("");
		bankCard.setHint("请输入需要认证的银行卡卡号");
		bankCard.setEnabled(true);
		bankCard.setFocusable(true);
		bankCard.setFocusableInTouchMode(true);
		bankCard.requestFocus();
		bankCard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Also runs when onKeyboardHidden clears focus, so hiding the keyboard after
				// typing is enough to start the lookup.
				if (!hasFocus) {
					bankCard.clearFocus();
					if (bankCard.getText().toString().length() == 0) return;
					// Length is measured on the raw text, spaces included: 11 characters gets the
					// format toast, while 12 or more goes to the lookup with spaces removed.
					if (bankCard.getText().toString().length() < 12) {
						ToastUtil.show2(activityForToast(TradeCardActivity.this), "银行卡格式错误！");
					} else {
						// 失去焦点后按卡号查询发卡行
						((FormPresenter) presenterOf(TradeCardActivity.this)).loadInfo(bankCard.getText().toString().replace(" ", ""));
					}
				}
			}
		});
	}

	/**
	 * Ties keyboard hiding to losing focus on the card field and adds a second watcher to that
	 * field.
	 */
	public final void initInputListener() {
		KeyboardListenerUtil.attach(activity).setKeyboardVisibilityListener(new KeyboardListenerUtil.KeyboardVisibilityListener() {
			@Override
			public void onKeyboardShown() { }

			@Override
			public void onKeyboardHidden() {
				bankCard.clearFocus();
			}
		});

		bankCard.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

			@Override
			public void onTextChanged(CharSequence sequence, int start, int before, int count) {
				// Every change, including setText from an image result, empties bankName, so an
				// old issuer never stays with a new number.
				bankName = "";
				// A non-empty change while the keyboard is hidden asks KeyboardUtil to toggle it.
				if (sequence.length() > 0) {
					if (!KeyboardUtil.isKeyboardShowing(activityForKeyboard(TradeCardActivity.this))) {
						KeyboardUtil.getInstance(activityForJump(TradeCardActivity.this)).toggleKeyboard();
					}
				}
			}

			@Override
			public void afterTextChanged(Editable s) { }
		});
	}

	/**
	 * Long-press stays off on the card field until showDialog turns it back on after a failed
	 * image result.
	 */
	public final void initTextWatchers() {
		bankCard.setLongClickable(false);
		bankCard.addTextChangedListener(inputWatcher);
		edName.addTextChangedListener(inputWatcher);
		idCard.addTextChangedListener(inputWatcher);
	}

	@OnClick({R.id.iv_card, R.id.btn_next})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			// Checks run in this order and stop at the first failure with a toast: card present,
			// card at least 12 characters, issuer known, name present, ID present, ID at least 15
			// characters.
			case R.id.btn_next:
				if (TextUtils.isEmpty(bankCard.getText().toString())) {
					ToastUtil.show2(TradeCardActivity.this, "请填写银行卡卡号！");
					return;
				}
				if (bankCard.getText().toString().length() < 12) {
					ToastUtil.show2(TradeCardActivity.this, "银行卡格式错误！");
					return;
				}
				if (TextUtils.isEmpty(bankName)) {
					ToastUtil.show2(TradeCardActivity.this, "发卡行为空，请重新识别或填写银行卡卡号！");
					return;
				}
				if (TextUtils.isEmpty(edName.getText().toString())) {
					ToastUtil.show2(TradeCardActivity.this, "请填写持卡人姓名！");
					return;
				}
				if (TextUtils.isEmpty(idCard.getText().toString())) {
					ToastUtil.show2(TradeCardActivity.this, "请填写持卡人身份证号！");
					return;
				}
				if (idCard.getText().toString().length() < 15) {
					ToastUtil.show2(TradeCardActivity.this, "身份证号码不正确！");
					return;
				}
				// Spaces are stripped from all three inputs before fastjson serializes the card
				// for submission.
				PTradeCard tradeCard = new PTradeCard();
				tradeCard.setBankName(bankName);
				tradeCard.setCardScreenName(edName.getText().toString().replaceAll(" ", ""));
				tradeCard.setCardScreenNum(bankCard.getText().toString().replaceAll(" ", ""));
				tradeCard.setIdCard(idCard.getText().toString().replaceAll(" ", ""));
				presenter.loadList(JSON.toJSONString(tradeCard));
				break;
			// The card icon goes through the permission request before the camera screen opens.
			case R.id.iv_card:
				checkPermissions();
				break;
		}
	}

	/**
	 * Both the PictureSelector result and the camera result funnel through here with a file path.
	 */
	public final void uploadCardImage(String path) {
		// 上传图片进行银行卡识别
		presenter.loadStatus(path);
	}

	@Override
	public void onError(String errorMsg) {
		ToastUtil.show2(activity, errorMsg);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 188 carries a PictureSelector result; 101 matches the CameraCardActivity
		// launch in checkPermissions, which returns its image in the filePath extra.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 188:
					if (PictureSelector.obtainMultipleResult(data).get(0) != null) {
						localMedia = PictureSelector.obtainMultipleResult(data).get(0);
						uploadCardImage(localMedia.getCompressPath());
					}
					break;
				case 101:
					if (data == null) return;
					uploadCardImage(data.getStringExtra("filePath"));
					break;
			}
		}
		// Result code 111 is checked apart from RESULT_OK; only types 1 and 11 lead to an upload,
		// with 0 as the second argument.
		if (resultCode == 111) {
			String filePath = data.getStringExtra("filePath");
			int type = data.getIntExtra("type", 0);
			if (type == 1 || type == 11) {
				presenter.loadStatusWithCode(filePath, 0);
			}
		}
		// Zero is Activity.RESULT_CANCELED, so any cancelled result shows the cancel toast.
		if (resultCode == 0) {
			ToastUtil.show2(this, "取消");
		}
	}

	/**
	 * Requests all three permissions together. A plain denial does nothing, and a permanent denial
	 * shows a tip pointing to the app settings.
	 */
	public final void checkPermissions() {
		PermissionRequester.requestPermissions(this, new PermissionCallback() {
			@Override
			public void onGranted() {
				// The request code 101 makes the result land in the 101 branch of
				// onActivityResult.
				ActivityIntentBuilder.from(TradeCardActivity.this).
						setTargetClass(CameraCardActivity.class)
						.putString2("type", "4")
						.setRequestCode(101)
						.startActivity();
			}

			@Override
			public void onDenied() { }

			@Override
			public void onDeniedForever() {
				showTipDialog("在设置-应用中开启相机、存储空间等应用权限，以确保功能的正常使用！");
			}
		}, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
	}

	@Override
	public void onSuccess(int tag, String jsonString) {
		// 1：银行卡识别结果，3：发卡行查询结果，7：提交认证结果
		if (tag == 1) {
			// The card number arrives Base64-encoded and is decoded to a String with the platform
			// default charset.
			UpdateBankModel bean = JSON.parseObject(jsonString, UpdateBankModel.class);
			if (bean.getCode() == 1) {
				// setText runs the card-field watcher, which empties bankName, so the bank name
				// must be assigned after this line or it would be wiped.
				bankCard.setText(new String(Base64.decode(bean.getData().getBankCardNumber().getBytes(), Base64.DEFAULT)));
				bankName = bean.getData().getBankName();
				bean.getData().getBankCardType();
			} else if (bean.getCode() == 4004) {
				showDialog();
			} else {
				ToastUtil.show2(activity, bean.getMessage());
			}
		} else if (tag == 3) {
			BankAndType bean = JSON.parseObject(jsonString, BankAndType.class);
			if (bean.getCode() == 1) {
				bean.getData().getType().equals("贷记卡");
				// The issuer from a successful lookup becomes the bankName that the submit click
				// requires.
				bankName = bean.getData().getBank();
			} else {
				ToastUtil.show2(activity, bean.getMessage());
			}
		} else if (tag == 7) {
			BaseModel bean = JSON.parseObject(jsonString, BaseModel.class);
			if (bean.getCode() == 1) {
				// The plain string is the event that subscribed screens match on to refresh their
				// card lists before this screen closes.
				EventBus.getDefault().post("reflashkCardPackageManagement");
				ToastUtil.show2(activity, "认证成功！");
				finish();
			} else {
				ToastUtil.show2(activity, bean.getMessage());
			}
		}
	}

	/**
	 * Shown when the image result fails; it first re-enables long-press on the card field so the
	 * number can be entered by hand.
	 */
	public final void showDialog() {
		bankCard.setLongClickable(true);
		final AlertDialog dialog = new AlertDialog.Builder(TradeCardActivity.this).create();
		// AlertDialog installs its own content when first shown, so the custom layout is set only
		// after show().
		dialog.show();
		dialog.setCancelable(false);
		Window window = dialog.getWindow();
		if (window == null) return;
		window.setContentView(2131427573);
		window.setGravity(Gravity.CENTER);
		window.setWindowAnimations(2131820825);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog window work with the soft keyboard.
		window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		WindowManager.LayoutParams lp = window.getAttributes();
		// The dialog is 90% of the screen width; for example, 1080 px gives 972 px.
		lp.width = (int) (SystemUtils.getScreenWidth(TradeCardActivity.this) * 0.9F);
		lp.gravity = Gravity.CENTER;
		window.setAttributes(lp);
		TextView tv_content = window.findViewById(R.id.tv_test);
		tv_content.setText("照片识别失败，请手动输入信用卡卡号。");
		Button wanshan = window.findViewById(R.id.btn_cancel);
		Button sure = window.findViewById(R.id.btn_ok);
		// Both buttons only dismiss the dialog; the number is then typed into the card field.
		wanshan.setOnClickListener(v -> dismissManualDialog(dialog, v));
		sure.setOnClickListener(v -> dismissScanFailDialog(dialog, v));
	}

	@Override
	public void showLoading(String message) {
		showLoadingDialog(message);
	}

	@Override
	public void hideLoading() {
		dismissLoadingDialog();
	}

	/**
	 * Static accessors that the anonymous listeners above use to reach the inherited presenter and
	 * activity fields.
	 */
	public static BasePresenter presenterOf(TradeCardActivity activity) {
		return activity.presenter;
	}

	public static Activity activityForToast(TradeCardActivity activity) {
		return activity.activity;
	}

	public static Activity activityForKeyboard(TradeCardActivity activity) {
		return activity.activity;
	}

	public static Activity activityForJump(TradeCardActivity activity) {
		return activity.activity;
	}

	public static void dismissManualDialog(AlertDialog dialog, View view) {
		dialog.dismiss();
	}

	public static void dismissScanFailDialog(AlertDialog dialog, View view) {
		dialog.dismiss();
	}

	public static void refreshNextButtonState(TradeCardActivity activity) {
		activity.updateNextButtonState();
	}
}
