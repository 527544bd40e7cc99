/*
 * Adds nothing to OutputView; DietFragment keeps one in its lock field.
 */
package app.nutrition;

import app.util.OutputView;

public final class LockHolder extends OutputView {
    public LockHolder() {
        super();
    }
}
