/*
 * Lists transactions awaiting settlement in pages of 100 and lets the user pick up to 20 of them
 * to settle in one batch. loadFirstPage and loadMoreData send the same JSON query to
 * BatchQueryPresenter and differ only in pageNum and the loadingMore flag. onSuccess with subType
 * 2 then replaces or appends rows and redraws the server totals and the selection summary. Submit
 * gathers the checked order ids into selectedOrderIds and opens the settle dialog, whose confirm
 * calls fetchBatch; onSuccess handles subType 4 as a completed settlement.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import app.presenter.BatchQueryPresenter;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.ConsolidatedModel;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.util.ActivityIntentBuilder;
import app.util.LogUtils;
import app.util.NumberUtils;
import app.util.StatusBarUtils2;
import app.util.ToastUtil;

import app.ui.callback.MerchantView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;

public class ConsolidatedListActivity extends BaseActivity<MerchantView, BatchQueryPresenter> implements MerchantView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.monery)
    public TextView monery;

    @BindView(R.id.strokeCount)
    public TextView numberMonery;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rl_bottom;

    /**
     * Cleared and refilled in place by onSuccess rather than reassigned, because this same list
     * object is passed to the adapter in initView and each redraw goes through
     * notifyDataSetChanged.
     */
    public List<ConsolidatedModel.RowsDTO> rows = new ArrayList<>();

    /**
     * Rebuilt from the checked rows when submit is tapped and read later by the dialog's confirm
     * button, so it holds the selection as it was when the dialog opened.
     */
    public List<String> selectedOrderIds = new ArrayList<>();

    /**
     * 1-based page sent to the server; loadMoreData raises it and loadFirstPage resets it to 1.
     */
    public int pageNum = 1;
    public int pageSize = 100;

    /**
     * True only while a next-page request is pending: onSuccess then appends instead of replacing,
     * and onError uses it to undo the page increment.
     */
    public boolean loadingMore;
    public String startTime = "";
    public String endTime = "";

    @Override
    public void initData() {
        showLoading("");

        loadFirstPage();
    }

    @Override
    public BatchQueryPresenter createPresenter() {
        return new BatchQueryPresenter();
    }

    /**
     * Only subType 2 (page result) and subType 4 (settlement done) are acted on; any other subType
     * is ignored.
     */
    @Override
    public void onSuccess(int subType, String result) {
        if (subType == 2) {
            // A refresh drops the old rows before adding the new page; a load-more keeps them.
            if (!loadingMore) rows.clear();
            ConsolidatedModel model = JSON.parseObject(result, ConsolidatedModel.class);
            rows.addAll(model.getRows());
            loadingMore = false;


            if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
                mRecyclerView.getAdapter().notifyDataSetChanged();
            }
            rl_bottom.setVisibility(View.GONE);
            noDataLin.setVisibility(rows.size() == 0 ? View.VISIBLE : View.GONE);

            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();


            updateSelectAllState();

            // These labels show the server's totals for the whole query, not just the rows loaded
            // so far.
            monery.setText("金额：" + NumberUtils.formatGrouped(model.getSumAmount()) + "元");
            numberMonery.setText("笔数：" + model.getTotal() + "笔");


            // Example: total 230 with pages of 100 gives 100, 200, then 230 rows; only after the
            // third page does 230 <= 230 switch load-more off.
            refreshLayout.setNoMoreData(model.getTotal() <= rows.size());

            // The selection summary is recomputed from the rows now held, so after a refresh it
            // counts only the rows of the new page.
            number.setText(getCheckedCount() + "笔");
            sumAmount.setText(NumberUtils.formatGrouped(getSelectedAmount()) + "元");
        } else if (subType == 4) {
            // On success the dialog is closed, a "destroyTobeSettled" string event is posted on
            // EventBus for any subscriber, the record list is opened and this screen finishes.
            ToastUtil.show2(activity, "结算成功！");
            if (settleDialog != null) settleDialog.dismiss();
            EventBus.getDefault().post("destroyTobeSettled");
            ActivityIntentBuilder.from(activity)
                    .setTargetClass(ConsolidatedRecordListActivity.class)
                    .startActivity();
            finish();


        }
    }

    @Override
    public void onError(String errorMessage) {
        ToastUtil.show2(this, errorMessage);
        dismissLoadingDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Only a failed next-page request raised pageNum, so only then is it stepped back; e.g. if
        // page 3 fails, pageNum returns to 2 and the next pull asks for 3 again.
        if (loadingMore) {
            pageNum--;
            loadingMore = false;
        }
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading(String title) {
        showLoadingDialog(title);
    }


    @Override
    public void initView() {
        StatusBarUtils2.transparentStatusBar(this);
        StatusBarUtils2.setStatusBarMode(this, true, true);
        String merId = getIntent().getStringExtra("merId");
        // These two values become the time range of every page query; getStringExtra gives null
        // for any extra the caller did not pass.
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        titlebarView.setTitle("交易明细");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        GridLayoutManager gridLayoutManager;
        gridLayoutManager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        mRecyclerView.setAdapter(new ConsolidatedListAdapter(this, activity, R.layout.item_consolidated_list, rows));


        iv_img.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed is true only for a user tap, so the setChecked calls in
            // updateSelectAllState do not run this selection logic.
            if (iv_img.isPressed()) {


                // With 20 rows already checked, ticking select-all shows the toast and leaves
                // every row as it is.
                if (getCheckedCount() >= 20 && isChecked) {

                    ToastUtil.show2(activity, "最多只能选择20笔！");
                    return;
                }


                // selectAll enforces the 20-row cap itself; afterwards the list and the count and
                // amount labels are redrawn.
                selectAll(isChecked);

                mRecyclerView.getAdapter().notifyDataSetChanged();
                number.setText(getCheckedCount() + "笔");
                sumAmount.setText(NumberUtils.formatGrouped(getSelectedAmount()) + "元");
            }
        });

        submit.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Rebuilt from scratch on each tap so rows unchecked since an earlier attempt drop
                // out.
                selectedOrderIds.clear();
                for (int i = 0; i < rows.size(); i++) {
                    if (rows.get(i).isCheck()) {
                        selectedOrderIds.add(rows.get(i).getOrderId());
                    }
                }

                //判空
                if (selectedOrderIds.size() == 0) {
                    ToastUtil.show2(ConsolidatedListActivity.this, "请选择需要结算的交易");
                    return;
                }
                // The machine type comes from the first loaded row, not from a checked one; rows
                // is not empty here because at least one row was checked.
                showSettleDialog(rows.get(0).getMachineType());
            }
        });
    }


    //计算选中的金额总和
    public final String getSelectedAmount() {
        // Adds the transAmount of each checked row as a BigDecimal, so decimal amounts are summed
        // without binary rounding, then passes the sum to formatScaled with scale 2; e.g. checked
        // rows of 12.5 and 3.75 give 16.25. The list holds one value per checked row because it is
        // cleared first, so each row is added exactly once.
        List<BigDecimal> list = new ArrayList<>();
        BigDecimal sum = new BigDecimal(0);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).isCheck()) {
                list.clear();
                BigDecimal a = new BigDecimal(rows.get(i).getTransAmount());
                list.add(a);
                for (BigDecimal l : list) {
                    sum = sum.add(l);
                }
            }
        }
        return NumberUtils.formatScaled(sum.toString(), 2);
    }


    //获取选中数量
    public final int getCheckedCount() {
        // Counted afresh on every call by scanning all loaded rows.
        int selectedCount = 0;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).isCheck()) {
                selectedCount = selectedCount + 1;
            }
        }

        return selectedCount;
    }


    public final void updateSelectAllState() {
        // The select-all box is ticked only when exactly 20 rows are checked; e.g. 19 checked rows
        // leave it clear.
        if (getCheckedCount() == 20) {
            iv_img.setChecked(true);
        } else {
            iv_img.setChecked(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consolidated_list;
    }

    @BindView(R.id.ly_all)
    public LinearLayout ly_all;
    @BindView(R.id.iv_img)
    public CheckBox iv_img;
    @BindView(R.id.sumAmount)
    public TextView sumAmount;
    @BindView(R.id.number)
    public TextView number;
    @BindView(R.id.submit)
    public LinearLayout submit;


    /**
     * Asks for page 1 again and turns load-more back on. The query always sends transSettleType 1
     * and outState 5 with the time range from the intent, and loadingMore false tells onSuccess to
     * replace rows.
     */
    public final void loadFirstPage() {
        this.pageNum = 1;
        this.refreshLayout.setNoMoreData(false);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("transSettleType", 1);
        jsonObject.put("outState", 5);
        jsonObject.put("startTime", startTime);
        jsonObject.put("endTime", endTime);

        loadingMore = false;
        this.presenter.fetchByKey(JSONObject.toJSONString(jsonObject));
    }

    /**
     * The page number is raised before the request and is rolled back in onError if it fails.
     */
    public final void loadMoreData() {
        pageNum++;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("transSettleType", 1);
        jsonObject.put("outState", 5);
        jsonObject.put("startTime", startTime);
        jsonObject.put("endTime", endTime);
        loadingMore = true;
        this.presenter.fetchByKey(JSONObject.toJSONString(jsonObject));
    }

    //全选
    public final void selectAll(boolean boo) {
        // Starts from the rows already checked so that they count toward the cap. Example: with 18
        // checked, the first two unchecked rows in list order are checked; on the next row count
        // is 20, so the toast shows and the loop stops. Clearing (boo false) unchecks every row
        // and ignores the cap.
        int count = getCheckedCount();

        LogUtils.logDebug("selectAll count=" + count + " boo=" + boo);
        for (int i = 0; i < rows.size(); i++) {
            if (!boo) {
                rows.get(i).setCheck(boo);
                continue;
            }
            if (count >= 20) {
                ToastUtil.show2(activity, "最多只能选择20笔！");
                return;
            }
            ConsolidatedModel.RowsDTO dtoParam = rows.get(i);
            if (!dtoParam.isCheck()) {
                dtoParam.setCheck(boo);
                count++;
            }
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        this.loadFirstPage();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        this.loadMoreData();
    }


    /**
     * Kept as a field so onSuccess can dismiss it once the settlement succeeds.
     */
    public Dialog settleDialog;

    public final void showSettleDialog(int machineType) {

        //1.创建对象
        settleDialog = new Dialog(this, R.style.dialog1);

        //2.给对象设置内容视图
        View view = View.inflate(this, R.layout.distribution_settle_dialog, null);
        settleDialog.setContentView(view);

        // Since it cannot be cancelled, back presses and outside taps leave it open; only the
        // cancel button or a successful settlement closes it.
        settleDialog.setCancelable(false);     //6.让界面不能被取消掉（点击外部区域和按钮点击后隐藏与取消不是同一个）

        //获取Dialog的窗体
        Window dialogWindow = settleDialog.getWindow();
        //设置Dialog在窗体中居中显示
        dialogWindow.setGravity(Gravity.CENTER);

        //设置窗体动画
        dialogWindow.setWindowAnimations(R.style.mystyle);

        //获取屏幕的宽高
        Display d = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();     //获得屏幕尺寸
        //获得窗口属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog is 85% of the display width, e.g. 918 px on a 1080 px wide screen.
        lp.width = (int) (d.getWidth() * 0.85);
        //设置窗口属性
        dialogWindow.setAttributes(lp);

        //3.显示Dialog
        settleDialog.show();


        TextView sumAmount = view.findViewById(R.id.sumAmount);
        TextView settleNumber = view.findViewById(R.id.settle_number);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView confirm = view.findViewById(R.id.submit);
        // The amount and count are read once, when the dialog opens.
        sumAmount.setText(NumberUtils.formatGrouped(getSelectedAmount()) + "元");
        settleNumber.setText(getCheckedCount() + "笔");


        cancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                settleDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Sends the ids gathered by the submit tap together with the machine type chosen
                // there.
                presenter.fetchBatch(selectedOrderIds, machineType);
            }
        });

    }
}
