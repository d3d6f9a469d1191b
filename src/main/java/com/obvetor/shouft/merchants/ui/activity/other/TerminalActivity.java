package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.pojo.ToolsBean;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.presenter.ToolsPresenter;
import app.ui.callback.TerminalView;
import app.util.TitleBarUtil;
import app.util.ToastUtil;

/**
 * 机具信息：the terminal bound to the merchant (HomeFragment opens it when terminalStatus is 1;
 * NoAddTerminalActivity is the unbound case). The details come from ToolsPresenter.loadTools; the
 * freeze row shows only while the terminal is frozen.
 */
public class TerminalActivity extends BaseActivity<TerminalView, ToolsPresenter> implements TerminalView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.sn_image)
    public ImageView sn_image;
    @BindView(R.id.machine_type)
    public TextView machine_type;
    @BindView(R.id.machine_model)
    public TextView machine_model;
    @BindView(R.id.machine_code)
    public TextView machine_code;
    @BindView(R.id.machine_terminal_no)
    public TextView machine_terminal_no;
    @BindView(R.id.machine_traffic_no)
    public TextView machine_traffic_no;
    @BindView(R.id.machine_time)
    public TextView machine_time;
    @BindView(R.id.service_charge)
    public TextView service_charge;
    @BindView(R.id.freeze)
    public View v1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_terminal;
    }

    @Override
    public ToolsPresenter createPresenter() {
        return new ToolsPresenter();
    }

    @Override
    public void initView() {
        TitleBarUtil.bindBackClick(titlebarView, this);
    }

    @Override
    public void initData() {
        // Results arrive through showTools or showError.
        presenter.loadTools();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showTools(ToolsBean tools) {
        // The bundled terminal figure shows while loading and also when the URL fails to load.
        Glide.with(this).load(tools.getModelUrl()).placeholder(R.mipmap.figure_terminal).error(R.mipmap.figure_terminal).into(sn_image);
        // product types as the bind screens name them: 1 蓝牙, 2 传统, 3 自备, 4 电签
        switch (String.valueOf(tools.getProductType())) {
            // String.valueOf keeps the match textual whatever type getProductType returns. A value
            // outside 1 to 4 leaves machine_type as the layout set it.
            case "1":
                machine_type.setText("蓝牙机");
                break;
            case "2":
                machine_type.setText("传统机");
                break;
            case "3":
                machine_type.setText("自备机");
                break;
            case "4":
                machine_type.setText("电签机");
                break;
        }
        machine_model.setText(tools.getModelType());
        machine_code.setText(tools.getSn());
        machine_terminal_no.setText(tools.getPosNo());
        machine_traffic_no.setText(tools.getIccid());
        machine_time.setText(tools.getBindTime());
        // The freeze amount fills service_charge.
        service_charge.setText(tools.getFreezeAmount());
        // The R.id.freeze row shows only when isFreeze is exactly 1. Any other value hides it.
        v1.setVisibility(tools.getIsFreeze() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String message) {
        ToastUtil.show2(this, message);
    }
}
