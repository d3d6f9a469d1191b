package com.obvetor.shouft.merchants.ui.activity.coupnos;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.ResponseData;
import com.obvetor.shouft.merchants.model.coupnos.GCoupnosModel;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import org.greenrobot.eventbus.EventBus;

import app.adapter.CouponAdapter2;
import app.presenter.CouponPresenter;
import app.ui.callback.CouponListCallback;
import app.util.TitleBarUtil;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * E-card deduction order: the usable cards in the order they are used for deductions (extra total,
 * the card count, is the page size, so one page holds them all); dragging a row moves it, saving
 * sends the new order and the card list reloads ("reflashCoupnos").
 */
public class CoupnosOrderActivity extends BaseActivity<CouponListCallback, CouponPresenter> implements CouponListCallback {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;

    public List<GCoupnosModel.RowsDTO> cards = new ArrayList<>();
    public CouponAdapter2 adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupnos_order;
    }

    @Override
    public CouponPresenter createPresenter() {
        return new CouponPresenter();
    }

    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("抵扣顺序");
        TitleBarUtil.bindBackClick(titlebarView, this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CouponAdapter2(this, R.layout.item_coupnos_order, cards);
        recycler.setAdapter(adapter);
        // Only up and down drags are enabled. The swipe flags are 0, so onSwiped never runs.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView view, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
                // Submit reads cards, so a drag only counts if onItemMove reorders that same list
                // the adapter was given.
                return adapter.onItemMove(from.getAdapterPosition(), to.getAdapterPosition());
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction) {
            }
        }).attachToRecyclerView(recycler);
        // Page 1, sized by the "total" extra. A missing extra gives a page size of 0.
        presenter.loadCoupons(1, 1, getIntent().getIntExtra("total", 0));
    }

    @OnClick(R.id.submit)
    public void onViewClicked(View view) {
        // The ids go in current display order. For example, cards A, B, C with C dragged to the
        // top send {"cardVoucherIds":["C","A","B"]}.
        List<String> ids = new ArrayList<>();
        for (GCoupnosModel.RowsDTO card : cards) {
            ids.add(card.getId());
        }
        JSONObject order = new JSONObject();
        order.put("cardVoucherIds", ids);
        presenter.saveSettings(order.toJSONString());
    }

    @Override
    public void onCouponsLoaded(GCoupnosModel body) {
        // clear and addAll keep the same list object the adapter holds. Assigning a new list to
        // cards would leave the adapter showing the old one.
        cards.clear();
        cards.addAll(body.getRows());
        adapter.notifyDataSetChanged();
        noDataLin.setVisibility(cards.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.show2(this, message);
    }

    @Override
    public void onSettingsSaved(ResponseData responseData) {
        // Only code 1 counts as success. The posted string "reflashCoupnos" must match the
        // subscriber's check exactly, spelling included.
        if (responseData.getCode() == 1) {
            ToastUtil.show2(this, "设置成功");
            EventBus.getDefault().post("reflashCoupnos");
            finish();
        } else {
            ToastUtil.show2(this, responseData.getMessage());
        }
    }
}
