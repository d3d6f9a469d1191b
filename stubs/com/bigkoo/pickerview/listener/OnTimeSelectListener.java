/* Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, app's modified fork, not served): receives the date chosen on the time wheels. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
