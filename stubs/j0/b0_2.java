/*
 * Stand-in for the library's ViewCompat.postOnAnimation: runs the action on the next animation
 * frame of the view.
 */
package j0;

import android.view.View;

public final class b0_2 {

    public static void m(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
