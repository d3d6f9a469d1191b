/*
 * Searches FAQ entries by question title through a paged remote call and lists them, adding each
 * further page below the rows already shown. initView reads a starting query from the intent,
 * fills the search box, wires the clear, cancel, keyboard-search and load-more actions, and
 * attaches the adapter over dataList. initData searches with that query. searchQuestions builds
 * each request from the shared pageNum, and loadingMore tells showResult whether to replace
 * dataList or append to it. When a load-more call fails, pageNum is stepped back. Tapping a row
 * opens FAQDetailsActivity with that row's category, question and answer.
 */
package com.obvetor.shouft.merchants.ui.activity.qa;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.shouft.merchants.R;

import app.adapter.HotQuestionLayoutAdapter;
import app.api.MerchantApi;
import base.BasePresenter;
import io.reactivex.disposables.Disposable;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.util.ActivityIntentBuilder;
import app.util.StatusBarUtils2;
import app.util.ToastUtil;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.shouft.merchants.app.App;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.qa.HotquestionDTO;
import com.obvetor.shouft.merchants.model.qa.PostHotQA;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索 常见问题
 */
public class SeachFAQActivity extends BaseActivity {

    public EditText   searchEditText;
    public ImageView  clearImage;
    public TextView   cancelText;
    public SmartRefreshLayout    refreshLayout;
    public RecyclerView  recyclerView = null;
    @Override
    public int getLayoutId() {
        return R.layout.activity_faq_details;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public HotQuestionLayoutAdapter adapter  = null ;

    /**
     * Replaced in initView by the "seach_question" extra, which is null when the launching intent
     * lacks it.
     */
    public String question = "";
    public LinearLayout noDataLin;
    /**
     * Rebuilt by every searchQuestions call, so it only describes the latest request.
     */
    public PostHotQA request;
    /**
     * Set to true by loadMore and set back to false only by the keyboard search action. While it
     * is true, results are appended, and failures roll pageNum back.
     */
    public boolean           loadingMore;

    /**
     * One-based page index sent with each request. It is incremented before a load-more and
     * decremented when that request fails, so a retry asks for the same page again.
     */
    public int pageNum =  1 ;

    /**
     * Rows the adapter shows. onItemClick indexes this list by adapter position, so it must stay
     * in step with what is displayed.
     */
    public List<HotquestionDTO.DataDTO.RowsDTO> dataList = new ArrayList<>() ;

    @Override
    public void initData() {
        super.initData();
        searchQuestions(question);
    }

    /**
     * Either replaces dataList or appends to it, depending on loadingMore. The empty view follows
     * the server's total rather than the list size. The footer is told whether more pages remain.
     */
    public final void showResult(List<HotquestionDTO.DataDTO.RowsDTO> rows , HotquestionDTO dto ) {

        if (!loadingMore) {
            dataList.clear();
        }

        dataList.addAll( rows) ;

        if (dto.getData().getTotal() == 0){
            noDataLin.setVisibility(View.VISIBLE);
        }else {
            noDataLin.setVisibility(View.GONE);
        }

        adapter.notifyDataSetChanged();

        refreshLayout.finishLoadMore();
        // More pages remain while the server total exceeds the rows held. For example, with a
        // total of 45 and pages of 20, there are 20 rows after page 1, so more remain. After page
        // 3 there are 45 rows, which is not less than 45, so no more remain.
        refreshLayout.setNoMoreData(dto.getData().getTotal() > dataList.size() ? false: true);
    }

    public String  getKeyword(){

        // Trimmed so that surrounding spaces neither count toward the two-character minimum nor
        // reach the query. loadMore reads the box again, so it searches with whatever text the box
        // holds now.
        String keyword = searchEditText.getText().toString().trim() ;

        return keyword ;
    }

    public final void  searchQuestions(String keyword   ){

        // A new request carries the fixed status, app type and page size of 20 on every call. Only
        // the title and pageNum vary.
        request = new PostHotQA();
        request.setStatus(1);
        request.setQuestionTitle(keyword);
        request.setPageNum(pageNum);
        request.setAppType(2);
        request.setPageSize(20);

        // The request is sent as JSON produced by Gson, and the reply arrives in the callbacks
        // below.
        MerchantApi.getHotQuestions(new Gson().toJson(request)).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<HotquestionDTO>() {
                    @Override
                    public void _onError(String errorMsg) {
                        ToastUtil.show2(App.getAppContext(),errorMsg);
                        dismissLoadingDialog();
                        if (loadingMore) {
                            pageNum = pageNum - 1;
                        }
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        // The loading dialog opens on subscription. _onComplete or _onError closes
                        // it.
                        super._onSubscribe(d);
                        showLoadingDialog("正在加载...");
                    }

                    @Override
                    public void _onComplete() {
                        super._onComplete();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void _onNext(HotquestionDTO hotquestionDTO) {
                        // Only code 1 is treated as success. Any other code shows the server
                        // message and rolls back like an error.
                        if (hotquestionDTO.getCode() == 1) {
                            List<HotquestionDTO.DataDTO.RowsDTO> rows = hotquestionDTO.getData().getRows() ;

                            showResult(rows ,hotquestionDTO );

                        }else {
                            ToastUtil.show2(App.getAppContext(),hotquestionDTO.getMessage());
                            if (loadingMore) {
                                pageNum = pageNum - 1;
                            }
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }

    private void loadMore(RefreshLayout refreshLayout) {

        loadingMore = true;

        pageNum = pageNum + 1;

        String keyword = getKeyword();

        searchQuestions(keyword);

    }

    @Override
    public void initView() {
        super.initView();

        StatusBarUtils2.setTransparent(this);
        StatusBarUtils2.setLightMode(this, true,true);

        Intent intent = getIntent();

        // getStringExtra yields null when the extra is absent.
        question =   intent.getStringExtra("seach_question") ;

        TitlebarView  titlebarView = findViewById(R.id.title);
        titlebarView.setTitle("常见问题");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        noDataLin = findViewById(R.id.noDataLin);
        refreshLayout =   findViewById(R.id.refreshLayout) ;
        searchEditText  = findViewById(R.id.searchEditText) ;
        cancelText  = findViewById(R.id.cancelText) ;

        searchEditText.setText(question);

        clearImage  = findViewById(R.id.clearImage) ;

        // Only the text is emptied. The listed results and pageNum stay as they are until the next
        // search.
        clearImage.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                searchEditText.setText("");

            }
        });

        cancelText = findViewById(R.id.cancelText) ;

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initSearchAction();

        recyclerView = findViewById(R.id.mRecyclerView);
        // Pull-to-refresh is turned off, so the footer's load-more is the only gesture that
        // fetches data.
        refreshLayout.setEnableRefresh(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // showResult changes dataList and then notifies this adapter, so both must refer to the
        // same list.
        adapter = new HotQuestionLayoutAdapter(this,R.layout.item_hotquestionlayout,dataList);

        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((view, position) -> onItemClick(view,position));

    }

    private void onItemClick(View view, int position) {

        ActivityIntentBuilder.from(SeachFAQActivity.this)
                .setTargetClass(FAQDetailsActivity.class)
                .putString("title",dataList.get(position).getCategoryTitle())
                .putString("name",dataList.get(position).getQuestionName())
                .putString("details",dataList.get(position).getAnswer())
                .startActivity();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    public void initSearchAction(){

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v,int actionId,KeyEvent event) {

                // Only the keyboard's search action is handled. It returns true so the event is
                // consumed, while other actions return false and keep their default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){

                    // Empty text is ignored but the action is still consumed. Text shorter than
                    // two characters, such as "a", shows a toast. Text of two or more characters
                    // resets to page 1 with loadingMore false, so the result replaces the list.
                    if(!getKeyword().equals("")){

                        if (getKeyword().length() >=2){
                            pageNum = 1 ;
                            loadingMore = false;
                           searchQuestions(  getKeyword() ) ;
                        }else {
                            ToastUtil.show2(App.getAppContext(),"问题太短");
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }



}
