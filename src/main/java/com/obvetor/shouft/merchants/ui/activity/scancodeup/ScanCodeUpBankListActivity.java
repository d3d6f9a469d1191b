/*
 * Lets the user pick a bank, or a branch of a bank when a GScanCodeUpDataEcho arrives in the
 * "dataEcho" extra, and returns the choice as the activity result. echoData is set only in
 * initView and decides the mode for every later method. initView builds the list and search box,
 * then calls requestBanks; the presenter's reply lands in onSuccess, which refills the shared
 * bankList that the adapter renders. Tapping a row makes it the single selection and records its
 * name or code, and the title bar's right button checks that choice and returns it. Searching, or
 * emptying the search box, clears the list and requests again.
 */
package com.obvetor.shouft.merchants.ui.activity.scancodeup;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.HomeDataPresenter;
import app.util.StatusBarUtils2;
import app.util.ToastUtil;

import butterknife.BindView;
import com.obvetor.shouft.merchants.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvetor.shouft.merchants.model.GScanCodeUpBank;
import com.obvetor.shouft.merchants.model.GScanCodeUpDataEcho;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.ui.callback.MerchantView;
import app.adapter.BaseRecyclerAdapter;
import app.holder.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码上送 银行和支行选择
 */
public class ScanCodeUpBankListActivity extends BaseActivity<MerchantView, HomeDataPresenter> implements MerchantView, TitlebarView.onViewClick {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.noDataLin)
    public View noDataLin;

    /**
     * Null means bank mode; non-null means branch mode, and its bank name, city and province scope
     * the branch request.
     */
    public GScanCodeUpDataEcho echoData;//回显数据
    /**
     * Shared by reference with the adapter and assigned only in initView, so every refill must
     * mutate this list in place and then call notifyDataSetChanged.
     */
    public List<GScanCodeUpBank> bankList;
    /**
     * Set by a tap in bank mode; while empty or null, rightClick refuses to return.
     */
    public String bankName;//银行名称
    /**
     * Set together with subbranchName by a tap in branch mode, and reset to "" whenever the search
     * restarts; rightClick checks only this code.
     */
    public String subbranchCode;//支行code
    public String subbranchName;//支行名称

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public HomeDataPresenter createPresenter() {
        return new HomeDataPresenter();
    }

    @Override
    public int getLayoutId() {
        return 2131427442;
    }

    @Override
    public void onSuccess(int code, String data) {
        // Both codes are parsed as a GScanCodeUpBank array and handled the same way; any other
        // code is ignored.
        switch (code) {
            case 101:
            case 102:
                // Cleared first so each response replaces the shown rows instead of appending to
                // them.
                bankList.clear();
                List<GScanCodeUpBank> beans = JSON.parseArray(data, GScanCodeUpBank.class);
                // If parseArray yields null for empty data, nothing is added and the null check
                // below shows the no-data view.
                if (beans != null) {
                    bankList.addAll(beans);
                }
                recycler.getAdapter().notifyDataSetChanged();
                // An empty array gives size 0 and shows the no-data view, just as null does.
                if (beans == null || beans.size() == 0) {
                    noDataLin.setVisibility(View.VISIBLE);
                } else {
                    noDataLin.setVisibility(View.GONE);
                }
                break;
        }
    }


    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.setTranslucentStatus(this);
        StatusBarUtils2.setStatusBarMode(this, true, true);
        titlebarView.setOnViewClick(this);
        echoData = (GScanCodeUpDataEcho) getIntent().getExtras().getSerializable("dataEcho");
        titlebarView.setTitle(echoData == null ? "开户银行" : "开户支行");
        // bankList must exist before initRecyclerView hands it to the adapter and before
        // requestBanks can lead to onSuccess clearing it.
        bankList = new ArrayList<>();
        initRecyclerView();
        initSearchInput();
        requestBanks();
    }

    /**
     * 请求银行
     */
    public final void requestBanks() {
        // In bank mode the search text, which may be empty, is the whole request.
        if (echoData == null) {//否者请求 银行数据
            presenter.loadDetail(etSearch.getText().toString());
        } else {//请求支行数据
            // Branch mode sends a JSON object: bank X in city C and province P with search text
            // "abc" becomes {"bankName":X,"city":C,"province":P,"subbranchName":"abc"}. The
            // subbranchName key is left out when the box is empty.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("bankName", echoData.getBankName());
            jsonObject.put("city", echoData.getBankCityName());
            jsonObject.put("province", echoData.getBankProvinceName());
            if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                jsonObject.put("subbranchName", etSearch.getText().toString());
            }
            presenter.loadItem(JSON.toJSONString(jsonObject));
        }
    }

    @Override
    public void onError(String error) {
        ToastUtil.show2(activity, error);
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
        // The right title button acts as submit: it adds the selection to the Intent that started
        // this activity and returns it with RESULT_OK. With nothing chosen, it shows a toast and
        // the screen stays open.
        if (echoData == null) {//银行点击提交
            if (TextUtils.isEmpty(bankName)) {
                ToastUtil.show2(activity, "请选择银行！");
                return;
            }
            setResult(RESULT_OK, getIntent().putExtra("bankName", bankName));
            finish();
        } else {//支行点击提交
            if (TextUtils.isEmpty(subbranchCode)) {
                ToastUtil.show2(activity, "请选择支行！");
                return;
            }
            setResult(RESULT_OK, getIntent().putExtra("subbranchCode", subbranchCode).putExtra("subbranchName", subbranchName));
            finish();
        }
    }

    public final void initRecyclerView() {
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(new BaseRecyclerAdapter<GScanCodeUpBank>(activity, 2131427644, bankList) {
            @Override
            public void convert(RecyclerViewHolder holder, GScanCodeUpBank data, int position) {
                // Each row shows the bank name or the branch name, depending on the mode, and the
                // check icon follows the row's isSelect flag.
                TextView tvName = holder.getView(R.id.tvName);
                ImageView ivSelect = holder.getView(R.id.ivSelect);
                final View line = holder.getView(R.id.line);
                if (echoData == null) {
                    tvName.setText(data.getBankName());
                } else {
                    tvName.setText(data.getSubbranchName());
                }
                ivSelect.setVisibility(data.isSelect() ? View.VISIBLE : View.INVISIBLE);
                // The divider is hidden on the last row only: with 5 rows, position 4 has no line.
                line.setVisibility(bankList.size() - 1 == position ? View.GONE : View.VISIBLE);
                // The listener is set again on every bind, so a recycled view always selects the
                // item it currently shows.
                holder.itemView.setOnClickListener(v -> selectItem(data, v));
            }

            // Every flag is cleared before one is set, which keeps at most one row selected; the
            // full refresh then redraws both the old and the new check icon.
            private void selectItem(GScanCodeUpBank data, View v) {
                for (GScanCodeUpBank bean : bankList) {
                    bean.setSelect(false);
                }
                data.setSelect(true);
                if (echoData == null) {
                    bankName = data.getBankName();
                } else {
                    subbranchCode = data.getSubbranchCode();
                    subbranchName = data.getSubbranchName();
                }
                recycler.getAdapter().notifyDataSetChanged();
            }
        });

    }

    /**
     * 输入框内容改变
     */
    public void initSearchInput() {
        etSearch.setOnEditorActionListener(this::onSearchAction);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an emptied box triggers a reload here, which restores the unfiltered list;
                // typed text waits for the keyboard's search key.
                if (TextUtils.isEmpty(s)) {
                    subbranchCode = "";
                    subbranchName = "";
                    bankList.clear();
                    recycler.getAdapter().notifyDataSetChanged();
                    requestBanks();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // The search action is always consumed (returns true), even when the box is empty and
        // nothing is sent; other actions return false so default handling continues.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                // Selection flags are reset before the list is cleared, so no row comes back still
                // marked.
                for (GScanCodeUpBank datum : bankList) {
                    datum.setSelect(false);
                }
                subbranchCode = "";
                subbranchName = "";
                bankList.clear();
                recycler.getAdapter().notifyDataSetChanged();
                requestBanks();
            }
            return true;
        }
        return false;
    }

    @Override
    public void dismissLoading() {
        // Both loading callbacks from MerchantView forward to the BaseActivity dialog helpers.
        dismissLoadingDialog();
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

}
