/*
 * Base for presenter-backed screens. onCreate registers the activity in App.activities, attaches
 * the presenter, sets and binds the layout, then runs the subclass hooks, and onDestroy closes
 * both dialogs and detaches the presenter. A press outside the focused EditText hides the soft
 * keyboard. The tip and loading dialogs each live in one field and are reused or replaced, never
 * stacked.
 */
package com.obvetor.shouft.merchants.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.app.App;
import com.obvetor.shouft.merchants.widget.CustomDialog;
import com.zhy.autolayout.AutoLayoutActivity;

import app.dialog.TipDialog;

import app.util.SystemUtils;

import base.BasePresenter;

/**
 * onCreate casts this to V without a check, so a subclass is expected to implement V.
 */
public abstract class BaseActivity<V, T extends BasePresenter<V>> extends AutoLayoutActivity {
    public Activity activity;
    public T presenter;

    public TipDialog tipDialog = null;
    public CustomDialog loadingDialog;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press start is checked, so the keyboard is hidden at most once per gesture,
        // before normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isOutsideEditText(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go straight to the window and fall back to onTouchEvent when nothing there
        // consumes them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.activities.add(this);
        this.activity = this;
        // init runs before the presenter exists. The presenter is attached, and the layout is set
        // and bound, before initView, initData and initListener run. A null from createPresenter
        // just skips attaching.
        init();
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
        }
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    //绑定布局文件
    public abstract int getLayoutId();

    public void init() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public abstract T createPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        if (presenter != null)
            presenter.detachView();
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside it; null or any other
     * view gives false. The bounds test is strict, so the edge counts as outside: at left 100 and
     * width 200, right is 300, and x 300 is outside.
     */
    public boolean isOutsideEditText(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            if ((event.getX() > left && event.getX() < right)
                    && (event.getY() > top && event.getY() < bottom)) {
                // 判断得到的触点是否在这个EditView内
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * An existing dialog is dismissed and then reused with the new text. The listener is set again
     * on each call, and confirming passes this activity to SystemUtils.handleTipConfirm.
     */
    public void showTipDialog(String msg) {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        if (null != tipDialog) {
            tipDialog.setMessage(msg);
        } else {
            tipDialog = new TipDialog(this, msg);
        }
        tipDialog.setOnBtnOnClickListener(new TipDialog.MessageDialogListener() {

            @Override
            public void onConfirm(View arg0) {
                SystemUtils.handleTipConfirm(BaseActivity.this);
            }

            @Override
            public void onCancel(View arg0) {
            }
        });
        tipDialog.show();
    }

    /**
     * Ignores clicks that arrive under 1000 ms after the last accepted one: after an accept at
     * 5000, a click at 5800 is dropped and one at 6000 passes. lastClickTime starts at 0 and
     * belongs to each instance, so separate listeners don't share the delay.
     */
    public abstract static class SingleClickListener implements View.OnClickListener {
        private static final int MIN_CLICK_DELAY_TIME = 1000;
        private long lastClickTime;

        @Override
        public void onClick(View v) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                onSingleClick(v);
            }
        }

        public abstract void onSingleClick(View view);
    }


    // the loading members of the view interfaces, for screens that keep the base behaviour
    public void showLoading(String message) {
        showLoadingDialog(message);
    }

    public void hideLoading() {
        dismissLoadingDialog();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * The previous loading dialog is closed first. A null or empty message keeps the layout's own
     * hint. The user can't cancel it; only dismissLoadingDialog or onDestroy closes it.
     */
    public Dialog showLoadingDialog(String message) {
        dismissLoadingDialog();
        View view = View.inflate(this, R.layout.dialog_loading, null);
        if (!TextUtils.isEmpty(message)) {
            TextView tv = (TextView) view.findViewById(R.id.hint);
            tv.setText(message);
        }
        loadingDialog = new CustomDialog(this, view, R.style.WhiteBgDialog);
        loadingDialog.show();
        loadingDialog.setCancelable(false);
        return loadingDialog;
    }
}
