package app.message;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows a message in a toast; posted to the main thread.
 */
public final class ErrorNotifier implements Runnable {
    public final Activity activity;
    public final int kind;
    public final String message;

    public ErrorNotifier(Activity activity, int kind, String message) {
        this.activity = activity;
        this.kind = kind;
        this.message = message;
    }

    /**
     * Toast needs a thread with a Looper, so this must run on the main thread. kind plays no part
     * in the message.
     */
    @Override
    public final void run() {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
