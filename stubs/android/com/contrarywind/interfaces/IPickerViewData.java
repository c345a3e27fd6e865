/*
 * Stand-in for Android-PickerView's com.contrarywind.interfaces.IPickerViewData (not served by any
 * registry): the text a picker shows for one item.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
