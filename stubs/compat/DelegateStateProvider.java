/*
 * Stand-in for AppCompat's saved-state provider of the activity delegate: it saves which
 * activity class the state belongs to.
 */
package compat;

import android.os.Bundle;

public final class DelegateStateProvider {
    public final CompatActivity activity;

    public DelegateStateProvider(CompatActivity activity) {
        this.activity = activity;
    }

    public Bundle saveState() {
        Bundle state = new Bundle();
        state.putString("activity", activity.getClass().getName());
        return state;
    }
}
