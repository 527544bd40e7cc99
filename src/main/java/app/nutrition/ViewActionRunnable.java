package app.nutrition;

import android.view.View;
import android.view.ViewGroup;

import com.food.med.Home;
import com.food.med.MainActivity;
import com.google.android.material.behavior.SwipeDismissBehavior;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * kind 0 sets the enabled state on a view and, recursively, on all its descendants. Any other kind
 * re-posts itself while a swipe is still settling.
 */
public final class ViewActionRunnable implements Runnable {

    public ViewActionRunnable(Object obj, View view, boolean flag, int i) {
        kind = i;
        target = obj;
        this.view = view;
        enabled = flag;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0:
                // Enable or disable the view, and its children on the UI thread
                if (view instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) view;

                    // Each child is queued as a separate UI-thread task, so descendants change
                    // state after this view does, not at the same moment.
                    for (int i = 0; i < group.getChildCount(); i++) {
                        // For kind 0, target must be a Home, or this cast throws.
                        Home home = (Home) target;
                        View child = group.getChildAt(i);
                        MainActivity.homeActivity.runOnUiThread(new ViewActionRunnable(home, child, enabled, 0));
                    }
                }
                view.setEnabled(enabled);
                break;

            default:
                // Keep posting itself while the swipe is still settling
                ViewDragHelper dragHelper = ((SwipeDismissBehavior) target).viewDragHelper;

                // The check repeats only while continueSettling reports true, so the loop ends once
                // it returns false.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    ViewCompat.postOnAnimation(view, this);
                }
                break;
        }

    }

    public final boolean enabled;
    public final int kind;
    public final Object target;
    public final View view;
}
