/*
 * App update prompt that lists the first version's notes, asks for storage permission before
 * starting an update, and can switch to a download progress view. onCreate fixes the size,
 * bindViews sets up the version label and the buttons by updateType, bindClickListeners wires both
 * buttons, and setupVersionList fills the notes. On a confirm tap, PermissionRequester decides
 * what follows: a grant tells the YesListener to proceed, and a permanent denial opens a TipDialog
 * that leads to the app settings. A plain denial does nothing. The caller then feeds download
 * progress into updateProgress. The back key and outside taps cannot close the dialog, so when
 * updateType is not 1 and the cancel button is hidden, it stays open until it is dismissed from
 * code.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.shouft.merchants.R;

import com.obvetor.shouft.merchants.model.mine.VersonDTO;

import app.permission.PermissionCallback;

import app.util.DensityUtils;
import app.util.PermissionRequester;
import app.util.SystemUtils;

import app.adapter.BaseRecyclerAdapter;
import app.holder.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class UpdateDialog extends Dialog {
    public NoListener noListener;
    public YesListener yesListener;

    public Context context;

    public LinearLayout contentLayout;
    public RelativeLayout progressLayout;

    public TextView versionText;
    public TextView percentText;
    public ZzHorizontalProgressBar progressBar;
    public RecyclerView recyclerView;
    public TextView cancelButton;
    public TextView confirmButton;

    /**
     * Only the first element is read, for its name and its log lines. An empty list leaves the
     * version label untouched and the notes empty.
     */
    public List<VersonDTO> versions;
    /**
     * Any value other than 1 hides the cancel button, and only the value 2 locks the confirm
     * button after a grant.
     */
    public int updateType; // 更新类型：1=可选，2=强制

    /**
     * Created on the first permanent denial and reused afterwards with a new message.
     */
    public TipDialog tipDialog = null;

    // 更新说明（onMessage）
    public String message;

    public UpdateDialog(Context context, List<VersonDTO> versions, int updateType, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.versions = versions;
        this.updateType = updateType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427576);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getWindow().getAttributes());
        // The context is cast to Activity here and to FragmentActivity in onUpdateClick, so it
        // must be a FragmentActivity.
        layoutParams.width = DensityUtils.getScreenWidth((Activity) context) - DensityUtils.dp2px(context, 105);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        
        // 初始化所有UI组件
        bindViews();
        // 设置点击事件监听器
        bindClickListeners();
        // 初始化版本更新日志列表
        setupVersionList();
    }
    
    @SuppressLint("ClickableViewAccessibility")
    public final void bindViews() {
        progressLayout = findViewById(R.id.progress_layout);
        contentLayout = findViewById(R.id.update_content_layout);
        percentText = findViewById(R.id.percent_text);
        progressBar = findViewById(R.id.progress_bar);
        recyclerView = findViewById(R.id.update_info_recyclerview);
        cancelButton = findViewById(R.id.update_btn_cancel);
        confirmButton = findViewById(R.id.update_btn_confirm);
        versionText = findViewById(R.id.version_text);

        // 根据更新类型显示/隐藏取消按钮
        cancelButton.setVisibility(updateType == 1 ? View.VISIBLE : View.GONE);
        
        // 根据是否有取消按钮调整确认按钮的边距
        int paddingHorizontal = DensityUtils.dp2px(context, 20);
        LinearLayout.LayoutParams buttonLayoutParams = (LinearLayout.LayoutParams) confirmButton.getLayoutParams();
        // The horizontal margins are 20 dp and the top margin is 30 dp. The bottom margin is 0
        // when updateType is 1 and 13 dp otherwise.
        buttonLayoutParams.setMargins(
            paddingHorizontal,
            DensityUtils.dp2px(context, 30),
            paddingHorizontal,
            updateType == 1 ? 0 : DensityUtils.dp2px(context, 13)
        );
        confirmButton.setLayoutParams(buttonLayoutParams);

        if (versions.size() != 0) {
            // 设置版本号显示
            String versionDisplay = versions.get(0).getVersonName() == null ? "" : "V" + versions.get(0).getVersonName();
            versionText.setText(versionDisplay);
        }
    }
    
    public final void bindClickListeners() {
        cancelButton.setOnClickListener(this::onCancelClick);
        confirmButton.setOnClickListener(this::onUpdateClick);
    }
    
    public final void setupVersionList() {
        // The notes are the first version's log lines, led by the onMessage text when the log
        // does not hold it already. With neither, the list is left without an adapter.
        List<String> updateLogs = new ArrayList<>();
        if (versions.size() != 0 && versions.get(0).getMsg() != null) {
            updateLogs.addAll(versions.get(0).getMsg());
        }
        if (!TextUtils.isEmpty(message) && !updateLogs.contains(message)) {
            updateLogs.add(0, message);
        }
        if (updateLogs.isEmpty()) {
            return;
        }
        
        // 配置RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Each call builds a new adapter over a freshly built list, so a repeated onMessage
        // replaces the rows instead of adding to them.
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<String>(context, 2131427621, updateLogs) {
            @Override
            public void convert(RecyclerViewHolder holder, String s, int position) {
                TextView textView = (TextView) holder.getView(R.id.message_text);
                textView.setText(s);
            }
        };

        recyclerView.setAdapter(adapter);
    }

    /**
     * 更新进度
     */
    public void updateProgress(float progress) {
        // The content layout is swapped for the progress layout. The float is truncated, so 42.9
        // shows "42%" and sets the bar to 42.
        contentLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        percentText.setText((int) progress + "%");
        progressBar.setProgress((int) progress);
    }

    public void setNoOnclickListener(NoListener noOnclickListener) {
        this.noListener = noOnclickListener;
    }

    public void setYesOnclickListener(YesListener yesOnclickListener) {
        this.yesListener = yesOnclickListener;
    }

    // 取消点击
    private void onCancelClick(View view) {
        // The listener is notified first, and the dialog is then dismissed even when no listener
        // is set.
        if (noListener != null) {
            noListener.onNo();
        }
        dismiss();
    }

    // 点击更新
    private void onUpdateClick(View view) {
        // 检查存储权限
        PermissionRequester.requestPermissions((FragmentActivity) context, new PermissionCallback() {

            @Override
            public void onDeniedForever() {
                showPermissionTip("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                // With no YesListener set, a grant changes nothing.
                if (yesListener != null) {
                    // 强制更新则不允许点击
                    if (updateType == 2) {
                        confirmButton.setText("正在下载中...");
                        confirmButton.setClickable(false);
                    } else {
                        confirmButton.setClickable(true);
                    }
                    yesListener.onYes();
                }
            }

            @Override
            public void onDenied() {

            }
        }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    // 提示打开设置
    public void showPermissionTip(String str) {
        // An existing tip is dismissed and reused with the new text. Its listener is set again on
        // every call: confirm opens the app's settings screen, and cancel adds no action of its
        // own here.
        if (tipDialog != null) {
            tipDialog.dismiss();
        }

        if (tipDialog != null) {
            tipDialog.setMessage(str);

        } else {
            tipDialog = new TipDialog(context, str); // 错误权限提示
        }
        tipDialog.setOnBtnOnClickListener(new TipDialog.MessageDialogListener() {
            @Override
            public void onConfirm(View view) {
                SystemUtils.openAppSettings(context);
            }

            @Override
            public void onCancel(View view) {
            }
        });
        tipDialog.show();
    }

    /**
     * Shows the text in the update-notes list. It may be called before show(): the text is kept
     * and the list is filled when the views are built.
     */
    public void onMessage(String text) {
        message = text;
        // Before onCreate, recyclerView is null, so the text is only stored here and onCreate's
        // call to setupVersionList picks it up.
        if (recyclerView != null) {
            setupVersionList();
        }
    }

    public interface NoListener {
        void onNo();
    }

    public interface YesListener {
        void onYes();
    }

}
