/*
 * Builds a four-thread pool from a BackgroundTask thread factory on construction, and reports
 * whether the caller runs on the thread of Android's main Looper.
 */
package app.exec;

import android.os.Looper;

import app.utils.ArgumentUtils;

import java.util.concurrent.Executors;

public final class TaskExecutor extends ArgumentUtils {

    public Object state;

    public TaskExecutor() {
        Executors.newFixedThreadPool(4, new BackgroundTask());
    }

    public final boolean isMainThread() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            return true;
        }
        return false;
    }

}
