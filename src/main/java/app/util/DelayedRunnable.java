package app.util;

import android.view.View;

import app.nutrition.BackgroundTask;
import app.nutrition.LoadingScreen;

/**
 * Kind 7 hides the terms notice of the LoadingScreen that owns the task.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * kind is not read; target must be a BackgroundTask owned by a LoadingScreen, or the casts
     * throw.
     */
    @Override
    public final void run() {
        ((LoadingScreen) ((BackgroundTask) target).owner).loadingText.setVisibility(View.GONE);
    }
}
