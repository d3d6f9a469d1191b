/*
 * Lets the user pick one business-scope entry from a searchable list and returns its mcc, name and
 * operNo to the caller. initView creates licenceList, attaches the adapter and listeners, and then
 * searches with the box's current text. Results arrive in onSuccess as type 101, which refills
 * licenceList and toggles the empty view. Tapping a row makes it the only selected entry and
 * records its three values. A new search or an emptied box clears them. The title bar's right
 * button returns them with RESULT_OK, or shows a toast when nothing is chosen.
 */
package com.obvetor.shouft.merchants.ui.activity.qb;

import app.presenter.MerchantDataPresenter2;
import app.ui.callback.MerchantView;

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

import butterknife.BindView;
import com.obvetor.shouft.merchants.R;

import app.adapter.BaseRecyclerAdapter;
import app.util.StatusBarUtils2;
import app.util.ToastUtil;
import app.holder.RecyclerViewHolder;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.model.GScopAllLicenceModel;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择经营范围
 */
public class LicenceMccListActivity extends BaseActivity<MerchantView, MerchantDataPresenter2> implements MerchantView, TitlebarView.onViewClick {


    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.etSearch)
    public EditText     etSearch;
    @BindView(R.id.noDataLin)
    public View         noDataLin;

    @BindView(R.id.recycler)
    public RecyclerView recycler;
    /**
     * Created in initView before initRecycler, because the adapter is built over it. The adapter,
     * the row handlers and onSuccess all share this one list.
     */
    public List<GScopAllLicenceModel> licenceList;


    /**
     * The current selection. It is null before any choice and empty after a reset, and rightClick
     * treats both as nothing selected.
     */
    public String mcc;
    public String mccName;
    public String operNo;


    @Override
    public int getLayoutId() {
        return R.layout.activity_sc_dispure_select;
    }

    @Override
    public MerchantDataPresenter2 createPresenter() {
        return new MerchantDataPresenter2();
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * A search runs only for the keyboard's search action with non-empty text. The old selection
     * and rows are cleared and redrawn before the request, so stale rows are not shown while it
     * runs.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                for (GScopAllLicenceModel model : licenceList) {
                    model.setSelect(false);
                }
                mcc = "";
                mccName = "";
                operNo = "";
                licenceList.clear();
                recycler.getAdapter().notifyDataSetChanged();
                search();
            }
            return true;
        }
        return false;
    }

    public final void search() {
        // The box text is sent untrimmed. An empty box requests the unfiltered list.
        presenter.submitForm(etSearch.getText().toString());
    }

    public final void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(new BaseRecyclerAdapter<GScopAllLicenceModel>(activity, R.layout.item_sc_dispute, licenceList) {
            @Override
            public void convert(RecyclerViewHolder holder, GScopAllLicenceModel model, int position) {
                TextView  tvText   = (TextView) holder.getView(R.id.tvText);
                ImageView imgRight = (ImageView) holder.getView(R.id.imgRight);
                View      line     = holder.getView(R.id.line);

                tvText.setText(model.getMccName());
                // INVISIBLE keeps the icon's space, so row text does not shift when the selection
                // moves.
                imgRight.setVisibility(model.isSelect() ? View.VISIBLE : View.INVISIBLE);

                // The last row hides its divider. With 5 rows, only position 4 hides it.
                line.setVisibility(licenceList.size() - 1 == position ? View.GONE : View.VISIBLE);
                holder.itemView.setOnClickListener(v -> onItemSelected(model, v));
            }

            // Single choice is kept by clearing every flag before setting this one. Tapping row 2
            // after row 0 leaves only row 2 marked.
            private void onItemSelected(GScopAllLicenceModel model, View view) {
                for (GScopAllLicenceModel gscope : licenceList) {
                    gscope.setSelect(false);
                }

                model.setSelect(true);
                mcc = model.getMcc();
                mccName = model.getMccName();
                operNo = model.getOperNo();
                recycler.getAdapter().notifyDataSetChanged();
            }
        });
    }

    public void initListeners() {
        etSearch.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a change that leaves the box empty acts. It drops the selection and reloads
                // the unfiltered list. Typing non-empty text does not search until the keyboard
                // action.
                if (TextUtils.isEmpty(s)) {
                    mcc = "";
                    mccName = "";
                    operNo = "";
                    licenceList.clear();
                    recycler.getAdapter().notifyDataSetChanged();
                    search();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading(String m) {
        showLoadingDialog(m);
    }

    @Override
    public void onError(String m) {
        ToastUtil.show2(activity, m);
    }

    @Override
    public void onSuccess(int type, String result) {
        // Only request type 101, the search result, is handled.
        switch (type) {
            case 101:
                licenceList.clear();
                // The list is cleared before parsing; a null parse result adds nothing and the
                // no-data check below shows the empty view.
                List<GScopAllLicenceModel> list = JSON.parseArray(result, GScopAllLicenceModel.class);
                if (list != null) {
                    licenceList.addAll(list);
                }
                recycler.getAdapter().notifyDataSetChanged();
                if (list == null || list.size() == 0) {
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
        StatusBarUtils2.setStatusBarColor(this, true, R.color.color_white);
        titlebarView.setOnViewClick(this);

        getIntent().getExtras();

        titlebarView.setTitle("请选择经营范围");

        licenceList = new ArrayList<>();

        initRecycler();
        initListeners();
        search();
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
        if (TextUtils.isEmpty(mcc)) {
            ToastUtil.show2(activity, "请选择经营范围！");
            return;
        }

        // The launching intent is reused as the result, with the three selected values added as
        // extras.
        setResult(RESULT_OK, getIntent()
                .putExtra("operNo", operNo)
                .putExtra("mcc", mcc)
                .putExtra("mccName", mccName)
        );
        finish();
    }

}
