/* Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, app's modified fork, not served): gets the inflated setLayoutRes layout so the caller wires its own buttons. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
