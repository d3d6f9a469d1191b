package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

/**
 * Binds the union-pay store form's views; the scope, area, photos, random-scope reload and submit
 * go to onClick, as the activity's annotations say.
 */
public class AddUnionPayMerNameActivity_ViewBinding implements Unbinder {
    public AddUnionPayMerNameActivity target;

    public View[] clickViews;

    /**
     * A missing view, or one of the wrong type, throws, and the quoted text names the field in
     * that error.
     */
    public AddUnionPayMerNameActivity_ViewBinding(final AddUnionPayMerNameActivity target, View source) {
        this.target = target;

        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.businessAddress = Utils.findRequiredViewAsType(source, R.id.business_address, "field 'businessAddress'", TextView.class);
        // Scope, door picture and interior photo are found again in the loop below, which attaches
        // their click listener.
        target.businessScope = Utils.findRequiredViewAsType(source, R.id.business_scope, "field 'businessScope' and method 'onClick'", TextView.class);
        target.detailedAddress = Utils.findRequiredViewAsType(source, R.id.detailed_address, "field 'detailedAddress'", EditText.class);
        target.doorPicture = Utils.findRequiredViewAsType(source, R.id.door_picture, "field 'doorPicture' and method 'onClick'", ImageView.class);
        target.interiorPhoto = Utils.findRequiredViewAsType(source, R.id.interior_photo, "field 'interiorPhoto' and method 'onClick'", ImageView.class);
        target.storePhotoLin = Utils.findRequiredViewAsType(source, R.id.storePhoto, "field 'storePhotoLin'", LinearLayout.class);
        // Six views route to onClick. Those without fields here are the macro address, reload and
        // submit.
        int[] ids = {R.id.business_scope, R.id.macro_address, R.id.door_picture, R.id.interior_photo, R.id.tv_reonload, R.id.tv_submit};
        // clickViews follows the order of ids and is kept only so that unbind can detach every
        // listener.
        clickViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        AddUnionPayMerNameActivity target = this.target;
        // A second unbind throws here, before the loop would run over a cleared array.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.businessAddress = null;
        target.businessScope = null;
        target.detailedAddress = null;
        target.doorPicture = null;
        target.interiorPhoto = null;
        target.storePhotoLin = null;

        // Removing the listeners drops the views' references to the activity.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
