package com.fenvolor.drawing;

import android.view.View;

/**
 * Told which grid item was tapped; position indexes the adapter's list.
 */
public interface ClickListener {
    void itemClicked(View view, int position);
}
