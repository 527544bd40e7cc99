/*
 * Stand-in for the library's callback for content that an input method commits.
 */
package app.ime;

import android.os.Bundle;

import app.common.TypedHolder;

public interface ContentCommitHandler {
    boolean onCommitContent(TypedHolder inputContentInfo, int flags, Bundle opts);
}
