/*
 * Binds the form fields of ScanCodeUpFirstActivity and routes clicks from seven views to its
 * single onViewClicked(View) method. The constructor finds each view and stores it in the activity
 * field where one exists. It also keeps its own reference to every clickable view and installs a
 * DebouncingOnClickListener that passes the clicked view on. onViewClicked therefore has to tell
 * the sources apart by the view it receives. unbind clears the activity fields, then removes each
 * listener through the kept references.
 */
package com.obvetor.shouft.merchants.ui.activity.scancodeup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.widget.TitlebarView;

public class ScanCodeUpFirstActivity_ViewBinding implements Unbinder {
    public ScanCodeUpFirstActivity target;

    /**
     * This and the six view fields after it hold the click sources so that unbind can remove their
     * listeners; the constructor sets them and unbind sets them to null.
     */
    public View view2131231036;

    public View view2131231184;

    public View view2131231457;

    public View view2131232358;

    public View view2131230970;

    public View view2131230986;

    public View view2131231354;

    public ScanCodeUpFirstActivity_ViewBinding(final ScanCodeUpFirstActivity target, View source) {
        this.target = target;

        View view;
        // Views that are both a field and a click source use findRequiredView and then castView,
        // so the untyped view can also be kept for unbinding while the field still gets a type
        // check.
        view = Utils.findRequiredView(source, R.id.cashierDesk, "field 'cashierDesk' and method 'onViewClicked'");
        target.cashierDesk = Utils.castView(view, R.id.cashierDesk, "field 'cashierDesk'", ImageView.class);
        view2131231036 = view;
        // DebouncingOnClickListener collapses rapid repeated clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.doorPicture, "field 'doorPicture' and method 'onViewClicked'");
        target.doorPicture = Utils.castView(view, R.id.doorPicture, "field 'doorPicture'", ImageView.class);
        view2131231184 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.interiorPhoto, "field 'interiorPhoto' and method 'onViewClicked'");
        target.interiorPhoto = Utils.castView(view, R.id.interiorPhoto, "field 'interiorPhoto'", ImageView.class);
        view2131231457 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three views have no click handling, so a single typed lookup is enough.
        target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", EditText.class);
        target.corporateName = Utils.findRequiredViewAsType(source, R.id.corporate_name, "field 'corporateName'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onViewClicked'");
        target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
        view2131232358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like the fields above, these are plain typed lookups with no listener attached.
        target.edt_detailed_address = Utils.findRequiredViewAsType(source, R.id.edt_detailed_address, "field 'edt_detailed_address'", EditText.class);
        target.businessCategory = Utils.findRequiredViewAsType(source, R.id.businessCategory, "field 'businessCategory'", TextView.class);
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        view2131230970 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These two views are bound only for clicks and have no target field;
        // R.id.businessCategoryRel is a separate id from R.id.businessCategory above.
        view = Utils.findRequiredView(source, R.id.businessCategoryRel, "method 'onViewClicked'");
        view2131230986 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hint, "method 'onViewClicked'");
        view2131231354 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ScanCodeUpFirstActivity target = this.target;
        // Calling unbind twice throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cashierDesk = null;
        target.doorPicture = null;
        target.interiorPhoto = null;
        target.ed_name = null;
        target.corporateName = null;
        target.phone = null;
        target.tv_city = null;
        target.edt_detailed_address = null;
        target.businessCategory = null;
        target.titlebarView = null;
        target.btn_next = null;

        // Listeners are removed through the kept references because the views at
        // businessCategoryRel and hint have no activity field, so these references are the only
        // way to reach them.
        view2131231036.setOnClickListener(null);
        view2131231036 = null;
        view2131231184.setOnClickListener(null);
        view2131231184 = null;
        view2131231457.setOnClickListener(null);
        view2131231457 = null;
        view2131232358.setOnClickListener(null);
        view2131232358 = null;
        view2131230970.setOnClickListener(null);
        view2131230970 = null;
        view2131230986.setOnClickListener(null);
        view2131230986 = null;
        view2131231354.setOnClickListener(null);
        view2131231354 = null;
    }
}
