/*
 * Provides a base fragment that inflates a shared frame, keeps its inner LinearLayout as the
 * content container, and then calls initView so the subclass can build its UI. inflateAndAddView
 * and findView read fields that are assigned in onCreateView, so they only work from initView
 * onward.
 */
package app.face.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obvetor.shouft.merchants.R;

import log.Logger;

/**
 * 基类Fragment
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    /**
     * Null until onCreateView runs, so calling inflateAndAddView earlier throws
     * NullPointerException.
     */
    public LayoutInflater inflater;
    public LinearLayout contentLayout;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.inflater = inflater;
        View fragmentView = inflater.inflate(R.layout.wbcf_base_fragment_layout, container, false);
        contentLayout = fragmentView.findViewById(R.id.wbcf_contain);
        initView();
        return fragmentView;
    }

    public abstract void initView();

    /**
     * 加载布局，以填满的布局参数加入内容容器，并返回内容容器
     * */
    public View inflateAndAddView(int layoutId){
        //加载布局
        View vs = inflater.inflate(layoutId,null);
        // Set explicitly because inflating with a null root applies none of the layout's own root
        // parameters.
        vs.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        contentLayout.addView(vs);
        return contentLayout;
    }
    public String getStringSafe(int stringId) {
        // getString throws IllegalStateException while the fragment is detached, so callers get an
        // empty string instead; getColorSafe returns 0 in the same way.
        if (isAdded()) {
            return getString(stringId);
        } else {
            Logger.warn("BaseFragment", "the faceRecordFragment is not attached to Activity");
            return "";

        }
    }


    public int getColorSafe(int colorId){
        if (isAdded()) {
            return getResources().getColor(colorId);
        } else {
            Logger.warn("BaseFragment", "the faceRecordFragment is not attached to Activity");
            return 0;
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T findView(int viewId) {
        // Searches only within the content container; if T does not match the view's type, a
        // ClassCastException is thrown where the result is assigned.
        return (T) contentLayout.findViewById(viewId);
    }

}
