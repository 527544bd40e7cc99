/*
 * Stand-in for the library's message key type: toString() is the key in the message bundle, and
 * defaultMessage is the pattern used when no bundle of the wanted language has it.
 */
package messages;

public final class BackgroundTask implements Localizable {
    public final String key;
    public final String defaultMessage;

    public BackgroundTask(String key, String defaultMessage) {
        this.key = key;
        this.defaultMessage = defaultMessage;
    }

    @Override
    public String toString() {
        return key;
    }
}
