/*
 * Base PagerAdapter for notice pages: instantiateItem gets a page view, adds it to the container
 * and passes it, together with its NoticeDTO, to the subclass's bindView. destroyItem later
 * removes that same view.
 */
package app.adapter;

import android.content.Context;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.obvetor.shouft.merchants.model.NoticeDTO;

import java.util.List;

public abstract class NoticePagerAdapter <T> extends PagerAdapter {

    public List<NoticeDTO> items;
    public LayoutInflater inflater;
    public int layoutRes;
    public LruCache<Integer, View> viewCache ;

    public NoticePagerAdapter(Context context, int layoutRes, List<NoticeDTO> list){
        this.items = list;
        this.layoutRes = layoutRes;
        this.inflater = LayoutInflater.from(context);
        // Holds up to 20 views keyed by position.
        this.viewCache = new LruCache<>(20);
    }

    /**
     * Returns the view stored for the position, or inflates a new one without attaching it, then
     * tags it with its position.
     */
    public View obtainView(ViewGroup parent, int position){
        View o = viewCache.get(position);
        if(o == null){
            o = inflater.inflate(layoutRes, parent, false);
        }
        o.setTag(position);
        return o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object){
        // The key object is the page view that instantiateItem added (the cache is never filled,
        // so a lookup by position would inflate a new view and leave the old page in place).
        container.removeView((View) object);
    }

    @Override
    public int getCount(){
        return this.items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object){
        // A page is identified by its root view, which is the object instantiateItem returns.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position){
        View item = obtainView(container, position);
        container.addView(item);
        // The NoticeDTO is cast unchecked to T, so T must be a type that the items actually are.
        bindView(item, (T) this.items.get(position));
        return item;
    }

    public abstract void bindView(View itemView, T t);
}
