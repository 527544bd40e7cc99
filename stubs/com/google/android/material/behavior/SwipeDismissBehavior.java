/*
 * Stand-in for the Material library's SwipeDismissBehavior: only its drag helper (a_3), which
 * ViewActionRunnable asks whether a settle is still running.
 */
package com.google.android.material.behavior;

import r0.e_2;

public class SwipeDismissBehavior {
    public e_2 a_3;
}
