/* Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, app's modified fork, not served): one to three linked NumberPicker wheels whose chosen rows go to OnOptionsSelectListener. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private int selected1;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        LinearLayout row = initViews(false);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = newWheel(false);
            wheels[i].setVisibility(View.GONE);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        // Linked levels: a new row on one wheel refills the wheels below it.
        wheels[0].setOnValueChangedListener((picker, oldVal, newVal) -> {
            fillLevel2();
            fillLevel3();
        });
        wheels[1].setOnValueChangedListener((picker, oldVal, newVal) -> fillLevel3());
        attach();
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        wheels[0].setVisibility(View.VISIBLE);
        wheels[1].setVisibility(items2 != null ? View.VISIBLE : View.GONE);
        wheels[2].setVisibility(items3 != null ? View.VISIBLE : View.GONE);
        setWheelItems(wheels[0], texts(items1), selected1, false);
        fillLevel2();
        fillLevel3();
    }

    /** Selects row {@code option1} of the first wheel (before or after setPicker). */
    public void setSelectOptions(int option1) {
        selected1 = option1;
        if (items1 != null) {
            setWheelItems(wheels[0], texts(items1), selected1, false);
            fillLevel2();
            fillLevel3();
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(index(0), index(1), index(2), clickView);
        }
    }

    private int index(int level) {
        return wheels[level].getVisibility() == View.VISIBLE ? wheels[level].getValue() : 0;
    }

    private void fillLevel2() {
        if (items2 != null) {
            setWheelItems(wheels[1], texts(at(items2, index(0))), 0, false);
        }
    }

    private void fillLevel3() {
        if (items3 != null) {
            setWheelItems(wheels[2], texts(at(at(items3, index(0)), index(1))), 0, false);
        }
    }

    private static <E> E at(List<E> list, int i) {
        return list != null && i >= 0 && i < list.size() ? list.get(i) : null;
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] out = new String[items.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = text(items.get(i));
        }
        return out;
    }
}
