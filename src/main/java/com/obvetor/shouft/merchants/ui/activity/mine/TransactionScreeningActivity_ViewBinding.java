/*
 * ButterKnife binding for the filter screen: the constructor looks up each required view by id,
 * stores it in the activity's fields, and routes clicks on the tabs, range row, submit and reset
 * buttons to the activity's onClick through debouncing listeners. The clickable views are also
 * kept here, so unbind can detach their listeners. unbind then nulls every activity field, and a
 * second call throws because target is already null.
 */
package com.obvetor.shouft.merchants.ui.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.widget.TitlebarView;

/**
 * Holds the bound activity and each clickable view until unbind releases them.
 */
public class TransactionScreeningActivity_ViewBinding implements Unbinder {
    /**
     * The submit button; it has no activity field, so this reference is the only handle for
     * clearing its listener.
     */
    public View confirmView;
    /**
     * Non-null while bound; unbind uses null to detect a repeated call.
     */
    public TransactionScreeningActivity target;
    public View timeData1View;
    public View timeData2View;
    public View timeData3View;
    public View timeData4View;
    public View timeRelView;
    public View resetView;

    /**
     * Must be given the activity's inflated root view, since every lookup searches under it.
     */
    public TransactionScreeningActivity_ViewBinding(TransactionScreeningActivity transactionScreeningActivity, View view) {
        this.target = transactionScreeningActivity;
        // findRequiredViewAsType throws IllegalStateException, naming the field in the message, if
        // the id is missing or the view has the wrong type.
        transactionScreeningActivity.payTv1 = Utils.findRequiredViewAsType(view, R.id.payTv1, "field 'payTv1'", CheckBox.class);
        transactionScreeningActivity.payTv2 = Utils.findRequiredViewAsType(view, R.id.payTv2, "field 'payTv2'", CheckBox.class);
        transactionScreeningActivity.payTv3 = Utils.findRequiredViewAsType(view, R.id.payTv3, "field 'payTv3'", CheckBox.class);
        transactionScreeningActivity.payTv4 = Utils.findRequiredViewAsType(view, R.id.payTv4, "field 'payTv4'", CheckBox.class);
        transactionScreeningActivity.settleType1 = Utils.findRequiredViewAsType(view, R.id.settleType1, "field 'settleType1'", CheckBox.class);
        transactionScreeningActivity.settleType2 = Utils.findRequiredViewAsType(view, R.id.settleType2, "field 'settleType2'", CheckBox.class);
        transactionScreeningActivity.settleType3 = Utils.findRequiredViewAsType(view, R.id.settleType3, "field 'settleType3'", CheckBox.class);
        transactionScreeningActivity.settleType4 = Utils.findRequiredViewAsType(view, R.id.settleType4, "field 'settleType4'", CheckBox.class);
        transactionScreeningActivity.settleType5 = Utils.findRequiredViewAsType(view, R.id.settleType5, "field 'settleType5'", CheckBox.class);
        transactionScreeningActivity.settleType6 = Utils.findRequiredViewAsType(view, R.id.settleType6, "field 'settleType6'", CheckBox.class);
        transactionScreeningActivity.settleType7 = Utils.findRequiredViewAsType(view, R.id.settleType7, "field 'settleType7'", CheckBox.class);
        transactionScreeningActivity.settleType8 = Utils.findRequiredViewAsType(view, R.id.settleType8, "field 'settleType8'", CheckBox.class);
        // The description also names onClick, so a missing view is reported against both the field
        // and the handler.
        View findRequiredView = Utils.findRequiredView(view, R.id.timeData1, "field 'timeData1' and method 'onClick'");
        transactionScreeningActivity.timeData1 = Utils.castView(findRequiredView, R.id.timeData1, "field 'timeData1'", TextView.class);
        this.timeData1View = findRequiredView;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // on a tab or on submit reaches onClick once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                transactionScreeningActivity.onClick(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.timeData2, "field 'timeData2' and method 'onClick'");
        transactionScreeningActivity.timeData2 = Utils.castView(findRequiredView2, R.id.timeData2, "field 'timeData2'", TextView.class);
        this.timeData2View = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                transactionScreeningActivity.onClick(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.timeData3, "field 'timeData3' and method 'onClick'");
        transactionScreeningActivity.timeData3 = Utils.castView(findRequiredView3, R.id.timeData3, "field 'timeData3'", TextView.class);
        this.timeData3View = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                transactionScreeningActivity.onClick(view2);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.timeData4, "field 'timeData4' and method 'onClick'");
        transactionScreeningActivity.timeData4 = Utils.castView(findRequiredView4, R.id.timeData4, "field 'timeData4'", TextView.class);
        this.timeData4View = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                transactionScreeningActivity.onClick(view2);
            }
        });
        // The range labels are display-only and get no listener.
        transactionScreeningActivity.startTimeTv = Utils.findRequiredViewAsType(view, R.id.startTime, "field 'startTimeTv'", TextView.class);
        transactionScreeningActivity.endTimeTv = Utils.findRequiredViewAsType(view, R.id.endTime, "field 'endTimeTv'", TextView.class);
        // The range row is cast to RelativeLayout, matching the activity's field type.
        View findRequiredView5 = Utils.findRequiredView(view, R.id.timeRel, "field 'timeRel' and method 'onClick'");
        transactionScreeningActivity.timeRel = Utils.castView(findRequiredView5, R.id.timeRel, "field 'timeRel'", RelativeLayout.class);
        this.timeRelView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                transactionScreeningActivity.onClick(view2);
            }
        });
        transactionScreeningActivity.titlebarView = Utils.findRequiredViewAsType(view, R.id.title, "field 'titlebarView'", TitlebarView.class);
        // Submit and reset are looked up only for their click listeners; the activity keeps no
        // field for them.
        View findRequiredView6 = Utils.findRequiredView(view, R.id.submit, "method 'onClick'");
        this.confirmView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                transactionScreeningActivity.onClick(view2);
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, R.id.reset, "method 'onClick'");
        this.resetView = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                transactionScreeningActivity.onClick(view2);
            }
        });
    }

    /**
     * Releases the activity and the views so they can be garbage collected after the screen goes
     * away.
     */
    @Override
    public void unbind() {
        TransactionScreeningActivity transactionScreeningActivity = this.target;
        // A second unbind finds target already null and throws.
        if (transactionScreeningActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later call fails at the check above.
        this.target = null;
        transactionScreeningActivity.payTv1 = null;
        transactionScreeningActivity.payTv2 = null;
        transactionScreeningActivity.payTv3 = null;
        transactionScreeningActivity.payTv4 = null;
        transactionScreeningActivity.settleType1 = null;
        transactionScreeningActivity.settleType2 = null;
        transactionScreeningActivity.settleType3 = null;
        transactionScreeningActivity.settleType4 = null;
        transactionScreeningActivity.settleType5 = null;
        transactionScreeningActivity.settleType6 = null;
        transactionScreeningActivity.settleType7 = null;
        transactionScreeningActivity.settleType8 = null;
        transactionScreeningActivity.timeData1 = null;
        transactionScreeningActivity.timeData2 = null;
        transactionScreeningActivity.timeData3 = null;
        transactionScreeningActivity.timeData4 = null;
        transactionScreeningActivity.startTimeTv = null;
        transactionScreeningActivity.endTimeTv = null;
        transactionScreeningActivity.timeRel = null;
        transactionScreeningActivity.titlebarView = null;
        // Detaching the listeners drops the anonymous classes that hold the activity.
        this.timeData1View.setOnClickListener(null);
        this.timeData1View = null;
        this.timeData2View.setOnClickListener(null);
        this.timeData2View = null;
        this.timeData3View.setOnClickListener(null);
        this.timeData3View = null;
        this.timeData4View.setOnClickListener(null);
        this.timeData4View = null;
        this.timeRelView.setOnClickListener(null);
        this.timeRelView = null;
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
        this.resetView.setOnClickListener(null);
        this.resetView = null;
    }
}
