/* Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, app's modified fork, not served): receives the chosen row of each options wheel. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
