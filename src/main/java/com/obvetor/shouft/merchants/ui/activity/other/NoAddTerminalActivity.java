/*
 * Shows a screen with a white title bar and a submit button that opens AddTerminalActivity.
 * initView registers the activity with ActivityStack and sets the status bar for a white
 * background. It also styles the title bar and makes its back icon close the screen. Clicks on the
 * button reach onClick through the view binding.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.activity.ActivityStack;
import base.BasePresenter;
import app.util.ActivityIntentBuilder;
import app.util.StatusBarUtils2;

public class NoAddTerminalActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.btn_submit)
    public Button btn_submit;

    @Override
    public int getLayoutId() {

        return R.layout.activity_noaddterminal;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        ActivityStack.push(this);
        StatusBarUtils2.checkStandard(this, true, R.color.white);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.drawable.dark_back_press);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.text_black));
        titlebarView.setTitle("机具信息");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    /**
     * The binding attaches this handler only to btn_submit, so the id check matters only if
     * onClick is called with some other view.
     */
    @OnClick({R.id.btn_submit})
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            // This screen is not finished here, so going back from AddTerminalActivity returns to
            // it.
            ActivityIntentBuilder.from(activity)
                    .setTargetClass(AddTerminalActivity.class)
                    .startActivity();
        }
    }
}
