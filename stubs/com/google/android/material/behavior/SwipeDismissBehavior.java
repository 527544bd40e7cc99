/*
 * Stand-in for the Material library's SwipeDismissBehavior: only its drag helper, which
 * ViewActionRunnable asks whether a settle is still running.
 */
package com.google.android.material.behavior;

import androidx.customview.widget.ViewDragHelper;

public class SwipeDismissBehavior {
    public ViewDragHelper viewDragHelper;
}
