/*
 * Shows a list of magnetic-stripe card entries in an overlapped RecyclerView, each with a bank
 * logo, background, name and masked number. The presenter loads the list from initView and again
 * whenever EventBus posts "reflashMagneticStripeCards". Results arrive in showMagneticList, which
 * refills the shared list the adapter reads and then notifies it. The expansion toggle adds
 * spacing decorations, and the add button opens MagneticActivity.
 */
package com.obvetor.shouft.merchants.ui.activity.cardpackage;

import app.presenter.MerchantInfoPresenter3;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.shouft.merchants.R;

import com.obvetor.shouft.merchants.model.GMagneticList;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.ui.callback.MagneticCardCallback;

import app.util.ActivityIntentBuilder;
import app.util.DensityUtils;
import app.util.MerchantDisplayMapper;
import app.util.StatusBarUtils2;
import app.util.ToastUtil;

import app.adapter.BaseRecyclerAdapter;
import app.holder.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MagneticListActivity extends BaseActivity<MagneticCardCallback, MerchantInfoPresenter3> implements MagneticCardCallback {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    @BindView(R.id.expansion)
    public TextView expansion;
    /**
     * True while the cards are expanded; it also sets the toggle's label.
     */
    public boolean add = false;
    /**
     * The adapter reads this list directly, so it is only ever changed in place and never
     * replaced.
     */
    public List<GMagneticList> list = new ArrayList<>();

    @Override
    public MerchantInfoPresenter3 createPresenter() {
        return new MerchantInfoPresenter3();
    }

    @Override
    public int getLayoutId() {
        return 2131427419;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String msg) {
        // Any other string posted on the bus is ignored.
        if (msg.equals("reflashMagneticStripeCards")) {
            presenter.loadMagneticList();
        }
    }

    /**
     * Each call adds one more decoration instead of replacing the last, and RecyclerView adds up
     * their offsets. The setup call gives -52dp, which overlaps the cards. Expanding adds +62dp,
     * for a net of +10dp, and collapsing adds -62dp, which brings it back to -52dp.
     */
    public final void addItemSpacing(final int sapce) {
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {

                super.getItemOffsets(outRect, view, parent, state);
                // 如果不是最后一个，就设置底部间距
                if (parent.getChildPosition(view) != list.size() - 1) {
                    outRect.bottom = sapce;
                }

            }
        });
    }

    public final void setupRecyclerView(){
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new BaseRecyclerAdapter<GMagneticList>(activity, 2131427634, list) {
            @Override
            public void convert(RecyclerViewHolder viewHolder, GMagneticList item, int position) {
                viewHolder.setImageResource(R.id.img, MerchantDisplayMapper.getBankLogoRes(item.getBankName()));
                viewHolder.setBackgroundResource(R.id.rootView, MerchantDisplayMapper.getBankSmallIconRes(item.getBankName()));
                viewHolder.setText(R.id.name, item.getBankName());
                // Shows the first and last four characters, so "1234567812345678" becomes "1234
                // **** **** 5678". This needs a non-null number of at least four characters.
                viewHolder.setText(R.id.number, item.getCardNumber().substring(0, 4) + " **** **** " + item.getCardNumber().substring(item.getCardNumber().length() - 4));

            }

        });
        addItemSpacing(-DensityUtils.dp2px(activity, 52));
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void initView() {
        StatusBarUtils2.setTransparentStatusBar(MagneticListActivity.this);
        StatusBarUtils2.setStatusBarMode(MagneticListActivity.this, false, true);
        // register and unregister take this object, and they must be called as a pair: here and
        // in onDestroy.
        EventBus.getDefault().register(this);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        // Loading starts before the adapter is attached; both use the same list object.
        presenter.loadMagneticList();
        setupRecyclerView();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show2(MagneticListActivity.this, msg);
    }

    @Override
    public void onInfoUpdated() {

    }

    @Override
    public void onDetailsSubmitted() {

    }

    @Override
    public void onImageUploaded(UploadImageBean data) {

    }

    @Override
    public void onSuccess(int what, String msg) {

    }

    @Override
    public void onRequestFailed(String msg) {

    }

    @Override
    public void showMagneticList(List<GMagneticList> data) {
        // The list is cleared on every result, so a refresh replaces entries and never appends
        // them.
        list.clear();
        // When the list is empty, the adapter is still notified so that cards shown before are
        // removed from the screen.
        if (data.size() == 0) {
            noDataLin.setVisibility(View.VISIBLE);
            recyclerView.getAdapter().notifyDataSetChanged();
        } else {
            noDataLin.setVisibility(View.GONE);
            list.addAll(data);
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @OnClick({R.id.addCard, R.id.expansion})
    public void onClick(View view) {
        if (view.getId() == R.id.expansion){
            // Flipping the flag and adding a decoration of the matching sign go together. The
            // running total of the offsets stays -52dp or +10dp.
            add = !add;
            expansion.setText(add?"收起":"展开");
            addItemSpacing(add? DensityUtils.dp2px(activity,62):-DensityUtils.dp2px(activity,62));
            return;
        }
        // The only other bound view is addCard.
        ActivityIntentBuilder.from(activity)
                .setTargetClass(MagneticActivity.class)
                .startActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
}
