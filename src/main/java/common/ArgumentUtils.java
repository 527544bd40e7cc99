package common;

/**
 * A piece of work that UpdateTask runs off the main thread.
 */
public abstract class ArgumentUtils {
    /**
     * Runs off the main thread, so it must not touch views directly.
     */
    public abstract void run();
}
