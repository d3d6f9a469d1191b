/* Stand-in for Android-PickerView's item interface (the picker library is not served): the text a wheel shows for an item. */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
