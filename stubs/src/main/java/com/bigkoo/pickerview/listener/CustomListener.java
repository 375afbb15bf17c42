/*
 * Working replacement of Android-PickerView 4.x (com.bigkoo.pickerview), written from this app's
 * calls. The wheels are android.widget.NumberPicker views of the caller's layout.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Receives the picker's content view once the custom layout has been inflated into it.
 */
public interface CustomListener {

    void customLayout(View v);
}
