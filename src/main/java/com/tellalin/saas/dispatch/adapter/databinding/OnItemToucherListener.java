package com.tellalin.saas.dispatch.adapter.databinding;

import android.view.View;

/**
 * Child-view clicks of the data-binding list items; override what you need.
 */
public class OnItemToucherListener {

    /**
     * @param view     the clicked child view (its id tells which one)
     * @param position the item's position in its list
     */
    public void onItemChildClick(View view, int position) {
    }
}
