/*
 * Filter screen for the transaction list. It lets the user pick a time range (three preset tabs or
 * a custom start/end range chosen in a calendar dialog), one or more payment types, and one or
 * more settlement statuses, then returns them to the caller. initView first loads any filters
 * passed in the launching Intent and ticks the matching boxes, then attaches the checkbox
 * listeners. Those listeners keep payTypes and settleTypes in step with the boxes, and they keep
 * each group's "all" box (code -1) exclusive of the specific boxes. Submit sends the same extra
 * keys back with result code 100, so the screen can be reopened with its own output.
 */
package com.obvetor.shouft.merchants.ui.activity.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.shouft.merchants.R;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.dialog.CalendarDialog;

import app.util.LogUtils;
import app.util.PrefsUtils;
import app.util.StatusBarUtils2;

import base.BasePresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 交易流水筛选
 */
public class TransactionScreeningActivity extends BaseActivity {

    /**
     * Layout resource id handed to the base activity as a raw integer.
     */
    @Override
    public int getLayoutId() {
        return 2131427474;
    }

    /**
     * No presenter is created; all filter state lives in this activity's fields.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Four time tabs; tab N is passed to selectTimeType as index N-1, and only the fourth (index
     * 3) shows the custom range row.
     */
    @BindView(R.id.timeData1)
    public TextView timeData1;
    @BindView(R.id.timeData2)
    public TextView timeData2;
    @BindView(R.id.timeData3)
    public TextView timeData3;
    @BindView(R.id.timeData4)
    public TextView timeData4;

    /**
     * Shows the chosen custom range, with '-' replaced by '.'.
     */
    @BindView(R.id.startTime)
    public TextView startTimeTv;
    @BindView(R.id.endTime)
    public TextView endTimeTv;

    /**
     * payTv1 is the "all" payment box and adds code -1; payTv2, payTv3 and payTv4 add codes 1, 2
     * and 3.
     */
    @BindView(R.id.payTv1)
    public CheckBox payTv1;
    @BindView(R.id.payTv2)
    public CheckBox payTv2;
    @BindView(R.id.payTv3)
    public CheckBox payTv3;
    @BindView(R.id.payTv4)
    public CheckBox payTv4;

    /**
     * settleType1 is the "all" settlement box and adds -1; settleType2..8 add the non-sequential
     * codes 1, 2, 0, 4, 3, 7, 6 in that order.
     */
    @BindView(R.id.settleType1)
    public CheckBox settleType1;
    @BindView(R.id.settleType2)
    public CheckBox settleType2;
    @BindView(R.id.settleType3)
    public CheckBox settleType3;
    @BindView(R.id.settleType4)
    public CheckBox settleType4;
    @BindView(R.id.settleType5)
    public CheckBox settleType5;
    @BindView(R.id.settleType6)
    public CheckBox settleType6;
    @BindView(R.id.settleType7)
    public CheckBox settleType7;
    @BindView(R.id.settleType8)
    public CheckBox settleType8;
    /**
     * Row holding the custom start/end dates; tapping it opens the calendar dialog.
     */
    @BindView(R.id.timeRel)
    public RelativeLayout timeRel;
    @BindView(R.id.title)
    public TitlebarView titlebarView;

    /**
     * Custom range bounds as strings; empty when no custom range is chosen, and used in the result
     * only as given.
     */
    public String startTime;
    public String endTime;
    // 3 means a custom start/end time range
    public int timeType = 0;
    /**
     * Selected payment codes; -1 alone means all. The list must be an ArrayList because submit
     * casts it to one.
     */
    public List<Integer> payTypes = new ArrayList<>();
    /**
     * Selected settlement codes, same -1 convention and ArrayList requirement as payTypes.
     */
    public List<Integer> settleTypes = new ArrayList<>();

    /**
     * Kept so showTimeDialog can dismiss an earlier dialog and applyTimeRange can close the
     * current one.
     */
    public CalendarDialog timeDialog;

    /**
     * The title bar's left button finishes without setResult, so the caller gets no filter data on
     * back.
     */
    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.setTransparent(this);
        StatusBarUtils2.setDarkMode(this, true, true);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // Must run before the listener setup: setChecked calls made here then fire no listener and
        // add no duplicate codes to lists that already hold them.
        readIntentData();
        setupPayTypeListeners();
        setupSettleTypeListeners();

    }

    /**
     * Callback from the calendar dialog. If both dates are empty, the range is cleared and
     * timeType drops to 0. Otherwise the range is stored and timeType becomes 3.
     */
    private void applyTimeRange(String startTime, String endTime) {
        if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            this.startTime = "";
            this.endTime = "";
            startTimeTv.setText("");
            endTimeTv.setText("");
            timeType = 0;
        } else {
            this.startTime = startTime;
            this.endTime = endTime;
            // Display form only: each '-' becomes '.', while the fields keep the dashed form.
            startTimeTv.setText(startTime.replaceAll("-", "."));
            endTimeTv.setText(this.endTime.replaceAll("-", "."));
            timeType = 3;
        }
        // Dismissing fires onTimeDialogDismiss, which restores the row's unselected border.
        timeDialog.dismiss();
    }

    /**
     * Undoes the highlighted border that showTimeDialog sets on the row.
     */
    private void onTimeDialogDismiss(DialogInterface dialog) {
        timeRel.setBackgroundResource(R.drawable.stork_unselecthome_4);
    }

    /**
     * Checking "all" resets the list to [-1] and unticks the specific boxes. Unticking it only
     * removes -1, which happens when a specific box is checked.
     */
    private void onPayAllChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            payTypes.clear();
            payTypes.add(-1);
            // Each setChecked(false) fires that box's listener, which removes a code that the
            // clear already dropped, so the list stays [-1].
            payTv2.setChecked(false);
            payTv3.setChecked(false);
            payTv4.setChecked(false);
        } else {
            // Iterator removal avoids ConcurrentModificationException and drops every -1 entry,
            // not just the first.
            Iterator<Integer> iterator = payTypes.iterator();
            while (iterator.hasNext()) {
                Integer type = iterator.next();
                if (type == -1) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Handles payTv2 (code 1). Unticking payTv1 fires onPayAllChecked, which removes -1, so "all"
     * and specific codes never coexist.
     */
    private void onPayType1Checked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            payTv1.setChecked(false);
            payTypes.add(1);
        } else {
            Iterator<Integer> iterator = payTypes.iterator();
            while (iterator.hasNext()) {
                Integer type = iterator.next();
                if (type == 1) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Handles payTv3 (code 2), same pattern as onPayType1Checked.
     */
    private void onPayType2Checked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            payTv1.setChecked(false);
            payTypes.add(2);
        } else {
            Iterator<Integer> iterator = payTypes.iterator();
            while (iterator.hasNext()) {
                Integer type = iterator.next();
                if (type == 2) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Handles payTv4 (code 3), same pattern.
     */
    private void onPayType3Checked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            payTv1.setChecked(false);
            payTypes.add(3);
        } else {
            Iterator<Integer> iterator = payTypes.iterator();
            while (iterator.hasNext()) {
                Integer type = iterator.next();
                if (type == 3) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Settlement counterpart of onPayAllChecked: the list becomes [-1] and the seven specific
     * boxes are unticked, and their listeners find nothing left to remove.
     */
    private void onSettleAllChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            settleTypes.clear();
            settleTypes.add(-1);
            settleType2.setChecked(false);
            settleType3.setChecked(false);
            settleType4.setChecked(false);
            settleType5.setChecked(false);
            settleType6.setChecked(false);
            settleType7.setChecked(false);
            settleType8.setChecked(false);
        } else {
            Iterator<Integer> iterator = settleTypes.iterator();
            while (iterator.hasNext()) {
                Integer type = iterator.next();
                if (type == -1) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Handles settleType2 (code 1). Unticking settleType1 removes -1 through onSettleAllChecked.
     */
    private void onSettleType1Checked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            settleType1.setChecked(false);
            settleTypes.add(1);
        } else {
            Iterator<Integer> iterator = settleTypes.iterator();
            while (iterator.hasNext()) {
                Integer type = iterator.next();
                if (type == 1) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Handles settleType3 (code 2).
     */
    private void onSettleType2Checked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            settleType1.setChecked(false);
            settleTypes.add(2);
        } else {
            Iterator<Integer> iterator = settleTypes.iterator();
            while (iterator.hasNext()) {
                Integer type = iterator.next();
                if (type == 2) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Handles settleType4, whose code is 0.
     */
    private void onSettleType0Checked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            settleType1.setChecked(false);
            settleTypes.add(0);
        } else {
            Iterator<Integer> iterator = settleTypes.iterator();
            while (iterator.hasNext()) {
                Integer type = iterator.next();
                if (type == 0) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Handles settleType6 (code 3).
     */
    private void onSettleType3Checked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            settleType1.setChecked(false);
            settleTypes.add(3);
        } else {
            Iterator<Integer> iterator = settleTypes.iterator();
            while (iterator.hasNext()) {
                Integer type = iterator.next();
                if (type == 3) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Handles settleType5 (code 4).
     */
    private void onSettleType4Checked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            settleType1.setChecked(false);
            settleTypes.add(4);
        } else {
            Iterator<Integer> iterator = settleTypes.iterator();
            while (iterator.hasNext()) {
                Integer type = iterator.next();
                if (type == 4) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Handles settleType8 (code 6).
     */
    private void onSettleType6Checked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            settleType1.setChecked(false);
            settleTypes.add(6);
        } else {
            Iterator<Integer> iterator = settleTypes.iterator();
            while (iterator.hasNext()) {
                Integer type = iterator.next();
                if (type == 6) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Handles settleType7 (code 7).
     */
    private void onSettleType7Checked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            settleType1.setChecked(false);
            settleTypes.add(7);
        } else {
            Iterator<Integer> iterator = settleTypes.iterator();
            while (iterator.hasNext()) {
                Integer type = iterator.next();
                if (type == 7) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Highlights tab `type` (0..3) with the accent background and white text, and greys the other
     * tabs.
     */
    public final void selectTimeType(int type) {
        timeData1.setBackgroundResource(type == 0 ? R.drawable.shape_coloraccent4 : R.drawable.shape_colorf5_4);
        timeData2.setBackgroundResource(type == 1 ? R.drawable.shape_coloraccent4 : R.drawable.shape_colorf5_4);
        timeData3.setBackgroundResource(type == 2 ? R.drawable.shape_coloraccent4 : R.drawable.shape_colorf5_4);
        timeData4.setBackgroundResource(type == 3 ? R.drawable.shape_coloraccent4 : R.drawable.shape_colorf5_4);
        timeData1.setTextColor(type == 0 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.text_light));
        timeData2.setTextColor(type == 1 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.text_light));
        timeData3.setTextColor(type == 2 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.text_light));
        timeData4.setTextColor(type == 3 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.text_light));//时间范围
        // Reads timeType before it is reassigned at the end of this method; onClick sets the row's
        // visibility again right after each call.
        timeRel.setVisibility(timeType == 3 ? View.VISIBLE : View.GONE);
        // Re-shows a stored custom range in dotted form when both bounds are present.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            startTimeTv.setText(startTime.replaceAll("-", "."));
            endTimeTv.setText(endTime.replaceAll("-", "."));
        }
        this.timeType = type;
    }

    /**
     * An empty list (nothing passed in) defaults to "all": the box is ticked and -1 is added by
     * hand, since no listener is attached yet.
     */
    public final void setupPayTypeListeners() {
        if (payTypes.size() == 0) {
            payTv1.setChecked(true);
            payTypes.add(-1);
        }
        // Listeners are attached only after the initial state is set, so setup never fires them.
        payTv1.setOnCheckedChangeListener(this::onPayAllChecked);
        payTv2.setOnCheckedChangeListener(this::onPayType1Checked);
        payTv3.setOnCheckedChangeListener(this::onPayType2Checked);
        payTv4.setOnCheckedChangeListener(this::onPayType3Checked);
    }

    /**
     * Same default-to-"all" setup for the settlement group.
     */
    public final void setupSettleTypeListeners() {
        if (settleTypes.size() == 0) {
            settleType1.setChecked(true);
            settleTypes.add(-1);
        }
        settleType1.setOnCheckedChangeListener(this::onSettleAllChecked);
        settleType2.setOnCheckedChangeListener(this::onSettleType1Checked);
        settleType3.setOnCheckedChangeListener(this::onSettleType2Checked);
        // Box-to-code pairing here must match the loop in readIntentData: settleType4 carries 0
        // and settleType6 carries 3.
        settleType4.setOnCheckedChangeListener(this::onSettleType0Checked);
        settleType5.setOnCheckedChangeListener(this::onSettleType4Checked);
        settleType6.setOnCheckedChangeListener(this::onSettleType3Checked);
        settleType7.setOnCheckedChangeListener(this::onSettleType7Checked);
        settleType8.setOnCheckedChangeListener(this::onSettleType6Checked);
    }

    /**
     * Restores the filters from the launching Intent using the same extra keys that submit writes.
     * A missing timetype defaults to 0.
     */
    public final void readIntentData() {
        Intent intent = getIntent();
        if (intent == null) return;
        timeType = intent.getIntExtra("timetype", 0);
        // getIntegerArrayListExtra returns an ArrayList, or null when the key is absent; null is
        // replaced by an empty list so the setup methods apply the "all" default.
        payTypes = intent.getIntegerArrayListExtra("payType");
        settleTypes = intent.getIntegerArrayListExtra("settlementStatus");
        if (payTypes == null) payTypes = new ArrayList<>();
        if (settleTypes == null) settleTypes = new ArrayList<>();
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        // A custom range is shown here as received, without the '-' to '.' replacement used
        // elsewhere.
        if (timeType == 3) {
            startTimeTv.setText(startTime);
            endTimeTv.setText(endTime);
        }
        LogUtils.logDebug("带过来的数据为timetype= " + timeType);
        LogUtils.logDebug("带过来的数据为payType= " + payTypes);
        LogUtils.logDebug("带过来的数据为settlementStatus= " + settleTypes);
        // Ticks the box for each incoming code; codes outside the known set are kept in the list
        // but tick nothing.
        for (int i = 0; i < payTypes.size(); i++) {
            if (payTypes.get(i) == -1) {
                payTv1.setChecked(true);
            } else if (payTypes.get(i) == 1) {
                payTv2.setChecked(true);
            } else if (payTypes.get(i) == 2) {
                payTv3.setChecked(true);
            } else if (payTypes.get(i) == 3) {
                payTv4.setChecked(true);
            }
        }
        for (int i = 0; i < settleTypes.size(); i++) {
            if (settleTypes.get(i) == -1) {
                settleType1.setChecked(true);
            } else if (settleTypes.get(i) == 1) {
                settleType2.setChecked(true);
            } else if (settleTypes.get(i) == 2) {
                settleType3.setChecked(true);
            } else if (settleTypes.get(i) == 0) {
                settleType4.setChecked(true);
            } else if (settleTypes.get(i) == 4) {
                settleType5.setChecked(true);
            } else if (settleTypes.get(i) == 3) {
                settleType6.setChecked(true);
            } else if (settleTypes.get(i) == 7) {
                settleType7.setChecked(true);
            } else if (settleTypes.get(i) == 6) {
                settleType8.setChecked(true);
            }
        }
    }

    /**
     * Highlights the row, then opens a fresh calendar dialog.
     */
    public final void showTimeDialog() {
        timeRel.setBackgroundResource(R.drawable.stork_home_4);
        // Outside custom mode, any stored dates are cleared so the dialog opens with no
        // preselection.
        if (timeType != 3) {
            startTime = "";
            endTime = "";
        }
        // Closes a previous dialog so only one is ever showing.
        if (timeDialog != null) {
            timeDialog.dismiss();
        }
        // Passes the stored createTime up to its first space, e.g. "A B" gives "A"; a value
        // without a space is passed whole.
        timeDialog = new CalendarDialog(activity, startTime, endTime, PrefsUtils.getString("createTime").split(" ")[0], false, 2131820860);
        timeDialog.onOnclickListener(this::applyTimeRange);
        timeDialog.setOnDismissListener(this::onTimeDialogDismiss);
        timeDialog.show();
    }

    /**
     * Clears the time choice and un-highlights all tabs, then returns both checkbox groups to
     * "all".
     */
    public final void resetFilters() {
        timeType = 0;
        startTime = "";
        endTime = "";
        startTimeTv.setText("");
        endTimeTv.setText("");
        timeData1.setBackgroundResource(R.drawable.shape_colorf5_4);
        timeData2.setBackgroundResource(R.drawable.shape_colorf5_4);
        timeData3.setBackgroundResource(R.drawable.shape_colorf5_4);
        timeData4.setBackgroundResource(R.drawable.shape_colorf5_4);
        timeData1.setTextColor(getResources().getColor(R.color.text_light));
        timeData2.setTextColor(getResources().getColor(R.color.text_light));
        timeData3.setTextColor(getResources().getColor(R.color.text_light));
        timeData4.setTextColor(getResources().getColor(R.color.text_light));
        // Ticking payTv1 fires onPayAllChecked when it was unticked, resetting payTypes to [-1];
        // the following unticks hit boxes that are already clear.
        payTv1.setChecked(true);
        payTv2.setChecked(false);
        payTv3.setChecked(false);
        payTv4.setChecked(false);
        settleType1.setChecked(true);
        settleType2.setChecked(false);
        settleType3.setChecked(false);
        settleType4.setChecked(false);
        settleType5.setChecked(false);
        settleType6.setChecked(false);
        settleType7.setChecked(false);
        settleType8.setChecked(false);
    }

    /**
     * Click handler for the tabs, the range row, submit and reset; ButterKnife routes every listed
     * view here.
     */
    @OnClick({R.id.timeRel, R.id.timeData1, R.id.timeData2, R.id.timeData3, R.id.timeData4, R.id.submit, R.id.reset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.timeData1:
                selectTimeType(0);
                timeRel.setVisibility(View.GONE);
                break;
            case R.id.timeData2:
                selectTimeType(1);
                timeRel.setVisibility(View.GONE);
                break;
            case R.id.timeData3:
                selectTimeType(2);
                timeRel.setVisibility(View.GONE);
                break;
            // Only the custom tab reveals the range row; the three presets hide it.
            case R.id.timeData4:
                selectTimeType(3);//时间范围
                timeRel.setVisibility(View.VISIBLE);
                break;
            case R.id.timeRel:
                showTimeDialog();
                break;
            // Returns the filters under the keys that readIntentData reads.
            case R.id.submit:
                LogUtils.logDebug("payType=" + JSON.toJSONString(payTypes) + " settlementStatus" + settleTypes + "  " + startTime + "  " + endTime);
                Intent intent = new Intent();
                intent.putExtra("timetype", timeType);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                // The casts hold because both lists are created either with new ArrayList or by
                // getIntegerArrayListExtra.
                intent.putIntegerArrayListExtra("payType", (ArrayList<Integer>) payTypes);
                intent.putIntegerArrayListExtra("settlementStatus", (ArrayList<Integer>) settleTypes);
                // The caller must check for result code 100 to pick up these extras.
                setResult(100, intent);
                finish();
                break;
            case R.id.reset:
                resetFilters();
                break;
        }
    }
}
