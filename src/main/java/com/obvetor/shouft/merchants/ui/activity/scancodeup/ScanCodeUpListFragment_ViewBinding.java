/*
 * Connects ScanCodeUpListFragment's annotated view fields and click handler to the inflated
 * layout, and undoes that in unbind. The constructor looks up each required view and assigns it,
 * cast, to the matching fragment field. It then routes the four button ids through debouncing
 * listeners to the fragment's single onClick. It keeps the button views so that unbind can detach
 * those listeners later. unbind clears the fragment's view fields and these references; a second
 * call throws.
 */
package com.obvetor.shouft.merchants.ui.activity.scancodeup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.shouft.merchants.R;

public class ScanCodeUpListFragment_ViewBinding implements Unbinder {
    public ScanCodeUpListFragment fragment;

    /**
     * The button views are kept only so unbind can remove their listeners.
     */
    public View wechatBindView;

    public View wechatGuideView;

    public View alipayBindView;

    public View alipayGuideView;

    /**
     * findRequiredViewAsType fails when a view is absent or of another type, so the layout ids and
     * field types must stay in step; the quoted string names the field or method in that error.
     */
    public ScanCodeUpListFragment_ViewBinding(final ScanCodeUpListFragment fragment, View source) {
        this.fragment = fragment;

        View view;
        fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        fragment.wechatMerchantNumber = Utils.findRequiredViewAsType(source, R.id.wechatMerchantNumber, "field 'wechatMerchantNumber'", TextView.class);
        fragment.authenticationFailure = Utils.findRequiredViewAsType(source, R.id.authenticationFailure, "field 'authenticationFailure'", TextView.class);
        fragment.weChatStatusImg = Utils.findRequiredViewAsType(source, R.id.weChatStatusImg, "field 'weChatStatusImg'", ImageView.class);
        fragment.alipayMerchantNumber = Utils.findRequiredViewAsType(source, R.id.alipayMerchantNumber, "field 'alipayMerchantNumber'", TextView.class);
        fragment.authenticationFailureAliPay = Utils.findRequiredViewAsType(source, R.id.authenticationFailureAliPay, "field 'authenticationFailureAliPay'", TextView.class);
        fragment.aliPayStatusImg = Utils.findRequiredViewAsType(source, R.id.aliPayStatusImg, "field 'aliPayStatusImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.wechatBindButton, "method 'onClick'");
        wechatBindView = view;
        // The debouncing listener drops clicks that follow too closely on one it has already
        // passed on; the fragment's own fast-click check applies on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wechatGuideButton, "method 'onClick'");
        wechatGuideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.alipayBindButton, "method 'onClick'");
        alipayBindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.alipayGuideButton, "method 'onClick'");
        alipayGuideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ScanCodeUpListFragment fragment = this.fragment;
        // The fragment reference doubles as the bound flag: null means unbind has already run.
        if (fragment == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;
        fragment.refreshLayout = null;
        fragment.wechatMerchantNumber = null;
        fragment.authenticationFailure = null;
        fragment.weChatStatusImg = null;
        fragment.alipayMerchantNumber = null;
        fragment.authenticationFailureAliPay = null;
        fragment.aliPayStatusImg = null;
        // Removing the listeners stops the buttons from calling into the fragment after unbinding.
        wechatBindView.setOnClickListener(null);
        wechatBindView = null;
        wechatGuideView.setOnClickListener(null);
        wechatGuideView = null;
        alipayBindView.setOnClickListener(null);
        alipayBindView = null;
        alipayGuideView.setOnClickListener(null);
        alipayGuideView = null;
    }
}
