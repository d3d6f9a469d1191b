/*
 * Shows a merchant's transaction list with totals, grouped under heads taken from each row's
 * transaction time, and lets the user choose a time range or open a filter screen. selectTimeType,
 * the EventBus handler EventMessage, pull-to-refresh and load-more each build or reuse the shared
 * tranPage request and hand it to the presenter. The presenter answers through onTransactionLoaded
 * or onDataFailed and finishLoading. Rows, groups, pageNum, isLoadMore and currentCount carry
 * paging state between those calls, and the adapter draws the groups list.
 */
package com.obvetor.shouft.merchants.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.EarningScreeMessage;
import com.obvetor.shouft.merchants.model.earning.EarningModel;
import com.obvetor.shouft.merchants.model.earning.GTranPageModel;
import com.obvetor.shouft.merchants.model.earning.GroupEntity;
import com.obvetor.shouft.merchants.model.earning.PostTranPage;
import com.obvetor.shouft.merchants.ui.activity.mine.EarningDetailsActivity;
import com.obvetor.shouft.merchants.ui.activity.mine.TransactionScreeningActivity;

import app.util.ActivityIntentBuilder;
import app.util.DateUtils;
import app.util.LogUtils;
import app.util.NumberUtils;
import app.util.PrefsUtils;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.adapter.EarningGroupAdapter;

import base.BaseFragment;

import app.ui.callback.EarningsView;
import app.presenter.EarningsPresenter;

public class EarningsFragment extends BaseFragment<EarningsView, EarningsPresenter> implements EarningsView {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    @BindView(R.id.headMonery)
    public TextView headMonery;
    @BindView(R.id.headTransactionNum)
    public TextView headTransactionNum;
    @BindView(R.id.headSee)
    public ImageView headSee;
    @BindView(R.id.headTv1)
    public TextView headTv1;
    @BindView(R.id.headTv2)
    public TextView headTv2;
    @BindView(R.id.headTv3)
    public TextView headTv3;
    @BindView(R.id.headFilter)
    public TextView headFilter;

    /**
     * Raw rows from every page loaded since the last fresh load; bindGroups rebuilds the
     * non-custom groups from this whole list on each page.
     */
    public List<GTranPageModel.DataDTO.RowsDTO> rows = new ArrayList<>();
    public EarningGroupAdapter adapter;
    /**
     * Group list handed to the adapter; bindGroups may replace it with a new list, so it is passed
     * to the adapter again after each load.
     */
    public List<GroupEntity> groups = new ArrayList<>();
    /**
     * Toggled by the eye icon; when false the header shows "****" instead of the total amount and
     * count.
     */
    public boolean amountVisible = true;
    /**
     * True only while a next-page request is in flight; it decides whether a response appends to
     * or replaces the list and whether a failure rolls pageNum back.
     */
    public boolean isLoadMore;
    public int pageNum = 1;
    public int pageSize = 10;
    public PostTranPage tranPage;
    /**
     * A list whose first element is -1 means no pay-type filter; only the first element is
     * checked.
     */
    public List<Integer> payTypes = new ArrayList<>();
    public List<Integer> settlementStatuses = new ArrayList<>();
    /**
     * 0, 1 and 2 are the three header tabs, 3 is a custom range from the filter screen, and
     * EventMessage treats -1 as the default range.
     */
    public int timeType = 0;
    public String startTime;
    public String endTime;
    public String defaultStartTime;
    public String customStartTime;
    public String customEndTime;
    public String totalAmount = "0.00";
    public int totalCount = 0;
    /**
     * Number of rows across all groups, compared with the server total to decide whether more
     * pages exist.
     */
    public int currentCount = 0;

    @Override
    public int getLayoutId() {
        return 2131427398;
    }

    @Override
    public EarningsPresenter createPresenter() {
        return new EarningsPresenter();
    }


    @Override
    public void initView(View rootView) {
        // Registered here and unregistered in onDestroy, so EventMessage receives filter results
        // only while the fragment is alive.
        EventBus.getDefault().register(this);
        headFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current filters so the screening screen can start from them; its
                // result comes back as an EarningScreeMessage event, not through the request code.
                ActivityIntentBuilder.from(getActivity()).setTargetClass(TransactionScreeningActivity.class)
                        .putInt2("timetype", timeType)
                        .putIntegerList("payType", (ArrayList<Integer>) payTypes)
                        .putIntegerList("settlementStatus", (ArrayList<Integer>) settlementStatuses)
                        .putString2("startTime", customStartTime)
                        .putString2("endTime", customEndTime)
                        .setRequestCode(100).startActivity();
            }
        });
        initRecycler();
        // The first load uses timeType 0, which starts at the first day of the current month.
        selectTimeType(timeType);

    }

    @Override
    public void onDataFailed() {
        // Undoes the increment made by loadNextPage, so the next load-more asks for the same page
        // again.
        if (isLoadMore) {
            pageNum--;
        }
        // Both indicators are stopped because either a refresh or a load-more may have started the
        // failed request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtil.show2(getActivity(), "获取数据失败！");
    }

    @Override
    public void finishLoading() {
        dismissLoading();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    /**
     * 选中时间类型并重新加载：0=本月,1=近三月,2=近六月
     */
    public final void selectTimeType(int type) {
        // The tab whose index equals type gets the selected background and red text; the other two
        // are shown as unselected.
        headTv1.setBackgroundResource(type == 0 ? R.drawable.shape_earning4select : R.drawable.colorf5_raduis6);
        headTv2.setBackgroundResource(type == 1 ? R.drawable.shape_earning4select : R.drawable.colorf5_raduis6);
        headTv3.setBackgroundResource(type == 2 ? R.drawable.shape_earning4select : R.drawable.colorf5_raduis6);
        headTv1.setTextColor(getActivity().getResources().getColor(type == 0 ? R.color.theme_red : R.color.text_gray));
        headTv2.setTextColor(getActivity().getResources().getColor(type == 1 ? R.color.theme_red : R.color.text_gray));
        headTv3.setTextColor(getActivity().getResources().getColor(type == 2 ? R.color.theme_red : R.color.text_gray));
        timeType = type;
        // A tab change is a fresh load: paging restarts at page 1 and the no-more-data flag is
        // cleared so load-more works again.
        isLoadMore = false;
        currentCount = 0;
        refreshLayout.setNoMoreData(false);
        pageNum = 1;
        // A new request object drops any page number or fields left from the previous query.
        tranPage = new PostTranPage();
        tranPage.setPageNum(pageNum);
        tranPage.setPageSize(pageSize);
        if (!TextUtils.isEmpty(PrefsUtils.getString("userId"))) {
            tranPage.setMerId(PrefsUtils.getString("userId"));
        }
        // Joins the list with commas, for example [1, 3] becomes "1,3".
        StringBuffer ss = new StringBuffer();
        for (int i = 0; i < payTypes.size(); i++) {
            ss.append(i == payTypes.size() - 1 ? payTypes.get(i) : payTypes.get(i) + ",");
        }
        // The joined text is sent only when the list is non-empty and does not start with -1, so
        // [-1] or an empty list leaves the pay type unset.
        if (payTypes.size() != 0 && payTypes.get(0) != -1) {
            tranPage.setPayType(ss.toString());
        }
        StringBuffer settles = new StringBuffer();
        for (int i = 0; i < settlementStatuses.size(); i++) {
            settles.append(i == settlementStatuses.size() - 1 ? settlementStatuses.get(i) : settlementStatuses.get(i) + ",");
        }
        if (settlementStatuses.size() != 0 && settlementStatuses.get(0) != -1) {
            tranPage.setOutState(settles.toString());
        }
        // A custom range needs both dates; the start is widened to 00:00:00 and the end to
        // 23:59:59 so whole days are included.
        if (timeType == 3 && !TextUtils.isEmpty(customStartTime) && !TextUtils.isEmpty(customEndTime)) {
            tranPage.setStartTime(customStartTime + " 00:00:00");
            tranPage.setEndTime(customEndTime + " 23:59:59");
        } else {
            // Fallback used for tab 0 and for any other value, including 3 without both custom
            // dates: from the first of the current month to the end of today.
            startTime = DateUtils.getCurrentYearMonth() + "-01 00:00:00";
            endTime = DateUtils.getCurrentDate() + " 23:59:59";
            // Tabs 1 and 2 only move the start back three or six months; the end stays at the end
            // of today.
            if (timeType == 1) {
                startTime = DateUtils.getDateMonthsAgo(3) + " 00:00:00";
            } else if (timeType == 2) {
                startTime = DateUtils.getDateMonthsAgo(6) + " 00:00:00";
            }
            tranPage.setStartTime(startTime);
            tranPage.setEndTime(endTime);
        }
        presenter.loadTransactions(tranPage, true);
    }

    /**
     * 加载首页数据
     */
    public final void loadFirstPage() {
        // Pull-to-refresh resets the paging counters the same way a tab change does, but keeps the
        // current filters.
        currentCount = 0;
        refreshLayout.setNoMoreData(false);
        isLoadMore = false;
        pageNum = 1;
        // Only reached before any query has run; it builds a request from startTime and endTime,
        // without pay-type or settlement filters.
        if (tranPage == null) {
            tranPage = new PostTranPage();
            tranPage.setStartTime(startTime);
            tranPage.setEndTime(endTime);
            tranPage.setPageNum(pageNum);
            tranPage.setPageSize(pageSize);
            if (!TextUtils.isEmpty(PrefsUtils.getString("userId"))) {
                tranPage.setMerId(PrefsUtils.getString("userId"));
            }
        } else {
            // Reusing tranPage keeps every filter and only rewinds the page number.
            tranPage.setPageNum(1);
        }
        presenter.loadTransactions(tranPage, false);
    }

    /**
     * 加载下一页数据
     */
    public final void loadNextPage() {
        isLoadMore = true;
        // pageNum is incremented before it is sent; onDataFailed decrements it if the request
        // fails.
        tranPage.setPageNum(++pageNum);
        presenter.loadTransactions(tranPage, false);
    }

    public final void initRecycler() {
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is given the current groups list, which bindGroups may later replace, so
        // onTransactionLoaded calls setGroups again.
        adapter = new EarningGroupAdapter(getActivity(), groups);
        adapter.setOnChildClickListener(this::onChildClick);
        recycler.setAdapter(adapter);
    }

    private void onRefresh(RefreshLayout rl) {
        loadFirstPage();
    }

    private void onLoadMore(RefreshLayout rl) {
        loadNextPage();
    }

    private void onChildClick(app.expandable.BaseExpandableAdapter parent, app.holder.BaseExpandableViewHolder view, int parentPosition, int childPosition) {
        LogUtils.logDebug("??=" + parentPosition + "   " + childPosition);
        // Positions index into groups and its children, so they stay valid only while the adapter
        // shows the same groups list.
        ActivityIntentBuilder.from(getActivity()).setTargetClass(EarningDetailsActivity.class).putString2("id", groups.get(parentPosition).getChildren().get(childPosition).getId()).startActivity();
    }

    /**
     * Runs on the main thread because it updates the tab views and starts a load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EarningScreeMessage msg) {
        LogUtils.logDebug("msg=" + JSON.toJSONString(msg));
        isLoadMore = false;
        currentCount = 0;
        refreshLayout.setNoMoreData(false);
        pageNum = 1;
        // The message replaces the filter lists and custom dates, so later tab clicks in
        // selectTimeType keep using these filters.
        payTypes = msg.getPayType();
        settlementStatuses = msg.getSettlementStatus();
        customStartTime = msg.getStartTime();
        customEndTime = msg.getEndTime();
        timeType = msg.getTimetype();
        // Builds the request the same way as selectTimeType, except for the -1 case and the tab
        // styling below.
        tranPage = new PostTranPage();
        tranPage.setPageNum(pageNum);
        tranPage.setPageSize(pageSize);
        if (!TextUtils.isEmpty(PrefsUtils.getString("userId"))) {
            tranPage.setMerId(PrefsUtils.getString("userId"));
        }
        StringBuffer ss = new StringBuffer();
        for (int i = 0; i < payTypes.size(); i++) {
            ss.append(i == payTypes.size() - 1 ? payTypes.get(i) : payTypes.get(i) + ",");
        }
        if (payTypes.size() != 0 && payTypes.get(0) != -1) {
            tranPage.setPayType(ss.toString());
        }
        StringBuffer settles = new StringBuffer();
        for (int i = 0; i < settlementStatuses.size(); i++) {
            settles.append(i == settlementStatuses.size() - 1 ? settlementStatuses.get(i) : settlementStatuses.get(i) + ",");
        }
        if (settlementStatuses.size() != 0 && settlementStatuses.get(0) != -1) {
            tranPage.setOutState(settles.toString());
        }
        // -1 uses setDefaultDateRange instead of a tab range.
        if (timeType == -1) {
            setDefaultDateRange();
            tranPage.setStartTime(startTime);
            tranPage.setEndTime(endTime);
        } else if (timeType == 3 && !TextUtils.isEmpty(customStartTime) && !TextUtils.isEmpty(customEndTime)) {
            // With timeType 3 no tab index matches, so all three tabs are drawn unselected while
            // the custom range is shown.
            headTv1.setBackgroundResource(timeType == 0 ? R.drawable.shape_earning4select : R.drawable.colorf5_raduis6);
            headTv2.setBackgroundResource(timeType == 1 ? R.drawable.shape_earning4select : R.drawable.colorf5_raduis6);
            headTv3.setBackgroundResource(timeType == 2 ? R.drawable.shape_earning4select : R.drawable.colorf5_raduis6);
            headTv1.setTextColor(getActivity().getResources().getColor(timeType == 0 ? R.color.theme_red : R.color.text_gray));
            headTv2.setTextColor(getActivity().getResources().getColor(timeType == 1 ? R.color.theme_red : R.color.text_gray));
            headTv3.setTextColor(getActivity().getResources().getColor(timeType == 2 ? R.color.theme_red : R.color.text_gray));
            tranPage.setStartTime(customStartTime + " 00:00:00");
            tranPage.setEndTime(customEndTime + " 23:59:59");
        } else {
            // Same tab-based range as selectTimeType, used for 0, 1, 2 and for 3 without both
            // dates.
            startTime = DateUtils.getCurrentYearMonth() + "-01 00:00:00";
            endTime = DateUtils.getCurrentDate() + " 23:59:59";
            if (timeType == 1) {
                startTime = DateUtils.getDateMonthsAgo(3) + " 00:00:00";
            } else if (timeType == 2) {
                startTime = DateUtils.getDateMonthsAgo(6) + " 00:00:00";
            }
            tranPage.setStartTime(startTime);
            tranPage.setEndTime(endTime);
        }
        presenter.loadTransactions(tranPage, true);
    }

    /**
     * 设置默认日期范围
     */
    public final void setDefaultDateRange() {
        // The start comes from defaultStartTime as it stands; the end is always the end of today.
        startTime = defaultStartTime;
        endTime = DateUtils.getCurrentDate() + " 23:59:59";
    }

    @Override
    public void onTransactionLoaded(GTranPageModel model) {
        // A code other than 1 stops the list update; the header, rows and groups keep their
        // previous values.
        if (model.getCode() != 1) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // This server message, "merchant number cannot be empty", shows the empty view instead
            // of a toast.
            if (model.getMessage().equals("商户号不能为空")) {
                noDataLin.setVisibility(View.VISIBLE);
            } else {
                ToastUtil.show2(getActivity(), model.getMessage());
            }
            return;
        }
        LogUtils.logDebug("isLoadMore=" + isLoadMore);
        // sumAmount is parsed as a double before formatting, so a non-numeric value throws
        // NumberFormatException.
        totalAmount = NumberUtils.formatNumber(Double.parseDouble(model.getData().getSumAmount()));
        headMonery.setText(totalAmount);
        totalCount = model.getData().getTotal();
        headTransactionNum.setText(totalCount + "");
        //根据存储变量来决定是否显示总金额和总交易笔数
        refreshAmountView();
        // 如果不是加载更多，清空旧数据
        if (!isLoadMore) {
            // A fresh load clears both the raw rows and the groups; a load-more keeps them so
            // bindGroups can add the new page.
            rows.clear();
            groups.clear();
        }
        // Recounted from the groups after each bind rather than incremented, so it always equals
        // the rows now shown.
        currentCount = 0;
        bindGroups(model.getData());
        for (int i = 0; i < groups.size(); i++) {
            currentCount += groups.get(i).getChildren().size();
        }
        // The empty view depends on the server total, not on the number of rows shown.
        noDataLin.setVisibility(model.getData().getTotal() == 0 ? View.VISIBLE : View.GONE);
        // Needed because bindGroups may have assigned a new list to groups.
        adapter.setGroups(groups);
        // 根据已加载条数与总条数设置加载状态
        LogUtils.logDebug("currentData=" + currentCount);
        // For example with total 25 and page size 10, after two pages currentCount is 20 so
        // load-more stays on; after the third it is 25 and no more data is set.
        refreshLayout.setNoMoreData(currentCount < model.getData().getTotal() ? false : true);

    }

    /**
     * 绑定分组数据
     */
    public final void bindGroups(GTranPageModel.DataDTO data) {
        // An empty result leaves groups untouched; onTransactionLoaded has already cleared them on
        // a fresh load.
        if (data.getTotal() == 0) {
            return;
        }
        // 如果是自定义时间范围，创建一个"自定义时间"分组
        if (timeType == 3 && !TextUtils.isEmpty(customStartTime) && !TextUtils.isEmpty(customEndTime)) {
            // A custom range shows all rows under one group whose head is the displayed range.
            String customTimeRange = DateUtils.formatDisplayDate(customStartTime) + " - " + DateUtils.formatDisplayDate(customEndTime);
            List<EarningModel> children = new ArrayList<>();
            for (GTranPageModel.DataDTO.RowsDTO row : data.getRows()) {
                EarningModel earning = toEarningModel(row);
                children.add(earning);
            }
            // The group is created on the first page only; later pages add their rows to the same
            // group at index 0.
            if (groups.size() == 0) {
                //每个自定义时间段都生成一个头数据
                groups.add(new GroupEntity(customTimeRange));
                groups.get(0).setChildren(new ArrayList<>());
                groups.get(0).setIsCustomTime(customTimeRange);
            }
            if (groups.size() != 0) {
                groups.get(0).getChildren().addAll(children);
                groups.get(0).setIsCustomTime(customTimeRange);
            }

            return;
        }
        // Non-custom groups are rebuilt from scratch from all accumulated rows, so page boundaries
        // never split a group.
        groups.clear();
        // rows is cleared only on a fresh load, so it holds every page loaded so far.
        rows.addAll(data.getRows());
        // 创建分组逻辑
        for (int i = 0; i < rows.size(); i++) {
            // The head is the text before the first space in the transaction time; one entry is
            // added per row and duplicates are merged below.
            String yearMonth = rows.get(i).getTransTime().split(" ")[0];
            groups.add(new GroupEntity(yearMonth + ""));
        }
        // 去重
        groups = sortGroups(groups);
        // Each group collects every accumulated row whose head text matches its own.
        for (int i = 0; i < groups.size(); i++) {
            List<EarningModel> childrens = new ArrayList<>();
            for (GTranPageModel.DataDTO.RowsDTO row : rows) {
                String yearMonth = row.getTransTime().split(" ")[0];
                // Matching is by exact text, while merging compares the digits only, so two heads
                // with the same digits but different dashes end up with one group.
                if (groups.get(i).getHead().equals(yearMonth)) {
                    EarningModel earning = toEarningModel(row);
                    childrens.add(earning);
                }
            }
            groups.get(i).setChildren(childrens);
        }
        // Final order is newest head first.
        Collections.sort(groups, (o1, o2) -> compareHeads(o1, o2));
    }

    /**
     * Heads are compared as numbers after the dashes are removed, for example "12-34" becomes
     * 1234; a head with other non-digit characters throws NumberFormatException.
     */
    public static int compareHeads(GroupEntity a, GroupEntity b) {
        int headA = Integer.parseInt(a.getHead().replaceAll("-", ""));
        int headB = Integer.parseInt(b.getHead().replaceAll("-", ""));
        // Returns b minus a, so the larger number sorts first: comparing "12-34" with "12-35"
        // gives 1, which puts the second head first.
        return headB - headA;
    }

    /**
     * Only these four views are routed here; headFilter has its own listener set in initView.
     */
    @OnClick({R.id.headSee, R.id.headTv1, R.id.headTv2, R.id.headTv3})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headSee:
                // Only the header text changes; no new request is sent.
                amountVisible = !amountVisible;
                refreshAmountView();
                break;

            case R.id.headTv1://本月
                selectTimeType(0);
                break;

            case R.id.headTv2://近三月
                selectTimeType(1);
                break;

            case R.id.headTv3://近六月
                selectTimeType(2);
                break;
        }
    }

    /**
     * 根据amountVisible变量来决定是否显示总金额和总交易笔数
     */
    public final void refreshAmountView() {
        // Uses the last stored totals, so showing them again does not need a reload.
        headSee.setImageResource(amountVisible ? R.mipmap.eyes : R.mipmap.eyes_no);
        if (amountVisible) {
            headMonery.setText(totalAmount);
            headTransactionNum.setText(String.valueOf(totalCount));
        } else {
            headMonery.setText("****");
            headTransactionNum.setText("****");
        }
    }

    /**
     * 将RowsDTO转换为EarningModel
     */
    public final EarningModel toEarningModel(GTranPageModel.DataDTO.RowsDTO row) {
        EarningModel earning = new EarningModel();
        earning.setId(row.getDetailId());
        earning.setTime(row.getTransTime());
        // transAmount is parsed as a double, so a non-numeric amount throws NumberFormatException.
        earning.setMonery(Double.parseDouble(row.getTransAmount()));
        earning.setPaymentTypes(row.getPayType());
        earning.setSettlementType(row.getOutState());
        earning.setTransSettleType(row.getTransStatus());
        return earning;
    }

    /**
     * Used to remove duplicate heads: the TreeSet keeps the first group for each numeric head
     * value, in ascending order, and the caller then sorts them again in descending order.
     */
    public static ArrayList<GroupEntity> sortGroups(List<GroupEntity> groups) {
        Set<GroupEntity> treeSet = new TreeSet<>(new Comparator<GroupEntity>() {
            @Override
            public int compare(GroupEntity o1, GroupEntity o2) {
                return new Integer(o1.getHead().replaceAll("-", ""))
                        .compareTo(new Integer(o2.getHead().replaceAll("-", "")));
            }
        });
        // Groups whose heads have the same digits compare as equal, so only the first of them is
        // kept.
        treeSet.addAll(groups);
        return new ArrayList<>(treeSet);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus stops delivering to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

}
