/*
 * Stand-in for AppCompat's context-available listener: before onCreate it marks the activity's
 * delegate as not yet configured, so the activity applies the configuration once.
 */
package compat;

import android.os.Bundle;

public final class DelegateContextListener {
    public final CompatActivity activity;

    public DelegateContextListener(CompatActivity activity) {
        this.activity = activity;
    }

    public void onContextAvailable(Bundle savedInstanceState) {
        activity.getDelegate().configApplied = false;
    }
}
