/*
 * Stand-in for the library's view drag helper: f() tells whether a settle is still running,
 * that is whether its scroller has not yet reached its end.
 */
package r0;

import android.content.Context;
import android.widget.OverScroller;

public final class e_2 {
    public final OverScroller scroller;

    public e_2(Context context) {
        scroller = new OverScroller(context);
    }

    public boolean f() {
        return scroller.computeScrollOffset();
    }
}
