/* Stand-in for Android-PickerView's fork-only listener (app's modified fork, not served): called when the "长期" (long term) choice of a time picker is tapped. */
package com.bigkoo.pickerview.listener;

public interface LongtermListener {
    void longTerm();
}
