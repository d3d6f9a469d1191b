package base;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.CustomDialog;

import app.dialog.TipDialog;
import app.util.SystemUtils;
import app.util.ToastUtil;
import butterknife.ButterKnife;

/**
 * Fragment 基类，与 BaseActivity 相同：子类提供布局和 presenter，创建视图时绑定并依次调用
 * initView、initData，销毁时 detachView。The helpers below may be overridden by a fragment's view
 * interface, so none of them calls another of them.
 */
public abstract class BaseFragment<V, T extends BasePresenter<V>> extends Fragment {
    public T presenter;
    private Dialog loadingDialog;
    private TipDialog tipDialog;

    public abstract int getLayoutId();

    public abstract T createPresenter();

    public void initView(View root) {
    }

    public void initData() {
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
        }
        initView(view);
        initData();
        return view;
    }

    /** Called each time the fragment resumes: UserFragment resets its flags and reloads there. */
    public void resetState() {
    }

    @Override
    public void onResume() {
        super.onResume();
        resetState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeLoading();
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        if (presenter != null) {
            presenter.detachView();
        }
    }

    public void showLoadingDialog(String message) {
        openLoading(message);
    }

    public void dismissLoadingDialog() {
        closeLoading();
    }

    public void showLoading() {
        openLoading(null);
    }

    public void showLoading(String message) {
        openLoading(message);
    }

    public void hideLoading() {
        closeLoading();
    }

    public void dismissLoading() {
        closeLoading();
    }

    public void showMessage(String message) {
        ToastUtil.show2(getActivity(), message);
    }

    public void showToast(String message) {
        ToastUtil.show2(getActivity(), message);
    }

    public void showError(String message) {
        ToastUtil.show2(getActivity(), message);
    }

    public void showErrorMessage(String message) {
        ToastUtil.show2(getActivity(), message);
    }

    /** As BaseActivity.showTipDialog: confirming opens the app's settings. */
    public void showTipDialog(String msg) {
        if (tipDialog == null) {
            tipDialog = new TipDialog(getActivity(), msg);
        } else {
            tipDialog.dismiss();
            tipDialog.setMessage(msg);
        }
        tipDialog.setOnBtnOnClickListener(new TipDialog.MessageDialogListener() {
            @Override
            public void onConfirm(View view) {
                SystemUtils.handleTipConfirm(getActivity());
            }

            @Override
            public void onCancel(View view) {
            }
        });
        tipDialog.show();
    }

    private void openLoading(String message) {
        closeLoading();
        if (getActivity() == null) {
            return;
        }
        View view = View.inflate(getActivity(), R.layout.dialog_loading, null);
        if (!TextUtils.isEmpty(message)) {
            ((TextView) view.findViewById(R.id.hint)).setText(message);
        }
        loadingDialog = new CustomDialog(getActivity(), view, R.style.WhiteBgDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    private void closeLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
