/*
 * Stand-in for the empty library base class of AppHost and TaskExecutor.
 */
package app.utils;

public abstract class ArgumentUtils {
}
