/*
 * Displays a list of bank card limit entries. initView asks the presenter to load the data, and
 * the presenter reports back through the MerchantView callbacks. A result of type 104 is parsed
 * from JSON into instructionList, and a fresh adapter is then built over that list, with one row
 * per entry showing the bank name and three limit amounts. The same callbacks drive the loading
 * dialog and the error toasts.
 */
package com.obvetor.shouft.merchants.ui.activity.cardpackage;

import app.presenter.TradingCardPresenter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.GTradingCardInstructions;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.util.StatusBarUtils2;
import app.util.ToastUtil;

import app.ui.callback.MerchantView;
import app.adapter.BaseRecyclerAdapter;
import app.holder.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易卡限额说明
 */
public class TradingCardInstructionsActivity extends BaseActivity<MerchantView, TradingCardPresenter> implements MerchantView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.recycler)
    public RecyclerView recycler;

    /**
     * Each successful load replaces this list rather than filling it, so any adapter built earlier
     * keeps pointing at the old list object.
     */
    public List<GTradingCardInstructions> instructionList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return 2131427470;
    }

    @Override
    public TradingCardPresenter createPresenter() {
        return new TradingCardPresenter();
    }

    public final void setupRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(activity));                                //创建默认的线性LayoutManager
        // The adapter captures the list reference current at this moment, which is why
        // setupRecycler has to run after instructionList is reassigned.
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<GTradingCardInstructions>(activity, 2131427653, instructionList) {
            @Override
            public void convert(RecyclerViewHolder holder, final GTradingCardInstructions model, final int position) {
                // Rows alternate colours by position: rows 0 and 2 get white, and row 1 gets the
                // divider colour.
                holder.setBackgroundColor(R.id.layout, position % 2 == 0 ? R.color.white : R.color.picker_divider);
                holder.setText(R.id.bankName, model.getBankName());
                holder.setText(R.id.whiteNumLimitAmt, model.getWhiteNumLimitAmt());
                holder.setText(R.id.whiteDayLimitAmt, model.getWhiteDayLimitAmt());
                holder.setText(R.id.whiteMonthLimitAmt, model.getWhiteMonthLimitAmt());
            }
        };
        recycler.setAdapter(adapter);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading(String message) {
        showLoadingDialog(message);
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show2(activity, msg);
    }

    /**
     * Any type other than 104 is ignored, so other results leave the list and the adapter
     * unchanged.
     */
    @Override
    public void onSuccess(int type, String data) {
        switch (type) {
            case 104:                                                                            // 交易卡限额说明
                // Clearing empties the previous list object, which the old adapter still holds,
                // before the field is pointed at the newly parsed list.
                instructionList.clear();
                instructionList = JSON.parseArray(data, GTradingCardInstructions.class);
                setupRecycler();                                                                 //构造数据并设置适配器
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.setTranslucent(this);
        StatusBarUtils2.setLightMode(this, true, true);
        // The left button closes the screen, and the right button has no action.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        // Loading starts here, once the views are bound; the result arrives in onSuccess.
        presenter.loadSummary();
    }

    /**
     * Adds nothing beyond the base class teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
