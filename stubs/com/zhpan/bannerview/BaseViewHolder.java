/* Stand-in for BannerViewPager 3.x (com.github.zhpanvip:bannerviewpager, not served): the page holder; not generic, since HomeFragment uses it raw and assigns findViewById's result to an ImageView. */
package com.zhpan.bannerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        return (V) itemView.findViewById(id);
    }
}
