/*
 * Lazily creates a shared AppHost in getInstance with double-checked locking; the volatile field
 * lets other threads see a fully built object, which holds one TaskExecutor.
 */
package app.exec;

import app.utils.ArgumentUtils;

public final class AppHost extends ArgumentUtils {

    public final TaskExecutor queryFetcher = new TaskExecutor();
    public static volatile AppHost instance;

    public static AppHost getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (AppHost.class) {
            if (instance == null) {
                instance = new AppHost();
            }
        }
        return instance;
    }
}
