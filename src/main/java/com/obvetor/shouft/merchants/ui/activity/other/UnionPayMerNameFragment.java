/*
 * Shows a merchant's UnionPay details in one of two panels, chosen by the `channelFlag` stored in
 * preferences. For `"ZF"` it shows a pull-to-refresh list of merchant entries; for any other value
 * it shows a single store panel keyed by `dmCode`. Each load is a presenter request, and the
 * presenter answers through `onSuccess` with a numeric type; that method parses the JSON with
 * fastjson and updates the views, while `onError` shows a toast and stops the refresh spinner.
 * `initView` must run before `initData`, because it caches the preference values and binds the
 * adapter to `cupsMerchantList`. EventBus string tags, registered in `initView` and unregistered
 * in `onDestroy`, trigger reloads from other screens.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import app.adapter.BaseRecyclerAdapter;
import app.holder.RecyclerViewHolder;
import base.BaseFragment;
import app.dialog.ConfirmDialog;
import app.dialog.NameInputDialog;
import app.presenter.MerchantPresenter5;
import app.util.ActivityIntentBuilder;
import app.util.DateUtils;
import app.util.PrefsUtils;
import app.util.TitleBarUtil;
import app.util.ToastUtil;
import app.ui.callback.MerchantView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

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
import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.GUnionCheckStandard;
import com.obvetor.shouft.merchants.model.GUnionMerName;
import com.obvetor.shouft.merchants.model.GUnionMerNameQB;
import com.obvetor.shouft.merchants.ui.activity.qb.MerchantUpActivity;
import com.obvetor.shouft.merchants.ui.activity.standardstore.StandardStoreInfoActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements `MerchantView` so the presenter can report results through `onSuccess`, `onError` and
 * `showMessage`.
 */
public class UnionPayMerNameFragment extends BaseFragment<MerchantView, MerchantPresenter5> implements MerchantView {

    @BindView(R.id.ly_ZF)
    public LinearLayout ly_ZF;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.newUnionPayMerchantNameLin)
    public LinearLayout newUnionPayMerchantNameLin;

    //钱呗
    @BindView(R.id.ly_QB)
    public LinearLayout ly_QB;
    @BindView(R.id.noDataLin_qb)
    public LinearLayout noDataLin_qb;
    @BindView(R.id.unionStatus)
    public TextView unionStatus;
    @BindView(R.id.unionMsg)
    public TextView unionMsg;
    @BindView(R.id.unionpayStoreName)
    public TextView unionpayStoreName;
    @BindView(R.id.lawEnforcementCorporation)
    public TextView lawEnforcementCorporation;
    @BindView(R.id.licenseNumber)
    public TextView licenseNumber;
    @BindView(R.id.businessScope)
    public TextView businessScope;
    @BindView(R.id.updateTime)
    public TextView updateTime;
    @BindView(R.id.tv_unionpayText)
    public TextView tv_unionpayText;
    @BindView(R.id.unionpayStoreLin)
    public LinearLayout unionpayStoreLin;


    public ConfirmDialog enableDialog;
    /**
     * Set only by a type 100 response; a value of 1 shows the add-entry row, and any other value
     * hides it.
     */
    public int addMark;//0无需添加，1添加

    public String channelFlag;
    public String dmCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_union_pay_mername_fragment;
    }

    @Override
    public MerchantPresenter5 createPresenter() {
        return new MerchantPresenter5();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The check lets `initView` run again on a recreated view, since EventBus refuses to
        // register the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // These values are cached once; the `newUnionPayMerchantName` click is the only place that
        // reads `"dmcode"` from preferences again.
        channelFlag = PrefsUtils.getString("channelFlag");
        dmCode = PrefsUtils.getString("dmcode");
        initRecycler();
    }

    @Override
    public void initData() {
        //ZF渠道加载银联商户号列表，其余渠道加载店铺信息
        if ("ZF".equals(channelFlag)) {
            ly_ZF.setVisibility(View.VISIBLE);
            ly_QB.setVisibility(View.GONE);
            loadZfMerNames();
        } else {
            ly_ZF.setVisibility(View.GONE);
            ly_QB.setVisibility(View.VISIBLE);
            loadQbMerNames();
        }

    }

    /**
     * Retrying reruns `initData`, so it reloads whichever panel the cached `channelFlag` selected.
     */
    public void onRetry() {
        initData();
    }

    public final void loadZfMerNames() {
        presenter.fetchUserInfo();
    }

    /**
     * 钱呗店铺信息
     */
    public final void loadQbMerNames() {
        presenter.fetchDetail(dmCode);
    }

    /**
     * Stays false until a type 101 response carries upgrade info; it is passed as `"isUpdata"` to
     * `MerchantUpActivity`.
     */
    public boolean hasUpgradeInfo;

    @OnClick({R.id.newUnionPayMerchantName, R.id.addUnionpayStore})
    public void onClick(View view) {
        // Rapid repeat taps are dropped here, on top of the debouncing listener that the binding
        // class installs.
        if (TitleBarUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.newUnionPayMerchantName:
                presenter.submitData(PrefsUtils.getString("dmcode"));
                break;
            case R.id.addUnionpayStore:

                //当日操作次数已达上限
                if (isUpgradeDay == 1) {
                    ToastUtil.show2(getActivity(), "今日操作次数已达上限，请次日操作！");
                    return;
                }
                // `legalName` is still null if no successful type 101 response has arrived yet.
                ActivityIntentBuilder.from(getActivity())
                        .to(MerchantUpActivity.class)
                        .putString("dmCode", dmCode)
                        .putString("name", legalName)
                        .putBoolean("isUpdata", hasUpgradeInfo)
                        .start();


                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because every branch touches views; tags other than the three listed
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String tag) {

        //启付需要刷新银联商户号
        if (tag.equals("reflashUnionMerName") || tag.equals("standardSucc")) {
            loadZfMerNames();
        } else if (tag.equals("updataMerSucc")) {
            loadQbMerNames();
        }


    }

    @Override
    public void showMessage(String msg) {
        showError(msg);
    }


    /**
     * The adapter holds this same instance, so it must be changed in place with `clear`/`addAll`;
     * reassigning the field would leave the adapter showing the old list.
     */
    public List<GUnionMerName.CupsMerchantInfoQueryVOSDTO> cupsMerchantList = new ArrayList<>();

    @Override
    public void onSuccess(int type, String s) {
        switch (type) {
            case 100:
                // Type 100 replaces the whole list and toggles the add-entry row and the
                // empty-state view.
                GUnionMerName gUnionMerName = JSON.parseObject(s, GUnionMerName.class);
                addMark = gUnionMerName.getAddMark();
                //判断是否显示添加节点
                newUnionPayMerchantNameLin.setVisibility(addMark == 1 ? View.VISIBLE : View.GONE);
                //判断是否显示无数据
                cupsMerchantList.clear();
                // A null list is treated as empty, so the empty-state view appears.
                if (gUnionMerName.getCupsMerchantInfoQueryVOS() != null) {
                    cupsMerchantList.addAll(gUnionMerName.getCupsMerchantInfoQueryVOS());
                }
                noDataLin.setVisibility(cupsMerchantList.size() == 0 ? View.VISIBLE : View.GONE);
                if (recycler != null && recycler.getAdapter() != null) {
                    recycler.getAdapter().notifyDataSetChanged();
                }
                // Both spinners are stopped, even though load-more is disabled, so no refresh
                // indicator is left running.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                break;
            case 108:
                ToastUtil.show2(getActivity(), "启用成功！");
                // `autoRefresh` fires the refresh listener set in `initRecycler`, which refetches
                // the list so the changed status shows.
                refreshLayout.autoRefresh();
                break;
            case 106:
                ToastUtil.show2(getActivity(), "修改成功！");
                refreshLayout.autoRefresh();
                break;
            case 107://查看收单资料

                // Type 107 opens `StandardStoreInfoActivity` with the parsed object instead of
                // updating this screen.
                GUnionCheckStandard gUnionCheckStandard = JSON.parseObject(s, GUnionCheckStandard.class);
                ActivityIntentBuilder.from(getActivity())
                        .putObject("data", gUnionCheckStandard)
                        .to(StandardStoreInfoActivity.class)
                        .start();
                break;
            case 101:
                //查询钱呗商户信息，用于更新
                GUnionMerNameQB unionMerNameQB = JSON.parseObject(s, GUnionMerNameQB.class);
                // Only a code of 1 updates the panel; any other code shows the server message as a
                // toast.
                if (unionMerNameQB.getCode() == 1) {

                    GUnionMerNameQB.DataDTO data = unionMerNameQB.getData();
                    //读取商户信息
                    unionStatus.setText(data.getMerInfoVO().getUnionStatus() == 0 ? "报备失败" : "报备成功");
                    int textColor = getActivity().getResources().getColor(data.getMerInfoVO().getUnionStatus() == 0 ?
                            R.color.main_color1 : R.color.main_color2);
                    unionStatus.setTextColor(textColor);
                    unionMsg.setText(TextUtils.isEmpty(data.getMerInfoVO().getUnionMsg()) ? "-" : data.getMerInfoVO().getUnionMsg());
                    legalName = data.getMerInfoVO().getLegalName();
                    //商户信息更新
                    if (data.getMerUpgradeInfoVO() == null) {
                        unionpayStoreLin.setVisibility(View.GONE);
                        noDataLin_qb.setVisibility(View.VISIBLE);
                        tv_unionpayText.setText("新增银联店铺");
                        hasUpgradeInfo = false;
                    } else {
                        hasUpgradeInfo = true;
                        isUpgradeDay = data.getMerUpgradeInfoVO().getIsUpgradeDay();
                        tv_unionpayText.setText("更新银联店铺");
                        unionpayStoreLin.setVisibility(View.VISIBLE);
                        noDataLin_qb.setVisibility(View.GONE);
                        // Each empty field shows `"-"`; `createTime` is passed to
                        // `DateUtils.formatDate` only when it is non-empty.
                        unionpayStoreName.setText(TextUtils.isEmpty(data.getMerUpgradeInfoVO().getLicenseName()) ? "-" : data.getMerUpgradeInfoVO().getLicenseName());
                        lawEnforcementCorporation.setText(TextUtils.isEmpty(data.getMerUpgradeInfoVO().getLegalName()) ? "-" : data.getMerUpgradeInfoVO().getLegalName());
                        licenseNumber.setText(TextUtils.isEmpty(data.getMerUpgradeInfoVO().getLicenseNo()) ? "-" : data.getMerUpgradeInfoVO().getLicenseNo());
                        businessScope.setText(TextUtils.isEmpty(data.getMerUpgradeInfoVO().getMccName()) ? "-" : data.getMerUpgradeInfoVO().getMccName());
                        updateTime.setText(TextUtils.isEmpty(data.getMerUpgradeInfoVO().getCreateTime()) ? "-" : DateUtils.formatDate(data.getMerUpgradeInfoVO().getCreateTime()));

                    }
                } else {
                    ToastUtil.show2(getActivity(), unionMerNameQB.getMessage());
                }
                break;
        }
    }

    /**
     * Both fields are written only by the type 101 branch and read by the addUnionpayStore click.
     */
    public int isUpgradeDay;
    public String legalName;

    @Override
    public void onError(String msg) {
        ToastUtil.show2(getActivity(), msg);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Called from `initView`, so the adapter is bound to the still-empty list before any response
     * arrives.
     */
    public final void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(layoutManager);
        refreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is offered; the whole list comes in one response.
        refreshLayout.setEnableLoadMore(false);
        recycler.setAdapter(new BaseRecyclerAdapter<GUnionMerName.CupsMerchantInfoQueryVOSDTO>(getActivity(), R.layout.union_pay_mername_item, cupsMerchantList) {
            @Override
            public void convert(RecyclerViewHolder holder, GUnionMerName.CupsMerchantInfoQueryVOSDTO bean, int posi) {
                LinearLayout updateLin = holder.findView(R.id.updateLin);
                LinearLayout merRptLin = holder.findView(R.id.merRptLin);
                LinearLayout termRptLin = holder.findView(R.id.termRptLin);
                LinearLayout statusLayout = holder.findView(R.id.statusLayout);
                ImageView statusImage = holder.findView(R.id.statusImage);
                ImageView deleteImage = holder.findView(R.id.deleteImage);
                ImageView merTypeImag = holder.findView(R.id.merTypeImag);

                // Status 1 gets the first background and every other value the second; the icon is
                // set only for 1, 2, 3 and 99, and any other value leaves the image unchanged.
                statusLayout.setBackgroundResource(bean.getStatus() == 1 ? R.drawable.union_pay_mername_status1 : R.drawable.union_pay_mername_status2);
                if (bean.getStatus() == 1) {
                    statusImage.setImageResource(R.mipmap.union_pay_mername_status3);
                } else if (bean.getStatus() == 2) {
                    statusImage.setImageResource(R.mipmap.union_pay_mername_status4);
                } else if (bean.getStatus() == 3) {
                    statusImage.setImageResource(R.mipmap.union_pay_mername_status5);
                } else if (bean.getStatus() == 99) {
                    statusImage.setImageResource(R.mipmap.union_pay_mername_status6);
                }
                // Merchant type `"2"` picks the `status7` icon and also hides the edit row below.
                merTypeImag.setImageResource(bean.getMerchantType().equals("2") ? R.mipmap.union_pay_mername_status7 : R.mipmap.union_pay_mername_status8);
                holder.setVisible(R.id.merRptStatusLayout, !TextUtils.isEmpty(bean.getMerchRptStatus()));
                holder.setText(R.id.merRptStatusText, TextUtils.isEmpty(bean.getMerchRptStatusName()) ? "" : bean.getMerchRptStatusName());
                // Report status colour: empty gives `color_base66`, `"0"` gives `main_color5`,
                // `"2"` gives `main_color2`, and any other value, such as `"1"`, gives
                // `main_color1`.
                int color = getActivity().getResources().getColor(TextUtils.isEmpty(bean.getMerchRptStatus()) ? R.color.color_base66 :
                        bean.getMerchRptStatus().equals("0") ? R.color.main_color5 :
                                bean.getMerchRptStatus().equals("2") ? R.color.main_color2 : R.color.main_color1);
                holder.setTextColor(R.id.merRptStatusText, color);

                holder.setText(R.id.union_pay_merID, bean.getCupsMerId());
                holder.setText(R.id.businessScope, bean.getMccName());
                holder.setText(R.id.business_code, bean.getAreaName());
                holder.setText(R.id.create_time, DateUtils.formatDate(bean.getCreateTime()));

                // The terminal block shows only when an `snCode` exists, and its texts are filled
                // only in that case.
                holder.setVisible(R.id.termCodeLin, !TextUtils.isEmpty(bean.getSnCode()));
                updateLin.setVisibility(bean.getUpdateMark() == 1 && !bean.getMerchantType().equals("2") ? View.VISIBLE : View.GONE);

                holder.setVisible(R.id.tv_isReuse, !TextUtils.isEmpty(bean.getCupsReuseFlag()) && bean.getCupsReuseFlag().equals("1"));
                if (!TextUtils.isEmpty(bean.getSnCode())) {
                    holder.setText(R.id.termCodeText, bean.getSnCode());
                    holder.setText(R.id.termIDText, bean.getCupsTerId());
                    holder.setVisible(R.id.termRptStatusLayout, !TextUtils.isEmpty(bean.getTermRptStatus()));
                    holder.setText(R.id.termRptStatusText, TextUtils.isEmpty(bean.getTermRptStatusName()) ? "" : bean.getTermRptStatusName());
                    // Terminal colours differ from the merchant ones: `"1"` maps to `main_color1`
                    // and other non-empty values except `"0"` map to `main_color2`.
                    int colorTerm = getActivity().getResources().getColor(TextUtils.isEmpty(bean.getTermRptStatus()) ? R.color.color_base66 :
                            bean.getTermRptStatus().equals("0") ? R.color.main_color5 :
                                    bean.getTermRptStatus().equals("1") ? R.color.main_color1 : R.color.main_color2);
                    holder.setTextColor(R.id.termRptStatusText, colorTerm);
                }
                // The merchant error row shows only when the report status is `"1"`; it and the
                // terminal row both show `rptResultMsg`.
                if (!TextUtils.isEmpty(bean.getMerchRptStatus()) && bean.getMerchRptStatus().equals("1")) {
                    merRptLin.setVisibility(View.VISIBLE);
                    holder.setText(R.id.merRptText, bean.getRptResultMsg());
                } else {
                    merRptLin.setVisibility(View.GONE);
                    holder.setText(R.id.merRptText, "");
                }
                if (!TextUtils.isEmpty(bean.getSnCode()) && (!TextUtils.isEmpty(bean.getTermRptStatus()) && bean.getTermRptStatus().equals("1"))) {
                    termRptLin.setVisibility(View.VISIBLE);
                    holder.setText(R.id.termRptText, bean.getRptResultMsg());
                } else {
                    termRptLin.setVisibility(View.GONE);
                    holder.setText(R.id.termRptText, "");
                }

                //修改
                TextView tv_dbaName = holder.findView(R.id.dba_name);
                // Only status 1 entries show this icon, and tapping it opens the alias dialog.
                if (bean.getStatus() == 1) {
                    deleteImage.setVisibility(View.VISIBLE);
                    deleteImage.setOnClickListener(v -> openNameAliasDialog(bean.getCupsMerId(), bean.getMerchantName(), bean.getMerchantType()));
                } else {
                    deleteImage.setVisibility(View.GONE);
                }

                tv_dbaName.setText(TextUtils.isEmpty(bean.getMerchantName()) ? "-" : bean.getMerchantName());
                //编辑
                updateLin.setOnClickListener(v -> {
                    ActivityIntentBuilder.from(getActivity())
                            .to(UnionPayMerchantUpdataActivity.class)
                            .putString("cupsMerId", bean.getCupsMerId())
                            .putString("rptResultMsg", bean.getRptResultMsg())
                            .putString("dmCode", bean.getDmCode())//记录dmCode
                            .start();
                });

                //启用
                statusImage.setOnClickListener(v -> {
                    if (bean.getStatus() == 99) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("cupsMerId", bean.getCupsMerId());
                        jsonObject.put("dmCode", bean.getDmCode());
                        openEnableDialog(JSON.toJSONString(jsonObject));
                    }
                });

            }
        });
        //刷新
        refreshLayout.setOnRefreshListener(refreshLayout1 -> onLoadMore(refreshLayout1));
    }

    public NameInputDialog nameAliasDialog;

    /**
     * 弹出修改别名对话
     */
    public final void openNameAliasDialog(String id, String name, String type) {
        // Any open dialog is dismissed first, so only one alias dialog exists at a time.
        if (nameAliasDialog != null) {
            nameAliasDialog.dismiss();
            nameAliasDialog = null;
        }
        // An empty type becomes 0; a non-numeric type makes `parseInt` throw
        // `NumberFormatException`.
        String merType = TextUtils.isEmpty(type) ? "0" : type;
        nameAliasDialog = new NameInputDialog(getActivity(), name, Integer.parseInt(merType));
        nameAliasDialog.setOnBtnOnClickListener((v, s) -> submitNameAlias(id, v, s));
        nameAliasDialog.show();

    }

    /**
     * 重新编辑dba
     */
    private void submitNameAlias(String id, View v, String dbaName) {

        // Sends `cupsMerId` and the new `nameAlias` through `presenter.deleteRecord`; the result
        // arrives later in `onSuccess`.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cupsMerId", id);
        jsonObject.put("nameAlias", dbaName);
        presenter.deleteRecord(JSON.toJSONString(jsonObject));
    }

    /**
     * 启用对话框
     */
    public final void openEnableDialog(String json) {
        // The old dialog is dismissed before the field is replaced, so a second tap never stacks
        // two dialogs.
        if (enableDialog != null) {
            enableDialog.dismiss();
        }
        enableDialog = new ConfirmDialog(getActivity(), "请确认是否启用该门店？启用后设备绑定在该门店下！", false, false, "取消", "确定");
        enableDialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onRightClick(View v) {
                //启用
                presenter.updateStatus(json);
            }

            @Override
            public void onLeftClick(View v) {

            }
        });
        enableDialog.show();
    }


    /**
     * Only the refresh listener calls this, and it ignores its argument.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        reload();
    }

    /**
     * Always reloads the list, the same request that the reflash and standardSucc tags trigger.
     */
    public final void reload() {
        loadZfMerNames();
    }

}
