/*
 * When clicked, moves the shared view flipper by kind: kind 5 shows child 7, and every other kind
 * shows child 1, whichever view was clicked.
 */
package listeners;

import android.view.View;

import com.food.med.MainActivity;

/**
 * Flipper navigation: 2 (returnbutton) and 4 (backto) show step 1, 5 (b3) shows step 3.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.viewFlipper.setDisplayedChild(kind == 5 ? 7 : 1);
    }
}
