/*
 * Collects filter choices for a consolidated record list and hands them back to the screen that
 * opened it. The caller's previous choices arrive in the launching Intent: a list of integer
 * settle-state codes plus a start and end time string. initIntentData restores them before
 * initSettleStateListeners attaches the checkbox listeners. From then on, the listeners keep
 * settleStates in step with the six settleType boxes. Submit returns the codes and times as result
 * 101 and closes. Reset puts every box and time back to its default, and the time row opens a
 * CalendarDialog that writes the chosen range into startTime and endTime.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.shouft.merchants.R;

import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import base.BasePresenter;
import app.dialog.CalendarDialog;

import app.util.LogUtils;
import app.util.PrefsUtils;
import app.util.StatusBarUtils2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ConsolidatedRecordListScreeningActivity extends BaseActivity {


    /**
     * Back arrow in the title bar closes the screen without setting a result.
     */
    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @Override
    public int getLayoutId() {
        return 2131427436;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; all filter state lives in this activity's fields.
        return null;
    }

    /**
     * Only resetFilters touches these four boxes, making payTv1 the checked one; their state is
     * not put into the submitted Intent.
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
     * Each box stands for one code in settleStates: settleType1 → -1, 2 → 1, 3 → 2, 4 → 0, 5 → 4,
     * 6 → 3, so the code order does not follow the box order.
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



    @BindView(R.id.startTime)
    public TextView startTimeTv;

    @BindView(R.id.endTime)
    public TextView endTimeTv;

    //清算状态
    public List<Integer> settleStates =new ArrayList<>();
    /**
     * Raw range strings as given by the Intent or the dialog (hyphens kept); empty after a reset
     * or a cleared selection, and returned as-is on submit.
     */
    public String startTime;
    public String endTime;

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.setTranslucent(this);
        StatusBarUtils2.setStatusBarMode(this, true, true);

        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }
            @Override
            public void rightClick() {

            }
        });
        // Order matters: restoring checks first means no listener exists yet, so setChecked there
        // does not add codes twice to the list that already holds them.
        initIntentData();
        initSettleStateListeners();
    }

    /**
     * 清算状态的默认选中与勾选监听
     */
    public final void initSettleStateListeners() {
        // Nothing was passed in (null or empty list), so the screen defaults to settleType1
        // checked with the list [-1].
        if(settleStates==null || settleStates.size()==0)
        {
            if (settleStates == null) {
                settleStates = new ArrayList<>();
            }
            settleType1.setChecked(true);
            settleStates.add(-1);
        }
        // settleType1 acts as an exclusive choice; the other five listeners uncheck it, and it
        // unchecks them.
        settleType1.setOnCheckedChangeListener((compoundButton, b) -> {
            if(b)
            {
                // Clearing first makes the list exactly [-1]; the later setChecked(false) calls
                // fire the other listeners, which then find nothing to remove.
                settleStates.clear();   //清空
                settleStates.add(-1);//添加  常量为-1
                settleType2.setChecked(false);
                settleType3.setChecked(false);
                settleType4.setChecked(false);
                settleType5.setChecked(false);
                settleType6.setChecked(false);
            }else {
                // Unchecking removes every -1, including duplicates that came in through the
                // Intent.
                Iterator<Integer> it = settleStates.iterator();
                while(it.hasNext()){
                    int x = it.next();
                    if(x==-1){
                        it.remove();
                    }
                }
            }
        });

        // Unchecking settleType1 runs first and drops -1, then this code is added. Example: list
        // [-1], user checks settleType2 → [] → [1].
        settleType2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked)
            {
                settleType1.setChecked(false);
                settleStates.add(1);
            }else {
                // Removes all copies of 1, so the list never keeps a code whose box is off.
                Iterator<Integer> it = settleStates.iterator();
                while(it.hasNext()){
                    int x = it.next();
                    if(x==1){
                        it.remove();
                    }
                }
            }
        });


        settleType3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked)
            {
                settleType1.setChecked(false);
                settleStates.add(2);
            }else {
                Iterator<Integer> it = settleStates.iterator();
                while(it.hasNext()){
                    int x = it.next();
                    if(x==2){
                        it.remove();
                    }
                }
            }
        });
        // Same pattern as the boxes above, with code 0 for settleType4.
        settleType4.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked)
            {
                settleType1.setChecked(false);
                settleStates.add(0);
            }else {
                Iterator<Integer> it = settleStates.iterator();
                while(it.hasNext()){
                    int x = it.next();
                    if(x==0){
                        it.remove();
                    }
                }
            }
        });


        settleType5.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked)
            {
                settleType1.setChecked(false);
                settleStates.add(4);
            }else {
                Iterator<Integer> it = settleStates.iterator();
                while(it.hasNext()){
                    int x = it.next();
                    if(x==4){
                        it.remove();
                    }
                }
            }
        });

        // settleType6 maps to code 3, not 5 or 6.
        settleType6.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked)
            {
                settleType1.setChecked(false);
                settleStates.add(3);
            }else {
                Iterator<Integer> it = settleStates.iterator();
                while(it.hasNext()){
                    int x = it.next();
                    if(x==3){
                        it.remove();
                    }
                }
            }
        });


    }

    /**
     * 解析传递的数据
     */
    public final void initIntentData()
    {

        // With no Intent, the fields keep their defaults and initSettleStateListeners still fills
        // in [-1].
        Intent intent = getIntent();
        if(intent==null)
        {
            return;
        }


        // Replaces the default list; when the extra is missing this is null, and
        // initSettleStateListeners later swaps in a new list holding -1.
        settleStates = intent.getIntegerArrayListExtra("settleStates");
        startTime = intent.getStringExtra("startTime");
        endTime= intent.getStringExtra("endTime");
        // The end time is shown only together with a non-empty start time.
        if(!TextUtils.isEmpty(startTime))
        {
            startTimeTv.setText(startTime);
            endTimeTv.setText(endTime);
        }
        LogUtils.logDebug("带过来的数据为settlementStatus= "+settleStates);
        if(settleStates==null)
        {
            return;
        }
        // Checks the matching boxes before any listener is set, so the list is not changed here;
        // codes outside the six known ones are ignored.
        for(int i=0;i<settleStates.size();i++) {
            if(settleStates.get(i)==-1)
            {
                settleType1.setChecked(true);
            }else if(settleStates.get(i)==1)
            {
                settleType2.setChecked(true);
            }else if(settleStates.get(i)==2)
            {
                settleType3.setChecked(true);
            }else if(settleStates.get(i)==0)
            {
                settleType4.setChecked(true);
            }else if(settleStates.get(i)==4)
            {
                settleType5.setChecked(true);
            }else if(settleStates.get(i)==3)
            {
                settleType6.setChecked(true);
            }
        }

    }

    @OnClick({R.id.submit,R.id.reset,R.id.timeRel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.timeRel:
                showTimeDialog();
                break;
            case R.id.submit://确定
                LogUtils.logDebug("payType= "+"settlementStatus"+settleStates +"  "+startTime+"  "+endTime);
                Intent intent = new Intent();
                intent.putExtra("startTime",startTime);
                intent.putExtra("endTime",endTime);
                // The cast holds because settleStates is either a new ArrayList or the ArrayList
                // from getIntegerArrayListExtra.
                intent.putIntegerArrayListExtra("settleStates",(ArrayList<Integer>) settleStates);
                // Result code 101 with the start time, end time and code list; the opener reads
                // these keys.
                setResult(101, intent);
                finish();
                break;
            case R.id.reset://重置
                resetFilters();
                break;
        }

    }

    /**
     * 选择时间范围
     */
    public CalendarDialog timeRangeDialog;

    @BindView(R.id.timeRel)
    public RelativeLayout timeRel;

    public final void showTimeDialog() {
       // Marks the time row as active while the dialog is open; onTimeDialogDismissed restores the
       // normal background.
       timeRel.setBackgroundResource(R.drawable.stork_home_4);
        // Any earlier dialog is closed so only one is shown and its dismiss listener runs.
        if (timeRangeDialog != null) {
            timeRangeDialog.dismiss();
        }
        // The dialog gets the current raw range and the date part of the stored "createTime",
        // meaning the text before the first space.
        timeRangeDialog = new CalendarDialog(activity,startTime, endTime,
                PrefsUtils.getString("createTime").split(" ")[0], false, 2131820860);
        timeRangeDialog.onOnclickListener((startTime, endTime) -> onTimeRangeSelected(startTime, endTime));
        timeRangeDialog.setOnDismissListener(dialog -> onTimeDialogDismissed(dialog));
        timeRangeDialog.show();
    }

    private void onTimeRangeSelected(String startTime, String endTime) {
        // Both ends empty means the range was cleared, so the fields and labels become empty
        // strings.
        if(TextUtils.isEmpty(startTime)&& TextUtils.isEmpty(endTime))
        {
            this.startTime ="";
            this.endTime="";
            startTimeTv.setText(this.startTime);
            endTimeTv.setText(this.endTime);
        }else {

            // The fields keep the dialog's format, while the labels show hyphens as dots, e.g.
            // "10-20" is stored but displayed as "10.20".
            this.startTime = startTime;
            this.endTime=endTime;
            startTimeTv.setText(startTime.replaceAll("-","."));
            endTimeTv.setText(this.endTime.replaceAll("-","."));
        }

        // Dismissing here also fires the dismiss listener that resets the row background.
        timeRangeDialog.dismiss();
    }

    private void onTimeDialogDismissed(DialogInterface dialog) {
        timeRel.setBackgroundResource(R.drawable.stork_unselecthome_4);
    }

    /**
     * 重置筛选状态
     */
    public final void resetFilters() {
        // Empty strings, not null, so submit sends empty times after a reset.
        startTime = "";
        endTime = "";
        startTimeTv.setText(startTime);
        endTimeTv.setText(endTime);
        payTv1.setChecked(true);
        payTv2.setChecked(false);
        payTv3.setChecked(false);
        payTv4.setChecked(false);

        // settleType1 goes first: if it was off, its listener rewrites the list to [-1] and
        // unchecks the rest. If it was already on, no change event fires, and the following
        // setChecked(false) calls remove each remaining code. Example: boxes 2 and 3 on, list
        // [1,2] → [-1].
        settleType1.setChecked(true);
        settleType2.setChecked(false);
        settleType3.setChecked(false);
        settleType4.setChecked(false);
        settleType5.setChecked(false);
        settleType6.setChecked(false);
    }
}
