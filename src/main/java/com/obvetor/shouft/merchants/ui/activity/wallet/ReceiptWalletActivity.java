/*
 * Shows the receipt wallet screen with a title bar and a refresh layout. Its pull gestures finish
 * at once without loading anything, and its withdraw button only shows a fixed toast message.
 */
package com.obvetor.shouft.merchants.ui.activity.wallet;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.util.StatusBarUtils2;
import app.util.ToastUtil;
import base.BasePresenter;

//收款钱包
public class ReceiptWalletActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    /**
     * No presenter is created, and nothing in this class calls one.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_receipt_wallet;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.setTranslucent(this);
        StatusBarUtils2.setStatusBarMode(this,false, true);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                //返回操作
                finish();
            }

            @Override
            public void rightClick() {
                //右侧功能按钮
            }
        });
        // The static handlers use only the layout passed in, so they need no activity state, and
        // each gesture ends immediately.
        refreshLayout.setOnRefreshListener(ReceiptWalletActivity::onRefresh);
        refreshLayout.setOnLoadMoreListener(ReceiptWalletActivity::onLoadMore);
    }
    public static void onRefresh(RefreshLayout refreshLayout){
        refreshLayout.finishRefresh();
    }
    /**
     *加载更多
     */
    public static void onLoadMore(RefreshLayout refreshLayout){
        refreshLayout.finishLoadMore();
    }


    @OnClick(R.id.withdrawButton)
    public void onClick(View view){
        // The id check limits the toast to withdrawButton; any other view passed in does nothing.
        int id = view.getId();
        if (id == R.id.withdrawButton) {
            ToastUtil.show2(activity,"暂无可提现余额！");
        }
    }
}
