/*
 * Sets the solve button's label to message followed by dots[step] of the fragment. The fragment is
 * reached through target, a BackgroundTask whose owner must be a ButtonClickListener.
 */
package app.progress;

import app.nutrition.BackgroundTask;
import app.nutrition.DietFragment;
import app.nutrition.ButtonClickListener;

/**
 * Shows the solve progress as dots after the solve button's label.
 */
public final class ProgressRunnable implements Runnable {
    public final int step;
    public final int kind;
    public final Object target;
    public final String message;

    public ProgressRunnable(int step, int kind, Object target, String message) {
        this.step = step;
        this.kind = kind;
        this.target = target;
        this.message = message;
    }

    @Override
    public final void run() {
        DietFragment fragment = ((ButtonClickListener) ((BackgroundTask) target).owner).fragment;
        // setText must run on the main thread, and step must be a valid index into dots, or
        // ArrayIndexOutOfBoundsException follows.
        fragment.solveButton.setText(message + fragment.dots[step]);
    }
}
