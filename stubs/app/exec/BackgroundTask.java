/*
 * Stand-in for the library thread factory that TaskExecutor gives its pool: named daemon threads.
 */
package app.exec;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackgroundTask implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "task-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
