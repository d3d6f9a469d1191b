/* Stand-in for BannerViewPager 3.x (com.github.zhpanvip:bannerviewpager, not served): inflates getLayoutId pages and binds them with bindData, repeated for looping. */
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    /** How many times the pages repeat when there are two or more, so the banner can keep going forward. */
    static final int LOOP = 1000;

    final List<T> data = new ArrayList<>();

    public BaseBannerAdapter() {
    }

    public abstract void bindData(BaseViewHolder holder, T data, int position, int pageSize);

    public abstract int getLayoutId(int viewType);

    int getPageSize() {
        return data.size();
    }

    @Override
    public int getItemCount() {
        return data.size() > 1 ? data.size() * LOOP : data.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View page = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        page.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BaseViewHolder(page);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int page = position % data.size();
        bindData(holder, data.get(page), page, data.size());
    }
}
