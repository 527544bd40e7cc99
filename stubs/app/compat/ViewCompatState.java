/*
 * Stand-in for the library's ViewCompat.performReceiveContent: from API 31 the platform
 * View.performReceiveContent; before it no view takes content, so all of it is left.
 */
package app.compat;

import android.os.Build;
import android.view.ContentInfo;
import android.view.View;

public final class ViewCompatState {

    public static Object performReceiveContent(View view, Object content) {
        if (Build.VERSION.SDK_INT >= 31) {
            return view.performReceiveContent((ContentInfo) content);
        }
        // Before API 31, the library's ViewCompat passes the content to a listener set on the
        // view; this stub returns all of it untaken.
        return content;
    }
}
